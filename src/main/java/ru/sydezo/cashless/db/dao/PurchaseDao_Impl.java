/*
 * Runs one parameterized query against the purchases table and maps each result row into a
 * Purchase. find binds the check id (a null is bound as SQL NULL) and the creation date, converted
 * to a long by TimestampConverter, then opens a cursor through DBUtil. It resolves every column
 * index once, then walks the rows: the constructor takes all non-null-capable columns, and the
 * nullable own funds amount is set afterwards. The cursor and the pooled statement are both
 * released in a finally block, so they are freed even when mapping throws.
 */
package ru.sydezo.cashless.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.sydezo.cashless.db.converters.TimestampConverter;
import ru.sydezo.cashless.db.converters.UuidConverter;
import ru.sydezo.cashless.db.entities.Purchase;

public final class PurchaseDao_Impl implements PurchaseDao {
  private final RoomDatabase __db;

  public PurchaseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Purchase> find(final String checkId, final Date created) {
    final String _sql = "select * from purchases where check_id = ? and created = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null check id the where clause becomes check_id = NULL, which SQL never treats as
    // true, so the result is an empty list.
    if (checkId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, checkId);
    }
    _argIndex = 2;
    final long _tmp = TimestampConverter.fromDate(created);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copied one, and null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once before the loop; getColumnIndexOrThrow throws if the select *
      // result lacks a column, for example after a schema change that renames one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCheckId = CursorUtil.getColumnIndexOrThrow(_cursor, "check_id");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTruCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tru_code");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_price");
      final int _cursorIndexOfOwnFundsPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "own_funds_pay_amount");
      // The list is presized to the cursor's row count, so an empty result gives an empty list
      // rather than null.
      final List<Purchase> _result = new ArrayList<Purchase>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Purchase _item;
        final UUID _tmpId;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfId);
        }
        // The id is read as text and handed to UuidConverter, including a null when the column is
        // empty.
        _tmpId = UuidConverter.toUUID(_tmp_1);
        final String _tmpCheckId;
        if (_cursor.isNull(_cursorIndexOfCheckId)) {
          _tmpCheckId = null;
        } else {
          _tmpCheckId = _cursor.getString(_cursorIndexOfCheckId);
        }
        final Date _tmpCreated;
        final long _tmp_2;
        // created, position, qty and unit_price are read with primitive getters and no null check,
        // unlike the text columns.
        _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.toDate(_tmp_2);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final String _tmpTruCode;
        if (_cursor.isNull(_cursorIndexOfTruCode)) {
          _tmpTruCode = null;
        } else {
          _tmpTruCode = _cursor.getString(_cursorIndexOfTruCode);
        }
        final String _tmpProductCode;
        if (_cursor.isNull(_cursorIndexOfProductCode)) {
          _tmpProductCode = null;
        } else {
          _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        }
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        final long _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getLong(_cursorIndexOfUnitPrice);
        _item = new Purchase(_tmpId,_tmpCheckId,_tmpCreated,_tmpPosition,_tmpTruCode,_tmpProductCode,_tmpQty,_tmpUnitPrice);
        // The own funds amount is a boxed Long and is not a constructor argument, so a NULL column
        // is kept as null instead of becoming 0.
        final Long _tmpOwnFundsPayAmount;
        if (_cursor.isNull(_cursorIndexOfOwnFundsPayAmount)) {
          _tmpOwnFundsPayAmount = null;
        } else {
          _tmpOwnFundsPayAmount = _cursor.getLong(_cursorIndexOfOwnFundsPayAmount);
        }
        _item.setOwnFundsPayAmount(_tmpOwnFundsPayAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to Room's pool, so it must not be used after this
      // point.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
