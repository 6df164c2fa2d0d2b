/*
 * Dialog button handler that saves the text typed into an EditText as the contact's description,
 * stores it in the database as the favorite's name, then refreshes the activity's list. The
 * contact and the request are updated together, so the screen and the stored favorite show the
 * same text.
 */
package org.elmetor.app;

import android.content.DialogInterface;
import android.widget.EditText;

import org.elmetor.app.model.Contact;
import org.elmetor.app.model.FavoriteRequest;

final class ContactEditListener implements DialogInterface.OnClickListener {
    private final Contact contact;
    private final EditText editText;
    private final FavoriteRequest request;
    private ContactActivity activity;

    ContactEditListener(ContactActivity activity, Contact contact, EditText editText, FavoriteRequest request) {
        this.activity = activity;
        this.contact = contact;
        this.editText = editText;
        this.request = request;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.contact.setDescription(this.editText.getEditableText().toString());
        // The name is read back from the contact, so the stored favorite matches the in-memory
        // description.
        this.request.setName(this.contact.getDescription());
        this.activity.database.updateFavorite(this.request);
        // Redraws the list so the edited description appears.
        this.activity.adapter.notifyDataSetChanged();
    }
}
