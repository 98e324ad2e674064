package org.melvinor.android.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import org.melvinor.android.model.Slider;
import org.melvinor.android.model.SliderDao;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.category.MenuDao;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.content.MessageDao;
import org.melvinor.android.model.product.OrderItem;
import org.melvinor.android.model.product.OrderItemDao;

/**
 * The app's Room database: offline copies of messages, sliders and menus, and the cart. One
 * instance, opened on first use; screens query it on the main thread.
 */
@Database(entities = {Menu.class, Message.class, Slider.class, OrderItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Held for the life of the process. destroyInstance only drops this reference, so the next
    // getAppDatabase call builds a new instance.
    private static AppDatabase INSTANCE;

    public abstract MenuDao menuDao();

    public abstract MessageDao messageDao();

    public abstract SliderDao sliderDao();

    public abstract OrderItemDao orderItemDao();

    // Synchronized so that two first callers on different threads cannot each build a database.
    // Passing the application context keeps any Activity out of the singleton. Main-thread queries
    // are allowed, so every DAO call blocks its calling thread, the UI thread included.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "church-database")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Room 1.1 requires this and AppDatabase_Impl lacks it; empties every table in one transaction.
     */
    @Override
    public void clearAllTables() {
        // Getting the writable database opens it, creating the schema on first use, before the
        // transaction starts.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // These names must match each entity's tableName. A table left out of this list keeps
            // its rows.
            for (String table : new String[]{"menu", "message", "slider", "order_item"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Without this mark, endTransaction rolls back every delete above.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
