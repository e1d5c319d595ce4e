/*
 * makeHttpRequest builds one URL-encoded query string from the map. For any method other than
 * exactly "POST" it appends the string to the URL; for POST it writes it as the body. It then
 * reads the whole reply line by line and parses it. The connection is disconnected in finally, and
 * each call opens its own connection with no state kept between calls.
 */
package com.jaldanix.www.agricet2018.network;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends params form-encoded (in the body for POST, in the query for GET) and returns the reply
 * parsed as a JSONObject, or null when the request or the parse fails.
 */
public class JParserAdv {
    private static final String TAG = "JParserAdv";

    public JSONObject makeHttpRequest(String url, String method, Map<String, String> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Separator goes only between pairs: {id=1, img_eng=Red Soil} gives
                // id=1&img_eng=Red+Soil, in the map's iteration order, and a null value is sent as
                // an empty one.
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            boolean post = "POST".equals(method);
            // A URL that already has a query gets & instead of ?, so a?x=1 plus id=1 becomes
            // a?x=1&id=1.
            if (!post && query.length() > 0) url += (url.contains("?") ? "&" : "?") + query;
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are 15 seconds; hitting either throws into the catch and yields null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder reply = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) reply.append(line).append('\n');
            reader.close();
            return new JSONObject(reply.toString());
        } catch (Exception e) {
            Log.e(TAG, "Request to " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
