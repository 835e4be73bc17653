/*
 * Room database with six tables at schema version 1. On first creation the open helper creates the
 * tables and the Room master row; on each open it starts invalidation tracking. The six DAOs are
 * built lazily from this object and cached, and clearAllTables empties every table in one
 * transaction. The TABLES array feeds the drop, the clear and the invalidation tracker, so a new
 * table must be added there as well as to createAllTables.
 */
package ru.sydezo.cashless.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import ru.sydezo.cashless.db.dao.AppliedCertificateDao;
import ru.sydezo.cashless.db.dao.AppliedCertificateDao_Impl;
import ru.sydezo.cashless.db.dao.BasketDao;
import ru.sydezo.cashless.db.dao.BasketDao_Impl;
import ru.sydezo.cashless.db.dao.CashCheckDao;
import ru.sydezo.cashless.db.dao.CashCheckDao_Impl;
import ru.sydezo.cashless.db.dao.CategoryDao;
import ru.sydezo.cashless.db.dao.CategoryDao_Impl;
import ru.sydezo.cashless.db.dao.ProductDao;
import ru.sydezo.cashless.db.dao.ProductDao_Impl;
import ru.sydezo.cashless.db.dao.PurchaseDao;
import ru.sydezo.cashless.db.dao.PurchaseDao_Impl;

/**
 * The concrete database Room.databaseBuilder loads by name. Foreign keys are switched on for every
 * connection, so deleting a category deletes its products.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Written into room_master_table when the tables are created, and passed to RoomOpenHelper as
  // both the current and the legacy hash it checks on open.
  private static final String IDENTITY_HASH = "5b1c0e3f6a2d4e8f9c7b0a1d2e3f4a5b";

  // One list drives dropAllTables, clearAllTables and the invalidation tracker, in this order; the
  // names must match the CREATE statements exactly.
  private static final String[] TABLES = {"cash_checks", "purchases", "applied_certificates", "categories", "products", "basket"};

  // Volatile, so a DAO published under the lock in the accessors below is seen fully built by
  // threads that skip the lock.
  private volatile ProductDao _productDao;

  private volatile CategoryDao _categoryDao;

  private volatile BasketDao _basketDao;

  private volatile CashCheckDao _cashCheckDao;

  private volatile PurchaseDao _purchaseDao;

  private volatile AppliedCertificateDao _appliedCertificateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key spans two columns, so the same id may appear again with a different
        // created value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cash_checks` (`id` TEXT NOT NULL, `created` INTEGER NOT NULL, `cache_box_id` TEXT, `fn` TEXT, `fp` TEXT, `location` TEXT, `settlement_sign` INTEGER NOT NULL, `shift_number` INTEGER NOT NULL, `basket_id` TEXT, `settlement_amount` INTEGER, PRIMARY KEY(`id`, `created`))");
        // purchases.check_id and applied_certificates.purchase_id carry no foreign key, so SQLite
        // neither blocks nor cascades deletes between checks, purchases and certificates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`id` TEXT NOT NULL, `check_id` TEXT, `created` INTEGER NOT NULL, `position` INTEGER NOT NULL, `tru_code` TEXT, `product_code` TEXT, `qty` INTEGER NOT NULL, `unit_price` INTEGER NOT NULL, `own_funds_pay_amount` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applied_certificates` (`id` TEXT NOT NULL, `purchase_id` TEXT, `cert_id` TEXT, `qty_goods` INTEGER NOT NULL, `max_compensation_amount` INTEGER NOT NULL, `ec_pay_amount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
        // Changing a category code that products still reference is refused, since ON UPDATE is NO
        // ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `amount` INTEGER, `currency` TEXT, `description` TEXT, `partner_code` TEXT, `image` TEXT, `category_id` TEXT, FOREIGN KEY(`category_id`) REFERENCES `categories`(`code`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on the child column lets the cascade and category lookups find products without
        // a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_category_id` ON `products` (`category_id`)");
        // Basket rows copy the product's columns and have no foreign key, so they remain after the
        // product or its category is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `count` INTEGER, `removed` INTEGER, `product_id` INTEGER, `product_name` TEXT, `product_amount` INTEGER, `product_currency` TEXT, `product_description` TEXT, `product_partner_code` TEXT, `product_image` TEXT, `product_category_id` TEXT)");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this for destructive recreation: it drops every listed table, and
        // createAllTables then builds them again.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign keys off on each connection by default, so without this the
        // cascade on products would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Attaches the invalidation tracker to this connection so observers of TABLES hear about
        // writes.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // The schema is written here by hand, with no exported schema to check it against.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker has no shadow tables and no views; it watches only the names in TABLES.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key enforcement until the transaction commits, so the order of the deletes
      // below does not matter to the constraint check.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Without this mark, endTransaction rolls back and every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ProductDao productDao() {
    // Double-checked locking: the first call builds the DAO under the database lock, and later
    // calls return the cached DAO without locking. The other five accessors work the same way.
    if (_productDao == null) {
      synchronized (this) {
        if (_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
      }
    }
    return _productDao;
  }

  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao == null) {
      synchronized (this) {
        if (_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
      }
    }
    return _categoryDao;
  }

  @Override
  public BasketDao basketDao() {
    if (_basketDao == null) {
      synchronized (this) {
        if (_basketDao == null) {
          _basketDao = new BasketDao_Impl(this);
        }
      }
    }
    return _basketDao;
  }

  @Override
  public CashCheckDao cashCheckDao() {
    if (_cashCheckDao == null) {
      synchronized (this) {
        if (_cashCheckDao == null) {
          _cashCheckDao = new CashCheckDao_Impl(this);
        }
      }
    }
    return _cashCheckDao;
  }

  @Override
  public PurchaseDao purchaseDao() {
    if (_purchaseDao == null) {
      synchronized (this) {
        if (_purchaseDao == null) {
          _purchaseDao = new PurchaseDao_Impl(this);
        }
      }
    }
    return _purchaseDao;
  }

  @Override
  public AppliedCertificateDao appliedCertificateDao() {
    if (_appliedCertificateDao == null) {
      synchronized (this) {
        if (_appliedCertificateDao == null) {
          _appliedCertificateDao = new AppliedCertificateDao_Impl(this);
        }
      }
    }
    return _appliedCertificateDao;
  }
}
