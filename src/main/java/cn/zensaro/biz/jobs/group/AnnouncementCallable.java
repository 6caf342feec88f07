/*
 * Runs on the task executor after the server answers an announcement request and turns the
 * response packet into a stored announcement and a finish call on the owning AnnouncementCommand.
 * On a zero status it builds an InternalGroupAnnouncement from the command's group id and text
 * plus the response's announce id and creation time, then saves it. If the command asked for it,
 * it also sends a text message to the group with the announcement attached as JSON. The owner is
 * finished from the send callback when that message goes out, and otherwise directly with the
 * packet's status.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.group.GroupAnnouncement;
import cn.zensaro.biz.manager.AnnouncementManager;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.InternalGroupAnnouncement;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public final class AnnouncementCallable  implements Callable {

    /**
     * Key under which the announcement JSON is stored in the outgoing text message's string
     * extras.
     */
    public static final String extraKey = decode("", 3, 80, 29, 59, 4);
    /**
     * Command that supplies the group id, text and send flag, and that receives the finish call.
     */
    public final AnnouncementCommand owner;
    /**
     * Server response: its status decides success, and on success its body is read as a
     * GroupAnnouncement.
     */
    public final Packet packet;

    public AnnouncementCallable(AnnouncementCommand owner, Packet packet) {
        this.owner = owner;
        this.packet = packet;
    }

    // XOR-decodes an obfuscated string with a rotating five-value key
    private static String decode(String encoded, int key0, int key1, int key2, int key3, int key4) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Position cycles through 0 to 4, so character 7 is XORed with key2 and character 10
            // with key0 again.
            int position = i % 5;
            int key = position == 0 ? key0 : position == 1 ? key1 : position == 2 ? key2 : position == 3 ? key3 : key4;
            chars[i] = (char) (chars[i] ^ key);
        }
        return Outlines.stringOf(chars);
    }

    @Override
    public final Object call() throws Exception {
        // Code and UTF-8 text are read first so the failure path and the no-message path can both
        // pass them to finish.
        int code = packet.status.getCode();
        String text = packet.status.getMessage().toStringUtf8();
        if (code == 0) {
            // The body is cast only when the status is zero; the local groupId holds the
            // response's announce id, which becomes the constructor's second argument.
            int groupId = ((GroupAnnouncement)packet.getBody()).getAnnounceId();
            long timestamp = ((GroupAnnouncement)packet.getBody()).getCtime();
            final InternalGroupAnnouncement announcement = new InternalGroupAnnouncement(
                    AnnouncementCommand.getGroupId(owner), groupId, AnnouncementCommand.getText(owner), owner.userId, timestamp);
            AnnouncementManager.getInstance();
            AnnouncementManager.saveAnnouncement(announcement);
            if(AnnouncementCommand.isSendMessage(owner)) {
                // An existing group conversation is tried first and getOrCreateConversation is the
                // fallback; if both give null, the message step is skipped and control falls
                // through to the direct finish.
                Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(AnnouncementCommand.getGroupId(owner));
                if(conversation == null) {
                    conversation = ConversationManager.getInstance().getOrCreateConversation(AnnouncementCommand.getGroupId(owner));
                }
                if(conversation != null) {
                    MessageContent content = new TextContent(AnnouncementCommand.getText(owner));
                    // The JSON is built from the saved announcement, so it carries the
                    // server-assigned id and creation time.
                    content.setStringExtra(extraKey, AnnouncementCommand.buildAnnouncementJson(announcement));
                    Message msg = conversation.createSendMessage(content);
                    if(msg!= null) {
                        // From here completion depends on the send: a zero response code finishes
                        // with the announcement, and any other code finishes without it, using the
                        // send's code and text rather than the packet's.
                        msg.setOnSendCompleteCallback(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseDesc) {
                                if(responseCode == 0) {
                                    owner.finish(responseCode, responseDesc, announcement);
                                } else {
                                    owner.finish(responseCode, responseDesc);
                                }
                            }
                        });
                        JMessageClient.sendMessage(msg);
                        // Returns early so the direct finish below does not also run for this
                        // command; the callback finishes it instead.
                        return null;
                    }
                }
            }
            // Reached when no message was requested or no conversation or message could be made;
            // success is reported with the packet's code and text.
            owner.finish(code, text, announcement);
        } else {
            owner.finish(code, text);
        }
        return null;
    }
}
