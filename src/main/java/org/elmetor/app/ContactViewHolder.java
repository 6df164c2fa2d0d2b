/*
 * Caches the child views of one contact row so ContactListAdapter can rebind a recycled row
 * without repeating findViewById. It is stored as the row view's tag.
 */
package org.elmetor.app;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ContactViewHolder {
    RelativeLayout informationLayout;
    TextView descriptionView;
    TextView emailView;
    TextView locationView;
    TextView commentView;
    TextView phoneView;
    ImageView indicatorView;
    TextView indicatorWordView;
    private ContactListAdapter adapter;

    ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
    }
}
