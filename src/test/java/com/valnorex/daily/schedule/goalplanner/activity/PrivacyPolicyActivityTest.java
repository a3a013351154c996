/*
 * Follows the Welcome screen's privacy-policy link in a new process. It finds the one clickable
 * span in the info text, checks that it covers exactly the privacy_policy string, and clicks it.
 * The PrivacyPolicyActivity that opens must show a visible WebView that loaded Constant.POLICY,
 * and a title with the same string.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The privacy policy from the Welcome screen's link (the Settings path runs in SettingsFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Before
    public void setUp() {
        // Each test starts from newProcess, and the launch below expects WelcomeActivity as the
        // first screen.
        AppTestSupport.newProcess();
    }

    @Test
    public void welcomeLinkOpensThePolicy() {
        Activity welcome = AppTestSupport.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        TextView info = welcome.findViewById(R.id.tvInfo);
        Spanned text = (Spanned) info.getText();
        // Spans are searched over the whole text, and exactly one link is expected.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(welcome.getString(R.string.privacy_policy),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // The span's onClick is called directly with the text view; no touch is simulated.
        links[0].onClick(info);

        PrivacyPolicyActivity policy = AppTestSupport.startNext();
        WebView web = policy.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The WebView shadow records the last URL handed to the view.
        assertEquals(Constant.POLICY, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals(welcome.getString(R.string.privacy_policy),
                ((TextView) policy.findViewById(R.id.tvTitle)).getText().toString());
    }
}
