/*
 * Room DAO over the HabitTask table: insert-or-replace, a frequency update, delete by id, and
 * reads of every row, of active habits or of archived habits.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valnorex.daily.schedule.goalplanner.model.Habit;

import java.util.List;

@Dao
public interface HabitDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdateEvent(Habit habit);

    /**
     * Changes only frequencyMode of the row with that id; with no such row nothing changes.
     */
    @Query("UPDATE habittask Set frequencyMode= :newFrequency WHERE databaseId= :id")
    void updateFrequency(String newFrequency, long id);

    /**
     * Deleting an id that does not exist is a silent no-op.
     */
    @Query("DELETE from habittask where databaseId= :id")
    void deleteHabitById(long id);

    @Query("SELECT * FROM habittask")
    List<Habit> getAllHabitTask();

    /**
     * isTask = 0 leaves out tasks and isArchived = 0 keeps only active habits; the archive query
     * below flips the second test.
     */
    @Query("SELECT * FROM habittask where isTask = 0 And isArchived=0 ")
    List<Habit> getAllHabit();

    @Query("SELECT * FROM habittask where isTask = 0 And isArchived=1 ")
    List<Habit> getAllArchiveHabit();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * From habittask where databaseId= :id")
    Habit getHabitById(long id);
}
