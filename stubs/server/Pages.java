// Stand-in for the app's backend: part of the small loopback HTTP server in stubs/server.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One page of a list in the shape BaseRefreshBean reads: page, hasNextPage, list. Pages start at 1. */
public final class Pages {

    public static final int SIZE = 10;

    private Pages() {
    }

    public static Map<String, Object> page(List<?> all, int page) {
        return page(all, page, SIZE);
    }

    public static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("page", page);
        bean.put("hasNextPage", to < all.size());
        bean.put("list", from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
        return bean;
    }
}
