/*
 * Stores and reads categories through Room, keyed by their code. Inserts and deletes run through
 * adapters built in the constructor, each inside its own transaction, and deleteAll uses a shared
 * compiled statement. findByCode reads once on the calling thread, while getAll returns LiveData
 * that re-queries when the categories table changes. Both go through readAll, which maps each
 * cursor row to a Category.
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

import ru.sydezo.cashless.entities.Category;

/**
 * Room DAO for the categories table. Deleting a category also deletes its products
 * (products.category_id is ON DELETE CASCADE), so observers of both tables are told.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, inserting a code that already exists throws, and insert's transaction
        // rolls back instead of replacing the row.
        return "INSERT OR ABORT INTO `categories` (`code`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        ProductDao_Impl.bindString(stmt, 1, value.getCode());
        // A null name is bound as NULL.
        ProductDao_Impl.bindString(stmt, 2, value.getName());
      }
    };
    this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // Only the code of the given Category is used, so its name does not affect which row goes.
        return "DELETE FROM `categories` WHERE `code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        ProductDao_Impl.bindString(stmt, 1, value.getCode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM categories";
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is compiled once and reused; the outer finally returns it even when the
    // transaction fails.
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
  public void insert(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Category category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Category findByCode(final String code) {
    // Code is the primary key, so at most one row matches; a null code binds NULL, which matches
    // nothing, and the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories WHERE code = ?", 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    __db.assertNotSuspendingTransaction();
    try {
      // ReadAll reads the whole cursor, and taking the first of at most one row gives either the
      // category or null.
      final List<Category> _rows = readAll(_statement);
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Category>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM categories", 0);
    // The statement is held for the life of the LiveData and released in finalize once the
    // callable is garbage-collected; each change to categories re-runs the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories"}, false, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        return readAll(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<Category> readAll(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The cursor's row count sizes the list up front.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Category _item = new Category();
        // Code is read without a null check because it is the non-null primary key; name goes
        // through getString, which keeps NULL as null.
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setName(ProductDao_Impl.getString(_cursor, _cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list, since this DAO converts no column types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
