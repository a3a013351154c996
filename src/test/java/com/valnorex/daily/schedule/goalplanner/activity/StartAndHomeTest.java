/*
 * Runs the start screens and the home screen. On first launch the app goes through consent, then
 * language, then MainActivity, and a later launch goes straight to MainActivity. Other tests build
 * MainActivity directly, with an empty or seeded database, then switch bottom tabs, filter the
 * lists through the search bar and press back to reach the exit dialog. AppTestSupport.drain, and
 * after tab changes settle, run before any state is read.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.drain;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.launch;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.settle;
import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.dialog.ExitDialog;
import com.valnorex.daily.schedule.goalplanner.fragment.CategoriesFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.HabitsFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.SettingsFragment;
import com.valnorex.daily.schedule.goalplanner.fragment.TodayFragment;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, the home tabs, the search and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    @Test
    public void firstStartAsksConsentAndLanguageThenLaterStartsGoHome() {
        WelcomeActivity welcome = (WelcomeActivity) launch();
        // Agree stays disabled until the consent checkbox is ticked.
        assertFalse(welcome.mBinding.btnAgree.isEnabled());
        welcome.mBinding.checkbox.setChecked(true);
        assertTrue(welcome.mBinding.btnAgree.isEnabled());
        welcome.mBinding.btnAgree.performClick();

        ChangeLanguageActivity language = startNext();
        // The language screen is started with LANG_FROM true, and its header back icon is hidden
        // on this path.
        assertTrue(language.getIntent().getBooleanExtra(Constant.LANG_FROM, false));
        assertEquals(View.GONE, language.mBinding.llHeader.icBack.getVisibility());
        // Done on the language screen moves on to MainActivity.
        language.mBinding.llHeader.icDone.performClick();

        MainActivity main = startNext();
        assertEquals(main.getString(R.string.today), main.mBinding.tvTitle.getText().toString());
        assertEquals(0, main.mBinding.viewPager.getCurrentItem());

        // A second launch within the same test skips Welcome and language, so the choices made
        // above persist.
        assertTrue(launch() instanceof MainActivity);
    }

    @Test
    public void bottomTabsSwitchPageTitleAndHeaderIcons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();

        // The three arrays run in parallel and are indexed by ViewPager page, 0 to 3.
        int[] tabs = {R.id.menu_today, R.id.menu_habits, R.id.menu_category, R.id.menu_setting};
        int[] titles = {R.string.today, R.string.my_habits, R.string.all_categories, R.string.app_setting};
        Class<?>[] pages = {TodayFragment.class, HabitsFragment.class, CategoriesFragment.class, SettingsFragment.class};
        // The loop ends on page 0 because home already starts there (asserted above), so every tab
        // is left and entered once.
        for (int page : new int[]{1, 2, 3, 0}) {
            main.mBinding.bottomNavigation.setSelectedItemId(tabs[page]);
            drain();
            settle();
            assertEquals(page, main.mBinding.viewPager.getCurrentItem());
            assertEquals(main.getString(titles[page]), main.mBinding.tvTitle.getText().toString());
            // The fragment of the expected class is looked up among all fragments, failing with
            // AssertionError if none exists, and its view must be on screen.
            Fragment shown = main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> pages[page].isInstance(f)).findFirst().orElseThrow(AssertionError::new);
            assertTrue(shown.getView().isShown());
            // Worked through: page 0 shows the operation bar, search and jump-date; page 1 shows
            // the bar, search and archive; page 2 hides the bar and search but keeps the fab; page
            // 3 hides the fab too.
            assertEquals(page < 2, main.mBinding.llOperation.getVisibility() == View.VISIBLE);
            assertEquals(page < 2, main.mBinding.icSearch.getVisibility() == View.VISIBLE);
            assertEquals(page != 3, main.mBinding.fabCreate.getVisibility() == View.VISIBLE);
            if (page < 2) {
                assertEquals(page == 0, main.mBinding.icJumpDate.getVisibility() == View.VISIBLE);
                assertEquals(page == 1, main.mBinding.icArchive.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void searchFiltersTodayAndHabitListsAndCloseClearsIt() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        for (String name : new String[]{"Morning run", "Read a book", "Drink water"}) {
            // The three habits are inserted before the activity is built, so its first load finds
            // all three.
            onDisk(() -> database.habitDao().insertOrUpdateEvent(AppTestSupport.habit(name, new DailyGoal())));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();
        RecyclerView today = main.findViewById(R.id.rvHabitTask);
        assertEquals(3, today.getAdapter().getItemCount());

        main.mBinding.icSearch.performClick();
        assertEquals(View.VISIBLE, main.mBinding.llSearchBar.getVisibility());
        // "read" keeps only "Read a book", so the match ignores the case of the first letter.
        main.mBinding.edSearchEvent.setText("read");
        drain();
        assertEquals(1, today.getAdapter().getItemCount());
        // Close hides the bar and restores all three rows.
        main.mBinding.icClose.performClick();
        drain();
        assertEquals(View.GONE, main.mBinding.llSearchBar.getVisibility());
        assertEquals(3, today.getAdapter().getItemCount());

        main.mBinding.bottomNavigation.setSelectedItemId(R.id.menu_habits);
        drain();
        settle();
        RecyclerView habits = main.findViewById(R.id.rvHabit);
        assertEquals(3, habits.getAdapter().getItemCount());
        main.mBinding.icSearch.performClick();
        // The same search field filters the Habits tab list, leaving only "Drink water".
        main.mBinding.edSearchEvent.setText("water");
        drain();
        assertEquals(1, habits.getAdapter().getItemCount());
    }

    @Test
    public void backOnHomeAsksAndYesFinishesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();
        // Back on home does not finish the activity; it shows ExitDialog, which is found by type
        // among the fragments.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitDialog).findFirst().orElseThrow(AssertionError::new);
        assertTrue(exit.getDialog().isShowing());
        assertFalse(main.isFinishing());

        // Only Yes in the dialog finishes MainActivity.
        exit.getDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
