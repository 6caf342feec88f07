package cn.zensaro.bus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers the client's events to the registered receivers: each public one-argument method
 * named onEvent, onEventMainThread, onEventBackgroundThread or onEventAsync whose parameter type
 * the event is an instance of gets it, on the thread its name asks for.
 */
public final class EventBus {
    public static final String TAG = "EventBus";
    private static final String PREFIX = "onEvent";
    /**
     * volatile so the double-checked getInstance never hands out a half-built instance.
     */
    private static volatile EventBus instance;

    /**
     * Copy-on-write: post and unregister iterate a snapshot, so registering or removing during a
     * delivery does not disturb the loop; a receiver registered mid-post misses that event.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService background = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public void register(Object receiver) {
        register(receiver, 0);
    }

    /**
     * Each event method of the receiver becomes one subscription, kept sorted by descending
     * priority.
     */
    public synchronized void register(Object receiver, int priority) {
        List<SubscriberMethod> methods = findMethods(receiver.getClass());
        if (methods.isEmpty()) {
            // A receiver with no event methods is refused with BusException.
            throw new BusException("Subscriber " + receiver.getClass() + " has no public methods called " + PREFIX);
        }
        for (SubscriberMethod method : methods) {
            Subscription subscription = new Subscription(receiver, method, priority);
            // A subscription equal to one already kept is not added twice.
            if (!subscriptions.contains(subscription)) {
                int index = 0;
                // Inserted after every subscription of the same or higher priority, so equal
                // priorities keep registration order; e.g. with priorities 5, 0, 0 a new 0 goes to
                // index 3, a new 3 to index 1.
                while (index < subscriptions.size() && subscriptions.get(index).priority >= priority) {
                    index++;
                }
                subscriptions.add(index, subscription);
            }
        }
    }

    public synchronized boolean isRegistered(Object receiver) {
        for (Subscription subscription : subscriptions) {
            if (subscription.target == receiver) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object receiver) {
        for (Subscription subscription : subscriptions) {
            if (subscription.target == receiver) {
                // Marked inactive first, so deliveries already queued on the main handler or the
                // pool are dropped by invoke.
                subscription.active = false;
                subscriptions.remove(subscription);
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            if (subscription.method.eventType.isInstance(event)) {
                deliver(subscription, event);
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        // The thread is judged when the event is posted, not when the call runs.
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(subscription, event);
            }
        };
        // MainThread runs inline on the main thread, else via the main handler; BackgroundThread
        // runs inline off the main thread, else on the pool; Async always on the pool; plain
        // onEvent on the posting thread.
        switch (subscription.method.kind) {
            case PRIMARY:
                if (onMain) {
                    call.run();
                } else {
                    mainHandler().post(call);
                }
                break;
            case SECONDARY:
                if (onMain) {
                    background.execute(call);
                } else {
                    call.run();
                }
                break;
            case TERTIARY:
                background.execute(call);
                break;
            default:
                call.run();
                break;
        }
    }

    /**
     * Created on the first delivery that needs it; synchronized so only one Handler is made.
     */
    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.method.invoke(subscription.target, event);
        } catch (InvocationTargetException e) {
            // An unchecked exception from the event method is rethrown as is, a checked one
            // wrapped in BusException; it reaches post's caller only when the call ran inline.
            Throwable cause = e.getCause();
            Log.e(TAG, "Could not dispatch event " + event.getClass() + " to " + subscription.target.getClass() + ": " + cause);
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new BusException("Event method failed", cause);
        } catch (IllegalAccessException e) {
            throw new BusException("Event method not reachable", e);
        }
    }

    private static List<SubscriberMethod> findMethods(Class<?> cls) {
        List<SubscriberMethod> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> current = cls; current != null; current = current.getSuperclass()) {
            String className = current.getName();
            // The walk stops at platform classes, so their methods are never scanned.
            if (className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.")) {
                break;
            }
            for (Method method : current.getDeclaredMethods()) {
                String name = method.getName();
                int modifiers = method.getModifiers();
                // Only public instance methods with one parameter count; bridge and synthetic
                // copies are skipped so a generic override is not registered twice.
                if (!name.startsWith(PREFIX) || !Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)
                        || Modifier.isAbstract(modifiers) || method.isBridge() || method.isSynthetic()
                        || method.getParameterTypes().length != 1) {
                    continue;
                }
                String rest = name.substring(PREFIX.length());
                PropertyKind kind;
                if (rest.isEmpty()) {
                    kind = PropertyKind.DEFAULT;
                } else if (rest.equals("MainThread")) {
                    kind = PropertyKind.PRIMARY;
                } else if (rest.equals("BackgroundThread")) {
                    kind = PropertyKind.SECONDARY;
                } else if (rest.equals("Async")) {
                    kind = PropertyKind.TERTIARY;
                } else {
                    // Names with any other suffix after onEvent are ignored.
                    continue;
                }
                Class<?> eventType = method.getParameterTypes()[0];
                // Keyed by name and parameter type, e.g. "onEventMainThread>Foo"; subclasses are
                // walked first, so an override hides the superclass method it overrides.
                if (seen.add(name + '>' + eventType.getName())) {
                    // Lets a public method of a non-public class be invoked.
                    method.setAccessible(true);
                    found.add(new SubscriberMethod(method, kind, eventType));
                }
            }
        }
        return found;
    }
}
