/*
 * Checks the feedback text on submit. Empty input only shows a toast; otherwise the text is
 * uploaded in the background.
 */
package org.elmetor.app;

import android.view.View;
import android.widget.Toast;

final class FeedbackSubmitListener implements View.OnClickListener {
    private AboutActivity activity;

    FeedbackSubmitListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        String feedback = this.activity.feedbackEditText.getText().toString();
        if (feedback.length() == 0) {
            this.activity.toast.setText(this.activity.getString(R.string.About_NoInput));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
            return;
        }
        // A new task is built per click because an AsyncTask instance can execute only once.
        new FeedbackUploadTask(this.activity).execute(new String[]{feedback});
    }
}
