/*
 * Holds a language's display name, short code and an int flag, with a getter and setter for each;
 * the package-private fields can also be read directly by code in the same package.
 */
package com.valnorex.daily.schedule.goalplanner.model;

public class Language {
    String langName,lang_short_code ;
    int flag;

    public Language(String langName, String lang_short_code, int flag) {
        this.langName = langName;
        this.lang_short_code = lang_short_code;
        this.flag = flag;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public String getLang_short_code() {
        return lang_short_code;
    }

    public void setLang_short_code(String lang_short_code) {
        this.lang_short_code = lang_short_code;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
