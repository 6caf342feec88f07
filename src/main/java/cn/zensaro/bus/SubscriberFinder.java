/*
 * Scans a class and its superclasses by reflection for single-argument public instance methods
 * whose names start with a configured prefix. Each match becomes a SubscriberMethod whose
 * PropertyKind is chosen from the rest of the name. Results are cached per class name in a static
 * map shared by every instance, so later lookups skip reflection. Classes passed to the
 * constructor are handled leniently: bad modifiers are not logged, and unknown suffixes are
 * skipped instead of raising BusException. A class with no qualifying methods always raises
 * BusException and is not cached.
 */
package cn.zensaro.bus;

import shared.outline.text.support.Outlines;
import cn.zensaro.log.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SubscriberFinder {
    public static final String[] strings = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};
    /**
     * Shared across all instances and keyed by class name, not by Class, and only touched under a
     * lock on this map. The cached list is returned directly, so every caller gets the same list
     * object.
     */
    public static final Map<String, List<SubscriberMethod>> subscriberCache = new HashMap();
    /**
     * Used only as a set of classes: each key maps to itself and only containsKey is read.
     */
    public final Map<Class<?>, Class<?>> registeredClasses = new ConcurrentHashMap();

    /**
     * A null list leaves the set empty, so every class scanned gets the strict checks.
     */
    public SubscriberFinder(List<Class<?>> list) {
        if (list != null) {
            for (Class next : list) {
                this.registeredClasses.put(next, next);
            }
        }
    }

    // XORs each char with a five-value key cycled by position.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            chars[index] = (char) (chars[index] ^ keyAt(index % 5));
            index++;
        }
        return Outlines.charsToString(chars);
    }

    private static int keyAt(int position) {
        switch (position) {
            case 0:
                return 68;
            case 2:
                return 24;
            case 3:
                return 13;
            default:
                return 51;
        }
    }

    /**
     * Returns the cached list on a hit. Otherwise it walks from cls up through each superclass,
     * stopping at null or at the first class whose name starts with one of three configured
     * prefixes, so that class and its ancestors are never scanned. Two threads that miss at the
     * same time both scan, and the later put wins.
     */
    public final List<SubscriberMethod> findSubscriberMethods(Class<?> cls) {
        String name = cls.getName();
        List<SubscriberMethod> list;
        synchronized (subscriberCache) {
            list = subscriberCache.get(name);
        }
        if (list != null) {
            return list;
        }
        List arrayList = new ArrayList();
        Set hashSet = new HashSet();
        // Reused for every dedup key and cleared before each use.
        StringBuilder stringBuilder = new StringBuilder();
        for (Class currentClass = cls; currentClass != null; currentClass = currentClass.getSuperclass()) {
            String className = currentClass.getName();
            if (className.startsWith(strings[10]) || className.startsWith(strings[7]) || className.startsWith(strings[1])) {
                break;
            }
            Method[] declaredMethods = currentClass.getDeclaredMethods();
            int length = declaredMethods.length;
            int i = 0;
            while (i < length) {
                Method method = declaredMethods[i];
                String methodName = method.getName();
                // Methods without the prefix are ignored whatever their modifiers, so they are
                // never logged or rejected.
                if (methodName.startsWith(strings[6])) {
                    PropertyKind propertyKind;
                    int modifiers = method.getModifiers();
                    // Only public methods that are not static, abstract, bridge or synthetic qualify.
                    if ((modifiers & 1) == 0 || (modifiers & 5192) != 0) {
                        // For registered classes the log line is skipped; in both cases the method
                        // is dropped and the scan goes on.
                        if (!this.registeredClasses.containsKey(currentClass)) {
                            Logger.info(EventBus.TAG, new StringBuilder(strings[9]).append(currentClass).append("").append(methodName).toString());
                        }
                    } else {
                        Class[] parameterTypes = method.getParameterTypes();
                        // Methods with zero or several parameters are dropped silently, with no
                        // log and no exception.
                        if (parameterTypes.length == 1) {
                            // The rest of the name after index 7 selects the kind.
                            String substring = methodName.substring(7);
                            if (substring.length() == 0) {
                                propertyKind = PropertyKind.DEFAULT;
                            } else if (substring.equals(strings[2])) {
                                propertyKind = PropertyKind.PRIMARY;
                            } else if (substring.equals(strings[4])) {
                                propertyKind = PropertyKind.SECONDARY;
                            } else if (substring.equals(strings[0])) {
                                propertyKind = PropertyKind.TERTIARY;
                            } else if (this.registeredClasses.containsKey(currentClass)) {
                                // i must be advanced here because continue bypasses the increment
                                // at the end of the loop body.
                                i++;
                                continue;
                            } else {
                                throw new BusException(new StringBuilder(strings[8]).append(method).toString());
                            }
                            Class eventType = parameterTypes[0];
                            // The key is the method name, '>', then the parameter type name; a
                            // method named m taking String gives m>java.lang.String.
                            stringBuilder.setLength(0);
                            stringBuilder.append(methodName).append('>').append(eventType.getName());
                            // Subclasses are scanned first, so an override in cls is kept and the
                            // superclass method with the same name and parameter type is not added
                            // again. Overloads taking different types are both kept.
                            if (hashSet.add(stringBuilder.toString())) {
                                arrayList.add(new SubscriberMethod(method, propertyKind, eventType));
                            }
                        }
                    }
                }
                i++;
            }
        }
        if (arrayList.isEmpty()) {
            // Thrown before caching, so each later call for this class repeats the scan and throws
            // again.
            throw new BusException(new StringBuilder(strings[5]).append(cls).append(strings[3]).toString());
        }
        synchronized (subscriberCache) {
            subscriberCache.put(name, arrayList);
            return arrayList;
        }
    }
}
