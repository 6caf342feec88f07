package cn.zensaro.bus;

import java.lang.reflect.Method;

/** One event method of a receiver: the method, the thread it runs on and the event type it takes. */
public final class SubscriberMethod {
    public final Method method;
    public final PropertyKind kind;
    public final Class<?> eventType;
    public final String signature;

    public SubscriberMethod(Method method, PropertyKind kind, Class<?> eventType) {
        this.method = method;
        this.kind = kind;
        this.eventType = eventType;
        // Example signature: com.example.Receiver#onEvent(com.example.LoginEvent).
        this.signature = method.getDeclaringClass().getName() + '#' + method.getName() + '(' + eventType.getName() + ')';
    }

    @Override
    public boolean equals(Object obj) {
        // Equality goes by the signature alone, so the same method and event type match even when
        // their kinds differ.
        return obj instanceof SubscriberMethod && signature.equals(((SubscriberMethod) obj).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }
}
