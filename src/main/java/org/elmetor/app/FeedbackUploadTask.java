/*
 * Uploads feedback text off the UI thread and reports the outcome. onPreExecute runs on the UI
 * thread, reads the version, platform and channel strings, and shows a progress dialog.
 * doInBackground passes these and the text to FeedbackUploader, which fills the UploadResponse.
 * onPostExecute dismisses the dialog and turns the response state into a toast.
 */
package org.elmetor.app;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.elmetor.app.net.FeedbackUploader;
import org.elmetor.app.model.UploadResponse;

final class FeedbackUploadTask extends AsyncTask {
    private String appVersion;
    private String channel;
    private AboutActivity activity;
    private FeedbackUploader uploader;
    private UploadResponse response;
    private ProgressDialog progressDialog;
    private String platform;

    FeedbackUploadTask(AboutActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        this.response = new UploadResponse();
        this.uploader = new FeedbackUploader(this.activity);
        this.appVersion = this.activity.getString(R.string.version);
        this.platform = this.activity.getString(R.string.platform);
        this.channel = this.activity.getString(R.string.channel);
        // The dialog is indeterminate and not cancelable, so the screen stays blocked until
        // onPostExecute dismisses it.
        this.progressDialog = ProgressDialog.show(this.activity, null, this.activity.getText(R.string.About_DoUploadFeedback), true, false);
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object... params) {
        // The cast works because execute received a String[], which varargs passes through as the
        // params array itself.
        String feedback = ((String[]) params)[0];
        this.uploader.submit(this.response, this.appVersion, this.platform, this.channel, feedback);
        return this.response;
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Object result) {
        UploadResponse response = (UploadResponse) result;
        this.progressDialog.dismiss();
        // Only "ok" finishes the activity; on any other state it stays open so the text can be
        // sent again.
        if (response.getState().equals("ok")) {
            this.activity.toast.setText(this.activity.getText(R.string.About_UploadFeedbackSucceed));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
            this.activity.finish();
            return;
        }
        // server_error, http_error and json_error each have their own message. Any other state
        // falls through to the unknown-error toast.
        if (response.getState().equals("server_error")) {
            this.activity.toast.setText(this.activity.getText(R.string.ServerError));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
        } else if (response.getState().equals("http_error")) {
            this.activity.toast.setText(this.activity.getText(R.string.NetworkConnectionFailed));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
        } else if (response.getState().equals("json_error")) {
            this.activity.toast.setText(this.activity.getText(R.string.JsonError));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
        } else {
            this.activity.toast.setText(this.activity.getString(R.string.UnknownError));
            this.activity.toast.setDuration(Toast.LENGTH_SHORT);
            this.activity.toast.show();
        }
    }
}
