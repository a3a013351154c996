/*
 * Holds app-wide constants: preference and intent-extra keys, a notification permission request
 * code, three distinct notification action codes, and a regex. Most fields are non-final statics,
 * so any code can reassign them while the app runs.
 */
package com.valnorex.daily.schedule.goalplanner.utils;

import java.util.regex.Pattern;

public class Constant {

    public static final String APP_METRICA = "YOUR_APPMETRICA_API_KEY";
    public static String PREF_RATE_US = "rate_us_dialog";
    public static final int PERMISSION_NOTIFICATION = 200;

    public static Boolean showDialog = false;
    public static String POLICY = "https://policy.example/privacy";

    public static final int ACTION_DISMISS = 1;
    public static final int ACTION_DONE = 2;
    public static final int ACTION_SNOOZE = 3;

    public static String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    public static String IS_LANGUAGE_SELECTED = "IS_LANGUAGE_SELECTED";
    public static String LIST_ADDED = "LIST_ADDED";
    public static String LANG_FROM = "lang_from";
    public static String SELECTED_LANG_POSITION = "selected_lang_position";
    public static String NOTIFICATION_ACTION = "notification_action";
    public static String NOTIFICATION_ID = "notification_id";
    public static String HABIT_TASK_ID = "habit_task_id";

    /**
     * Matches any single character that is not an ASCII letter, digit or space. With
     * CASE_INSENSITIVE, a-z also covers upper case, so find() on "Run 5k!" hits only "!".
     */
    public static Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);

}
