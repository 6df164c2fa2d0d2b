/*
 * Reacts to a change of the checked radio button by enabling or disabling the activity's five edit
 * fields, and by filling or clearing them. It reads and writes the activity's package-visible
 * views and contact directly, so these must be set before the listener can fire.
 */
package org.elmetor.app;

import android.widget.RadioGroup;

final class FeedbackTypeListener implements RadioGroup.OnCheckedChangeListener {
    private FeedbackActivity activity;

    FeedbackTypeListener(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group,
                                       final int checkedId) {
        // Update: the fields become editable and are prefilled from the current contact.
        if (checkedId == activity.updateRadio.getId()) {
            activity.descriptionField.setEnabled(true);
            activity.phoneField.setEnabled(true);
            activity.locationField.setEnabled(true);
            activity.emailField.setEnabled(true);
            activity.commentField.setEnabled(true);
            activity.descriptionField.setText(activity.contact.getDescription());
            activity.phoneField.setText(activity.contact.getPhone());
            activity.locationField.setText(activity.contact.getLocation());
            activity.emailField.setText(activity.contact.getEmail());
            activity.commentField.setText(activity.contact.getComment());
        } else if (checkedId == activity.deleteRadio.getId()) {
            // Delete: only the sid is sent on submit, so all five fields are disabled. Their text
            // is left as it was.
            activity.descriptionField.setEnabled(false);
            activity.phoneField.setEnabled(false);
            activity.locationField.setEnabled(false);
            activity.emailField.setEnabled(false);
            activity.commentField.setEnabled(false);
        } else {
            // Any other checked id enables the fields and empties them. No branch touches
            // lastField.
            activity.descriptionField.setEnabled(true);
            activity.phoneField.setEnabled(true);
            activity.locationField.setEnabled(true);
            activity.emailField.setEnabled(true);
            activity.commentField.setEnabled(true);
            activity.descriptionField.setText("");
            activity.phoneField.setText("");
            activity.locationField.setText("");
            activity.emailField.setText("");
            activity.commentField.setText("");
        }
    }
}
