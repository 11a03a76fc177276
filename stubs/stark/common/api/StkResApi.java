package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import stark.common.base.a;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the maker's resource API: GET url?params off the main thread (an error status throws),
 * the JSON reply back on it as List of StkResBean. The property "resource.host" replaces resource.example.
 */
public class StkResApi {

    public static String resolveHost(String url) {
        String host = System.getProperty("resource.host");
        return host == null ? url : url.replace("//resource.example/", "//" + host + "/");
    }

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(Object owner, String url, Map<String, String> params, boolean cache, a callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder query = new StringBuilder();
                params.forEach((key, value) -> query.append(query.length() == 0 ? '?' : '&').append(key).append('=').append(value));
                JSONArray array;
                try (InputStream in = new URL(resolveHost(url) + query).openStream()) {
                    array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                }
                List<StkResBean> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(new StkResBean(array.getJSONObject(i).getString("thumbUrl")));
                }
                mainHandler.post(() -> callback.onResult(true, "", list));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onResult(false, e.toString(), null));
            }
        }).start();
    }
}
