/*
 * Builds the options dialog for a tapped row. It picks the actions that apply to the contact and
 * opens a list dialog whose taps ContactActionListener turns into intents or dialogs. Labels and
 * codes are appended in lockstep, so dialog item i maps to actions.get(i).
 */
package org.elmetor.app;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.elmetor.app.model.Contact;

final class ContactOptionsListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactOptionsListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String title;
        int position = (Integer) view.getTag();
        Contact contact = this.activity.contacts.get(position);
        StringBuilder items = new StringBuilder();
        // action codes in the same order as the items, handled by ContactActionListener
        List<Integer> actions = new ArrayList<Integer>();
        // People get dial, optional email, favorite items, add-to-contacts, SMS and, outside
        // directory 2, fix-info. Other entries offer only optional email and fix-info.
        if (contact.isPeople()) {
            title = contact.getDescription();
            items.append(this.activity.getString(R.string.Contact_DailPhone) + ";");
            actions.add(0);
            if (contact.getEmail().length() != 0) {
                items.append(this.activity.getString(R.string.Contact_SendEmail) + ";");
                actions.add(1);
            }
            // In directory 2 the add-favorite item is replaced by change-name and remove-favorite.
            if (this.activity.currentDir != 2) {
                items.append(this.activity.getString(R.string.Contact_AddFavorite) + ";");
                actions.add(2);
            } else {
                items.append(this.activity.getString(R.string.FavoriteContact_ChangeName) + ";");
                actions.add(6);
                items.append(this.activity.getString(R.string.FavoriteContact_RemoveFavorite) + ";");
                actions.add(7);
            }
            items.append(this.activity.getString(R.string.Contact_AddToContactList) + ";");
            actions.add(3);
            items.append(this.activity.getString(R.string.Contact_SendByMessage) + ";");
            actions.add(5);
            if (this.activity.currentDir != 2) {
                items.append(this.activity.getString(R.string.Contact_FixInfomation) + ";");
                actions.add(4);
            }
        } else {
            title = contact.getDescription();
            if (contact.getEmail().length() != 0) {
                items.append(this.activity.getString(R.string.Contact_SendEmail) + ";");
                actions.add(1);
            }
            items.append(this.activity.getString(R.string.Contact_FixInfomation) + ";");
            actions.add(4);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(title);
        // Labels are joined with ';' and split back. split drops the trailing empty string, so the
        // item count equals actions.size() as long as no label contains ';'.
        builder.setItems(items.toString().split(";"), new ContactActionListener(this, actions, contact));
        builder.create().show();
    }
}
