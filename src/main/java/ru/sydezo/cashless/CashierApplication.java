package ru.sydezo.cashless;

import android.app.Application;

import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import ru.sydezo.cashless.dagger.AppComponent;
import ru.sydezo.cashless.dagger.AppModule;
import ru.sydezo.cashless.dagger.DaggerAppComponent;
import ru.sydezo.cashless.dagger.RoomModule;

public class CashierApplication extends Application {

    private static CashierApplication instance;

    /**
     * The card terminal's EMV and card-reader interfaces (MIRCardActivity, MirPay).
     */
    public EMVOptV2 emvOptV2;
    public ReadCardOptV2 readCardOptV2;

    private AppComponent appComponent;

    public static CashierApplication me() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The one component of the app, built on first use.
     */
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .roomModule(new RoomModule(this))
                    .build();
        }
        return appComponent;
    }
}
