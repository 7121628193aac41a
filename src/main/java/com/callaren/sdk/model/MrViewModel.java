/*
 * Sends one request on a new thread named MrViewModel: it form-encodes the request's parameters,
 * POSTs them to its server URL and reads the whole body as UTF-8. A Handler on the main looper
 * brings the outcome back: the body goes to the subclass's handleResponse, and an I/O failure goes
 * to onOpFail as code -3. Subclasses therefore handle results on the main thread.
 */
package com.callaren.sdk.model;

import android.os.Handler;
import android.os.Looper;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrRequestMap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends one request and tells its presenter how it ended.
 */
public abstract class MrViewModel {

    protected MrBasePresent mPresent;
    private RequestData mRequestData;

    public MrViewModel(MrBasePresent present, RequestData data) {
        mPresent = present;
        mRequestData = data;
    }

    protected abstract void handleResponse(String responseMsg);

    public abstract void onOpSuccess(ResponseData response);

    public abstract void onOpFail(MrError error);

    /**
     * POSTs the request's parameters off the main thread; the body goes to handleResponse, a
     * network failure to onOpFail, both on the main thread. The sending thread is named
     * "MrViewModel".
     */
    public void execute() {
        // Bound to the main looper rather than the caller's, so results reach the main thread
        // whichever thread calls execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        // ExampleRun.settle finds requests still in flight by this thread's name; under a
        // different name it would return before their answers arrive.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = post(mRequestData.getServerUrl(), mRequestData.buildRequestParams());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handleResponse(body);
                        }
                    });
                } catch (IOException e) {
                    // An HTTP error status lands here too, because getInputStream throws
                    // IOException for it.
                    final MrError error = new MrError();
                    error.setCode(-3);
                    error.setMsg("Network error: " + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onOpFail(error);
                        }
                    });
                }
            }
        }, "MrViewModel").start();
    }

    private static String post(String url, MrRequestMap params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Pairs go out in MrRequestMap's insertion order, each URL-encoded as UTF-8, and a null
        // value is sent empty: gameid 7 and uid null give gameid=7&uid=.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            String value = param.getValue() == null ? "" : param.getValue();
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // Needed before getOutputStream. Closing that stream sends the whole form before the
        // answer is read.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // InputStream.readAllBytes needs API 33.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs even when reading fails, so the connection is released on every path.
            connection.disconnect();
        }
    }
}
