/*
 * Runs when the add-favorite dialog is confirmed. It packs the contact, its sid and the name typed
 * into the dialog's edit text into a FavoriteRequest, passes that to the database, and reports the
 * result through the activity's shared toast.
 */
package org.elmetor.app;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import org.elmetor.app.model.Contact;
import org.elmetor.app.model.FavoriteRequest;

final class FavoriteAddListener implements DialogInterface.OnClickListener {
    private final Contact contact;
    private final EditText editText;
    private ContactActivity activity;

    FavoriteAddListener(ContactActivity activity, Contact contact, EditText editText) {
        this.activity = activity;
        this.contact = contact;
        this.editText = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        FavoriteRequest request = new FavoriteRequest();
        request.setSid(this.contact.getSid());
        request.setName(this.editText.getEditableText().toString());
        request.setContact(this.contact);
        this.activity.database.addFavorite(request);
        // The id is read after addFavorite: 0 is treated as failure and any other value as
        // success.
        if (request.getId() != 0) {
            this.activity.toast.setText(this.activity.getString(R.string.FavoriteContact_AddSucceed));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
            return;
        }
        this.activity.toast.setText(this.activity.getString(R.string.FavoriteContact_AddFailed));
        this.activity.toast.setDuration(Toast.LENGTH_SHORT);
        this.activity.toast.show();
    }
}
