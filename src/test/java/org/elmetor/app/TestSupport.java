/*
 * Helpers shared by the Robolectric tests: they launch activities, reach list rows and dialogs,
 * run queued main-thread work, and start a separate local server process that the app reaches
 * through the JVM's HTTP proxy properties. Clicks are followed by idle, so that work posted by a
 * click has run before the test checks the result.
 */
package org.elmetor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user would, and runs the feedback server stand-in for the tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** Starts the activity that the manifest's launcher intent names. */
    static ContactActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the cast below throws ClassCastException
        // if the launcher is not ContactActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (ContactActivity) start(launcher.asSubclass(Activity.class), intent);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static View row(ContactActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // populateItems lays out the list so its child views exist; getChildAt then counts from
        // the first child shown.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /** The text of a view, or null when it is hidden. */
    static String text(View parent, int id) {
        TextView view = parent.findViewById(id);
        // A view that is INVISIBLE or GONE gives null.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /** Taps a row and picks the options dialog's item with that text. */
    static void chooseOption(ContactActivity activity, int position, String item) {
        row(activity, position).findViewById(R.id.relativeLayout_Information).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Matches the item text exactly; when nothing matches, the test fails with an
        // AssertionError that names the option.
        for (int i = 0; i < dialog.getItems().length; i++) {
            if (dialog.getItems()[i].toString().equals(item)) {
                dialog.clickOnItem(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + item);
    }

    static void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as work posted by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a background task to post the toast with that text. */
    static void awaitToast(Context context, int text) throws InterruptedException {
        String expected = context.getString(text);
        // The 20_000_000_000 ns deadline is 20 s; each round sleeps 50 ms and runs the main
        // looper, where a background task's toast gets posted.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!expected.equals(ShadowToast.getTextOfLatestToast()) && System.nanoTime() < deadline) {
            Thread.sleep(50);
            idle();
        }
        if (!expected.equals(ShadowToast.getTextOfLatestToast())) {
            throw new AssertionError("expected toast " + expected + " but was " + ShadowToast.getTextOfLatestToast());
        }
    }

    static int freePort() throws IOException {
        // Port 0 lets the system pick a free port; the socket closes on return, so the port is
        // free but not reserved.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Points the app's HTTP proxy at this loopback port. */
    static void useProxy(int port) {
        // These are Java's standard proxy properties for plain HTTP connections.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The feedback server stand-in of stubs/, run as its README says. */
    static final class FeedbackServer implements AutoCloseable {
        private final Process process;
        private final BufferedReader output;

        FeedbackServer() throws IOException {
            int port = freePort();
            // Runs the server source on the same JVM in source-file mode, with the path relative
            // to the working directory; stderr is merged so that a start error is what readLine
            // returns.
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                    "stubs/FeedbackServer.java", String.valueOf(port)).redirectErrorStream(true).start();
            output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Blocks until the server prints its first line, which must be the listening banner.
            String started = output.readLine();
            if (started == null || !started.startsWith("FeedbackServer listening")) {
                throw new IOException("feedback server did not start: " + started);
            }
            useProxy(port);
        }

        /** The next feedback line that the server printed. */
        String received() throws IOException {
            // Blocks until the server prints its next line, and it prints one per accepted
            // feedback.
            return output.readLine();
        }

        @Override
        public void close() {
            // Stops the process and removes the proxy, so later requests go direct again.
            process.destroy();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
