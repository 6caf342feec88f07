package cn.zensaro.bus;

/**
 * The thread an event method runs on, chosen by the rest of its name after "onEvent":
 * DEFAULT (nothing) the posting thread, PRIMARY (MainThread) the main thread,
 * SECONDARY (BackgroundThread) a background thread, TERTIARY (Async) a thread of its own.
 */
public enum PropertyKind {
    DEFAULT,
    PRIMARY,
    /**
     * Runs inline when posted off the main thread; only TERTIARY always switches threads.
     */
    SECONDARY,
    TERTIARY
}
