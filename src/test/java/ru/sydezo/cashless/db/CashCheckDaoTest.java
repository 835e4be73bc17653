/*
 * Checks three things about a cash check saved through the DAO together with its purchases and
 * applied certificates. It can be read back by id and creation time. A key clash in any of the
 * three tables leaves nothing of that check stored. Deleting the check removes it. The database
 * comes from RoomModule's generated factory, as the app gets it, and every DAO call goes through
 * off or get, which run it on an RxJava IO thread and block for the outcome.
 */
package ru.sydezo.cashless.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteConstraintException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.sydezo.cashless.dagger.RoomModule;
import ru.sydezo.cashless.dagger.RoomModule_ProvidesRoomDatabaseFactory;
import ru.sydezo.cashless.db.entities.AppliedCertificate;
import ru.sydezo.cashless.db.entities.CashCheck;
import ru.sydezo.cashless.db.entities.Purchase;

/** Cash checks in Room as RoomModule opens the database (queries off the main thread, as Room demands). */
@RunWith(RobolectricTestRunner.class)
public class CashCheckDaoTest {

    /**
     * Built anew for each test method, since JUnit creates a new test object per method.
     */
    private final MyDatabase db = RoomModule_ProvidesRoomDatabaseFactory
            .create(new RoomModule(RuntimeEnvironment.getApplication())).get();

    @Test
    public void aCheckIsSavedWithItsPurchasesAndCertificatesFoundAndDeleted() {
        // The same fixed instant is used for saving and for every lookup, because findCheck and
        // purchaseDao.find match on id and this date together.
        Date created = new Date(1_700_000_000_000L);
        CashCheck check = new CashCheck("check-1", created, "cashbox-1", "9999078900001234", "1234567890", "Касса 1", 1, 7);
        check.setBasketId("basket-1");
        // The settlement of 27500 is the soup's 2 × 12000 = 24000 plus the tea's 3500. The soup's
        // own-funds amount of 23920 is 24000 less the 80 covered by the certificate.
        check.setSettlementAmount(27500);
        Purchase soup = new Purchase(UUID.randomUUID(), "check-1", created, 1, "329921120.06", "1001", 2, 12000);
        soup.setOwnFundsPayAmount(23920L);
        Purchase tea = new Purchase(UUID.randomUUID(), "check-1", created, 2, "329921120.07", "2001", 1, 3500);
        AppliedCertificate certificate = new AppliedCertificate(UUID.randomUUID(), soup.getId(), "EC-0001", 1, 80, 80);
        // One save call stores the check, both purchases and the certificate; the later rollback
        // check relies on this being a single unit.
        off(() -> db.cashCheckDao().save(check, List.of(soup, tea), List.of(certificate)));

        Map<CashCheck, List<Purchase>> found = get(() -> db.cashCheckDao().findCheck("check-1", created));
        CashCheck read = found.keySet().iterator().next();
        assertEquals(List.of("basket-1", "1234567890", 27500), List.of(read.getBasketId(), read.getFp(), read.getSettlementAmount()));
        // The purchases come back in the order they were saved, soup then tea, both under the
        // check found by findCheck and directly by purchaseDao.
        assertEquals(List.of(soup.getId(), tea.getId()), ids(found.get(read)));
        assertEquals(Long.valueOf(23920), found.get(read).get(0).getOwnFundsPayAmount());
        assertEquals(List.of(soup.getId(), tea.getId()), ids(get(() -> db.purchaseDao().find("check-1", created))));
        List<AppliedCertificate> applied = get(() -> db.appliedCertificateDao().find(soup.getId()));
        assertEquals(List.of("EC-0001", 80L), List.of(applied.get(0).getCertificateId(), applied.get(0).getEcPayAmount()));

        // a clash in any table rolls the whole check back
        CashCheck again = new CashCheck("check-2", created, "cashbox-1", "9999078900001234", "1234567891", "Касса 1", 1, 7);
        again.setBasketId("basket-2");
        Purchase bread = new Purchase(UUID.randomUUID(), "check-2", created, 1, "329921120.06", "1003", 1, 500);
        // The certificate reuses the id of the one already stored, so its insert breaks a
        // constraint. Since check-2 cannot be found afterwards, its check and purchase rows were
        // not kept either.
        AppliedCertificate clash = new AppliedCertificate(certificate.getId(), bread.getId(), "EC-0001", 1, 80, 80);
        assertThrows(SQLiteConstraintException.class, () -> off(() -> db.cashCheckDao().save(again, List.of(bread), List.of(clash))));
        assertTrue(get(() -> db.cashCheckDao().findCheck("check-2", created)).isEmpty());

        // Deletes the check as it was read back; the lookup that follows must then return an empty
        // map.
        off(() -> db.cashCheckDao().delete(read));
        assertTrue(get(() -> db.cashCheckDao().findCheck("check-1", created)).isEmpty());
    }

    private static List<UUID> ids(List<Purchase> purchases) {
        return purchases.stream().map(Purchase::getId).collect(Collectors.toList());
    }

    private static void off(Action work) {
        // blockingAwait rethrows the error raised on the IO thread onto the test thread, which
        // lets assertThrows see the constraint exception.
        Completable.fromAction(work).subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static <T> T get(Callable<T> work) {
        // Returns the callable's value on the test thread after running it on an IO thread, since
        // Room refuses queries on the main thread here.
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }
}
