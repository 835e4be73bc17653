package ru.sydezo.cashless;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;
import standin.FesStandIn;
import standin.RunApp;

/**
 * Starts the backend and FES stand-ins on loopback and points the app's settings at them, as the
 * run command does; the app component is built later, on first use, so it reads these settings.
 */
public class StandInsRule extends ExternalResource {
    public BackendStandIn backend;
    public FesStandIn fes;

    @Override
    protected void before() throws Throwable {
        backend = new BackendStandIn();
        backend.start();
        fes = new FesStandIn();
        fes.start();
        RunApp.pointAppAt(RuntimeEnvironment.getApplication(), backend, fes);
    }

    @Override
    protected void after() {
        try {
            backend.stop();
            fes.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's own login presenter and waits for the stored token. */
    public void login(String login, String password) {
        CashierApplication.me().getAppComponent().getLoginPresenter().tryLogin(login, password);
        UserStorage storage = new UserStorage(RuntimeEnvironment.getApplication());
        await(() -> !storage.getUser().getAuthToken().isEmpty());
    }

    /** Runs the main looper until the condition holds (work on IO threads posts back to it). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
