package cn.zensaro.biz.store;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Like {@link IdSetStore}, for the sets kept apart from it (its own preferences file). */
public final class IdSetArchive {
    static final String PREFERENCES = "im_id_archive";

    /**
     * Its own cache apart from IdSetStore's, so the same name can have a different set in each
     * preferences file.
     */
    private static final Map<String, Set<Long>> sets = new HashMap<>();

    private IdSetArchive() {
    }

    public static synchronized Set<Long> get(String name) {
        Set<Long> set = sets.get(name);
        if (set == null) {
            // Read once from this file, then the same live set is returned; changes are kept only
            // after save.
            set = IdSetStore.read(PREFERENCES, name);
            sets.put(name, set);
        }
        return set;
    }

    public static synchronized void save(String name) {
        IdSetStore.write(PREFERENCES, name, get(name));
    }
}
