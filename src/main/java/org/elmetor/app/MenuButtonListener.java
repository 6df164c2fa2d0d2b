/*
 * Shows AboutDialog's view in a MenuDialog-styled Dialog that closes on back or an outside touch.
 * The window is shifted from the screen centre toward the menu button, and the Dialog is handed to
 * AboutDialog before it is shown.
 */
package org.elmetor.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import org.elmetor.app.dialog.AboutDialog;

final class MenuButtonListener implements View.OnClickListener {
    private ContactActivity activity;

    MenuButtonListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        AboutDialog dialog = new AboutDialog(this.activity);
        Dialog menuDialog = new Dialog(this.activity, R.style.MenuDialog);
        menuDialog.setContentView(dialog.createView());
        menuDialog.setCancelable(true);
        menuDialog.setCanceledOnTouchOutside(true);
        // offset the centered dialog so it sits next to the menu button
        WindowManager.LayoutParams lp = menuDialog.getWindow().getAttributes();
        int width = this.activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = this.activity.getWindowManager().getDefaultDisplay().getHeight();
        int top = this.activity.menuButton.getBottom();
        int right = this.activity.menuButton.getLeft();
        Context applicationContext = this.activity.getApplicationContext();
        float density = applicationContext.getResources().getDisplayMetrics().density;
        int xPadding = (int) (200.0f * density);
        int yPadding = (int) (120.0f * density);
        int newLeft = (width / 2) - right;
        // Example: width 1080, height 1920, density 3, button left 980 and bottom 150 give
        // xPadding 600, yPadding 360 and newLeft -440. That makes lp.x 740, and lp.y -810 plus
        // 180, so -630.
        lp.x = -(newLeft - (xPadding / 2));
        lp.y = -((height / 2) - top);
        lp.y += yPadding / 2;
        dialog.setDialog(menuDialog);
        menuDialog.show();
    }
}
