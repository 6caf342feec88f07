/*
 * Sends a request that deletes messages by id and, when the server returns code zero, clears the
 * starred flag of each of those ids in UserInfoCache. The cache step runs inside
 * TaskExecutor.call, after which ResultCallback receives the response code and message on
 * getCallbackExecutor. Cancel and failure go straight to reportResult.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.UserProto;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import shared.outline.text.support.Outlines;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteMessages extends BaseCommand {
	public static final String CANCELED_MESSAGE;
	@Expose
	public List<Long> messageIds;

	// the message text is stored XOR-encoded and decoded when the class loads
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int position = i % 5;
			// Same position-mod-5 key cycle as the other commands, with its own five keys.
			int key = position == 0 ? 83 : position == 1 ? 70 : position == 2 ? 43 : position == 3 ? 124 : 60;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}

	public DeleteMessages(List<Long> messageIds, long timestamp, long requestId) {
		super(19, requestId, timestamp);
		this.messageIds = messageIds;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		UserProto.DeleteMessagesRequest request = UserProto.DeleteMessagesRequest.newBuilder().addAllMessageIds(messageIds).build();
		return new Packet(19,
				1, reqId, SID, request);
	}

	@Override
	public final void onCancel() {
		reportResult(871201,
				CANCELED_MESSAGE);
	}

	@Override
	public final void execute(final Packet packet) {

		TaskExecutor.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				if (packet.response.getCode() == 0) {
					// A null list skips the loop, and the result is still reported.
					if (messageIds != null) {
						for (long msgId : messageIds) {
							// Only the starred flag is reset here; no other cache field is touched
							// for these ids.
							UserInfoCache.getInstance().setStarred(msgId, false);
						}
					}
				}
				return null;
			}
		}).continueWith(new ResultCallback(this, packet.response.getCode(), packet.response.getMessage().toStringUtf8()), getCallbackExecutor());
	}

	@Override
	public final void onFail(String desc) {
		reportResult(871300, desc);

	}

}
