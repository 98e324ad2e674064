/*
 * Implements the app's Room database: createOpenHelper supplies the callbacks that create, drop,
 * open and validate four tables (menu, message, slider, order_item) at schema version 1, and
 * createInvalidationTracker watches the same four tables. Each DAO accessor builds its
 * implementation on first use and then returns the cached one. The table names in the create
 * statements, the validation checks and the tracker must match, since each refers to the tables by
 * name.
 */
package org.melvinor.android.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import org.melvinor.android.model.SliderDao;
import org.melvinor.android.model.SliderDao_Impl;
import org.melvinor.android.model.category.MenuDao;
import org.melvinor.android.model.category.MenuDao_Impl;
import org.melvinor.android.model.content.MessageDao;
import org.melvinor.android.model.content.MessageDao_Impl;
import org.melvinor.android.model.product.OrderItemDao;
import org.melvinor.android.model.product.OrderItemDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a thread reading a DAO field outside the lock sees a fully built instance
   * published by another thread; the same holds for the three fields below.
   */
  private volatile MenuDao _menuDao;

  private volatile MessageDao _messageDao;

  private volatile SliderDao _sliderDao;

  private volatile OrderItemDao _orderItemDao;

  /**
   * Wraps the schema callbacks below in a RoomOpenHelper, which also receives the identity hash
   * passed at the end, and asks the configured factory for the helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. Opening a file at another version goes through
    // migrations, and validateMigration below checks the result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Primitive fields such as views, duration, audioDuration and paid are INTEGER NOT NULL,
        // while the text columns may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, `url` TEXT, `thumbnails` TEXT, `views` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `audioDuration` INTEGER NOT NULL, `file_type` TEXT, `content_type` TEXT, `slug` TEXT, `author` TEXT, `paid` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slider` (`title` TEXT, `body` TEXT, `thumbnail` TEXT, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other tables, order_item gets its own auto-incremented integer id. orderId is
        // plain text with no foreign key, so rows for an order are linked only by matching values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` TEXT, `productId` TEXT, `qty` INTEGER NOT NULL, `productTitle` TEXT, `productThumbnail` TEXT, `productPrice` REAL NOT NULL)");
        // Room's bookkeeping table: INSERT OR REPLACE on a fixed id keeps a single row holding the
        // identity hash. It is the same literal passed to RoomOpenHelper, which compares the two
        // when the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3aa43358e55d0f1d97286e7e74924beb\")");
      }

      // Drops only the four entity tables; room_master_table stays, and createAllTables later
      // replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `menu`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `slider`");
        _db.execSQL("DROP TABLE IF EXISTS `order_item`");
      }

      // Runs once, when the file is first created. mCallbacks is null when no
      // RoomDatabase.Callback was registered, and callbacks run in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set and the invalidation tracker initialised before user callbacks run, so a
      // callback that queries or writes here already works against a ready database and tracker.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, rebuilds the expected shape of each table and compares it with what
      // TableInfo.read finds on disk. Tables are checked in the order menu, message, slider,
      // order_item, and the first mismatch throws IllegalStateException showing both shapes, which
      // stops the open.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMenu = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null and primary-key position: ("id", "TEXT", true,
        // 1) is a non-null first key column, while 0 marks a column outside the key.
        _columnsMenu.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMenu.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenu = new TableInfo("menu", _columnsMenu, _foreignKeysMenu, _indicesMenu);
        final TableInfo _existingMenu = TableInfo.read(_db, "menu");
        if (! _infoMenu.equals(_existingMenu)) {
          throw new IllegalStateException("Migration didn't properly handle menu(org.melvinor.android.model.category.Menu).\n"
                  + " Expected:\n" + _infoMenu + "\n"
                  + " Found:\n" + _existingMenu);
        }
        // Capacity 13 matches the 13 message columns put below; likewise 2, 4 and 7 for the other
        // tables.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMessage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMessage.put("thumbnails", new TableInfo.Column("thumbnails", "TEXT", false, 0));
        _columnsMessage.put("views", new TableInfo.Column("views", "INTEGER", true, 0));
        _columnsMessage.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessage.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0));
        _columnsMessage.put("file_type", new TableInfo.Column("file_type", "TEXT", false, 0));
        _columnsMessage.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0));
        _columnsMessage.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        // A column added to a create statement above must also be added here, or validateMigration
        // will throw on every migrated database.
        _columnsMessage.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          throw new IllegalStateException("Migration didn't properly handle message(org.melvinor.android.model.content.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsSlider = new HashMap<String, TableInfo.Column>(4);
        _columnsSlider.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSlider.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsSlider.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsSlider.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlider = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlider = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlider = new TableInfo("slider", _columnsSlider, _foreignKeysSlider, _indicesSlider);
        final TableInfo _existingSlider = TableInfo.read(_db, "slider");
        if (! _infoSlider.equals(_existingSlider)) {
          throw new IllegalStateException("Migration didn't properly handle slider(org.melvinor.android.model.Slider).\n"
                  + " Expected:\n" + _infoSlider + "\n"
                  + " Found:\n" + _existingSlider);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderItem = new HashMap<String, TableInfo.Column>(7);
        // Matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL above: not-null and first key column.
        _columnsOrderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOrderItem.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0));
        _columnsOrderItem.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsOrderItem.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0));
        _columnsOrderItem.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0));
        _columnsOrderItem.put("productThumbnail", new TableInfo.Column("productThumbnail", "TEXT", false, 0));
        _columnsOrderItem.put("productPrice", new TableInfo.Column("productPrice", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderItem = new TableInfo("order_item", _columnsOrderItem, _foreignKeysOrderItem, _indicesOrderItem);
        final TableInfo _existingOrderItem = TableInfo.read(_db, "order_item");
        if (! _infoOrderItem.equals(_existingOrderItem)) {
          throw new IllegalStateException("Migration didn't properly handle order_item(org.melvinor.android.model.product.OrderItem).\n"
                  + " Expected:\n" + _infoOrderItem + "\n"
                  + " Found:\n" + _existingOrderItem);
        }
      }
    }, "3aa43358e55d0f1d97286e7e74924beb");
    // Builds the helper configuration from the context and file name in DatabaseConfiguration; a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables the tracker watches; the names must match the tables created above.
    return new InvalidationTracker(this, "menu","message","slider","order_item");
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the null check is
   * repeated under the lock so that two threads racing on the first call still get one
   * MenuDao_Impl.
   */
  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  /**
   * Same lazy, locked construction as menuDao, caching a single MessageDao_Impl.
   */
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * Same pattern for OrderItemDao_Impl.
   */
  @Override
  public OrderItemDao orderItemDao() {
    if (_orderItemDao != null) {
      return _orderItemDao;
    } else {
      synchronized(this) {
        if(_orderItemDao == null) {
          _orderItemDao = new OrderItemDao_Impl(this);
        }
        return _orderItemDao;
      }
    }
  }

  /**
   * Same pattern for SliderDao_Impl. All four accessors lock on this database, so their first
   * calls run one at a time.
   */
  @Override
  public SliderDao sliderDao() {
    if (_sliderDao != null) {
      return _sliderDao;
    } else {
      synchronized(this) {
        if(_sliderDao == null) {
          _sliderDao = new SliderDao_Impl(this);
        }
        return _sliderDao;
      }
    }
  }
}
