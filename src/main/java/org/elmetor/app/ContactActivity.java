/*
 * Shows one directory of contacts at a time and offers the dialogs for naming favourites.
 * openDirectory replaces the contacts field with the given directory's list, retitles the screen
 * and tells the adapter to refresh; onCreate opens sid 1 first. Click handling lives in listener
 * objects built with this activity, which use its package-private fields as shared state. Both
 * static dialog helpers end in one name dialog whose OK button runs the listener passed in.
 */
package org.elmetor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.elmetor.app.data.ContactRepository;
import org.elmetor.app.model.Contact;

public final class ContactActivity extends Activity {
    List<Contact> contacts;
    ContactListAdapter adapter;
    ContactRepository database;
    Toast toast;
    int currentDir;
    /**
     * Time of an earlier back press; the tests move it back by 3000 ms so the next press no longer
     * counts as the second one.
     */
    long lastBackPressTime;
    ImageView menuButton;
    ContactOptionsListener itemClickListener;
    ContactCallListener indicatorClickListener;
    private TextView dirView;

    @Override // android.app.Activity
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_contact);
        this.database = new ContactRepository(this);
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        this.itemClickListener = new ContactOptionsListener(this);
        this.indicatorClickListener = new ContactCallListener(this);
        // The adapter and dirView must exist before openDirectory runs, because it uses both.
        this.adapter = new ContactListAdapter(this);
        this.dirView = (TextView) findViewById(R.id.textView_Dir);
        this.menuButton = (ImageView) findViewById(R.id.imageView_Menu);
        this.menuButton.setOnClickListener(new MenuButtonListener(this));
        findViewById(R.id.imageView_Back).setOnClickListener(new TitleBackListener(this));
        openDirectory(1);
        ((ListView) findViewById(R.id.listView)).setAdapter(this.adapter);
    }

    final void openDirectory(int sid) {
        this.currentDir = sid;
        // Sid 2 loads the favourites instead of children; any other sid lists the children of that
        // contact.
        this.contacts = sid == 2 ? this.database.listFavorites() : this.database.listChildren(sid);
        this.dirView.setText(this.database.findContact(sid).getDescription());
        this.adapter.notifyDataSetChanged();
    }

    static void showAddFavoriteDialog(ContactActivity activity, Contact contact, Contact directory) {
        if (activity.database.findFavoriteBySid(contact.getSid()) != null) {
            activity.toast.setText(activity.getString(R.string.FavoriteContact_HasAdd));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
            return;
        }
        EditText editText = new EditText(activity);
        // The suggested name is the directory and contact descriptions joined by a space, e.g.
        // "Administration" and "Front Desk" give "Administration Front Desk".
        editText.setText(directory.getDescription() + " " + contact.getDescription());
        showNameDialog(activity, editText, new FavoriteAddListener(activity, contact, editText));
    }

    static void showChangeNameDialog(ContactActivity activity, Contact contact) {
        EditText editText = new EditText(activity);
        editText.setText(contact.getDescription());
        // The favourite found by sid, which is null when the contact has none, goes to the
        // listener along with the edited text.
        showNameDialog(activity, editText, new ContactEditListener(activity, contact, editText, activity.database.findFavoriteBySid(contact.getSid())));
    }

    private static void showNameDialog(ContactActivity activity, EditText editText, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getText(R.string.FavoriteContact_DisplayName)).setView(editText).setPositiveButton(activity.getText(R.string.ok), listener).setNegativeButton(activity.getText(R.string.cancel), null);
        builder.create().show();
    }
}
