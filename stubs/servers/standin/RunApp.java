/*
 * The host's part of the run command (README, "Run"): Robolectric stands in for the device. Starts
 * the backend and FES stand-ins on loopback, points the app's settings at them, launches the
 * launcher activity as the system would, prints what the screen shows (visible texts and view ids)
 * and saves a picture of it to target/screen.png where Robolectric can draw here.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ru.sydezo.cashless.network.api.RestApiFactoryImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        FesStandIn fes = new FesStandIn();
        backend.start();
        fes.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            pointAppAt(context, backend, fes);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Robolectric's setup() takes the activity through create, start, resume and visible
            // on the test thread, where on a device the system would drive these steps.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // Idling the paused main looper runs the tasks the activity posted during setup, so
            // the printed tree reflects them; on a device the looper runs them by itself.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
            print(root, "  ");
            try {
                Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(picture));
                try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                    picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Picture: target/screen.png");
            } catch (RuntimeException | LinkageError e) {
                System.out.println("No picture: " + e);
            }
        } finally {
            backend.stop();
            fes.stop();
        }
    }

    /** Points the app's settings at the stand-ins: the backend URL setting and the NSPK preferences. */
    public static void pointAppAt(Context context, BackendStandIn backend, FesStandIn fes) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(RestApiFactoryImpl.BASE_URL_KEY, backend.baseUrl()).commit();
        context.getSharedPreferences("nspk.fes.api", Context.MODE_PRIVATE).edit()
                .putString("nspk.fes.base-path", fes.baseUrl())
                .putString("nspk.fes.api-key", fes.apiKey())
                .putString("nspk.fes.mac", fes.secret())
                .putString("nspk.fes.cashbox-id", "cashbox-1")
                .commit();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (view instanceof EditText && text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
