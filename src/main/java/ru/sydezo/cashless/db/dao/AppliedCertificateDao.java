/*
 * Declares the lookup of every applied certificate recorded against one purchase id.
 */
package ru.sydezo.cashless.db.dao;

import java.util.List;
import java.util.UUID;

import ru.sydezo.cashless.db.entities.AppliedCertificate;

public interface AppliedCertificateDao {

    List<AppliedCertificate> find(UUID purchaseId);
}
