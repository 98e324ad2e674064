/*
 * Runs OrderItemDao's operations on the cart table through four statements built once in the
 * constructor: insert, delete by id, update by id and delete all. Each write runs in its own
 * transaction, so a failure leaves the table as it was. The reads build OrderItem objects from a
 * cursor by column name. Update and delete match only on id, so an item must carry the id it was
 * read with; one still at 0 matches no row.
 */
package org.melvinor.android.model.product;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of OrderItemDao; an id of 0 is inserted as NULL so SQLite assigns the next one.
 */
public class OrderItemDao_Impl implements OrderItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrderItem;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrderItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OrderItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrderItem = new EntityInsertionAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an insert whose nonzero id already exists throw, and since insertAll then
        // never marks its transaction successful, the lines inserted before it are undone too.
        return "INSERT OR ABORT INTO `order_item`(`id`,`orderId`,`productId`,`qty`,`productTitle`,`productThumbnail`,`productPrice`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // For new OrderItem("p1", 2, ...) id is 0, which reaches SQLite as NULL, and with
        // autoGenerate the row gets an id larger than any used before.
        stmt.bindLong(1, value.id);
        if (value.orderId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderId);
        }
        if (value.productId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productId);
        }
        stmt.bindLong(4, value.qty);
        if (value.productTitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.productTitle);
        }
        if (value.productThumbnail == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.productThumbnail);
        }
        stmt.bindDouble(7, value.productPrice);
      }
    };
    this.__deletionAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `order_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        // Only the id is bound, so delete removes the row with that id whatever the other fields
        // hold, and an item with id 0 removes nothing.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfOrderItem = new EntityDeletionOrUpdateAdapter<OrderItem>(__db) {
      @Override
      public String createQuery() {
        // Sets every column to the item's values, id included, and matches the row by that same id
        // bound again at index 8, so update never changes an id.
        return "UPDATE OR ABORT `order_item` SET `id` = ?,`orderId` = ?,`productId` = ?,`qty` = ?,`productTitle` = ?,`productThumbnail` = ?,`productPrice` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderItem value) {
        stmt.bindLong(1, value.id);
        if (value.orderId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.orderId);
        }
        if (value.productId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.productId);
        }
        stmt.bindLong(4, value.qty);
        if (value.productTitle == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.productTitle);
        }
        if (value.productThumbnail == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.productThumbnail);
        }
        stmt.bindDouble(7, value.productPrice);
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_item";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(OrderItem... orderItems) {
    __db.beginTransaction();
    try {
      // All the given items go in within this one transaction, and an empty array inserts nothing
      // and still commits.
      __insertionAdapterOfOrderItem.insert(orderItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(OrderItem orderItem) {
    __db.beginTransaction();
    try {
      // Deletes the row with this item's id; if no row has that id, nothing happens and no error
      // is raised.
      __deletionAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(OrderItem orderItem) {
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderItem.handle(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back to Room even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderItem> getAll() {
    final String _sql = "SELECT * FROM order_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfQty = _cursor.getColumnIndexOrThrow("qty");
      final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("productTitle");
      final int _cursorIndexOfProductThumbnail = _cursor.getColumnIndexOrThrow("productThumbnail");
      final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("productPrice");
      // Sized to the row count, so an empty cart yields an empty list.
      final List<OrderItem> _result = new ArrayList<OrderItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderItem _item;
        _item = new OrderItem();
        // The id is read back so the item can later be passed to update or delete.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.orderId = _cursor.getString(_cursorIndexOfOrderId);
        _item.productId = _cursor.getString(_cursorIndexOfProductId);
        _item.qty = _cursor.getInt(_cursorIndexOfQty);
        _item.productTitle = _cursor.getString(_cursorIndexOfProductTitle);
        _item.productThumbnail = _cursor.getString(_cursorIndexOfProductThumbnail);
        _item.productPrice = _cursor.getDouble(_cursorIndexOfProductPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countItems() {
    final String _sql = "SELECT COUNT(*) from order_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always returns one row, so an empty cart yields 0 from the query itself, and this
      // fallback only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally happens even if reading the count
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
