package lib.app.util.stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.Logger;

/**
 * Usage statistics: records each named event (a tab opened, and so on) in order and logs it.
 */
public class EventTracker {

    /**
     * Single adds are locked already, but iterating needs synchronized (events).
     */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(String name) {
        events.add(name);
        Logger.logMessage("event: " + name);
    }
}
