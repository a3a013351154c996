/*
 * Builds the settings menu. Each of the seven rows shares the fragment as its click listener, and
 * onClick finds the tapped row by comparing the view against the binding's fields. Every branch
 * logs an analytics event with a one-entry bundle and then either starts an activity or calls a
 * Helper action. Feedback and share share one timestamp, so a tap on either within 1000 ms of the
 * last accepted one is ignored.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.activity.AboutUsActivity;
import com.valnorex.daily.schedule.goalplanner.activity.ChangeLanguageActivity;
import com.valnorex.daily.schedule.goalplanner.activity.PrivacyPolicyActivity;
import com.valnorex.daily.schedule.goalplanner.activity.ReportBugActivity;
import com.valnorex.daily.schedule.goalplanner.databinding.FragmentSettingsBinding;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    FragmentSettingsBinding mBinding;
    /**
     * Epoch milliseconds of the last accepted feedback or share tap. Starting at 0 lets the first
     * tap through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSettingsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.llLanguage.setOnClickListener(this);
        mBinding.llFeedback.setOnClickListener(this);
        mBinding.llBug.setOnClickListener(this);
        mBinding.llPolicy.setOnClickListener(this);
        mBinding.llShare.setOnClickListener(this);
        mBinding.llRateUs.setOnClickListener(this);
        mBinding.llAbout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Reference equality against the bound views decides the branch; a view matching no row
        // does nothing.
        if (view == mBinding.llLanguage) {
            Bundle language = new Bundle();
            language.putString("LanguageButton", "selected");
            // The event name identifies the row. The bundle only marks it as selected.
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_language_button", language);
            Intent intent = new Intent(getActivity(), ChangeLanguageActivity.class);
            startActivity(intent);

        } else if (view == mBinding.llFeedback) {
            // The debounce check runs before logging. For example, a tap accepted at 5000 blocks a
            // tap at 5600 (600 < 1000) but allows one at 6100, and ignored taps log nothing.
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();

            Bundle feedback = new Bundle();
            feedback.putString("FeedbackButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_feedback_button", feedback);
            Helper.feedback(getActivity());

        } else if (view == mBinding.llBug) {
            Bundle bug = new Bundle();
            bug.putString("ReportBufButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_reportBug_button", bug);
            Intent intent = new Intent(getActivity(), ReportBugActivity.class);
            startActivity(intent);

        } else if (view == mBinding.llPolicy) {
            Bundle policy = new Bundle();
            policy.putString("PolicyButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_Policy_button", policy);
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivity(intent);

        } else if (view == mBinding.llShare) {
            Bundle share = new Bundle();
            share.putString("ShareSButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_share_button", share);
            // Unlike feedback, the event is logged before the check, so even a debounced share tap
            // is recorded. It also shares the timestamp with feedback.
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();

            Helper.shareApp(getActivity());

        } else if (view == mBinding.llRateUs) {
            Bundle rate = new Bundle();
            rate.putString("RateButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_Rate_button", rate);
            // Rating has no debounce, so repeated taps each call rateApp.
            Helper.rateApp(getActivity());

        } else if (view == mBinding.llAbout) {
            Bundle about = new Bundle();
            about.putString("AboutButton", "selected");
            MyApp.mFirebaseAnalytics.logEvent("SettingFragment_about_button", about);
            Intent intent = new Intent(getActivity(), AboutUsActivity.class);
            startActivity(intent);
        }
    }
}
