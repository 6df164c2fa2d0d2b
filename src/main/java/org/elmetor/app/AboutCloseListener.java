/*
 * Click handler that closes the about screen by finishing its AboutActivity when the view is
 * tapped.
 */
package org.elmetor.app;

import android.view.View;

final class AboutCloseListener implements View.OnClickListener {
    private AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.activity.finish();
    }
}
