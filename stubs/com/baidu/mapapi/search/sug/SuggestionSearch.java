// Stand-in for the Baidu search SDK's SuggestionSearch: no search service here. The places come
// from the system property "baidu.suggestions", entries "name,city,district,latitude,longitude"
// separated by ";" (e.g. "泉城广场,济南市,历下区,36.6612,117.0213;趵突泉,济南市,历下区,36.6603,117.0147").
// A request answers, on the main thread after it returns, with the entries whose name holds the
// keyword (and, with citylimit, whose city is the option's city).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    public static final String SETTING = "baidu.suggestions";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null) {
            return false;
        }
        // Matching runs at once on the calling thread, unlike the SDK, which asks its service in
        // the background; only the answer is posted.
        final SuggestionResult result = new SuggestionResult(search(option));
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static List<SuggestionResult.SuggestionInfo> search(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        String keyword = option.keyword.trim();
        for (String entry : System.getProperty(SETTING, "").split(";")) {
            String[] parts = entry.split(",");
            if (parts.length < 5) {
                continue;
            }
            String name = parts[0].trim();
            String city = parts[1].trim();
            if (!name.contains(keyword)) {
                continue;
            }
            if (option.cityLimit && option.city != null && !city.equals(option.city)) {
                continue;
            }
            try {
                LatLng pt = new LatLng(Double.parseDouble(parts[3].trim()), Double.parseDouble(parts[4].trim()));
                found.add(new SuggestionResult.SuggestionInfo(name, city, parts[2].trim(), pt));
            } catch (NumberFormatException ignored) {
                // An entry without a readable point is left out.
            }
        }
        return found;
    }
}
