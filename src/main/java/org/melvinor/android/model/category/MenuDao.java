/*
 * Reads, adds and clears saved menus. insert ignores a menu whose id is already stored, so
 * refreshing a stored menu's name takes deleteAll first.
 */
package org.melvinor.android.model.category;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

/**
 * Room DAO over the menu table.
 */
@Dao
public interface MenuDao {
    @Query("SELECT * FROM menu")
    List<Menu> getAll();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(Menu menu);

    @Query("DELETE FROM menu")
    void deleteAll();
}
