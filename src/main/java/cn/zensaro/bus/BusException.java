package cn.zensaro.bus;

/** Thrown when a receiver cannot be registered or an event method fails. */
public class BusException extends RuntimeException {
    public BusException(String message) {
        super(message);
    }

    /**
     * Keeps the cause, e.g. a checked exception thrown by an event method.
     */
    public BusException(String message, Throwable cause) {
        super(message, cause);
    }
}
