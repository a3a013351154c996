/*
 * Language picker, shown either from settings or as a first-run step chosen by the LANG_FROM
 * intent extra. LanguageAdapter lists the choices. On Done, the screen marks a language as chosen,
 * logs an analytics event, and saves the adapter's choice. In the first-run flow, Done or Back
 * goes on to MainActivity instead of only closing.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.LanguageAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityChangeLanguageBinding;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

public class ChangeLanguageActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityChangeLanguageBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar in sticky immersive mode for this screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        mBinding = ActivityChangeLanguageBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        init();
    }

    public void init() {
        boolean isFromStartup = getIntent().getBooleanExtra(Constant.LANG_FROM, false);
        if (isFromStartup) {
            // In the first-run flow the header back arrow is hidden; the system back still reaches
            // onBackPressed.
            mBinding.llHeader.icBack.setVisibility(View.GONE);
        }
        mBinding.llHeader.tvTitle.setText(getString(R.string.change_language));
        mBinding.llHeader.icBack.setOnClickListener(this);
        mBinding.llHeader.icDone.setOnClickListener(this);
        mBinding.rvLanguage.setAdapter(new LanguageAdapter(this));
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.llHeader.icBack) {
            onBackPressed();
        } else if (view == mBinding.llHeader.icDone) {
            SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
            Bundle selectLanguage = new Bundle();
            // The event carries the stored language read through SharedPreferenceUtils, with "en"
            // as the default. It is read before the adapter's setPreference call below.
            selectLanguage.putString("LanguageSelectButton", SharedPreferenceUtils.getInstance().getLanguage("en"));
            MyApp.mFirebaseAnalytics.logEvent("LanguagesActivity_language_select_button", selectLanguage);
            ((LanguageAdapter) mBinding.rvLanguage.getAdapter()).setPreference();
            boolean isFromStartup = getIntent().getBooleanExtra(Constant.LANG_FROM, false);
            if (isFromStartup) {
                // Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and a FromLang extra set to
                // true.
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("FromLang", true));
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In the first-run flow, going back opens MainActivity, so the user lands on the main
        // screen rather than leaving the app.
        super.onBackPressed();
        boolean isFromStartup = getIntent().getBooleanExtra(Constant.LANG_FROM, false);
        if (isFromStartup) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

}
