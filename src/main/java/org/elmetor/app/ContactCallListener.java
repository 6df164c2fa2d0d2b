/*
 * Handles a tap on a row's indicator. For a person it asks for confirmation before dialing through
 * DialPhoneListener; for any other entry it opens that entry as a directory by its sid.
 */
package org.elmetor.app;

import android.app.AlertDialog;
import android.view.View;

import org.elmetor.app.model.Contact;

final class ContactCallListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactCallListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The row position is the tag ContactListAdapter writes on each bind.
        int position = (Integer) v.getTag();
        Contact contact = this.activity.contacts.get(position);
        if (contact.isPeople()) {
            String phone = contact.getPhone();
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setMessage(this.activity.getString(R.string.Contact_DialPhoneNumber, phone)).setCancelable(false).setPositiveButton(this.activity.getText(R.string.ok), new DialPhoneListener(this, phone)).setNegativeButton(this.activity.getText(R.string.cancel), null);
            builder.create().show();
            return;
        }
        this.activity.openDirectory(contact.getSid());
    }
}
