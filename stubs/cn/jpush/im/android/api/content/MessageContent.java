// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

/** What a message carries; each kind says its content type. Extra strings travel with it. */
public abstract class MessageContent implements Cloneable {
    protected ContentType contentType;
    protected final Map<String, String> stringExtras = new HashMap<>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setStringExtra(String key, String value) {
        stringExtras.put(key, value);
    }

    public String getStringExtra(String key) {
        return stringExtras.get(key);
    }

    public Map<String, String> getStringExtras() {
        return stringExtras;
    }

    /** The content as the client sends it: its type and text form. */
    public abstract String toJson();

    @Override
    public MessageContent clone() {
        try {
            MessageContent copy = (MessageContent) super.clone();
            copy.stringExtras.putAll(stringExtras);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
