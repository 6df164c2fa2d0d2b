/*
 * Robolectric tests that drive the contact screen as a user would: browsing directories, the
 * two-press exit at the root, dialing, the option dialogs and the intents they send, and adding,
 * renaming and removing favourites. Each test starts from a fresh launch, so row positions refer
 * to the seeded data, where the root lists four rows with Favourites first and Administration
 * second.
 */
package org.elmetor.app;

import static org.elmetor.app.TestSupport.chooseOption;
import static org.elmetor.app.TestSupport.clickOk;
import static org.elmetor.app.TestSupport.launch;
import static org.elmetor.app.TestSupport.row;
import static org.elmetor.app.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.elmetor.app.model.FavoriteRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public final class ContactActivityTest {

    @Test
    public void browseListsRootAndOpensDirectory() throws Exception {
        ContactActivity activity = launch();
        // Administration, at position 1, is a directory, and Emergency, at 3, carries a phone
        // number.
        assertEquals(4, ((ListView) activity.findViewById(R.id.listView)).getCount());
        View admin = row(activity, 1);
        assertEquals("Administration", text(admin, R.id.textView_Description));
        assertEquals("Location: Main Building", text(admin, R.id.textView_Location));
        assertEquals("Email: admin@elmetor.example", text(admin, R.id.textView_Email));
        // The helper returns null for a hidden view, so contacts without a comment or phone hide
        // those lines.
        assertNull(text(admin, R.id.textView_Comment));
        assertNull(text(admin, R.id.textView_Phone));
        View emergency = row(activity, 3);
        assertEquals("Phone: 555-0911", text(emergency, R.id.textView_Phone));
        // A row with a phone shows the phone drawable, and a directory row shows the right
        // triangle.
        assertEquals(R.drawable.button_phone, indicatorOf(emergency));
        assertEquals(R.drawable.triangle_right, indicatorOf(admin));
        assertEquals("Dial", ((TextView) emergency.findViewWithTag("indicatorWord")).getText().toString());

        // Tapping a directory's indicator opens it: the title becomes its description, and its
        // first child, Front Desk, heads the list.
        admin.findViewById(R.id.imageView_Indicator).performClick();
        assertEquals("Administration", ((TextView) activity.findViewById(R.id.textView_Dir)).getText().toString());
        assertEquals("Front Desk", text(row(activity, 0), R.id.textView_Description));
    }

    @Test
    public void backOpensParentThenAsksForSecondPressAtRoot() throws Exception {
        ContactActivity activity = launch();
        row(activity, 1).findViewById(R.id.imageView_Indicator).performClick();
        View back = activity.findViewById(R.id.imageView_Back);

        back.performClick();
        assertEquals("Elmetor University", ((TextView) activity.findViewById(R.id.textView_Dir)).getText().toString());
        assertEquals("Favourites", text(row(activity, 0), R.id.textView_Description));
        // Back from Administration returned to the root, and a first back there only shows the
        // press-again toast.
        back.performClick();
        assertEquals(activity.getString(R.string.MorePressExit), ShadowToast.getTextOfLatestToast());
        activity.lastBackPressTime -= 3000; // the first press was three seconds ago
        // After the earlier press is made three seconds older, this press counts as a first one
        // again and the screen stays open; the press right after it exits.
        back.performClick();
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void phoneIconDialsAfterConfirm() throws Exception {
        ContactActivity activity = launch();
        row(activity, 3).findViewById(R.id.imageView_Indicator).performClick();
        // The phone indicator asks for confirmation with the number in the message, and only OK
        // sends the intent.
        assertEquals("Dial 555-0911?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickOk();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // Dialing uses ACTION_VIEW on a tel: URI rather than a direct call.
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:555-0911", dial.getDataString());
    }

    @Test
    public void optionsSendTheirIntents() throws Exception {
        ContactActivity activity = launch();
        row(activity, 1).findViewById(R.id.relativeLayout_Information).performClick();
        // Administration has an email but no phone, so it offers only email and fix; Front Desk,
        // with phone and email, gets six options.
        assertArrayEquals(new CharSequence[] {"Send email", "Fix information"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
        row(activity, 1).findViewById(R.id.imageView_Indicator).performClick();
        row(activity, 0).findViewById(R.id.relativeLayout_Information).performClick();
        assertArrayEquals(new CharSequence[] {"Dial", "Send email", "Add favourite", "Add to contacts", "Send by message", "Fix information"},
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());

        chooseOption(activity, 0, "Dial");
        assertEquals("tel:555-0101", shadowOf(activity).getNextStartedActivity().getDataString());
        chooseOption(activity, 0, "Send email");
        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"desk@elmetor.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        chooseOption(activity, 0, "Add to contacts");
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Administration Front Desk", insert.getStringExtra("name"));
        assertEquals("555-0101", insert.getStringExtra("phone"));
        assertEquals("desk@elmetor.example", insert.getStringExtra("email"));
        assertEquals("Weekdays 8 to 17", insert.getStringExtra("notes"));
        // Row 1 inside Administration is the Registrar; its message body is the directory and name
        // joined by a hyphen, then one line each for phone and location.
        chooseOption(activity, 1, "Send by message");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Administration-Registrar\nPhone: 555-0102\nLocation: Main Building 105\n", sms.getStringExtra("sms_body"));
        chooseOption(activity, 0, "Fix information");
        Intent fix = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), fix.getComponent().getClassName());
        // The fix screen receives the contact's sid as an extra, which is 6 for Front Desk.
        assertEquals(6, fix.getIntExtra("sid", 0));
    }

    @Test
    public void favouritesAreAddedRenamedAndRemoved() throws Exception {
        ContactActivity activity = launch();
        FavoriteRequest gone = new FavoriteRequest(); // a favourite whose contact is no longer listed
        gone.setSid(99);
        gone.setName("Gone");
        assertTrue(activity.database.addFavorite(gone));
        chooseOption(activity, 3, "Add favourite");
        EditText name = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Emergency sits at the root, so the suggestion starts with the root's description.
        assertEquals("Elmetor University Emergency", name.getText().toString());
        name.setText("SOS");
        clickOk();
        assertEquals(activity.getString(R.string.FavoriteContact_AddSucceed), ShadowToast.getTextOfLatestToast());
        // Adding the same sid again is refused with a toast before any dialog opens.
        chooseOption(activity, 3, "Add favourite");
        assertEquals(activity.getString(R.string.FavoriteContact_HasAdd), ShadowToast.getTextOfLatestToast());

        // Row 0 at the root is Favourites; its indicator opens the favourites list (sid 2), which
        // shows the stored name.
        row(activity, 0).findViewById(R.id.imageView_Indicator).performClick();
        assertEquals("SOS", text(row(activity, 0), R.id.textView_Description));
        chooseOption(activity, 0, "Change name");
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Help");
        clickOk();
        assertEquals("Help", text(row(activity, 0), R.id.textView_Description));
        // Renaming changes both the row and the stored favourite under Emergency's sid 5.
        assertEquals("Help", activity.database.findFavoriteBySid(5).getName());
        chooseOption(activity, 0, "Remove favourite");
        clickOk();
        // The list is empty although the sid 99 favourite is still stored, so favourites without a
        // contact are not listed.
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getCount());
        assertNull(activity.database.findFavoriteBySid(5));
    }

    /**
     * Returns the resource id the indicator's drawable was loaded from, as recorded by
     * Robolectric's shadow.
     */
    private static int indicatorOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imageView_Indicator)).getDrawable()).getCreatedFromResId();
    }
}
