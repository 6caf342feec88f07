/*
 * Pairs a subscriber object with one SubscriberMethod and a priority, and carries an active flag
 * that starts as true.
 */
package cn.zensaro.bus;

public final class Subscription {
    public final Object target;
    public final SubscriberMethod method;
    /**
     * Volatile, so a change made on one thread is seen by other threads reading this subscription.
     */
    public volatile boolean active;
    public final int priority;

    public Subscription(Object target, SubscriberMethod method, int priority) {
        this.target = target;
        this.method = method;
        this.priority = priority;
        this.active = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) obj;
        // Target is compared by identity, not by equals. Priority and active take no part, so two
        // subscriptions that differ only in priority are equal.
        return this.target == subscription.target && this.method.equals(subscription.method);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode() + this.method.signature.hashCode();
    }
}
