package ru.sydezo.cashless.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.sydezo.cashless.StandInsRule.await;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.sydezo.cashless.R;
import ru.sydezo.cashless.UserStorage;
import ru.sydezo.cashless.domain.model.User;
import ru.sydezo.cashless.views.activities.MainActivity;
import ru.sydezo.cashless.views.activities.StartActivity;
import ru.sydezo.cashless.views.fragments.LoginFragment;

public class StartScreenTest extends ScreenTest {

    @Test
    public void withoutTokenTheLoginScreenLogsInAndShowsAWrongPassword() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The login fragment is added after setup, so the test waits for it before reading its
        // view.
        await(() -> start.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LoginFragment);
        View login = start.getSupportFragmentManager().findFragmentById(R.id.content).requireView();
        ((EditText) login.findViewById(R.id.userLogin)).setText("cashier");
        ((EditText) login.findViewById(R.id.userPassword)).setText("wrong");
        login.findViewById(R.id.loginButton).performClick();
        // The toast helper also clears shown toasts, so a later toast check cannot match this one.
        toast("Wrong login or password");
        // After the failed login the button is enabled again and the start screen stays open, so
        // the same form can be used to retry.
        assertTrue(login.findViewById(R.id.loginButton).isEnabled());
        assertFalse(start.isFinishing());

        ((EditText) login.findViewById(R.id.userPassword)).setText("cashier1");
        login.findViewById(R.id.loginButton).performClick();
        // Logging in is asynchronous: the test waits until the start screen finishes before
        // checking the started screen and the stored user.
        await(start::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        User user = new UserStorage(app).getUser();
        assertEquals("cashier", user.getLogin());
        assertFalse(user.getAuthToken().isEmpty());
        // The stored scan type is person number, and the user's set holds six scan types.
        assertEquals(ScanType.PERSON_NUMBER.getName(), user.getScanType());
        assertEquals(6, user.getScanTypeSet().size());
    }

    @Test
    public void withTokenTheMainScreenOpens() {
        standIns.login("cashier", "cashier1");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
