/*
 * Sends an HTTP POST with URL-encoded form fields and returns the response body as text. Failures
 * come back in the same return value as a string beginning "http_error:", followed by either the
 * status code or the exception, so callers must check that prefix rather than catch exceptions.
 */
package org.elmetor.app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.elmetor.app.R;

public final class HttpClient {
    private Context context;

    public HttpClient(final Context context) {
        this.context = context;
    }

    /**
     * Pairs follow the map's iteration order; a null key or value throws a NullPointerException,
     * which the IOException handler does not catch.
     */
    public final String post(final String url, final Map<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Puts '&' only between pairs, so {a: "x y", b: "1"} becomes "a=x+y&b=1", since
                // URLEncoder turns a space into '+'.
                if (form.length() != 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("User-Agent", context.getString(R.string.user_agent));
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Any status other than 200, including other 2xx codes such as 204, yields for example
            // "http_error:204" with no body read.
            if (code != HttpURLConnection.HTTP_OK) {
                return "http_error:" + code;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // Reads in 1024-byte chunks until read returns -1, then decodes the whole body as
            // UTF-8.
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (IOException e) {
            return "http_error:" + e;
        }
    }
}
