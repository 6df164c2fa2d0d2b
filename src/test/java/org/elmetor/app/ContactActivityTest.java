package org.elmetor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class ContactActivityTest {

    static ContactActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (ContactActivity) Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), intent).setup().get();
    }

    static View row(ContactActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void browseListsRootAndOpensDirectory() throws Exception {
        ContactActivity activity = launch();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(4, list.getCount());
        View admin = row(activity, 1);
        assertEquals("Administration", text(admin, R.id.textView_Description));
        assertEquals("Location: Main Building", text(admin, R.id.textView_Location));
        assertEquals("Email: admin@elmetor.example", text(admin, R.id.textView_Email));
        assertEquals(null, text(admin, R.id.textView_Comment));
        assertEquals(null, text(admin, R.id.textView_Phone));
        View emergency = row(activity, 3);
        assertEquals("Phone: 555-0911", text(emergency, R.id.textView_Phone));
        assertEquals(R.drawable.button_phone, shadowOf(((ImageView) emergency.findViewById(R.id.imageView_Indicator)).getDrawable()).getCreatedFromResId());
        ImageView arrow = admin.findViewById(R.id.imageView_Indicator);
        assertEquals(R.drawable.triangle_right, shadowOf(arrow.getDrawable()).getCreatedFromResId());

        arrow.performClick();
        assertEquals("Administration", ((TextView) activity.findViewById(R.id.textView_Dir)).getText().toString());
        assertEquals("Front Desk", text(row(activity, 0), R.id.textView_Description));
    }
}
