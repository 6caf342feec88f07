package cn.zensaro.biz.request.group;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.model.Conversation2;

/**
 * Enters a chat room; on success the room's conversation (made when there is none) goes to the
 * callback. Command 225.
 */
public final class EnterChatRoomCommand extends DispatchCommand {
    public final ChatRoomInfo info;

    /**
     * The order is userId before requestId.
     */
    public EnterChatRoomCommand(ChatRoomInfo info, long userId, long requestId) {
        super(225, userId, requestId);
        this.info = info;
    }

    @Override
    protected Object body() {
        return CommandRequest.newBuilder().setId(info.getRoomID()).build();
    }

    @Override
    protected Object onAnswer(Object answerBody) {
        ConversationManager manager = ConversationManager.getInstance();
        String roomId = String.valueOf(info.getRoomID());
        Conversation2 conversation = manager.getConversation(ConversationType.chatroom, roomId, "");
        if (conversation == null) {
            conversation = manager.putConversation(new Conversation2(ConversationType.chatroom, roomId, "", info,
                    info.getName(), JMessageClient.getMyInfo()));
        }
        return conversation;
    }
}
