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
        String description = ((String[]) params)[0];
        submitter.submit(result, version, platform, channel, description);
        return result;
    }

    @Override
    protected final void onPostExecute(final Object result) {
        UploadResponse response = (UploadResponse) result;

        progressDialog.dismiss();
        if (response.getState().equals("ok")) {
            activity.toast.setText(activity.getText(R.string.submit_success));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
            activity.finish();
        } else if (response.getState().equals("server_error")) {
            activity.toast.setText(activity.getText(R.string.http_error));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else if (response.getState().equals("http_error")) {
            activity.toast.setText(activity.getText(R.string.server_error));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else if (response.getState().equals("json_error")) {
            activity.toast.setText(activity.getText(R.string.json_error));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        } else {
            activity.toast.setText(activity.getString(R.string.unknown_error));
            activity.toast.setDuration(Toast.LENGTH_SHORT);
            activity.toast.show();
        }
    }

    @Override
    protected final void onPreExecute() {
        result = new UploadResponse();
        submitter = new FeedbackUploader(activity);
        version = activity.getString(R.string.client_version);
        platform = activity.getString(R.string.platform);
        channel = activity.getString(R.string.client_channel);
        progressDialog = ProgressDialog.show(activity, null,
                activity.getText(R.string.submit_sending), true, false);
    }
}
