// Stands in for com.google.gson.Gson under the name the app's shrinker gave it; a served Gson (a
// final class) does the work.
package f.h.a;

import com.google.gson.Gson;

public final class i_2 {

    private final Gson gson = new Gson();

    /** fromJson(json, classOfT). */
    public <T> T d(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /** toJson(src). */
    public String h(Object src) {
        return gson.toJson(src);
    }
}
