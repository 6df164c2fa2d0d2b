/*
 * Posts the feedback values as a name-to-value map to a fixed endpoint and records the outcome in
 * a caller-supplied UploadResponse. The reply text decides the state: http_error for a reply that
 * starts with that tag, ok when the JSON state is "ok", server_error for any other JSON state, and
 * json_error when parsing fails.
 */
package org.elmetor.app.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.elmetor.app.model.UploadResponse;
import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackUploader {
    private Context context;
    private HttpClient client;

    public FeedbackUploader(final Context context) {
        this.context = context;
        client = new HttpClient(this.context);
    }

    public final void submit(final UploadResponse result,
                             final String version,
                             final String platform,
                             final String channel,
                             final String description) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("version", version);
        params.put("platform", platform);
        params.put("channel", channel);
        params.put("description", description);

        String entity = client.post(
                "http://app.feedback-service.example/cakephp/feedbacks/add", params);
        if (entity.startsWith("http_error")) {
            result.setState("http_error");
            // Only the text between the first and second colon is kept; for example,
            // "http_error:timeout" gives "timeout".
            String[] messages = entity.split(":");
            result.setMessage(messages[1]);
        } else {
            try {
                JSONObject json = new JSONObject(entity);
                // getString throws JSONException when the state key is missing, so that case is
                // also reported as json_error.
                String message = json.getString("state");
                if (message.equals("ok")) {
                    result.setState("ok");
                    result.setMessage("ok");
                } else {
                    // Any state other than ok becomes server_error, and the server's state text is
                    // kept as the message.
                    result.setState("server_error");
                    result.setMessage(json.getString("state"));
                }
            } catch (JSONException e) {
                result.setState("json_error");
                result.setMessage("ParsePost-" + e.getMessage());
            }
        }
    }
}
