/*
 * Click handler that ends the whole process at once, with exit status zero, when its view is
 * clicked.
 */
package org.elmetor.app.dialog;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {

	private AboutDialog owner;

	ExitClickListener(AboutDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View view) {
		System.exit(0);
	}
	
}
