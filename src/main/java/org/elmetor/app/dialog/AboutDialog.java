/*
 * Inflates the menu dialog layout, sizes it to wrap its content, and wires its About and Exit rows
 * to listeners that receive this object; the hosting Dialog is supplied separately through
 * setDialog.
 */
package org.elmetor.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.elmetor.app.R;

public final class AboutDialog {

	Context context;
	Dialog dialog;

	public AboutDialog(Context context) {
		this.context = context;
	}

	public final View createView() {
		// Inflated with a null parent, so the layout params are set by hand below.
		View dialogLayout = LayoutInflater.from(context).inflate(
				R.layout.layout_menu_dialog, null);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogLayout.setLayoutParams(layoutParams);
		dialogLayout.findViewById(R.id.relativeLayout_Menu_About)
				.setOnClickListener(new AboutClickListener(this));
		dialogLayout.findViewById(R.id.relativeLayout_Menu_Exit)
				.setOnClickListener(new ExitClickListener(this));
		return dialogLayout;
	}

	public final void setDialog(Dialog dialog) {
		this.dialog = dialog;
	}

}
