/*
 * Reads and writes basket rows through Room, turning each BasketItem into the eleven columns of
 * COLUMNS and back. Writes go through adapters built once in the constructor, and each write runs
 * inside its own transaction. The product part of every row is bound and read by the static
 * helpers in ProductDao_Impl under the "product_" prefix. getAll and totalSum return LiveData that
 * re-queries whenever the basket table changes. getAllSync, findById and findByPartnerCode read
 * once on the calling thread through the shared query and readAll helpers.
 */
package ru.sydezo.cashless.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.sydezo.cashless.entities.BasketItem;

/**
 * Room DAO for the basket table. Each row embeds a copy of its product in the "product_" columns;
 * amounts are kopecks, so totalSum is in kopecks too.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BasketDao_Impl implements BasketDao {
  // The insert statement relies on this order, and so does bindBasketItem, where indices 2 to 9
  // are filled by ProductDao_Impl.bindProduct starting at 2; the update statement's SET list
  // follows the same order.
  private static final String COLUMNS = "`id`,`product_id`,`product_name`,`product_amount`,`product_currency`,`product_description`,`product_partner_code`,`product_image`,`product_category_id`,`count`,`removed`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BasketItem> __insertionAdapterOfBasketItem;

  private final EntityDeletionOrUpdateAdapter<BasketItem> __deletionAdapterOfBasketItem;

  private final EntityDeletionOrUpdateAdapter<BasketItem> __updateAdapterOfBasketItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BasketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasketItem = new EntityInsertionAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting an id that is already in the table throws. insert then never
        // reaches setTransactionSuccessful, so endTransaction rolls the transaction back.
        return "INSERT OR ABORT INTO `basket` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        bindBasketItem(stmt, value);
      }
    };
    this.__deletionAdapterOfBasketItem = new EntityDeletionOrUpdateAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `basket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        // Only the id is bound, so a delete matches by id alone; an item with a null id binds
        // NULL, which no row equals, and nothing is deleted.
        ProductDao_Impl.bindLong(stmt, 1, value.getId());
      }
    };
    this.__updateAdapterOfBasketItem = new EntityDeletionOrUpdateAdapter<BasketItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `basket` SET `id` = ?,`product_id` = ?,`product_name` = ?,`product_amount` = ?,`product_currency` = ?,`product_description` = ?,`product_partner_code` = ?,`product_image` = ?,`product_category_id` = ?,`count` = ?,`removed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasketItem value) {
        bindBasketItem(stmt, value);
        // The SET part takes the first eleven placeholders exactly as an insert does; the twelfth,
        // in the WHERE clause, gets the id again, so the row is found by the id it already has.
        ProductDao_Impl.bindLong(stmt, 12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM basket";
      }
    };
  }

  // The eleven columns in the order of COLUMNS.
  private static void bindBasketItem(SupportSQLiteStatement stmt, BasketItem value) {
    ProductDao_Impl.bindLong(stmt, 1, value.getId());
    // Product_id goes at index 2 and product_category_id at index 9, leaving index 1 for the
    // basket row's own id.
    ProductDao_Impl.bindProduct(stmt, 2, value.getProduct());
    // A null count stays NULL in the table rather than becoming 0.
    ProductDao_Impl.bindLong(stmt, 10, value.getCount() == null ? null : (long) value.getCount());
    // Removed is stored as an integer, 1 for true and 0 for false; readAll maps any non-zero value
    // back to true.
    ProductDao_Impl.bindLong(stmt, 11, value.getRemoved() == null ? null : value.getRemoved() ? 1L : 0L);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared between calls; the outer finally hands it back even when
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final BasketItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasketItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BasketItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBasketItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BasketItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Handle returns the number of rows changed; an item whose id is not in the table updates
      // nothing and raises no error.
      __updateAdapterOfBasketItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<BasketItem>> getAll() {
    // The statement stays acquired for as long as the LiveData may re-run it and is released only
    // in finalize, once the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM basket", 0);
    // Because only "basket" is watched, every insert, update or delete on that table triggers a
    // fresh read of all rows; false runs the callable outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"basket"}, false, new Callable<List<BasketItem>>() {
      @Override
      public List<BasketItem> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BasketItem> getAllSync() {
    // This is the blocking form of getAll: it makes one read on the caller's thread and returns an
    // empty list when the basket is empty.
    return query("SELECT * FROM basket", null, false);
  }

  @Override
  public BasketItem findById(final Long id) {
    // HasArg is true, so a null id is bound as NULL, which no row equals, and the method returns
    // null.
    final List<BasketItem> _rows = query("SELECT * FROM basket WHERE id = ?", id, true);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public BasketItem findByPartnerCode(final String partnerCode) {
    // LIMIT 1 keeps a single match when several rows embed the same partner code; with no ORDER
    // BY, which row comes back is up to SQLite.
    final List<BasketItem> _rows = query("SELECT * FROM basket WHERE product_partner_code = ? LIMIT 1", partnerCode, true);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // Runs a query with at most one argument (bound when hasArg) and reads every row.
  private List<BasketItem> query(final String _sql, final Object arg, final boolean hasArg) {
    // The argument count must match the placeholders in _sql: 1 for findById and
    // findByPartnerCode, 0 for getAllSync.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, hasArg ? 1 : 0);
    if (hasArg) {
      if (arg == null) {
        _statement.bindNull(1);
      } else if (arg instanceof Long) {
        _statement.bindLong(1, (Long) arg);
      } else {
        _statement.bindString(1, (String) arg);
      }
    }
    __db.assertNotSuspendingTransaction();
    try {
      return readAll(_statement);
    } finally {
      // The statement is released right after its single use, unlike the LiveData queries that
      // keep theirs.
      _statement.release();
    }
  }

  private List<BasketItem> readAll(final RoomSQLiteQuery _statement) {
    // Indices for id, count and removed are looked up once per query, while readProduct looks up
    // the product columns by name on every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "removed");
      final List<BasketItem> _result = new ArrayList<BasketItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BasketItem _item = new BasketItem();
        _item.setId(ProductDao_Impl.getLong(_cursor, _cursorIndexOfId));
        _item.setProduct(ProductDao_Impl.readProduct(_cursor, "product_"));
        // A NULL column gives null rather than 0 or false, mirroring how bindBasketItem stored it.
        _item.setCount(_cursor.isNull(_cursorIndexOfCount) ? null : _cursor.getInt(_cursorIndexOfCount));
        _item.setRemoved(_cursor.isNull(_cursorIndexOfRemoved) ? null : _cursor.getInt(_cursorIndexOfRemoved) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Sum of amount times count over all rows, in kopecks; null while the basket is empty.
   */
  @Override
  public LiveData<Long> totalSum() {
    // For example, rows of 1250 kopecks times count 3 and 9999 times count 1 give 3750 + 9999 =
    // 13749, which MoneyConverter.toAmount turns into 137.49 roubles. A row with a NULL count
    // yields NULL, which SUM skips. The query does not look at removed, so every row counts.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(product_amount * count) FROM basket", 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"basket"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An aggregate without GROUP BY returns one row, so moveToFirst succeeds; getLong turns
          // the NULL of an empty basket into null.
          return _cursor.moveToFirst() ? ProductDao_Impl.getLong(_cursor, 0) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list; money is converted directly in the ProductDao_Impl bind and read
  // helpers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
