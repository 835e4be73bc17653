/*
 * Contract for the signed-in user: local storage of the profile and scan type, plus network login
 * and logout returned as Rx Singles.
 */
package ru.sydezo.cashless.repositories;

import io.reactivex.Single;

import ru.teltatia.nfp.models.auth.CashierDto;
import ru.sydezo.cashless.domain.model.User;

public interface AuthRepository {

    User getUser();

    void saveAuthUser(User user);

    Single<CashierDto> loginUser(CashierDto cashierDto);

    Single<Boolean> logoutUser();

    void clearAuthUser();

    void changeScanType(String scanType);


}
