/*
 * Checks the bug form's validation by filling its fields, pressing submit and idling the main
 * looper. A report counts as sent only when a log item under the tag starts with "event Report
 * Bug", and the form should also be finishing. Missing fields are marked through the selected
 * state of their views, and text that starts with a special character is refused in any field.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bug form's validation rules; sending a report itself runs in SettingsFragmentTest. */
@RunWith(RobolectricTestRunner.class)
public class ReportBugActivityTest {

    private ReportBugActivity bug;
    private EditText title, describe, model;
    private Spinner type;

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        bug = Robolectric.buildActivity(ReportBugActivity.class).setup().get();
        title = bug.findViewById(R.id.edTitle);
        describe = bug.findViewById(R.id.edExperience);
        model = bug.findViewById(R.id.edDeviceModel);
        type = bug.findViewById(R.id.spBugType);
    }

    private void submit() {
        bug.findViewById(R.id.llSubmit).performClick();
        // Idling runs work that the click posted, so the asserts see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every log item under the tag and returns true at the first match; with no matching
     * items it returns false.
     */
    private static boolean reported() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            if (item.msg.startsWith("event Report Bug")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void missingTitleTypeAndDescriptionAreMarkedUntilFilled() {
        // A title of spaces counts as missing.
        title.setText("   ");
        submit();
        assertTrue(title.isSelected());
        assertTrue(bug.findViewById(R.id.llSelectBug).isSelected());
        assertTrue(describe.isSelected());
        assertFalse(reported() || bug.isFinishing());

        title.setText("Crash");
        // The looper is idled after the spinner selection so that its listener runs before the
        // marks are checked.
        type.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        describe.setText("It closes");
        // No submit follows, so the marks clear as fields are filled, and emptying the description
        // marks it again at once.
        assertFalse(title.isSelected());
        assertFalse(bug.findViewById(R.id.llSelectBug).isSelected());
        assertFalse(describe.isSelected());
        describe.setText("");
        assertTrue(describe.isSelected());
    }

    @Test
    public void textStartingWithASpecialCharacterIsRefusedInAnyField() {
        title.setText("#crash");
        type.setSelection(3);
        describe.setText("It closes");
        submit();
        // The leading '#' in the title produces the special-character toast, and nothing is
        // reported.
        assertEquals(bug.getString(R.string.first_character_not_be_special_character), ShadowToast.getTextOfLatestToast());
        assertFalse(reported());

        title.setText("Crash");
        // The device model field is checked the same way.
        model.setText("@pixel");
        submit();
        assertFalse(reported());

        model.setText("Pixel 8");
        submit();
        // Once every field is valid, a single submit logs the report and finishes the form.
        assertTrue(reported() && bug.isFinishing());
    }
}
