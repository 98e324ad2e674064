/*
 * Declares the Room operations on the slider table: read every row, count rows, bulk insert,
 * single insert that skips conflicting rows, delete one row by its key, and clear the table.
 */
package org.melvinor.android.model;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface SliderDao {
    @Query("SELECT * FROM slider")
    List<Slider> getAll();

    @Query("SELECT COUNT(*) from slider")
    int countSliders();

    /**
     * Uses the default conflict strategy, so one conflicting row aborts the whole batch.
     */
    @Insert
    void insertAll(Slider... sliders);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Slider slider);

    @Delete
    void delete(Slider slider);

    @Query("DELETE FROM slider")
    void deleteAll();
}
