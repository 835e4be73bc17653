/*
 * Declares check persistence. findCheck loads a check with its purchases keyed by the check, save
 * writes a check and its children together, and delete removes checks.
 */
package ru.sydezo.cashless.db.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import ru.sydezo.cashless.db.entities.AppliedCertificate;
import ru.sydezo.cashless.db.entities.CashCheck;
import ru.sydezo.cashless.db.entities.Purchase;

public interface CashCheckDao {

    Map<CashCheck, List<Purchase>> findCheck(String id, Date created);

    void save(CashCheck cashCheck, List<Purchase> purchases, List<AppliedCertificate> certificates);

    void delete(CashCheck... check);
}
