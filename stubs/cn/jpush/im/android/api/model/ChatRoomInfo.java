// Stand-in for the JMessage client API (cn.jpush.im.android.api): the local IM client in stubs/cn/jpush.
package cn.jpush.im.android.api.model;

/** A chat room: id, name, description. */
public class ChatRoomInfo {
    protected long roomID;
    protected String name;
    protected String description;

    public ChatRoomInfo(long roomID, String name, String description) {
        this.roomID = roomID;
        this.name = name;
        this.description = description;
    }

    public long getRoomID() {
        return roomID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
