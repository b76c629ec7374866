/*
 * Sends one blocking HTTP request per call through java.net.HttpURLConnection and returns the
 * response body as a String. There are three entry points: a GET with a query string, a POST with
 * a form-encoded body, and a POST with a fastjson body plus an Authorization header. Each passes a
 * 200 reply through readStream. Any other status, and any exception, is logged and turned into a
 * null return, so a caller cannot tell a timeout from a server error. Each call blocks its thread
 * for up to five seconds to connect and up to five seconds waiting on any single read.
 */
package com.taldetor.carej.api;

import com.alibaba.fastjson.JSON;
import com.fenmevia.qcodelib.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @Description <p>HttpURLConnection统一处理类</p>
 */

public class HttpUtils {

    /**
     * Only values are URL-encoded, in UTF-8; keys are appended as they are. Parameter order
     * follows HashMap iteration, which is unspecified. A null value makes URLEncoder.encode throw,
     * and the catch turns that into a null result.
     */
    public static String get(String urlPath, HashMap<String, String> params) {
        String result = null;
        try {
            StringBuilder paramStr = new StringBuilder();
            if (params != null) {
                int index = 0;
                Iterator<String> it = params.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (index > 0) {
                        paramStr.append("&");
                    }
                    paramStr.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                    index++;
                }
            }
            String path = urlPath + paramStr.toString();
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            // Caching is allowed for GET here but turned off in both POST helpers.
            connection.setUseCaches(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Keep-Alive");
            connection.connect();
            // Only exactly 200 counts as success. A 201 or 204 is logged as a failure and yields
            // null.
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                result = readStream(is);
                LogUtils.d("HttpURLConnectionUtils", "Get方式请求成功，result--->" + result);
            } else {
                LogUtils.e("HttpURLConnectionUtils", "Get方式请求失败");
            }
            connection.disconnect();
        } catch (Exception e) {
            LogUtils.e("HttpURLConnectionUtils", e.toString());
        }
        return result;
    }

    public static String postForm(String urlPath, HashMap<String, String> params) {
        String result = null;
        try {
            StringBuilder postData = new StringBuilder();
            if (params != null) {
                int index = 0;
                for (String key : params.keySet()) {
                    if (index > 0) {
                        postData.append("&");
                    }
                    postData.append(String.format("%s=%s", key, URLEncoder.encode(params.get(key), "utf-8")));
                    index++;
                }
            }
            // getBytes uses the platform default charset. The values are already percent-encoded
            // ASCII, but the keys are not encoded, so the bytes for a non-ASCII key depend on that
            // charset.
            byte[] postDataBytes = postData.toString().getBytes();
            URL url = new URL(urlPath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.connect();
            // The body must be written and the stream closed before getResponseCode, which sends
            // the request and reads the reply. Asking for the output stream after that throws, and
            // the catch then returns null.
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.write(postDataBytes);
            stream.flush();
            stream.close();
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                result = readStream(is);
                LogUtils.d("HttpURLConnectionUtils", "Post方式请求成功，result--->" + result);
            } else {
                LogUtils.e("HttpURLConnectionUtils", "Post方式请求失败");
            }
            connection.disconnect();
        } catch (Exception e) {
            LogUtils.e("HttpURLConnectionUtils", e.toString());
        }
        return result;
    }

    public static String postJson(String urlPath, String token, HashMap<String, Object> params) {
        String result = null;
        try {
            // fastjson serializes the whole map, writing nested Lists and Maps as JSON arrays and
            // objects. The bytes again come from the platform default charset.
            String postData = JSON.toJSONString(params);
            byte[] postDataBytes = postData.getBytes();
            URL url = new URL(urlPath);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The token is placed in the header exactly as given, with no scheme prefix added.
            connection.setRequestProperty("Authorization", token);
            connection.connect();
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.write(postDataBytes);
            stream.flush();
            stream.close();
            if (connection.getResponseCode() == 200) {
                InputStream is = connection.getInputStream();
                result = readStream(is);
                LogUtils.d("HttpURLConnectionUtils", "Post方式请求成功，result--->" + result);
            } else {
                LogUtils.e("HttpURLConnectionUtils", "Post方式请求失败");
            }
            connection.disconnect();
        } catch (Exception e) {
            LogUtils.e("HttpURLConnectionUtils", e.toString());
        }
        return result;
    }

    /**
     * @description 将输入流转化为String型
     */
    private static String readStream(InputStream inputStream) {
        // Reads 1024-byte chunks until read returns -1, which marks the end of the stream, so the
        // whole body is held in memory before it is converted.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            baos.close();
            inputStream.close();
            byte[] byteArray = baos.toByteArray();
            // Decodes with the platform default charset and ignores any charset named in the
            // response's Content-Type.
            return new String(byteArray);
        } catch (Exception e) {
            LogUtils.e("HttpURLConnectionUtils", e.toString());
            // A failed read returns null even after a 200 status, so callers see the same null as
            // for a failed request.
            return null;
        }
    }
}
