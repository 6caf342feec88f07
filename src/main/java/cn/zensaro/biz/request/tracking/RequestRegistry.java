package cn.zensaro.biz.request.tracking;

import cn.zensaro.biz.jobs.group.BaseCommand;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The requests of the dispatcher's commands that went out and have no answer yet, by the packet's
 * request id: an answer finds its command here, a logout forgets them all.
 */
public final class RequestRegistry {
    /**
     * A concurrent map, so several threads can put and remove requests without an outer lock.
     */
    public static final Map<Long, BaseCommand> requests = new ConcurrentHashMap<>();

    private RequestRegistry() {
    }
}
