/*
 * Shows the about screen: inflates a view-binding layout, sets up the shared header with a title
 * and back action, and fills a version label from the installed package's version name.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {


    /**
     * Holds the inflated layout; it is set in onCreate before init reads it, so init must not run
     * earlier.
     */
    ActivityAboutUsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        init();


    }

    public void init() {
        mBinding.llHeader.tvTitle.setText(getString(R.string.about_us));
        mBinding.llHeader.icDone.setVisibility(View.GONE);
        mBinding.llHeader.icBack.setOnClickListener(view -> {
            onBackPressed();
        });
        try {
            PackageInfo packageInfo = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);
            // Prefixes the version name with V, so a versionName of 1.2 shows as V1.2.
            mBinding.tvVersion.setText("V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
