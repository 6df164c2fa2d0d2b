/*
 * Click handler that starts the about screen through the owning dialog's context, then dismisses
 * that same dialog.
 */
package org.elmetor.app.dialog;

import android.content.Intent;
import android.view.View;

import org.elmetor.app.AboutActivity;

final class AboutClickListener implements View.OnClickListener {

	private AboutDialog owner;

	AboutClickListener(AboutDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(owner.context, AboutActivity.class);
		owner.context.startActivity(intent);
		// Dismissal comes only after the activity start has been requested.
		owner.dialog.dismiss();
	}
	
}
