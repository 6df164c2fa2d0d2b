/*
 * Supplies rows for the contact list straight from the activity's contacts list. It inflates the
 * row layout only when no recycled view is offered and caches the children in a ContactViewHolder.
 * The activity's click listeners are attached at inflation, and each bind stores the row position
 * as a tag so those shared listeners can find the tapped contact. Optional fields are shown with
 * their label prefix or hidden when empty.
 */
package org.elmetor.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.elmetor.app.model.Contact;

final class ContactListAdapter extends BaseAdapter {
    private ContactActivity activity;

    ContactListAdapter(ContactActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        // No copy is kept, so count, items and ids reflect activity.contacts as it stands at each
        // call.
        return this.activity.contacts.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int index) {
        return this.activity.contacts.get(index);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int index) {
        // Row ids come from the contact's own id, not its position.
        return this.activity.contacts.get(index).getId();
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ContactViewHolder cache;
        if (convertView == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.layout_contact_listitem, null);
            cache = new ContactViewHolder(this);
            cache.informationLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_Information);
            // Listeners are set only when a row is inflated. Recycled rows keep them and rely on
            // the position tags rewritten below.
            cache.informationLayout.setOnClickListener(this.activity.itemClickListener);
            cache.descriptionView = (TextView) view.findViewById(R.id.textView_Description);
            cache.emailView = (TextView) view.findViewById(R.id.textView_Email);
            cache.locationView = (TextView) view.findViewById(R.id.textView_Location);
            cache.commentView = (TextView) view.findViewById(R.id.textView_Comment);
            cache.phoneView = (TextView) view.findViewById(R.id.textView_Phone);
            cache.indicatorView = (ImageView) view.findViewById(R.id.imageView_Indicator);
            cache.indicatorView.setOnClickListener(this.activity.indicatorClickListener);
            // Found by tag rather than by id.
            cache.indicatorWordView = (TextView) view.findViewWithTag("indicatorWord");
            view.setTag(cache);
        } else {
            view = convertView;
            cache = (ContactViewHolder) view.getTag();
        }
        Contact entry = (Contact) getItem(position);
        // Tags are rewritten on every bind because a recycled view may still carry an older
        // position.
        cache.indicatorView.setTag(position);
        cache.informationLayout.setTag(position);
        cache.descriptionView.setText(entry.getDescription());
        // People get the phone icon and the dial label. Other entries get an arrow and an empty
        // label, which clears text left over from recycling.
        if (entry.isPeople()) {
            cache.indicatorView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.button_phone));
            cache.indicatorWordView.setText(R.string.Contact_DailPhone);
        } else {
            cache.indicatorView.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.triangle_right));
            cache.indicatorWordView.setText("");
        }
        // Each field is set back to VISIBLE when non-empty, because a recycled row may have been
        // hidden by an earlier contact. For example, a contact with no location hides this view
        // with GONE so it takes no space.
        if (entry.getLocation().length() == 0) {
            cache.locationView.setVisibility(View.GONE);
        } else {
            cache.locationView.setVisibility(View.VISIBLE);
            cache.locationView.setText(this.activity.getString(R.string.Contact_Location) + entry.getLocation());
        }
        if (entry.getEmail().length() == 0) {
            cache.emailView.setVisibility(View.GONE);
        } else {
            cache.emailView.setVisibility(View.VISIBLE);
            cache.emailView.setText(this.activity.getString(R.string.Contact_Email) + entry.getEmail());
        }
        if (entry.getComment().length() == 0) {
            cache.commentView.setVisibility(View.GONE);
        } else {
            cache.commentView.setVisibility(View.VISIBLE);
            cache.commentView.setText(this.activity.getString(R.string.Contact_Comment) + entry.getComment());
        }
        if (entry.getPhone().length() == 0) {
            cache.phoneView.setVisibility(View.GONE);
        } else {
            cache.phoneView.setVisibility(View.VISIBLE);
            cache.phoneView.setText(this.activity.getString(R.string.Contact_Phone) + entry.getPhone());
        }
        return view;
    }
}
