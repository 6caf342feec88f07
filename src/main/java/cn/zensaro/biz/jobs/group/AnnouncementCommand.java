/*
 * Request command for publishing a group announcement under command number 86. buildRequest puts
 * the group id and optional UTF-8 text into a GroupAnnouncement packet. When the response arrives,
 * execute hands it to an AnnouncementCallable on the task executor, which reads groupId, text and
 * sendMessage back through the static accessors and uses buildAnnouncementJson for the message
 * extra. Cancellation and failure finish the command with the fixed codes 871201 and 871300.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.group.GroupAnnouncement;
import cn.zensaro.biz.model.InternalGroupAnnouncement;
import cn.zensaro.image.storage.JsonUtil;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.protobuf.ByteString;
import shared.outline.text.support.Outlines;

public class AnnouncementCommand extends BaseCommand {
    /**
     * Index 5 is the cancel text, and indices 0 to 4 are the JSON property names used by
     * buildAnnouncementJson.
     */
    public static final String[] ANNOUNCEMENT_STRINGS = {
            decode("", 57, 111, 68, 122, 35),
            decode("", 57, 111, 68, 122, 35),
            decode("", 57, 111, 68, 122, 35),
            decode("", 57, 111, 68, 122, 35),
            decode("", 57, 111, 68, 122, 35),
            decode("", 57, 111, 68, 122, 35)
    };
    public static final String TAG = AnnouncementCommand.class.getSimpleName();
    public boolean sendMessage;

    @Expose
    public long groupId;

    @Expose
    public String text;

    public AnnouncementCommand(long groupId, String text, boolean send, long targetId, long rid) {
        // 86 is both the command number given to BaseCommand and the one written into the request
        // packet.
        super(86, rid, targetId);
        this.groupId = groupId;
        this.text = text;
        this.sendMessage = send;
    }

    // XOR-decodes an obfuscated string with a rotating five-value key
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            int key = position == 0 ? key0 : position == 1 ? key1 : position == 2 ? key2 : position == 3 ? key3 : key4;
            chars[i] = (char) (chars[i] ^ key);
        }
        return Outlines.stringOf(chars);
    }

    @Override
    public final Packet buildRequest(long l, String s) {
        GroupAnnouncement.Builder b = GroupAnnouncement.newBuilder();
        b.setGid(groupId);
        // With null text the content field is left unset, so the request carries only the group
        // id.
        if(text != null){
            b.setContent(ByteString.copyFromUtf8(text));
        }
        return new Packet(86, 1, l, s, b.build());
    }

    @Override
    public final void onCancel() {
        // Cancellation reports code 871201 with the string at index 5.
        finish(871201, ANNOUNCEMENT_STRINGS[5]);
    }

    @Override
    public final void onFail(String s) {
        // Failure passes the caller's text through with the fixed code 871300.
        finish(871300, s);
    }

    @Override
    public final void execute(Packet packet) {
        // Response handling moves off the calling thread; every success and failure path runs in
        // AnnouncementCallable.call.
        TaskExecutor.submit(new AnnouncementCallable(this, packet));
    }

    /**
     * Static accessors let AnnouncementCallable read the command's fields.
     */
    public static long getGroupId(AnnouncementCommand command) {
        return command.groupId;
    }

    public static String getText(AnnouncementCommand command) {
        return command.text;
    }

    public static boolean  isSendMessage(AnnouncementCommand command) {
        return command.sendMessage;
    }

    /**
     * Property names come from indices 0, 3, 4, 1 and 2, in that order, for announce id, text,
     * publisher uid, creation time and group id.
     */
    public static String buildAnnouncementJson(InternalGroupAnnouncement announce) {
        JsonObject object = new JsonObject();
        object.addProperty(ANNOUNCEMENT_STRINGS[0], announce.getAnnounceID());
        object.addProperty(ANNOUNCEMENT_STRINGS[3], announce.getText());
        object.addProperty(ANNOUNCEMENT_STRINGS[4], announce.getPublisherUid());
        object.addProperty(ANNOUNCEMENT_STRINGS[1], announce.getCtime());
        object.addProperty(ANNOUNCEMENT_STRINGS[2], announce.getGroupID());
        return JsonUtil.toJson(object);
    }
}
