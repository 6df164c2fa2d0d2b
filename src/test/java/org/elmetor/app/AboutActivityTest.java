/*
 * Robolectric tests that reach the About screen through the contact screen's menu, then check its
 * version line, the warning for empty input, closing, and sending feedback to a local server
 * process.
 */
package org.elmetor.app;

import static org.elmetor.app.TestSupport.awaitToast;
import static org.elmetor.app.TestSupport.launch;
import static org.elmetor.app.TestSupport.start;
import static org.elmetor.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class AboutActivityTest {

    /** Opens About from the contact screen's menu. */
    private static AboutActivity openAbout() throws Exception {
        ContactActivity contacts = launch();
        contacts.menuButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.relativeLayout_Menu_About).performClick();
        // Choosing About dismisses the menu before the next activity starts.
        assertFalse(menu.isShowing());
        Intent about = shadowOf(contacts).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Robolectric records the intent instead of starting it, so the activity is built here
        // from that intent.
        return start(AboutActivity.class, about);
    }

    @Test
    public void menuOpensAboutWhichChecksInputAndCloses() throws Exception {
        AboutActivity activity = openAbout();
        assertEquals("Version 1.0", text(activity.getWindow().getDecorView(), R.id.textView_Version));
        activity.findViewById(R.id.textView_Submit).performClick();
        // Submitting with an empty feedback field only warns; the screen stays open.
        assertEquals(activity.getString(R.string.About_NoInput), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.imageView_Back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackUploadReachesTheServerAndCloses() throws Exception {
        AboutActivity activity = openAbout();
        activity.feedbackEditText.setText("Please add the bookshop");
        try (TestSupport.FeedbackServer server = new TestSupport.FeedbackServer()) {
            activity.findViewById(R.id.textView_Submit).performClick();
            // The upload runs off the main thread, so the test polls for the success toast instead
            // of asserting at once.
            awaitToast(activity, R.string.About_UploadFeedbackSucceed);
            assertTrue(activity.isFinishing());
            // The server prints one line per accepted form, with newlines in the description
            // turned into spaces.
            assertEquals("feedback version=1.0 platform=android channel=default description=Please add the bookshop",
                    server.received());
        }
    }
}
