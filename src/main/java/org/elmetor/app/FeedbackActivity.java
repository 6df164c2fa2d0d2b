/*
 * Shows a feedback form for one contact: onCreate loads the contact whose id comes in the
 * launching intent's "sid" extra, binds the radio buttons and text fields to fields, and hands
 * this activity to the listeners for the radio group, submit and back views. The fields are
 * package-private, so classes in the same package, such as those listeners, can read them.
 */
package org.elmetor.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import org.elmetor.app.data.ContactRepository;
import org.elmetor.app.model.Contact;

public final class FeedbackActivity extends Activity {
    Contact contact;
    RadioButton updateRadio;
    RadioButton insertRadio;
    RadioButton deleteRadio;
    EditText descriptionField;
    EditText phoneField;
    EditText locationField;
    EditText emailField;
    EditText commentField;
    EditText lastField;
    Toast toast;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        // A missing "sid" extra falls back to id 0.
        contact = new ContactRepository(this).findContact(getIntent().getIntExtra("sid", 0));
        // One toast is created with empty text so it can be reused.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        updateRadio = (RadioButton) findViewById(R.id.radioButton_Modifiy);
        insertRadio = (RadioButton) findViewById(R.id.radioButton_Add);
        deleteRadio = (RadioButton) findViewById(R.id.radioButton_Delete);
        descriptionField = (EditText) findViewById(R.id.editText_Name);
        phoneField = (EditText) findViewById(R.id.editText_Phone);
        locationField = (EditText) findViewById(R.id.editText_Location);
        emailField = (EditText) findViewById(R.id.editText_Email);
        commentField = (EditText) findViewById(R.id.editText_Comment);
        lastField = (EditText) findViewById(R.id.editText_InputFeedbackField);
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new FeedbackTypeListener(this));
        findViewById(R.id.textView_Submit).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.imageView_Back).setOnClickListener(new CancelClickListener(this));
        // The radio is checked after the group listener is attached, so if this button is in that
        // group the listener also sees the starting choice.
        updateRadio.setChecked(true);
    }
}
