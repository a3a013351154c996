/*
 * Drives the Categories tab and CreateCategoryDialog, with the icon and colour pickers that it
 * opens as child dialogs. The predefined categories are stored once, 18 rows, and listed in order.
 * A new category is saved with its picked icon and colour, placed first in the list and offered
 * last to the habit icon picker. Edits are refused under another category's name. openCategories
 * launches to the tab, dialogs collects the fragments that are showing a dialog, pick taps a
 * picker row and saves, and assertRow checks a row's name, icon resource and background colour.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditHabitActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.CustomCategoriesDao;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterAllCategoriesItemBinding;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterSelectIconItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.CreateCategoryDialog;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The tall screen lets all 18 rows be laid out, so getChildCount is 18 and child index equals
 * adapter position.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CategoriesFragmentTest {

    private CustomCategoriesDao categories;

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        // These preferences make launch land on MainActivity, which openCategories casts to.
        SharedPreferenceUtils.getInstance().setIsFirstTime(true);
        SharedPreferenceUtils.getInstance().setIfLanguageSelected(true);
        categories = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).categoriesDao();
    }

    @Test
    public void predefinedCategoriesAreStoredOnceAndListed() {
        RecyclerView list = openCategories();
        List<PredefineIcon> predefined = DataBinder.getPredefineIconList(RuntimeEnvironment.getApplication());
        assertEquals(18, (int) onDisk(() -> categories.getAllCustomCategory().size()));
        assertEquals(18, list.getChildCount());
        for (int i = 0; i < predefined.size(); i++) {
            assertRow(list, i, predefined.get(i));
        }

        // Opening the tab a second time stores no second copy of the predefined rows.
        openCategories();
        assertEquals(18, (int) onDisk(() -> categories.getAllCustomCategory().size()));
    }

    /**
     * This method's qualifiers replace the class's tall screen for this test only.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void fabCreatesACategoryWithThePickedIconAndColourAndOffersItToHabits() {
        RecyclerView list = openCategories();
        MainActivity main = (MainActivity) list.getContext();
        main.mBinding.fabCreate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment showing a dialog in the activity's manager is the create dialog.
        CreateCategoryDialog dialog = (CreateCategoryDialog) dialogs(main.getSupportFragmentManager()).get(0);
        EditText name = dialog.getView().findViewById(R.id.edCategoryName);

        // Saving with an empty name sets an error on the field and leaves the dialog open.
        click(dialog, R.id.llSave);
        assertEquals(main.getString(R.string.plz_enter_title), name.getError().toString());

        click(dialog, R.id.tvChangeIcon);
        // Icon picker position 3 shows getIconList() entry 3 in the dialog.
        pick(dialog, R.id.rvSelectIcon, 3);
        assertEquals(DataBinder.getIconList().get(3).intValue(), iconOf(dialog.getView().findViewById(R.id.ivIcon)));
        click(dialog, R.id.tvChangeColor);
        RecyclerView colours = dialogs(dialog.getChildFragmentManager()).get(0).getView().findViewById(R.id.rvSelectColor);
        // The checks run after scrolling down to 35 and back, so they see rows bound again: the
        // row at adapter position 0 has no background, and every other row has no image drawable.
        colours.scrollToPosition(35);
        shadowOf(Looper.getMainLooper()).idle();
        colours.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < colours.getChildCount(); i++) {
            ImageView thumb = colours.getChildAt(i).findViewById(R.id.ivThumb);
            assertTrue(colours.getChildAdapterPosition(colours.getChildAt(i)) == 0 ? thumb.getBackground() == null : thumb.getDrawable() == null);
        }
        pick(dialog, R.id.rvSelectColor, 5);
        // Colour position 5 gives the same colour as the "#78D1D9" stored for Garden below.
        assertEquals(0xFF78D1D9, ((ColorDrawable) dialog.getView().findViewById(R.id.ivColor).getBackground()).getColor());
        name.setText("Garden");
        click(dialog, R.id.llSave);
        AppTestSupport.drain();

        assertEquals(main.getString(R.string.category_saved), ShadowToast.getTextOfLatestToast());
        // One row is added, giving 19, and the new category is listed first.
        assertEquals(19, (int) onDisk(() -> categories.getAllCustomCategory().size()));
        PredefineIcon garden = new PredefineIcon(DataBinder.getIconList().get(3), "Garden", "#78D1D9");
        assertRow(list, 0, garden);

        main.mBinding.fabCreate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (CreateCategoryDialog) dialogs(main.getSupportFragmentManager()).get(0);
        ((EditText) dialog.getView().findViewById(R.id.edCategoryName)).setText(main.getString(R.string.food));
        click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertEquals(main.getString(R.string.cate_available), ShadowToast.getTextOfLatestToast());
        assertEquals(19, (int) onDisk(() -> categories.getAllCustomCategory().size()));

        // A fresh edit screen's icon picker lists all 19, with the custom category last at
        // position 18, though the categories list shows it first.
        AddEditHabitActivity edit = Robolectric.buildActivity(AddEditHabitActivity.class).setup().get();
        edit.findViewById(R.id.llIcon).performClick();
        AppTestSupport.drain();
        RecyclerView icons = dialogs(edit.getSupportFragmentManager()).get(0).getView().findViewById(R.id.rvSelectIcon);
        assertEquals(19, icons.getAdapter().getItemCount());
        // Scrolling to 18 makes its view holder exist before it is read.
        icons.scrollToPosition(18);
        shadowOf(Looper.getMainLooper()).idle();
        AdapterSelectIconItemBinding row = AdapterSelectIconItemBinding.bind(icons.findViewHolderForAdapterPosition(18).itemView);
        assertEquals("Garden", row.tvName.getText().toString());
    }

    @Test
    public void tappedCategoryIsEditedUnderItsOwnOrANewNameButNotUnderAnothers() {
        RecyclerView list = openCategories();
        MainActivity main = (MainActivity) list.getContext();
        PredefineIcon food = DataBinder.getPredefineIconList(main).get(17);

        list.getChildAt(17).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CreateCategoryDialog dialog = (CreateCategoryDialog) dialogs(main.getSupportFragmentManager()).get(0);
        // A colour is picked and the dialog cancelled; reopening shows the stored name, icon and
        // colour, so cancel discards the pick.
        click(dialog, R.id.selectColor);
        pick(dialog, R.id.rvSelectColor, 2);
        click(dialog, R.id.ivCancel);
        list.getChildAt(17).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (CreateCategoryDialog) dialogs(main.getSupportFragmentManager()).get(0);
        assertEquals(food.getName(), ((EditText) dialog.getView().findViewById(R.id.edCategoryName)).getText().toString());
        assertEquals(food.getIcon(), iconOf(dialog.getView().findViewById(R.id.ivIcon)));
        assertEquals(Color.parseColor(food.getColor()), ((ColorDrawable) dialog.getView().findViewById(R.id.ivColor).getBackground()).getColor());
        click(dialog, R.id.selectColor);
        pick(dialog, R.id.rvSelectColor, 2);
        // Saved this time, colour position 2 gives "#DF4747", and row 17 is updated in place.
        click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertEquals(main.getString(R.string.category_saved), ShadowToast.getTextOfLatestToast());
        food.setColor("#DF4747");
        assertRow(list, 17, food);

        list.getChildAt(17).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (CreateCategoryDialog) dialogs(main.getSupportFragmentManager()).get(0);
        EditText name = dialog.getView().findViewById(R.id.edCategoryName);
        // Another category's name is refused, and the dialog stays open, so the next clicks still
        // reach it.
        name.setText(main.getString(R.string.home));
        click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertEquals(main.getString(R.string.cate_available), ShadowToast.getTextOfLatestToast());
        click(dialog, R.id.selectIcon);
        pick(dialog, R.id.rvSelectIcon, 0);
        // With a new name and icon 0 the save goes through and closes the dialog; the count stays
        // 18, so the row was updated rather than added.
        name.setText("Meals");
        click(dialog, R.id.llSave);
        AppTestSupport.drain();
        assertNull(dialog.getDialog());
        PredefineIcon meals = new PredefineIcon(DataBinder.getIconList().get(0), "Meals", "#DF4747");
        assertRow(list, 17, meals);
        List<PredefineIcon> stored = onDisk(() -> categories.getAllCustomCategory());
        assertEquals(18, stored.size());
        assertEquals("Meals", stored.get(17).getName());
        assertEquals(meals.getIcon(), stored.get(17).getIcon());
        assertEquals("#DF4747", stored.get(17).getColor());
    }

    /** Starts the app and opens the Categories tab: its list. */
    private static RecyclerView openCategories() {
        MainActivity main = (MainActivity) AppTestSupport.launch();
        main.mBinding.bottomNavigation.setSelectedItemId(R.id.menu_category);
        AppTestSupport.drain();
        // Both drain and settle run after the tab change before the list is looked up.
        AppTestSupport.settle();
        return main.findViewById(R.id.rvCustomCategory);
    }

    private static void assertRow(RecyclerView list, int position, PredefineIcon icon) {
        // Binds to the child at that index, which equals the adapter position only while rows from
        // the top are all laid out.
        AdapterAllCategoriesItemBinding row = AdapterAllCategoriesItemBinding.bind(list.getChildAt(position));
        assertEquals(icon.getName(), row.tvName.getText().toString());
        assertEquals(icon.getIcon(), iconOf(row.ivThumb));
        assertEquals(Color.parseColor(icon.getColor()), ((ColorDrawable) row.ivThumb.getBackground()).getColor());
    }

    private static int iconOf(ImageView view) {
        // The shadow gives the resource id that the drawable was created from, for comparing with
        // icon ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void click(Fragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        // Idling after each click lets dialogs show or close before the next lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker the dialog opened: taps the row at position and saves. */
    private static void pick(Fragment owner, int list, int position) {
        // The picker is the first showing dialog in the owner's child manager, so only one may be
        // open at a time.
        DialogFragment picker = dialogs(owner.getChildFragmentManager()).get(0);
        RecyclerView rows = picker.getView().findViewById(list);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's own save confirms the tapped row.
        click(picker, R.id.llSave);
    }

    /**
     * Keeps only DialogFragments whose dialog is non-null, in the fragment manager's order.
     */
    private static List<DialogFragment> dialogs(FragmentManager manager) {
        List<DialogFragment> shown = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                shown.add((DialogFragment) fragment);
            }
        }
        return shown;
    }
}
