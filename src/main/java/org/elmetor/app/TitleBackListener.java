/*
 * Handles the title bar's back button. In directory 1 a second press is needed to finish the
 * activity; elsewhere it opens the directory named by the current directory's pid.
 */
package org.elmetor.app;

import android.view.View;
import android.widget.Toast;

import org.elmetor.app.model.Contact;

final class TitleBackListener implements View.OnClickListener {
    private ContactActivity activity;

    TitleBackListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.activity.currentDir == 1) {
            // at the top level a second press within two seconds leaves the app
            long now = System.currentTimeMillis();
            // A press more than 2000 ms after the last recorded one only shows the hint and
            // records the time.
            if (now - this.activity.lastBackPressTime > 2000) {
                this.activity.toast.setText(this.activity.getText(R.string.MorePressExit));
                this.activity.toast.setDuration(Toast.LENGTH_SHORT);
                this.activity.toast.show();
                this.activity.lastBackPressTime = now;
                return;
            }
            this.activity.finish();
            return;
        }
        // The current directory's own record supplies the pid to open.
        Contact contact = this.activity.database.findContact(this.activity.currentDir);
        this.activity.openDirectory(contact.getPid());
    }
}
