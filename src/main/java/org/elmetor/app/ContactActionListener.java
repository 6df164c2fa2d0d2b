/*
 * Handles a tap on one item of the contact options dialog. It maps the tapped index through the
 * action list built by ContactOptionsListener to an action code, then launches the matching intent
 * or dialog. The owner listener supplies the activity, whose database and currentDir are read on
 * every tap. The actions list must line up item for item with the dialog's labels.
 */
package org.elmetor.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.List;

import org.elmetor.app.model.Contact;

final class ContactActionListener implements DialogInterface.OnClickListener {
    /**
     * Action codes in dialog-item order. For example, a person outside directory 2 with an email
     * gets [0, 1, 2, 3, 5, 4], so which = 5 means code 4.
     */
    private final List<Integer> actions;
    private final Contact contact;
    private ContactOptionsListener owner;

    ContactActionListener(ContactOptionsListener owner, List<Integer> actions, Contact contact) {
        this.owner = owner;
        this.actions = actions;
        this.contact = contact;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Looked up on every tap, though only codes 2, 3 and 5 read it.
        Contact directory = this.owner.activity.database.findContact(this.owner.activity.currentDir);
        switch (this.actions.get(which)) {
            case 0:
                String uri = "tel:" + this.contact.getPhone();
                // A tel: URI with the VIEW action hands the number to a dialer app rather than
                // placing the call.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                this.owner.activity.startActivity(intent);
                return;
            case 1:
                String[] addresses = {this.contact.getEmail()};
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.putExtra("android.intent.extra.EMAIL", addresses);
                // The rfc822 MIME type steers the send chooser toward apps that handle email.
                emailIntent.setType("message/rfc822");
                this.owner.activity.startActivity(emailIntent);
                return;
            case 2:
                ContactActivity.showAddFavoriteDialog(this.owner.activity, this.contact, directory);
                return;
            case 3:
                Intent insertIntent = new Intent("android.intent.action.INSERT");
                insertIntent.setType("vnd.android.cursor.dir/contact");
                // The name joins the directory and contact descriptions with a space, so "Sales"
                // and "Desk" give "Sales Desk". The phone is filed as a work number.
                insertIntent.putExtra("name", directory.getDescription() + " " + this.contact.getDescription());
                insertIntent.putExtra("phone", this.contact.getPhone());
                insertIntent.putExtra("phone_type", ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                // The email and its work type are added only when an address exists.
                if (this.contact.getEmail().length() != 0) {
                    insertIntent.putExtra("email", this.contact.getEmail());
                    insertIntent.putExtra("email_type", ContactsContract.CommonDataKinds.Email.TYPE_WORK);
                }
                insertIntent.putExtra("notes", this.contact.getComment());
                this.owner.activity.startActivity(insertIntent);
                return;
            case 4:
                Intent feedbackIntent = new Intent();
                feedbackIntent.setClass(this.owner.activity, FeedbackActivity.class);
                feedbackIntent.putExtra("sid", this.contact.getSid());
                this.owner.activity.startActivity(feedbackIntent);
                return;
            case 5:
                // smsto: with no recipient opens a messaging app and leaves the recipient to the
                // user. The text goes in sms_body.
                Intent messageIntent = new Intent("android.intent.action.VIEW", Uri.parse("smsto:"));
                String bodyText;
                // Outside directory 2 the body starts with the directory and contact descriptions
                // joined by a hyphen, such as "Sales-Desk". In directory 2 only the contact
                // description is used.
                if (this.owner.activity.currentDir != 2) {
                    bodyText = directory.getDescription() + "-" + this.contact.getDescription() + "\n" + this.owner.activity.getString(R.string.Contact_Phone) + this.contact.getPhone() + "\n";
                } else {
                    bodyText = this.contact.getDescription() + "\n" + this.owner.activity.getString(R.string.Contact_Phone) + this.contact.getPhone() + "\n";
                }
                // Email, location and comment lines are appended only when non-empty, each after
                // its label string.
                if (this.contact.getEmail().length() != 0) {
                    bodyText += this.owner.activity.getString(R.string.Contact_Email) + this.contact.getEmail() + "\n";
                }
                if (this.contact.getLocation().length() != 0) {
                    bodyText += this.owner.activity.getString(R.string.Contact_Location) + this.contact.getLocation() + "\n";
                }
                if (this.contact.getComment().length() != 0) {
                    bodyText += this.owner.activity.getString(R.string.Contact_Comment) + this.contact.getComment() + "\n";
                }
                messageIntent.putExtra("sms_body", bodyText);
                this.owner.activity.startActivity(messageIntent);
                return;
            case 6:
                ContactActivity.showChangeNameDialog(this.owner.activity, this.contact);
                return;
            case 7:
                ContactActivity activity = this.owner.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog is not cancelable, so the user must pick OK, which runs
                // FavoriteRemoveListener, or Cancel, whose null listener just closes it.
                builder.setMessage(activity.getText(R.string.FavoriteContact_RemoveConfirm)).setCancelable(false).setPositiveButton(activity.getText(R.string.ok), new FavoriteRemoveListener(activity, this.contact)).setNegativeButton(activity.getText(R.string.cancel), null);
                builder.create().show();
                return;
            default:
                return;
        }
    }
}
