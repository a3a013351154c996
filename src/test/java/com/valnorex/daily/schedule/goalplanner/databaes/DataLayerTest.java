/*
 * Checks the habit and category DAOs of AppDatabase against a new process's database, running each
 * call through onDisk. Habits are saved through HabitTaskHelper or straight through the DAO, and
 * then read back field by field. The tests also filter them into active, task-inclusive and
 * archived lists and delete them. Categories are counted by name, renamed, recoloured and listed.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import static com.valnorex.daily.schedule.goalplanner.AppTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valnorex.daily.schedule.goalplanner.AppTestSupport;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private Context context;
    /**
     * Both DAOs are fetched after newProcess, so they belong to the database of the current test.
     */
    private HabitDao habits;
    private CustomCategoriesDao categories;

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
        context = RuntimeEnvironment.getApplication();
        habits = AppDatabase.getInstance(context).habitDao();
        categories = AppDatabase.getInstance(context).categoriesDao();
    }

    /**
     * Each field set here is compared after a round trip through the database.
     */
    private Habit habit(String name, boolean isTask, boolean archived) {
        Habit habit = new Habit();
        habit.name = name;
        habit.isTask = isTask;
        habit.isArchived = archived;
        habit.note = name + " note";
        // The icon is stored as JSON through the habit's own helper, and getPreDefineIcon reads it
        // back.
        habit.habitIcon = habit.getPreDefineIconJson(new PredefineIcon(R.drawable.ic_p_food, "Food", "#9080FD"));
        habit.startDate = 1_700_000_000_000L;
        habit.remindersType = 1;
        return habit;
    }

    @Test
    public void habitSavedThroughTheHelperComesBackWithItsFields() {
        Habit saved = habit("Read", false, false);
        // The helper's callbacks are left empty, and drain below waits for its work before any
        // read.
        HabitTaskHelper.getInstance(context).insertHabitInDB(saved, () -> { });
        HabitTaskHelper.getInstance(context).insertHabitInDB(habit("Call mum", true, false), () -> { });
        AppTestSupport.drain();

        // The helper writes the new row id back onto the habit it was given.
        assertTrue(saved.databaseId > 0);
        Habit loaded = onDisk(() -> habits.getHabitById(saved.databaseId));
        assertEquals("Read", loaded.name);
        assertEquals("Read note", loaded.note);
        assertEquals(1_700_000_000_000L, loaded.startDate);
        assertEquals(1, loaded.remindersType);
        assertEquals("Food", loaded.getPreDefineIcon().getName());
        assertEquals(R.drawable.ic_p_food, loaded.getPreDefineIcon().getIcon());
        // getAllHabitTask counts both rows, while getAllHabit returns only "Read", leaving out the
        // task.
        assertEquals(2, (int) onDisk(() -> habits.getAllHabitTask().size()));
        List<Habit> active = onDisk(() -> habits.getAllHabit());
        assertEquals(1, active.size());
        assertEquals("Read", active.get(0).name);
    }

    @Test
    public void archivedHabitsAreListedOnlyAsArchived() {
        onDisk(() -> habits.insertOrUpdateEvent(habit("Run", false, false)));
        // The returned row id is matched later against the archived row's databaseId.
        long archived = onDisk(() -> habits.insertOrUpdateEvent(habit("Swim", false, true)));

        List<Habit> active = onDisk(() -> habits.getAllHabit());
        assertEquals(1, active.size());
        assertEquals("Run", active.get(0).name);
        List<Habit> archive = onDisk(() -> habits.getAllArchiveHabit());
        assertEquals(1, archive.size());
        assertEquals(archived, archive.get(0).databaseId);

        // The lambda returns null so that the void delete fits onDisk, which returns a value.
        onDisk(() -> {
            habits.deleteHabitById(archived);
            return null;
        });
        assertTrue(onDisk(() -> habits.getAllArchiveHabit()).isEmpty());
    }

    @Test
    public void categoriesAreCountedByNameListedAndUpdated() {
        PredefineIcon icon = new PredefineIcon(R.drawable.ic_p_food, "Garden", "#3AD26E");
        // The returned id is stored on the icon so that the later update targets the same row.
        icon.id = onDisk(() -> categories.insertOrUpdateEvent(icon));

        assertTrue(icon.id > 0);
        // isCategories returns how many rows carry the name: 1 for Garden, 0 for Kitchen.
        assertEquals(1, (int) onDisk(() -> categories.isCategories("Garden")));
        assertEquals(0, (int) onDisk(() -> categories.isCategories("Kitchen")));

        icon.setName("Kitchen");
        icon.setColor("#E76B6E");
        // Update and read run in one onDisk block, so the read follows the write.
        List<PredefineIcon> all = onDisk(() -> {
            categories.updateCategory(icon);
            return categories.getAllCustomCategory();
        });
        assertEquals(1, all.size());
        assertEquals("Kitchen", all.get(0).getName());
        assertEquals("#E76B6E", all.get(0).getColor());
        // Renaming and recolouring leave the icon resource unchanged.
        assertEquals(R.drawable.ic_p_food, all.get(0).getIcon());
    }
}
