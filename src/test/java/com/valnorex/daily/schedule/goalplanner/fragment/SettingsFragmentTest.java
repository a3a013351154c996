/*
 * Checks each entry of the Settings tab. The test launches MainActivity, clicks the tab's menu
 * item, and follows what each tap leads to: a started screen taken with AppTestSupport.startNext,
 * an intent handed to the system, a logged event, a toast or a dialog. Network state is faked
 * through the ConnectivityManager shadow. network() changes only what a later query sees, while
 * networkChanges() also broadcasts the connectivity action so an open screen can react. tap()
 * peeks at the started-activity queue without removing the intent, which is why the rate test
 * clears the queue before checking the intent its dialog starts.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.AboutUsActivity;
import com.valnorex.daily.schedule.goalplanner.activity.ChangeLanguageActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.activity.PrivacyPolicyActivity;
import com.valnorex.daily.schedule.goalplanner.activity.ReportBugActivity;
import com.valnorex.daily.schedule.goalplanner.dialog.RateUsDialog;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The Settings tab's jobs, each from MainActivity's Settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * The store link for the app's id. The share text must end with it, and the rate button and
     * rate dialog must open exactly it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id="
            + "com.valnorex.daily.schedule.goalplanner";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // showDialog starts false so that resuming MainActivity does not pop up the rate dialog.
        // Only the rate test turns it on.
        AppTestSupport.newProcess();
        Constant.showDialog = false;
        // A later start: policy accepted and language chosen, so the app opens MainActivity.
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
    }

    /**
     * Clicks the Settings entry of the bottom navigation and lets the UI settle. It returns the
     * same activity so calls can be chained.
     */
    private static Activity settings(Activity main) {
        main.findViewById(R.id.menu_setting).performClick();
        AppTestSupport.settle();
        return main;
    }

    private static Activity settings() {
        Activity main = AppTestSupport.launch();
        assertTrue(main instanceof MainActivity);
        return settings(main);
    }

    /** Taps a view; returns the intent the app handed to the system, if any. */
    private static Intent tap(Activity screen, int id) {
        // Idling the main looper first lets any click handler that posts its work start the
        // activity before the queue is read.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Offline is modelled as no active network at all (null), and online as a connected Wi-Fi
     * network.
     */
    private void network(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private void networkChanges(boolean online) {
        network(online);
        // The broadcast is what an already open screen hears. Idling delivers it before the next
        // assertion.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        AppTestSupport.texts(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    @Test
    public void privacyPolicyFollowsTheNetwork() {
        // The device is offline before the policy screen opens, so the screen starts in its
        // no-data state.
        network(false);
        tap(settings(), R.id.llPolicy);
        PrivacyPolicyActivity policy = AppTestSupport.startNext();
        WebView web = policy.findViewById(R.id.webView);
        View offline = policy.findViewById(R.id.llNoData);
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(texts(policy).contains(app.getString(R.string.no_internet)));

        // Going online while the screen is open shows the WebView, hides the offline panel and
        // loads Constant.POLICY. Going offline again reverses that, so the screen follows later
        // broadcasts, not just its starting state.
        networkChanges(true);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(Constant.POLICY, shadowOf(web).getLastLoadedUrl());

        networkChanges(false);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, offline.getVisibility());
    }

    @Test
    public void changeLanguageIsAppliedAndShownOnReopening() {
        Activity main = settings();
        tap(main, R.id.llLanguage);
        ChangeLanguageActivity language = AppTestSupport.startNext();
        RecyclerView list = language.findViewById(R.id.rvLanguage);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Spanish
        shadowOf(Looper.getMainLooper()).idle();
        language.findViewById(R.id.icDone).performClick();
        assertTrue(language.isFinishing());
        // The app applies the choice through AppCompat's per-app locales, so the language tag can
        // be read back globally.
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        tap(main, R.id.llLanguage);
        ChangeLanguageActivity again = AppTestSupport.startNext();
        RecyclerView shown = again.findViewById(R.id.rvLanguage);
        int themeColor = app.getColor(R.color.theme_color);
        // On reopening, only the row that was picked (row 1) has a check mark drawn in the theme
        // color. getCurrent() unwraps the drawable for the row's current state to reach the
        // GradientDrawable.
        for (int i = 0; i < 3; i++) {
            ImageView mark = shown.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icCheckBox);
            int drawn = ((GradientDrawable) mark.getDrawable().getCurrent()).getColor().getDefaultColor();
            assertEquals("row " + i, i == 1, drawn == themeColor);
        }
    }

    @Test
    public void feedbackHandsAnEmailIntent() {
        Intent email = tap(settings(), R.id.llFeedback);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("text/plain", email.getType());
        // Only the first recipient of the EXTRA_EMAIL array is checked.
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void reportBugReachesAppMetricaOnlyOnline() {
        tap(settings(), R.id.llBug);
        ReportBugActivity bug = AppTestSupport.startNext();
        ((EditText) bug.findViewById(R.id.edTitle)).setText("Crash on save");
        ((Spinner) bug.findViewById(R.id.spBugType)).setSelection(2);
        ((EditText) bug.findViewById(R.id.edExperience)).setText("The app closes");
        ((EditText) bug.findViewById(R.id.edVersion)).setText("1.0");

        // Offline, submitting shows the no-connection message. The screen stays open and no Report
        // Bug event is logged.
        network(false);
        tap(bug, R.id.llSubmit);
        assertTrue(texts(bug).contains(app.getString(R.string.no_internet_connection)));
        assertTrue(!bug.isFinishing() && reports().isEmpty());

        // Online, exactly one event is logged. It holds each field as label=value, and spinner
        // position 2 appears as Development. The screen then finishes and thanks the user with a
        // toast.
        network(true);
        tap(bug, R.id.llSubmit);
        assertEquals(1, reports().size());
        String report = reports().get(0);
        for (String field : new String[]{"Title=Crash on save", "Bug Related To=Development",
                "Describe Your Experience=The app closes", "App Version=1.0"}) {
            assertTrue(report, report.contains(field));
        }
        assertTrue(bug.isFinishing());
        assertEquals("Thanks for sharing !", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects the AppMetrica log lines that ShadowLog captured and keeps those starting with the
     * Report Bug event prefix.
     */
    static List<String> reports() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            if (item.msg.startsWith("event Report Bug")) {
                events.add(item.msg);
            }
        }
        return events;
    }

    @Test
    public void shareHandsAChooserWithTheAppLink() {
        Intent chooser = tap(settings(), R.id.llShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent. Only the end of its text is checked,
        // against the store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
    }

    @Test
    public void rateOpensTheStoreAndTheDialogAfterASaveStopsOnceRated() {
        // The activity is built through a controller instead of AppTestSupport.launch so the test
        // can pause and resume it to trigger the rate dialog.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.drain();
        Intent store = tap(settings(controller.get()), R.id.llRateUs);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        // tap() only peeked, so the store intent is still queued. Clearing it makes the
        // getNextStartedActivity below return the intent the dialog starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Constant.showDialog = true; // what a save does (AddEditTaskActivity.saveTask)
        // A pause and resume with showDialog on shows RateUsDialog. It is looked up in the
        // fragment manager by tag.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        RateUsDialog dialog = (RateUsDialog) controller.get().getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);
        dialog.getView().findViewById(R.id.btnRate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(""));

        // After rating once, the same trigger shows no dialog again.
        Constant.showDialog = true;
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        tap(settings(), R.id.llAbout);
        AboutUsActivity about = AppTestSupport.startNext();
        List<String> texts = texts(about);
        // The title is the first text found in the view tree. The version is shown with a leading
        // V.
        assertEquals(app.getString(R.string.about_us), texts.get(0));
        assertTrue(texts.toString(), texts.contains("V1.0"));
    }
}
