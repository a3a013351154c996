/*
 * Shows the first-run welcome screen, where ticking a checkbox enables the agree button and the
 * info text holds a clickable privacy-policy link. Agreeing stores the first-time flag that
 * SplashScreenActivity checks, then opens ChangeLanguageActivity with LANG_FROM set and finishes.
 * Later launches therefore skip this screen. Back does not leave; it shows PrivacyErrorDialog
 * instead.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityWelcomeBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.PrivacyErrorDialog;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

public class WelcomeActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    ActivityWelcomeBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        init();
    }

    public void init() {
        mBinding.btnAgree.setOnClickListener(view -> {
            callNextActivity();
        });
        SpannableString policyText = new SpannableString(getString(R.string.policy_info));
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class));
            }
        };
        // Only characters 27 through 40 of policy_info (the end index 41 is exclusive) become the
        // link and take the theme colour. Both spans use the same fixed range, so any edit to that
        // string also needs these offsets updated.
        policyText.setSpan(clickableSpanPrivacy, 27, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        policyText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_color)), 27, 41, 0);
        mBinding.tvInfo.setText(policyText);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.checkbox.setOnCheckedChangeListener(this);
    }

    public void callNextActivity() {
        Bundle mainbundle = new Bundle();
        mainbundle.putString("ContinueButton", "Clicked");
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        startActivity(new Intent(WelcomeActivity.this, ChangeLanguageActivity.class).putExtra(Constant.LANG_FROM,true));
        finish();
    }

    @Override
    public void onBackPressed() {
        PrivacyErrorDialog.getInstance().show(getSupportFragmentManager(), "");
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The agree button follows the checkbox, so unticking it disables the button again.
        mBinding.btnAgree.setEnabled(b);

    }
}
