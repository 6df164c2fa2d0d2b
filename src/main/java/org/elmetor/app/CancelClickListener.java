/*
 * Closes the feedback screen when its cancel view is clicked, by finishing the activity given at
 * construction.
 */
package org.elmetor.app;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private FeedbackActivity activity;

    CancelClickListener(final FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
