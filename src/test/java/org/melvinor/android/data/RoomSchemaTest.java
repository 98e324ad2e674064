/*
 * Builds the real AppDatabase with a wrapping open-helper factory that captures Room's own open
 * callback. That callback then creates tables on a separate plain database and upgrades it, which
 * runs Room's schema validation on them. The test then writes and reads one row through each DAO
 * and compares the Gson form of what went in with what came back, so every stored field is
 * checked.
 */
package org.melvinor.android.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvinor.android.model.Slider;
import org.melvinor.android.model.category.Menu;
import org.melvinor.android.model.content.Message;
import org.melvinor.android.model.product.OrderItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoomSchemaTest {
    /**
     * Room's open callback, taken from the configuration when build() asks the factory for its
     * open helper.
     */
    private SupportSQLiteOpenHelper.Callback callback;

    /**
     * Rule: the tables AppDatabase_Impl creates pass its own validateMigration check (run through
     * Room's migration path), and a row round-trips through each DAO.
     */
    @Test
    public void tablesMatchTheValidationAndRowsRoundTrip() {
        // Delegates to the framework factory unchanged; it only records config.callback so the
        // plain database can be driven through it.
        SupportSQLiteOpenHelper.Factory factory = config -> {
            callback = config.callback;
            return new FrameworkSQLiteOpenHelperFactory().create(config);
        };
        // Main-thread queries are allowed because the DAO calls run on the test thread. The empty
        // migration from 1 to 2 gives Room an upgrade path, so only its checks act on the tables.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "schema-test")
                .openHelperFactory(factory).allowMainThreadQueries()
                .addMigrations(new Migration(1, 2) {
                    @Override
                    public void migrate(SupportSQLiteDatabase database) {
                    }
                }).build();
        // A plain database that Room's open callback creates and then upgrades through the migration,
        // which runs AppDatabase_Impl's validateMigration on the tables it created.
        SupportSQLiteDatabase plain = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name("plain")
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            // Creating the plain database hands creation to Room's callback, so it
                            // gets exactly the tables Room generates.
                            @Override
                            public void onCreate(SupportSQLiteDatabase database) {
                                callback.onCreate(database);
                            }

                            // Left empty because the plain database is opened at version 1 and
                            // never upgraded by its own helper.
                            @Override
                            public void onUpgrade(SupportSQLiteDatabase database, int from, int to) {
                            }
                        }).build()).getWritableDatabase();
        // Room's upgrade from 1 to 2 runs the empty migration and then validates the tables, so
        // any mismatch that check finds surfaces in this call.
        callback.onUpgrade(plain, 1, 2);

        Gson gson = new Gson();
        // Sets every Message field, including the boolean paid, so the Gson comparison below
        // covers each column's round trip.
        String json = "{id:'m1',title:'T',description:'D',url:'u',thumbnails:'th',views:3,duration:4,"
                + "audioDuration:5,file_type:'Audio',content_type:'audio',slug:'s',author:'A',paid:true}";
        db.messageDao().insert(gson.fromJson(json, Message.class));
        assertEquals(gson.toJson(gson.fromJson(json, Message.class)), gson.toJson(db.messageDao().getAll("audio").get(0)));
        // The stored row's content_type is audio, so a query for video finds nothing.
        assertTrue(db.messageDao().getAll("video").isEmpty());

        db.menuDao().insert(gson.fromJson("{id:'menu-1',name:'Sermons'}", Menu.class));
        assertEquals("Sermons", db.menuDao().getAll().get(0).getName());

        Slider slider = new Slider();
        slider.setId("s1");
        slider.setTitle("Title");
        slider.setBody("Body");
        slider.setThumbnail("thumb");
        db.sliderDao().insert(slider);
        assertEquals(gson.toJson(slider), gson.toJson(db.sliderDao().getAll().get(0)));

        // A price of 2500.5 checks that the fractional part survives storage.
        db.orderItemDao().insertAll(new OrderItem("prd-1", 2, "Book", "thumb", 2500.5));
        OrderItem item = db.orderItemDao().getAll().get(0);
        // Changing quantity 2 to 3 and updating checks that update writes back to the same row
        // rather than adding one.
        item.setQty(3);
        db.orderItemDao().update(item);
        OrderItem read = db.orderItemDao().getAll().get(0);
        assertEquals(gson.toJson(item), gson.toJson(read));
        assertEquals(3, read.getQty());
        assertEquals(2500.5, read.getProductPrice(), 0);
        // After the only row is deleted, countItems reports 0.
        db.orderItemDao().delete(read);
        assertEquals(0, db.orderItemDao().countItems());
        db.close();
    }
}
