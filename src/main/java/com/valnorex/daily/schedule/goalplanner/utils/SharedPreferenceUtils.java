/*
 * Reads and writes app flags and language settings in one private SharedPreferences file, "Habit
 * tracker", opened through MyApp.getInstance(). getInstance builds a new object on every call,
 * each with its own editor. Every setter calls commit, which writes synchronously, so the value is
 * stored when the setter returns and every instance sees it. Flags default to false and the
 * language position defaults to 0. The language and language-selected getters instead return
 * whatever fallback the caller passes.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnorex.daily.schedule.goalplanner.MyApp;

public class SharedPreferenceUtils {

    SharedPreferences preferences = null;
    SharedPreferences.Editor editor = null;
    /**
     * These two keys are instance fields, while the other keys come from Constant.
     */
    public String PREF_IS_FIRST_TIME = "is_first_time";
    public String PREF_SET_DEFAULT_REMINDER = "set_Default_reminder";

    public static SharedPreferenceUtils getInstance() {
        return new SharedPreferenceUtils();
    }

    public SharedPreferenceUtils() {
        preferences = MyApp.getInstance().getSharedPreferences("Habit tracker", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void setIsFirstTime(boolean firstTime) {
        editor.putBoolean(PREF_IS_FIRST_TIME, firstTime).commit();
    }

    public boolean getIsFirstTime() {
        return preferences.getBoolean(PREF_IS_FIRST_TIME, false);
    }

    public void setDefaultReminder(boolean isDefaultReminder) {
        editor.putBoolean(PREF_SET_DEFAULT_REMINDER, isDefaultReminder).commit();
    }

    public boolean getDefaultReminder() {
        return preferences.getBoolean(PREF_SET_DEFAULT_REMINDER, false);
    }

    /**
     * Returns lang unchanged when no language has been stored yet.
     */
    public String getLanguage(String lang) {
        return preferences.getString(Constant.SELECTED_LANGUAGE, lang);
    }

    public void setLanguage(String lang) {
        editor.putString(Constant.SELECTED_LANGUAGE, lang).commit();
    }

    public Boolean getIfLanguageSelected(Boolean defaultValue) {
        return preferences.getBoolean(Constant.IS_LANGUAGE_SELECTED, defaultValue);
    }

    public void setIfLanguageSelected(Boolean selected) {
        editor.putBoolean(Constant.IS_LANGUAGE_SELECTED, selected).commit();
    }

    public void setSelectedLangPosition(int pos) {
        editor.putInt(Constant.SELECTED_LANG_POSITION, pos).commit();
    }

    public void setIfListAdded(boolean isAdd) {
        editor.putBoolean(Constant.LIST_ADDED, isAdd).commit();
    }

    public boolean getIfListAdded() {
        return preferences.getBoolean(Constant.LIST_ADDED, false);
    }

    public int getSelectedLangPosition() {
        return preferences.getInt(Constant.SELECTED_LANG_POSITION, 0);
    }

    public Boolean getIsRateUsShowed() {
        return preferences.getBoolean(Constant.PREF_RATE_US, false);
    }

    public void setIsRateUsShowed(Boolean rate) {
        editor.putBoolean(Constant.PREF_RATE_US, rate).commit();
    }
}
