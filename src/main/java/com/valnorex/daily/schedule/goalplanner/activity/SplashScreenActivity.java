/*
 * Shows a full-screen splash for 1.5 seconds, then routes by saved preferences. A user who has not
 * yet agreed on WelcomeActivity goes there. One who agreed but has no language selected goes to
 * ChangeLanguageActivity with LANG_FROM set. Anyone else goes to MainActivity.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valnorex.daily.schedule.goalplanner.databinding.ActivitySplashScreenBinding;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

public class SplashScreenActivity extends AppCompatActivity {
    ActivitySplashScreenBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar; the sticky immersive flag lets it reappear briefly on a swipe
        // and then hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        mBinding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        new Handler().postDelayed(() -> {
            if (SharedPreferenceUtils.getInstance().getIsFirstTime()) {
                if (SharedPreferenceUtils.getInstance().getIfLanguageSelected(false)) {
                    startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashScreenActivity.this,
                            ChangeLanguageActivity.class).putExtra(Constant.LANG_FROM,true));
                }
            } else {
                startActivity(new Intent(this, WelcomeActivity.class));
            }
            // Finishing after starting the next screen removes the splash from the back stack, so
            // back never returns to it.
            finish();
        }, 1500);
    }
}
