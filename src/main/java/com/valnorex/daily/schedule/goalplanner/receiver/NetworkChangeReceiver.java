/*
 * Passes each received broadcast on to PrivacyPolicyActivity as a yes-or-no connectivity flag. The
 * flag is worked out again by Helper.isInternetAvailable on every call, so the activity's static
 * state follows the latest broadcast.
 */
package com.valnorex.daily.schedule.goalplanner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valnorex.daily.schedule.goalplanner.activity.PrivacyPolicyActivity;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A NullPointerException from either call is printed and dropped, and the flag keeps its
        // earlier value.
        try {
            if (Helper.isInternetAvailable(context)) {
                PrivacyPolicyActivity.changeInternet(true);
            } else {
                PrivacyPolicyActivity.changeInternet(false);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
