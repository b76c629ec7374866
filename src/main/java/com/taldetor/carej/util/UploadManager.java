/*
 * Sends files through one shared OkHttpClient. upload(File, ...) checks its input, builds the
 * multipart request and enqueues it; OkHttp runs the call and its Callback off the main thread.
 * Every result, including early validation failures, is posted through mainHandler, so
 * UploadCallback methods always run on the main thread. The token is shared state read at each
 * upload, so it must be set first or an empty token is sent.
 */
package com.taldetor.carej.util;

import android.os.Handler;
import android.os.Looper;

import com.taldetor.carej.MyApp;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传 (图片、视频、录音)
 * 先用服务器下发的上传凭证 setToken, 再 upload: 以 multipart/form-data 把 token、key 和文件 file
 * POST 到 baseUrl + "upload"。请求在后台线程进行, 回调在主线程。
 * 成功时回调 (图片地址 imageBaseUrl + key, key), 非 2xx 或异常为失败。
 */
public class UploadManager {

    private static UploadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String token;

    /**
     * Creates the singleton lazily. The method is synchronized so two threads cannot each create
     * one.
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null)
            instance = new UploadManager();
        return instance;
    }

    private UploadManager() {
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void upload(String localPath, String key, UploadCallback callback) {
        // A null path becomes a null File, which the File overload reports as a failure instead of
        // throwing.
        upload(localPath == null ? null : new File(localPath), key, callback);
    }

    public void uploadImage(String localPath, String key, UploadCallback callback) {
        upload(localPath, key, callback);
    }

    public void uploadVideo(String localPath, String key, UploadCallback callback) {
        upload(localPath, key, callback);
    }

    public void upload(File file, final String key, final UploadCallback callback) {
        if (file == null) {
            // Even this immediate failure goes through the main-thread handler, so the callback
            // runs later and never from inside upload.
            deliverFailure(callback, "没有要上传的文件");
            return;
        }
        // The content type comes from the file extension. The file contents are read when OkHttp
        // sends the body, not here.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("key", key)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request;
        try {
            // The base URL comes from the application object. OkHttp's url() throws
            // IllegalArgumentException for a malformed address, which becomes a failure callback.
            request = new Request.Builder()
                    .url(MyApp.getInstance().getBaseUrl() + "upload")
                    .post(body)
                    .build();
        } catch (IllegalArgumentException e) {
            deliverFailure(callback, "上传地址有误");
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers network-level failures such as no connection or a timeout, with the
                // exception message appended.
                deliverFailure(callback, "上传失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                boolean ok = response.isSuccessful();
                // Only the status is needed, so the response is closed at once to release the
                // connection and the body is never read.
                response.close();
                if (ok) {
                    // The returned address is built locally from the image base URL and the
                    // caller's key, not read from the response.
                    final String url = MyApp.getInstance().getImageBaseUrl() + key;
                    mainHandler.post(() -> {
                        if (callback != null)
                            callback.onUploadSuccess(url, key);
                    });
                } else {
                    // Non-2xx responses report the HTTP status code, e.g. a 500 status ends the
                    // message with 500.
                    deliverFailure(callback, "上传失败：" + code);
                }
            }
        });
    }

    /**
     * All failures pass through here. It posts to the main thread and accepts a null callback.
     */
    private void deliverFailure(final UploadCallback callback, final String msg) {
        mainHandler.post(() -> {
            if (callback != null)
                callback.onUploadFailure(msg);
        });
    }

    private static String mimeType(String name) {
        // Matches extensions without regard to case, so "IMG.JPG" maps to image/jpeg. Unknown
        // extensions fall back to application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".png"))
            return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg"))
            return "image/jpeg";
        if (lower.endsWith(".gif"))
            return "image/gif";
        if (lower.endsWith(".webp"))
            return "image/webp";
        if (lower.endsWith(".mp4"))
            return "video/mp4";
        if (lower.endsWith(".3gp"))
            return "video/3gpp";
        if (lower.endsWith(".amr") || lower.endsWith(".arm"))
            return "audio/amr";
        return "application/octet-stream";
    }

    /**
     * 上传结果, 按需覆写其中之一:
     * 成功 onUploadSuccess -> onSuccess, 失败 onUploadFailure -> onFailure -> onError。
     * url 是上传后图片的地址, key 是文件在服务器上的 key (提交给服务器的就是它)。
     */
    public static abstract class UploadCallback {

        /**
         * Overriding this replaces the default forwarding, so onSuccess is then no longer called.
         */
        public void onUploadSuccess(String url, String key) {
            onSuccess(url, key);
        }

        public void onSuccess(String url, String key) {
        }

        /**
         * Overriding this stops the forwarding to onFailure and onError.
         */
        public void onUploadFailure(String msg) {
            onFailure(msg);
        }

        public void onFailure(String msg) {
            onError(msg);
        }

        public void onError(String msg) {
        }
    }
}
