/*
 * Stores and reads price-list products through Room and holds the column helpers shared with the
 * basket DAO. bindProduct writes the eight product columns from any starting index, and
 * readProduct builds a Product from a row using a column-name prefix; both convert amounts between
 * roubles and kopecks with MoneyConverter. The bindLong, bindString, getLong and getString helpers
 * carry nulls across as SQL NULL. Each write runs in its own transaction. findByPartnerCode and
 * findByName read once through findOne, getAll reads lazily through a Single, and
 * getAllByCategoryCode returns LiveData.
 */
package ru.sydezo.cashless.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.sydezo.cashless.db.converters.MoneyConverter;
import ru.sydezo.cashless.entities.Product;

/**
 * Room DAO for the products table. The product columns are also embedded, with the prefix
 * "product_", in the basket table, so BasketDao_Impl binds and reads them through
 * {@link #bindProduct} and {@link #readProduct}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // A null id lets SQLite pick the next one.
        return "INSERT OR ABORT INTO `products` (`id`,`name`,`amount`,`currency`,`description`,`partner_code`,`image`,`category_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Starting at index 1 puts id at 1 and category_id at 8, matching the column list of the
        // insert.
        bindProduct(stmt, 1, value);
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `products` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Only the id is bound, so a product with a null id deletes nothing.
        bindLong(stmt, 1, value.getId());
      }
    };
  }

  /**
   * Binds the eight product columns from index {@code first} on, in table order.
   */
  static void bindProduct(SupportSQLiteStatement stmt, int first, Product value) {
    // With first = 2, as BasketDao_Impl passes, the product fills indices 2 to 9.
    bindLong(stmt, first, value.getId());
    bindString(stmt, first + 1, value.getName());
    // For example, an amount of 12.345 roubles is rounded half up to 12.35 and bound as 1235; a
    // null amount binds NULL.
    bindLong(stmt, first + 2, MoneyConverter.fromAmount(value.getAmount()));
    bindString(stmt, first + 3, value.getCurrency());
    bindString(stmt, first + 4, value.getDescription());
    bindString(stmt, first + 5, value.getPartnerCode());
    bindString(stmt, first + 6, value.getImage());
    bindString(stmt, first + 7, value.getCategoryId());
  }

  // The statement's bindLong takes a primitive long, so a null Long has to go to bindNull instead
  // of being unboxed.
  static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // IsNull is checked first because getLong alone cannot tell NULL from 0, and a missing id or
  // amount would otherwise read as zero.
  static Long getLong(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  static String getString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Reads a product from the current row; the column names carry {@code prefix} ("" for the
   * products table, "product_" for the basket).
   */
  static Product readProduct(Cursor cursor, String prefix) {
    // Column indices are looked up by name on each call, and getColumnIndexOrThrow throws
    // IllegalArgumentException when a prefixed column is absent.
    final Product _item = new Product();
    _item.setId(getLong(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "id")));
    _item.setName(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "name")));
    // Kopecks come back as roubles with two decimals, so 1235 becomes 12.35, and NULL stays null.
    _item.setAmount(MoneyConverter.toAmount(getLong(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "amount"))));
    _item.setCurrency(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "currency")));
    _item.setDescription(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "description")));
    _item.setPartnerCode(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "partner_code")));
    _item.setImage(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "image")));
    _item.setCategoryId(getString(cursor, CursorUtil.getColumnIndexOrThrow(cursor, prefix + "category_id")));
    return _item;
  }

  @Override
  public void insert(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All products go in together or none does.
  @Override
  public void insertAll(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the products one after another. The first conflict throws, which skips
      // setTransactionSuccessful, so endTransaction rolls back the rows already written.
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Product findByPartnerCode(final String partnerCode) {
    // LIMIT 1 returns one product even when several share a partner code; with no ORDER BY, which
    // one comes back is not fixed.
    return findOne("SELECT * FROM products WHERE partner_code = ? LIMIT 1", partnerCode);
  }

  @Override
  public Product findByName(final String name) {
    return findOne("SELECT * FROM products WHERE name = ? LIMIT 1", name);
  }

  // The first matching row, or null when none matches.
  private Product findOne(final String _sql, final String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; in finally the cursor is closed before the statement is
      // released, whether or not a row was found.
      return _cursor.moveToFirst() ? readProduct(_cursor, "") : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // room-rxjava2 is not used: the query runs on the thread that subscribes.
  @Override
  public Single<List<Product>> getAll() {
    // The statement is acquired inside the callable, so each subscription gets and releases its
    // own, and the list is read once rather than updated on later changes.
    return Single.fromCallable(() -> {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products", 0);
      try {
        return readAll(_statement);
      } finally {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Product>> getAllByCategoryCode(final String categoryCode) {
    // The code is bound once here and reused on every re-run, so the LiveData always follows this
    // one category; a null code matches no rows and gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM products WHERE category_id = ?", 1);
    if (categoryCode == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, categoryCode);
    }
    // Re-run whenever the products table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"products"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        return readAll(_statement);
      }

      // The statement is released only when the callable is garbage-collected, since the LiveData
      // may re-run the query until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<Product> readAll(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The cursor's row count sizes the list, and an empty prefix makes readProduct read the
      // plain products columns.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readProduct(_cursor, ""));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
