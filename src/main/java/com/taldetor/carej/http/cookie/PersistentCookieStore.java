/*
 * Keeps cookies in memory grouped by host and then by name, and mirrors persistent ones to
 * SharedPreferences under "host|name" keys. The constructor rebuilds the map from those keys, add
 * updates memory and disk together, and get returns live cookies for a URL while pruning expired
 * ones.
 */
package com.taldetor.carej.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名保存Cookie，并写入SharedPreferences，重启应用后仍然有效；过期的Cookie不再返回
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "Cookies_Prefs";
    private final SharedPreferences prefs;
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            // The first '|' splits host from name; keys without one are ignored.
            int split = key.indexOf('|');
            if (split < 0) {
                continue;
            }
            String host = key.substring(0, split);
            // A URL is built from the host alone so Cookie.parse has a domain to check the saved
            // header against; hosts or values that fail to parse are skipped.
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                // Expired cookies are loaded too; get removes them on first use.
                hostCookies(host).put(cookie.name(), cookie);
            }
        }
    }

    private ConcurrentHashMap<String, Cookie> hostCookies(String host) {
        ConcurrentHashMap<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        SharedPreferences.Editor editor = prefs.edit();
        // A cookie that is already expired, as a server sends to delete one, removes both the
        // memory copy and the saved entry.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(host).remove(cookie.name());
            editor.remove(host + "|" + cookie.name());
        } else {
            hostCookies(host).put(cookie.name(), cookie);
            // Session cookies live only in memory and are gone after a restart.
            if (cookie.persistent()) {
                editor.putString(host + "|" + cookie.name(), cookie.toString());
            }
        }
        // apply writes in the background, so the disk copy may briefly lag behind memory.
        editor.apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        // Lookup is by exact host; matches then checks domain, path and the secure flag.
        ConcurrentHashMap<String, Cookie> map = cookies.get(url.host());
        if (map != null) {
            Iterator<Cookie> it = map.values().iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    // Removing through the iterator is allowed on a ConcurrentHashMap values view.
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
