/*
 * Shows the policy page in a WebView while the device is online, and swaps it for the llNoData
 * layout while offline. onCreate inflates the layout and wires the toolbar through init. onResume
 * publishes this instance in the static activity field, applies the current connectivity and
 * registers networkChangeReceiver for CONNECTIVITY_ACTION broadcasts; onPause unregisters the
 * receiver and clears the field. The static changeInternet does all the view switching and returns
 * at once when no instance is resumed, so calls made outside that window have no effect.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.LayoutCommonToolbarBinding;
import com.valnorex.daily.schedule.goalplanner.receiver.NetworkChangeReceiver;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

public class PrivacyPolicyActivity extends BaseActivity {

    /**
     * Non-null only between onResume and onPause; changeInternet reaches the views through it, so
     * a call made while the screen is paused or gone changes nothing.
     */
    static PrivacyPolicyActivity activity;
    /**
     * The same receiver object must go to registerReceiver and unregisterReceiver; the pair runs
     * once per resume/pause cycle, and unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
    WebView webView;
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        init();
    }

    public void init() {
        // The toolbar is an included layout, so it is bound from its root view llHeader rather
        // than inflated on its own.
        LayoutCommonToolbarBinding llHeader = LayoutCommonToolbarBinding.bind(findViewById(R.id.llHeader));
        llHeader.tvTitle.setText(getString(R.string.privacy_policy));
        llHeader.icDone.setVisibility(View.GONE);
        llHeader.icBack.setOnClickListener(view -> {
            onBackPressed();
        });
        webView = findViewById(R.id.webView);
        llNoData = findViewById(R.id.llNoData);
        // With a plain WebViewClient set, links the page opens load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        // The screen takes its initial online or offline state here, before the receiver is
        // registered, so it is right even if no broadcast follows.
        changeInternet(Helper.isInternetAvailable(this));
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        // Undoes onResume in reverse order: the receiver goes first, then the field is cleared so
        // later changeInternet calls return early.
        unregisterReceiver(networkChangeReceiver);
        activity = null;
        super.onPause();
    }

    /**
     * Example: on the first online resume getUrl() is null, so the policy URL loads and the
     * WebView shows; going offline hides it and shows llNoData; coming back online finds the
     * WebView hidden and loads again. A repeated online call with the page already showing only
     * re-applies the visibility.
     */
    public static void changeInternet(boolean isConnected) {
        if (activity == null) {
            return;
        }
        if (isConnected) {
            // Loads again when coming back from the offline state; stays on the page otherwise.
            if (activity.webView.getVisibility() != View.VISIBLE || activity.webView.getUrl() == null) {
                activity.webView.loadUrl(Constant.POLICY);
            }
            activity.llNoData.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
        } else {
            activity.webView.setVisibility(View.GONE);
            activity.llNoData.setVisibility(View.VISIBLE);
        }
    }
}
