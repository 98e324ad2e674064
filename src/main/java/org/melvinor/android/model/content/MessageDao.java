package org.melvinor.android.model.content;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

/**
 * Room DAO over the message table, the offline copy of the latest messages.
 */
@Dao
public interface MessageDao {
    /**
     * Matches content_type exactly. A null argument binds NULL, and "= NULL" is never true, so
     * getAll(null) returns an empty list.
     */
    @Query("SELECT * FROM message WHERE content_type = :contentType")
    List<Message> getAll(String contentType);

    /**
     * Latest videos are saved without clearing the table first, so a message saved again
     * replaces its older row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Message message);

    /**
     * Clears every content type, not only the one being refreshed.
     */
    @Query("DELETE FROM message")
    void deleteAll();
}
