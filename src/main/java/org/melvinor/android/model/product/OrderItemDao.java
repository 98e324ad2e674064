/*
 * Covers the cart table: read all lines, count them, insert several at once, and update or delete
 * one line matched by its id. Inserts abort on a clash of ids, and a line with id 0 gets a fresh
 * one.
 */
package org.melvinor.android.model.product;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

/**
 * Room DAO over the order_item table (the cart).
 */
@Dao
public interface OrderItemDao {
    @Query("SELECT * FROM order_item")
    List<OrderItem> getAll();

    /**
     * Returns the number of cart rows.
     */
    @Query("SELECT COUNT(*) from order_item")
    int countItems();

    @Insert
    void insertAll(OrderItem... orderItems);

    @Update
    void update(OrderItem orderItem);

    @Delete
    void delete(OrderItem orderItem);

    @Query("DELETE FROM order_item")
    void deleteAll();
}
