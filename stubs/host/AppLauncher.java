/*
 * Start host: the part of Android that starts this app, played by Robolectric. It is not part of
 * the app and creates none of its classes. It starts the stand-in server (stub.StubServer), sets
 * up the device as a user would have (an ANDROID_ID, the permissions the manifest asks for
 * granted, the remote-server setting pointed at the stand-in), launches the manifest's launcher
 * activity, follows the activities that the app starts, and writes what the screen then shows
 * under target/start: screen.png (the window) and screen.txt (the text of its views).
 * Run it with: mvn -B test -Dtest=AppLauncher
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        StubServer stub = StubServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Every permission the manifest asks for is granted before launch, where Android grants
        // runtime permissions only after the user agrees to a request.
        shadowOf(app).grantPermissions(
                app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        app.getSharedPreferences("phone_central", 0).edit().putString("remote_server_url", stub.url()).commit();
        System.out.println("Stand-in server at " + stub.url());

        Activity shown = null;
        Intent next = app.getPackageManager().getLaunchIntentForPackage(pkg);
        // Only activities of the app's own package are started. An intent for another app ends the
        // loop and is only printed, where Android would open that app.
        while (next != null && next.getComponent() != null && pkg.equals(next.getComponent().getPackageName())) {
            System.out.println("Starting " + next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).create();
            // As Android does, an activity that finishes in onCreate is destroyed without being shown.
            if (controller.get().isFinishing()) {
                controller.destroy();
            } else {
                controller.start().postCreate(null).resume().visible();
                shown = controller.get();
            }
            settle();
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            System.out.println("The app asked the system for: " + next);
        }

        File out = new File("target/start");
        out.mkdirs();
        View window = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder(shown.getClass().getName()).append('\n');
        describe(window, text);
        Files.write(new File(out, "screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(text);
        System.out.println("Written: " + out.getAbsolutePath() + "/screen.png and screen.txt");
        stub.stop();
    }

    /** Lets the app's background work finish and its results reach the main thread. */
    private static void settle() {
        // Each activity gets 20 rounds of main-looper idling, with a 100 ms SystemClock sleep
        // after each. After the last activity nothing idles the looper again, so results posted
        // later are not in the captured screen, whereas Android keeps running.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void describe(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            text.append(view.getClass().getSimpleName()).append(id).append(": ").append(textView.getText());
            if (view instanceof EditText && textView.getHint() != null) {
                text.append(" (hint: ").append(textView.getHint()).append(')');
            }
            text.append('\n');
        } else if (view.getContentDescription() != null) {
            text.append(view.getClass().getSimpleName()).append(id).append(": [")
                    .append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
