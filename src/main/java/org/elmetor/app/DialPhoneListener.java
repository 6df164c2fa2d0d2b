/*
 * Dialog button handler that opens the dialer for one phone number, started through the owning
 * listener's activity.
 */
package org.elmetor.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialPhoneListener implements DialogInterface.OnClickListener {
    private final String phone;
    private ContactCallListener owner;

    DialPhoneListener(ContactCallListener owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        String uri = "tel:" + this.phone;
        // With VIEW rather than CALL, the number is shown in the dialer instead of being dialled
        // at once.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        this.owner.activity.startActivity(intent);
    }
}
