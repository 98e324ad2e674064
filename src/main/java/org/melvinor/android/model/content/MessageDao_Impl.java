/*
 * Runs MessageDao's operations on the message table. insert binds all thirteen columns into a
 * prepared INSERT OR REPLACE inside a transaction, and deleteAll runs a shared DELETE statement.
 * getAll filters by content_type and rebuilds each Message from a cursor. The column order in the
 * insert SQL, the bind indexes 1 to 13 and the cursor lookups by name must all agree with
 * Message's fields, so a new field means changing all three.
 */
package org.melvinor.android.model.content;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of MessageDao; paid is stored as 0 or 1.
 */
public class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row with the same id before inserting, so saving a message twice
        // leaves one row that holds the newest values.
        return "INSERT OR REPLACE INTO `message`(`id`,`title`,`description`,`url`,`thumbnails`,`views`,`duration`,`audioDuration`,`file_type`,`content_type`,`slug`,`author`,`paid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Each string field binds NULL when it is absent, because bindString does not accept a
        // null value.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.url == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.url);
        }
        if (value.thumbnails == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.thumbnails);
        }
        // Numeric fields cannot be null, so they bind directly, and a number missing from the JSON
        // is stored as 0.
        stmt.bindLong(6, value.views);
        stmt.bindLong(7, value.duration);
        stmt.bindLong(8, value.audioDuration);
        if (value.fileType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileType);
        }
        if (value.contentType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.contentType);
        }
        if (value.slug == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.slug);
        }
        if (value.author == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.author);
        }
        final int _tmp;
        _tmp = value.paid ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM message";
        return _query;
      }
    };
  }

  @Override
  public void insert(Message message) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(message);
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
  public List<Message> getAll(String contentType) {
    final String _sql = "SELECT * FROM message WHERE content_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null contentType binds NULL, and "content_type = NULL" is never true in SQL, so the call
    // then returns an empty list, even for rows whose content_type is NULL.
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name, so the order of columns in the table does not
      // matter, and a renamed column throws IllegalArgumentException here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfThumbnails = _cursor.getColumnIndexOrThrow("thumbnails");
      final int _cursorIndexOfViews = _cursor.getColumnIndexOrThrow("views");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfAudioDuration = _cursor.getColumnIndexOrThrow("audioDuration");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("content_type");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfPaid = _cursor.getColumnIndexOrThrow("paid");
      // The list is sized to the row count up front, and an empty result gives an empty list,
      // never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.thumbnails = _cursor.getString(_cursorIndexOfThumbnails);
        _item.views = _cursor.getInt(_cursorIndexOfViews);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.audioDuration = _cursor.getInt(_cursorIndexOfAudioDuration);
        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
        _item.contentType = _cursor.getString(_cursorIndexOfContentType);
        _item.slug = _cursor.getString(_cursorIndexOfSlug);
        _item.author = _cursor.getString(_cursorIndexOfAuthor);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPaid);
        // Any nonzero stored value reads back as true, so a row written elsewhere with 2 still
        // counts as paid.
        _item.paid = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns both to Room even if a row
      // fails to read.
      _cursor.close();
      _statement.release();
    }
  }
}
