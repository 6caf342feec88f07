/*
 * Deletes a chat room conversation, as command type 46. buildRequest turns the room id into a
 * ConversationRequest packet. It refuses to build one when no room id is set. execute then runs on
 * a background task: on a zero response code it removes the local chatroom conversation. The
 * response code and UTF-8 content are reported through a ResultCallback whatever the outcome.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.chatroom.ConversationRequest;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import cn.jpush.im.android.api.enums.ConversationType;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public class ChatRoomDeleteCommand extends BaseCommand {

	/**
	 * Two message texts: index 0 is used on cancellation and index 1 is logged when roomId is
	 * zero.
	 */
	public static final String[] strings;
	
	public static final String logTag;

	// Decodes the obfuscated strings
	static {
		String[] decoded = new String[2];
		String encoded = "";
		int stage = -1;
		int slot = 0;
		outer: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = 0;
			int counter = 0;
			int decoding;
			if (length == 1) {
				end = length;
				decoding = 1;
			} else {
				pos = length;
				counter = 0;
				decoding = 0;
			}
			while (true) {
				if (decoding != 0) {
					counter = pos;
					do {
						char ch = chars[pos];
						int keyIndex = counter % 5;
						chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 32 : 76 : 37 : 15 : 23));
						counter++;
						pos = end;
					} while (end == 0);
					decoding = 0;
					continue;
				}
				if (pos <= counter) {
					String value = Outlines.fromChars(chars);
					if (stage != 0) {
						decoded[slot] = value;
						stage = 0;
						slot = 1;
						encoded = "";
						break;
					}
					decoded[slot] = value;
					strings = decoded;
					// logTag is the simple class name, so log lines carry the class name even if
					// the two message texts change.
					logTag = ChatRoomDeleteCommand.class.getSimpleName();
					break outer;
				}
				end = pos;
				pos = counter;
				decoding = 1;
			}
		}
	}

	/**
	 * Exposed to Gson serialization; a value of 0 means no room was given and blocks request
	 * building.
	 */
	@Expose
	public long roomId;	
    
    /**
     * @param roomId The id of the chat room
     * @param requestId The request id of this command
     * @param callbackId The callback id of this command
     */
    public ChatRoomDeleteCommand(long roomId, long requestId, long callbackId) {
        // 46 is the command type shared with the packet built in buildRequest; both must stay
        // equal.
        super(46, requestId, callbackId);
        this.roomId = roomId;
    }

    @Override
    public final Packet buildRequest(long timestamp, String userName) {
    	// Returning null instead of a packet is how a missing room id is signalled; the caller
    	// receives no request to send.
    	if(roomId == 0){
    		Logger.w(logTag, strings[1]);
    		return null;
    	}
    	
        ConversationRequest request = ConversationRequest.builder().setRoomId(roomId).build();
        // The second Packet argument is 1 here as in every command in this package.
        Packet packet = new Packet(46, 1,
                timestamp, userName, request);
        return packet; 
    }
    
    @Override
    public final void onCancel() {
    	failWith(871201, strings[0], new Object[0]);
    }
    
    @Override
    public final void execute(final Packet packet) {
        // The conversation is deleted on the executor thread, while the ResultCallback arguments
        // are read from the response on the calling thread right after submit returns.
        TaskExecutor.submit(new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                int statusCode = packet.response.getCode();
                if (statusCode == 0) {
                	// The room id is converted to its decimal string as the conversation target,
                	// with an empty third argument. A room id of 123 deletes the chatroom
                	// conversation keyed "123".
                	ConversationManager.getInstance().deleteConversation(ConversationType.chatroom, String.valueOf(roomId), "");
                }
                return null;
            }}).onComplete(new ResultCallback(this, packet.response.getCode(), packet.response.getContent().toStringUtf8()), getTimeout());
    }

    @Override
    public final void onFail(String description) {
        // Local failures report code 871300 with the caller's description.
        failWith(871300, description, new Object[0]);
    }

}
