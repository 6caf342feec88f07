package cn.zensaro.biz.connection;

/**
 * The client's connection to the IM server as it stands: the session it holds and when it
 * connected. Set when a connection opens, cleared when the session ends (logout, another login).
 */
public final class ConnectionState {
    private static final ConnectionState instance = new ConnectionState();

    private String sessionId;
    private long connectedAt;

    private ConnectionState() {
    }

    public static ConnectionState getInstance() {
        return instance;
    }

    /**
     * Both fields are written under one lock.
     */
    public synchronized void connected(String session, long time) {
        this.sessionId = session;
        this.connectedAt = time;
    }

    public synchronized boolean isConnected() {
        // Connected means a session id is held; connected(null, t) counts as not connected.
        return sessionId != null;
    }

    public synchronized String getSessionId() {
        return sessionId;
    }

    public synchronized long getConnectedAt() {
        return connectedAt;
    }

    public synchronized void clear() {
        // Clearing resets the time to 0 along with the session.
        sessionId = null;
        connectedAt = 0L;
    }
}
