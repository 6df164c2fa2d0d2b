/*
 * Dialog button handler that unfavorites a contact: it deletes the database row by sid, drops the
 * contact from the activity's list, then refreshes the adapter.
 */
package org.elmetor.app;

import android.content.DialogInterface;

import org.elmetor.app.model.Contact;

final class FavoriteRemoveListener implements DialogInterface.OnClickListener {
    private final Contact contact;
    private ContactActivity activity;

    FavoriteRemoveListener(ContactActivity activity, Contact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.database.deleteFavoriteBySid(this.contact.getSid());
        // Removing the contact from the in-memory list too keeps the shown list in step with the
        // database.
        this.activity.contacts.remove(this.contact);
        this.activity.adapter.notifyDataSetChanged();
    }
}
