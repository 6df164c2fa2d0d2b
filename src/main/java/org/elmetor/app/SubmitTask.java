/*
 * Uploads feedback off the UI thread behind a blocking progress dialog, then reports the outcome
 * as a toast on the activity. onPreExecute runs on the UI thread; it creates the response holder
 * and the uploader and reads the version, platform and channel strings. doInBackground hands these
 * to the uploader, which fills the shared response in place. onPostExecute maps the response state
 * to a message and closes the activity only on success.
 */
package org.elmetor.app;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import org.elmetor.app.model.UploadResponse;
import org.elmetor.app.net.FeedbackUploader;

final class SubmitTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private String version;
    private String platform;
    private String channel;
    private UploadResponse result;
    private FeedbackUploader submitter;
    private FeedbackActivity activity;

    SubmitTask(final FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(final Object... params) {
        // The cast works because execute was given a String[], which becomes the varargs array
        // itself. A plain Object[] would throw ClassCastException here.
        String description = ((String[]) params)[0];
        // submit writes state and message into result instead of returning them. That same object
        // is returned and handed to onPostExecute.
        submitter.submit(result, version, platform, channel, description);
        return result;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        UploadResponse response = (UploadResponse) result;

        // The dialog was shown as non-cancelable, so it is dismissed before branching and closes
        // in every outcome.
        progressDialog.dismiss();
        // These states match the strings FeedbackUploader sets. An untouched response keeps its
        // empty state and falls to the unknown-error branch.
        if (response.getState().equals("ok")) {
            activity.toast.setText(activity.getText(R.string.About_UploadFeedbackSucceed));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
            // Only success closes the screen; on failure the form stays open.
            activity.finish();
        } else if (response.getState().equals("server_error")) {
            activity.toast.setText(activity.getText(R.string.ServerError));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else if (response.getState().equals("http_error")) {
            activity.toast.setText(activity.getText(R.string.NetworkConnectionFailed));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else if (response.getState().equals("json_error")) {
            activity.toast.setText(activity.getText(R.string.JsonError));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else {
            activity.toast.setText(activity.getString(R.string.UnknownError));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        }
    }

    @Override
    protected final void onPreExecute() {
        // A fresh response is made for each task, and its state starts as the empty string.
        result = new UploadResponse();
        submitter = new FeedbackUploader(activity);
        version = activity.getString(R.string.version);
        platform = activity.getString(R.string.platform);
        channel = activity.getString(R.string.channel);
        progressDialog = ProgressDialog.show(activity, null,
                activity.getText(R.string.About_DoUploadFeedback), true, false);
    }
}
