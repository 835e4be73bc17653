/*
 * Persists cash checks, their purchases and their applied certificates through one RoomDatabase.
 * The constructor builds reusable insert adapters for the three tables and a delete adapter for
 * checks. save and delete each wrap these in a single transaction, so a failure part-way leaves no
 * partial write. findCheck joins a check to its purchases on the check id and the shared creation
 * time, resolves the duplicated column names per table, and groups the rows into an
 * insertion-ordered map from check to purchase list. Timestamps travel as epoch milliseconds and
 * UUIDs as strings through the static converters.
 */
package ru.sydezo.cashless.db.dao;

import android.database.Cursor;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ru.sydezo.cashless.db.converters.TimestampConverter;
import ru.sydezo.cashless.db.converters.UuidConverter;
import ru.sydezo.cashless.db.entities.AppliedCertificate;
import ru.sydezo.cashless.db.entities.CashCheck;
import ru.sydezo.cashless.db.entities.Purchase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CashCheckDao_Impl implements CashCheckDao {
  private final RoomDatabase db;

  // Each adapter pairs a fixed SQL statement with a bind method and is reused for every call made
  // on this DAO.
  private final EntityInsertionAdapter<CashCheck> __insertionAdapterOfCashCheck;

  private final EntityInsertionAdapter<Purchase> __insertionAdapterOfPurchase;

  private final EntityInsertionAdapter<AppliedCertificate> __insertionAdapterOfAppliedCertificate;

  // Deletes by the pair of id and created, the same pair findCheck uses to identify a check.
  private final EntityDeletionOrUpdateAdapter<CashCheck> __deletionAdapterOfCashCheck;

  public CashCheckDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCashCheck = new EntityInsertionAdapter<CashCheck>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a duplicate key or other constraint conflict throw, and inside save that
        // throw abandons the whole transaction.
        return "INSERT OR ABORT INTO `cash_checks` (`id`,`created`,`cache_box_id`,`fn`,`fp`,`location`,`settlement_sign`,`shift_number`,`basket_id`,`settlement_amount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashCheck value) {
        // Bind positions 1 to 10 follow the column list in createQuery exactly, so adding or
        // reordering a column means changing both places.
        if (value.getCheckId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckId());
        }
        final long _tmp;
        // created is stored as epoch milliseconds; getCreated must not return null, since fromDate
        // dereferences it.
        _tmp = TimestampConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
        if (value.getCacheBoxId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCacheBoxId());
        }
        if (value.getFn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFn());
        }
        if (value.getFp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFp());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocation());
        }
        stmt.bindLong(7, value.getSettlementSign());
        stmt.bindLong(8, value.getShiftNumber());
        if (value.getBasketId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBasketId());
        }
        // settlement_amount is nullable: a null amount is stored as SQL NULL instead of 0.
        if (value.getSettlementAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSettlementAmount());
        }
      }
    };
    this.__insertionAdapterOfPurchase = new EntityInsertionAdapter<Purchase>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `purchases` (`id`,`check_id`,`created`,`position`,`tru_code`,`product_code`,`qty`,`unit_price`,`own_funds_pay_amount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Purchase value) {
        final String _tmp;
        // The purchase UUID is stored as a string, the same form that applied_certificates rows
        // use to point back to it through purchase_id.
        _tmp = UuidConverter.fromUUID(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCheckId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCheckId());
        }
        final long _tmp_1;
        // A purchase keeps its own created column, and findCheck returns it only when this value
        // equals its check's created to the millisecond. For example, a check saved at 1000 ms
        // with a purchase saved at 1001 ms comes back without that purchase.
        _tmp_1 = TimestampConverter.fromDate(value.getCreated());
        stmt.bindLong(3, _tmp_1);
        stmt.bindLong(4, value.getPosition());
        if (value.getTruCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTruCode());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCode());
        }
        stmt.bindLong(7, value.getQty());
        stmt.bindLong(8, value.getUnitPrice());
        // own_funds_pay_amount is nullable and is stored as NULL when absent.
        if (value.getOwnFundsPayAmount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOwnFundsPayAmount());
        }
      }
    };
    // Certificate rows link to a purchase only through the purchase_id string, which the
    // applied-certificate find method reads back by that value.
    this.__insertionAdapterOfAppliedCertificate = new EntityInsertionAdapter<AppliedCertificate>(db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `applied_certificates` (`id`,`purchase_id`,`cert_id`,`qty_goods`,`max_compensation_amount`,`ec_pay_amount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppliedCertificate value) {
        final String _tmp;
        _tmp = UuidConverter.fromUUID(value.getId());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = UuidConverter.fromUUID(value.getPurchaseId());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getCertificateId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCertificateId());
        }
        stmt.bindLong(4, value.getQtyGoods());
        stmt.bindLong(5, value.getMaxCompensationAmount());
        stmt.bindLong(6, value.getEcPayAmount());
      }
    };
    this.__deletionAdapterOfCashCheck = new EntityDeletionOrUpdateAdapter<CashCheck>(db) {
      @Override
      public String createQuery() {
        // Both key parts must match, so a check with the same id but a different created time
        // stays. A CashCheck that matches no row deletes nothing and raises no error.
        return "DELETE FROM `cash_checks` WHERE `id` = ? AND `created` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashCheck value) {
        if (value.getCheckId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCheckId());
        }
        final long _tmp;
        _tmp = TimestampConverter.fromDate(value.getCreated());
        stmt.bindLong(2, _tmp);
      }
    };
  }

  @Override
  public void save(final CashCheck cashCheck, final List<Purchase> purchases,
      final List<AppliedCertificate> certificates) {
    // Throws if a suspending transaction is open, because this method blocks the calling thread.
    db.assertNotSuspendingTransaction();
    // The three inserts share one transaction, in the order check, then purchases, then
    // certificates.
    db.beginTransaction();
    try {
      __insertionAdapterOfCashCheck.insert(cashCheck);
      __insertionAdapterOfPurchase.insert(purchases);
      __insertionAdapterOfAppliedCertificate.insert(certificates);
      // Reached only when every insert succeeded. If any insert throws, for example on a duplicate
      // id under OR ABORT, endTransaction rolls back every row this call has written. With two
      // purchases where the second duplicates an existing id, neither the check nor the first
      // purchase remains.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CashCheck... check) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete once per element inside this transaction. Either every listed check is
      // removed, or, if one statement throws, none is; an empty argument list deletes nothing.
      __deletionAdapterOfCashCheck.handleMultiple(check);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Map<CashCheck, List<Purchase>> findCheck(final String id, final Date created) {
    // The comma join with matching id and created acts as an inner join. A check that has no
    // purchases therefore produces no rows, and the map comes back empty, exactly as for a check
    // that does not exist.
    final String _sql = "select c.*, p.* from cash_checks c, purchases p where c.id = ? and c.created = ? and p.check_id = c.id and p.created = c.created";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null id binds SQL NULL, and because NULL equals nothing in SQL the query then returns no
    // rows.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    final long _tmp;
    // created must not be null; it is compared as epoch milliseconds, so the Date must match the
    // stored value exactly.
    _tmp = TimestampConverter.fromDate(created);
    _statement.bindLong(_argIndex, _tmp);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Names come from the cursor itself because the join returns id and created twice, once per
      // table.
      final String[] _columnNames = _cursor.getColumnNames();
      // Both tables share "id" and "created", so indices are resolved per table: [0] cash_checks, [1] purchases
      final int[][] _cursorIndices = AmbiguousColumnResolver.resolve(_columnNames, new String[][]{
          new String[]{"id", "created", "cache_box_id", "fn", "fp", "location", "settlement_sign", "shift_number", "basket_id", "settlement_amount"},
          new String[]{"id", "created", "check_id", "position", "tru_code", "product_code", "qty", "unit_price", "own_funds_pay_amount"}});
      // Row [0] holds the cash_checks indices and row [1] the purchases indices, each in the order
      // of the name arrays passed to the resolver. For example, if the cursor lists the ten
      // cash_checks columns first, the check id is at 0 and the purchase id at 10.
      final int _cursorIndexOfId = _cursorIndices[0][0];
      final int _cursorIndexOfCreated = _cursorIndices[0][1];
      final int _cursorIndexOfCacheBoxId = _cursorIndices[0][2];
      final int _cursorIndexOfFn = _cursorIndices[0][3];
      final int _cursorIndexOfFp = _cursorIndices[0][4];
      final int _cursorIndexOfLocation = _cursorIndices[0][5];
      final int _cursorIndexOfSettlementSign = _cursorIndices[0][6];
      final int _cursorIndexOfShiftNumber = _cursorIndices[0][7];
      final int _cursorIndexOfBasketId = _cursorIndices[0][8];
      final int _cursorIndexOfSettlementAmount = _cursorIndices[0][9];
      final int _cursorIndexOfId_1 = _cursorIndices[1][0];
      final int _cursorIndexOfCreated_1 = _cursorIndices[1][1];
      final int _cursorIndexOfCheckId = _cursorIndices[1][2];
      final int _cursorIndexOfPosition = _cursorIndices[1][3];
      final int _cursorIndexOfTruCode = _cursorIndices[1][4];
      final int _cursorIndexOfProductCode = _cursorIndices[1][5];
      final int _cursorIndexOfQty = _cursorIndices[1][6];
      final int _cursorIndexOfUnitPrice = _cursorIndices[1][7];
      final int _cursorIndexOfOwnFundsPayAmount = _cursorIndices[1][8];
      // LinkedHashMap keeps checks in the order in which their first row appears in the cursor.
      final Map<CashCheck, List<Purchase>> _result = new LinkedHashMap<CashCheck, List<Purchase>>();
      while(_cursor.moveToNext()) {
        final CashCheck _key;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Date _tmpCreated;
        final long _tmp_1;
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreated);
        _tmpCreated = TimestampConverter.toDate(_tmp_1);
        final String _tmpCacheBoxId;
        if (_cursor.isNull(_cursorIndexOfCacheBoxId)) {
          _tmpCacheBoxId = null;
        } else {
          _tmpCacheBoxId = _cursor.getString(_cursorIndexOfCacheBoxId);
        }
        final String _tmpFn;
        if (_cursor.isNull(_cursorIndexOfFn)) {
          _tmpFn = null;
        } else {
          _tmpFn = _cursor.getString(_cursorIndexOfFn);
        }
        final String _tmpFp;
        if (_cursor.isNull(_cursorIndexOfFp)) {
          _tmpFp = null;
        } else {
          _tmpFp = _cursor.getString(_cursorIndexOfFp);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final int _tmpSettlementSign;
        _tmpSettlementSign = _cursor.getInt(_cursorIndexOfSettlementSign);
        final int _tmpShiftNumber;
        _tmpShiftNumber = _cursor.getInt(_cursorIndexOfShiftNumber);
        // The constructor takes the first eight columns; basket_id and settlement_amount are set
        // afterwards through setters.
        _key = new CashCheck(_tmpId,_tmpCreated,_tmpCacheBoxId,_tmpFn,_tmpFp,_tmpLocation,_tmpSettlementSign,_tmpShiftNumber);
        final String _tmpBasketId;
        if (_cursor.isNull(_cursorIndexOfBasketId)) {
          _tmpBasketId = null;
        } else {
          _tmpBasketId = _cursor.getString(_cursorIndexOfBasketId);
        }
        _key.setBasketId(_tmpBasketId);
        final Integer _tmpSettlementAmount;
        if (_cursor.isNull(_cursorIndexOfSettlementAmount)) {
          _tmpSettlementAmount = null;
        } else {
          // A NULL settlement_amount stays null instead of being read as 0.
          _tmpSettlementAmount = _cursor.getInt(_cursorIndexOfSettlementAmount);
        }
        _key.setSettlementAmount(_tmpSettlementAmount);
        // Every row builds a new CashCheck, so rows of one check share a single list only if
        // CashCheck's equals and hashCode compare by value; otherwise each row gets its own key.
        List<Purchase> _values = null;
        if (_result.containsKey(_key)) {
          _values = _result.get(_key);
        } else {
          _values = new ArrayList<Purchase>();
          _result.put(_key, _values);
        }
        final Purchase _item_1;
        // A purchase is built only if at least one of its columns is non-NULL. Otherwise the row
        // still registers the check but adds nothing to its list.
        if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreated_1) && _cursor.isNull(_cursorIndexOfCheckId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTruCode) && _cursor.isNull(_cursorIndexOfProductCode) && _cursor.isNull(_cursorIndexOfQty) && _cursor.isNull(_cursorIndexOfUnitPrice) && _cursor.isNull(_cursorIndexOfOwnFundsPayAmount))) {
          final UUID _tmpId_1;
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfId_1);
          }
          _tmpId_1 = UuidConverter.toUUID(_tmpId_2);
          final Date _tmpCreated_1;
          final long _tmp_2;
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreated_1);
          _tmpCreated_1 = TimestampConverter.toDate(_tmp_2);
          final String _tmpCheckId;
          if (_cursor.isNull(_cursorIndexOfCheckId)) {
            _tmpCheckId = null;
          } else {
            _tmpCheckId = _cursor.getString(_cursorIndexOfCheckId);
          }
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
          // The constructor covers eight purchase fields; the nullable own-funds amount is set
          // afterwards so that NULL stays null.
          _item_1 = new Purchase(_tmpId_1,_tmpCheckId,_tmpCreated_1,_tmpPosition,_tmpTruCode,_tmpProductCode,_tmpQty,_tmpUnitPrice);
          final Long _tmpOwnFundsPayAmount;
          if (_cursor.isNull(_cursorIndexOfOwnFundsPayAmount)) {
            _tmpOwnFundsPayAmount = null;
          } else {
            _tmpOwnFundsPayAmount = _cursor.getLong(_cursorIndexOfOwnFundsPayAmount);
          }
          _item_1.setOwnFundsPayAmount(_tmpOwnFundsPayAmount);
          _values.add(_item_1);
        } else {
          _item_1 = null;
        }
      }
      // When no row matches, an empty map is returned, never null.
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so this DAO declares no converter instances the database must supply.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
