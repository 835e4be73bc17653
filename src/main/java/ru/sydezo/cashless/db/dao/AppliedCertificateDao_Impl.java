/*
 * Implements the applied-certificate lookup against the applied_certificates table. find binds the
 * purchase UUID as text, runs the query on the held RoomDatabase, and maps each cursor row into an
 * AppliedCertificate. Stored id strings are turned back into UUID objects through UuidConverter.
 * The database reference is the only state and is kept for the object's lifetime.
 */
package ru.sydezo.cashless.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ru.sydezo.cashless.db.converters.UuidConverter;
import ru.sydezo.cashless.db.entities.AppliedCertificate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppliedCertificateDao_Impl implements AppliedCertificateDao {
  private final RoomDatabase db;

  public AppliedCertificateDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public List<AppliedCertificate> find(final UUID purchaseId) {
    final String _sql = "select * from applied_certificates where purchase_id = ?";
    // The pooled query is sized for one bind argument and must be released in the finally block so
    // it can return to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The UUID is matched in its string form, the same form the insert path writes into
    // purchase_id.
    final String _tmp = UuidConverter.fromUUID(purchaseId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Throws if a suspending transaction is open, because this method runs the query synchronously
    // on the calling thread.
    db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are resolved by name once before the loop; a missing column throws
      // IllegalArgumentException instead of yielding -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfCertificateId = CursorUtil.getColumnIndexOrThrow(_cursor, "cert_id");
      final int _cursorIndexOfQtyGoods = CursorUtil.getColumnIndexOrThrow(_cursor, "qty_goods");
      final int _cursorIndexOfMaxCompensationAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_compensation_amount");
      final int _cursorIndexOfEcPayAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "ec_pay_amount");
      // Presized from the row count; when no row matches, the method returns an empty list, never
      // null.
      final List<AppliedCertificate> _result = new ArrayList<AppliedCertificate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UUID _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // Each stored id string is parsed back into a UUID.
        _item = UuidConverter.toUUID(_tmpId);
        final UUID _tmpPurchaseId;
        final String _tmpPurchaseId_1;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId_1 = null;
        } else {
          _tmpPurchaseId_1 = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _tmpPurchaseId = UuidConverter.toUUID(_tmpPurchaseId_1);
        final String _tmpCertificateId;
        if (_cursor.isNull(_cursorIndexOfCertificateId)) {
          _tmpCertificateId = null;
        } else {
          _tmpCertificateId = _cursor.getString(_cursorIndexOfCertificateId);
        }
        final int _tmpQtyGoods;
        _tmpQtyGoods = _cursor.getInt(_cursorIndexOfQtyGoods);
        final long _tmpMaxCompensationAmount;
        _tmpMaxCompensationAmount = _cursor.getLong(_cursorIndexOfMaxCompensationAmount);
        final long _tmpEcPayAmount;
        _tmpEcPayAmount = _cursor.getLong(_cursorIndexOfEcPayAmount);
        // Constructor arguments follow the order id, purchase id, certificate id, goods quantity,
        // maximum compensation, pay amount.
        final AppliedCertificate _item_1 = new AppliedCertificate(_item,_tmpPurchaseId,_tmpCertificateId,_tmpQtyGoods,_tmpMaxCompensationAmount,_tmpEcPayAmount);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO declares no converter instances the database must supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
