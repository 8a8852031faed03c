/*
 * Base for the Robolectric test classes. startStub runs before each subclass's tests and keeps one
 * server process alive. signIn and signedIn drive MainActivity's login screen, and waitFor lets
 * the replies from that server be handled.
 */
package com.library.dmsyudha.mymvc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the stand-in from stubs/, started once on a free loopback
 * port and named to the app through the mymvc.base_url settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String NIP = "198001012005011001";
    static int port;
    static Process stub;

    @BeforeClass
    public static void startStub() throws Exception {
        // Port and properties are fixed on the first call only, so a later restart reuses the same
        // port and the app's URLs stay valid.
        if (port == 0) {
            // Binding port 0 lets the OS choose a free port; the socket is closed again so the
            // child process can bind that port.
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            System.setProperty("mymvc.base_url", "http://127.0.0.1:" + port + "/mobile/");
            System.setProperty("mymvc.base_url3", "http://127.0.0.1:" + port + "/");
            // The hook reads the stub field at exit, so it also destroys a process started by a
            // later restart.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> stub.destroy()));
        }
        if (stub == null || !stub.isAlive()) {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            stub = new ProcessBuilder(java, "stubs/StaffServer.java", String.valueOf(port)).inheritIO().start();
            // Polls every 100 ms until a connection succeeds; after the 301st failed try, about 30
            // seconds, the last error is rethrown.
            for (int i = 0; ; i++) {
                try (Socket socket = new Socket("127.0.0.1", port)) {
                    return;
                } catch (Exception e) {
                    if (i == 300) throw e;
                    Thread.sleep(100);
                }
            }
        }
    }

    /** Runs the main looper, with its clock, until the condition holds or about ten seconds pass. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The sleep lets the real network thread progress, and idleFor then runs the callbacks
            // that thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static MainActivity signIn(String nip, String password) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_username)).setText(nip);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    static MainActivity signedIn() throws InterruptedException {
        final MainActivity activity = signIn(NIP, "budi123");
        // Both ids exist only in the tabbed layout, so their presence marks a finished sign-in.
        waitFor(() -> activity.findViewById(R.id.webview) != null && activity.findViewById(R.id.gridView) != null);
        return activity;
    }
}
