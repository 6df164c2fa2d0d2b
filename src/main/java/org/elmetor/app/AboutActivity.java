/*
 * Builds the About screen: it shows a version line made by joining two string resources, and hands
 * back and submit clicks to listener objects that receive this activity, whose package-private
 * feedback field and shared toast they can reach.
 */
package org.elmetor.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public final class AboutActivity extends Activity {
    EditText feedbackEditText;
    Toast toast;

    @Override // android.app.Activity
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        this.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        this.feedbackEditText = (EditText) findViewById(R.id.editText_InputFeedbackField);
        ((TextView) findViewById(R.id.textView_Version)).setText(getString(R.string.About_Version) + getString(R.string.version));
        findViewById(R.id.imageView_Back).setOnClickListener(new AboutCloseListener(this));
        findViewById(R.id.textView_Submit).setOnClickListener(new FeedbackSubmitListener(this));
    }
}
