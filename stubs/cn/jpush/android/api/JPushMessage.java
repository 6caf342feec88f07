// Stand-in for the JPush client API (cn.jpush.android): no push server here; see JPushInterface.
package cn.jpush.android.api;

/** The result of an alias or tag operation: the alias, the sequence it was asked with, the error code. */
public class JPushMessage {
    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
