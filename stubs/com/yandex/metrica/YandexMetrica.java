/*
 * Stand-in for AppMetrica's YandexMetrica, which no registry here serves. It keeps only the
 * members the app calls; activate and enableActivityAutoTracking record the setup, and each
 * reported event is written to the log (tag "AppMetrica") instead of being sent to a server.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class YandexMetrica {

    static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i(TAG, "activate " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "activity auto tracking for " + application.getPackageName());
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i(TAG, "event " + eventName + " " + attributes);
    }
}
