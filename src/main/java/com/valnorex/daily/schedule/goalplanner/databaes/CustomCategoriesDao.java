/*
 * Room DAO over the PredefineIcon table: counts rows with a given name, updates a row, inserts
 * with replace, and reads all rows.
 */
package com.valnorex.daily.schedule.goalplanner.databaes;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;

import java.util.List;

@Dao
public interface CustomCategoriesDao {

    /**
     * Returns how many rows carry exactly this name, 0 when none; a null name matches nothing
     * because SQL NULL never equals NULL.
     */
    @Query("SELECT COUNT(*) FROM PredefineIcon WHERE name = :name")
    int isCategories(String name);

    @Update
    void updateCategory(PredefineIcon predefineIcon);

    /**
     * REPLACE: a row with the same id is removed and the new one inserted; the return value is the
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrUpdateEvent(PredefineIcon predefineIcon);

    @Query("SELECT * FROM PredefineIcon")
    List<PredefineIcon> getAllCustomCategory();
}
