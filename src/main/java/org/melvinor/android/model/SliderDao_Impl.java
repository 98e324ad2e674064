/*
 * Implements the slider operations on Room's SQLite layer. The constructor prepares four reusable
 * statements: two inserts that differ only in conflict handling, a delete by id, and a delete of
 * every row. Each write runs in a transaction that is marked successful only once its statement
 * completes. The reads map cursor columns onto Slider objects and always close the cursor and
 * release the query in finally blocks.
 */
package org.melvinor.android.model;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class SliderDao_Impl implements SliderDao {
  /**
   * The database that every statement, transaction and query here runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used by insertAll. With OR ABORT, a duplicate key throws, and inside the transaction the whole
   * batch is rolled back.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSlider;

  /**
   * Used by insert. With OR IGNORE, a row whose key already exists is skipped without an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSlider_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSlider;

  /**
   * A compiled delete-all statement shared across calls; each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SliderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSlider = new EntityInsertionAdapter<Slider>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `slider`(`title`,`body`,`thumbnail`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slider value) {
        // Columns are bound by 1-based position, matching the order of the column list in the
        // query. A null getter result is bound as SQL NULL, because bindString does not accept
        // null.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__insertionAdapterOfSlider_1 = new EntityInsertionAdapter<Slider>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `slider`(`title`,`body`,`thumbnail`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slider value) {
        // Binding matches the ABORT adapter field for field; only the conflict clause differs.
        if (value.getTitle() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBody());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbnail());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfSlider = new EntityDeletionOrUpdateAdapter<Slider>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the Slider passed in play no part.
        return "DELETE FROM `slider` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Slider value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slider";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(Slider... sliders) {
    // If any row fails, setTransactionSuccessful is never reached, and endTransaction rolls back
    // every row inserted so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlider.insert(sliders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(Slider slider) {
    __db.beginTransaction();
    try {
      // Inserting a Slider whose id already exists leaves the stored row as it was.
      __insertionAdapterOfSlider_1.insert(slider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Slider slider) {
    __db.beginTransaction();
    try {
      // A Slider whose id matches no row changes nothing and raises no error.
      __deletionAdapterOfSlider.handle(slider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so later calls can
    // reuse it even if the delete throws.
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
  public List<Slider> getAll() {
    final String _sql = "SELECT * FROM slider";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by name, so the mapping does not depend on the table's
      // column order; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // The list is sized to the row count. An empty table yields an empty list, not null.
      final List<Slider> _result = new ArrayList<Slider>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Slider _item;
        _item = new Slider();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countSliders() {
    final String _sql = "SELECT COUNT(*) from slider";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) returns exactly one row, so the fallback of 0 covers only a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
