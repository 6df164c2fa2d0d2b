/*
 * Robolectric tests of the correction screen that "Fix information" opens for Front Desk: the
 * insert, update and delete choices, a successful upload to a local server process, and the toast
 * shown when nothing answers.
 */
package org.elmetor.app;

import static org.elmetor.app.TestSupport.awaitToast;
import static org.elmetor.app.TestSupport.chooseOption;
import static org.elmetor.app.TestSupport.freePort;
import static org.elmetor.app.TestSupport.launch;
import static org.elmetor.app.TestSupport.row;
import static org.elmetor.app.TestSupport.start;
import static org.elmetor.app.TestSupport.useProxy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class FeedbackActivityTest {

    /** Opens "Fix information" for Front Desk (sid 6) from the contact screen. */
    private static FeedbackActivity fixFrontDesk() throws Exception {
        // Opens Administration, picks Fix information on its first row, Front Desk, and builds the
        // activity from the started intent.
        ContactActivity contacts = launch();
        row(contacts, 1).findViewById(R.id.imageView_Indicator).performClick();
        chooseOption(contacts, 0, "Fix information");
        return start(FeedbackActivity.class, shadowOf(contacts).getNextStartedActivity());
    }

    /**
     * useProxy sets the proxy properties with no server whose close would clear them, so they are
     * cleared after every test.
     */
    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void typeChoicesFillClearAndDisableTheFields() throws Exception {
        FeedbackActivity activity = fixFrontDesk();
        assertEquals("Front Desk", activity.descriptionField.getText().toString());
        activity.insertRadio.performClick();
        // Insert empties the fields, and update fills them again from the stored contact.
        assertEquals("", activity.descriptionField.getText().toString());
        assertEquals("", activity.phoneField.getText().toString());
        activity.updateRadio.performClick();
        assertEquals("555-0101", activity.phoneField.getText().toString());
        assertEquals("Main Building 101", activity.locationField.getText().toString());
        assertEquals("desk@elmetor.example", activity.emailField.getText().toString());
        assertEquals("Weekdays 8 to 17", activity.commentField.getText().toString());
        activity.deleteRadio.performClick();
        // Choosing delete disables the editable fields.
        assertFalse(activity.descriptionField.isEnabled());
        assertFalse(activity.commentField.isEnabled());

        activity.findViewById(R.id.imageView_Back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitReachesTheServerAndCloses() throws Exception {
        FeedbackActivity activity = fixFrontDesk();
        activity.phoneField.setText("555-0199");
        try (TestSupport.FeedbackServer server = new TestSupport.FeedbackServer()) {
            activity.findViewById(R.id.textView_Submit).performClick();
            awaitToast(activity, R.string.About_UploadFeedbackSucceed);
            assertTrue(activity.isFinishing());
            // The whole correction travels as one description text of key = value pairs, carrying
            // the edited phone and an empty last entry.
            assertEquals("feedback version=1.0 platform=android channel=default description=type = update, sid = 6,"
                    + " description = Front Desk, phone = 555-0199, location = Main Building 101,"
                    + " email = desk@elmetor.example, comment = Weekdays 8 to 17, last = ", server.received());
        }
    }

    @Test
    public void unreachableServerShowsNetworkFailure() throws Exception {
        FeedbackActivity activity = fixFrontDesk();
        // The proxy points at a port that was just freed, so the connection is refused; the
        // failure toast appears and the screen stays open.
        useProxy(freePort());
        activity.deleteRadio.performClick();
        activity.findViewById(R.id.textView_Submit).performClick();
        awaitToast(activity, R.string.NetworkConnectionFailed);
        assertFalse(activity.isFinishing());
    }
}
