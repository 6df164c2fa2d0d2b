/*
 * Builds one flat description string from the checked radio button and the form fields, then
 * starts a SubmitTask with that string as its only parameter. The type tag, the contact's sid and,
 * for update and insert, each field's text are joined as comma-separated "name = value" pairs.
 */
package org.elmetor.app;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    private FeedbackActivity activity;

    SubmitClickListener(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // This placeholder is kept only when none of the three radio buttons is checked, and it is
        // still submitted.
        String descript = "impossible";
        if (activity.updateRadio.isChecked()) {
            // Update and insert build the same pairs and differ only in the type tag. Field text
            // is inserted as typed.
            descript = "type = update, sid = " + activity.contact.getSid()
                    + ", description = " + activity.descriptionField.getText().toString()
                    + ", phone = " + activity.phoneField.getText().toString()
                    + ", location = " + activity.locationField.getText().toString()
                    + ", email = " + activity.emailField.getText().toString()
                    + ", comment = " + activity.commentField.getText().toString()
                    + ", last = " + activity.lastField.getText().toString();
        } else if (activity.deleteRadio.isChecked()) {
            // Delete sends only the tag and the sid, e.g. "type = delete, sid = 7".
            descript = "type = delete, sid = " + activity.contact.getSid();
        } else if (activity.insertRadio.isChecked()) {
            descript = "type = insert, sid = " + activity.contact.getSid()
                    + ", description = " + activity.descriptionField.getText().toString()
                    + ", phone = " + activity.phoneField.getText().toString()
                    + ", location = " + activity.locationField.getText().toString()
                    + ", email = " + activity.emailField.getText().toString()
                    + ", comment = " + activity.commentField.getText().toString()
                    + ", last = " + activity.lastField.getText().toString();
        }
        // The task reads its parameters back as a String[]
        new SubmitTask(activity).execute(new String[]{descript});
    }
}
