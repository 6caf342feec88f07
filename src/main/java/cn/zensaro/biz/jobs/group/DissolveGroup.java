/*
 * Asks the server to dissolve a group and, on success, clears that group's contact flag, note name
 * and note text in UserInfoCache. execute logs the response code and message, does the cache
 * updates inside TaskExecutor.call, then hands the code and message to ResultCallback on
 * getCallbackExecutor. Cancel and failure report directly with fixed codes.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.UserProto;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import shared.outline.text.support.Outlines;

import java.util.concurrent.Callable;

public final class DissolveGroup extends BaseCommand {
	public static final String CANCELED_MESSAGE;

	@Expose
	public long groupId;

	// the message text is stored XOR-encoded and decoded when the class loads
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int position = i % 5;
			int key = position == 0 ? 104 : position == 1 ? 76 : position == 2 ? 32 : position == 3 ? 75 : 61;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}

	public DissolveGroup(long groupId, long timestamp, long requestId) {
		super(6, requestId, timestamp);
		this.groupId = groupId;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		UserProto.DissolveGroupRequest.Builder builder = UserProto.DissolveGroupRequest.newBuilder().setGroupId(groupId);
		return new Packet(6,
				1, reqId, SID, builder.build());
	}

	@Override
	public final void onCancel() {
		reportResult(871201,
				CANCELED_MESSAGE);
	}

	@Override
	public final void execute(final Packet packet) {

		TaskExecutor.call(new Callable<Void>() {
			public static final String[] LOG_TEXT;

			// the log texts are stored XOR-encoded and decoded when the class loads
			static {
				// LOG_TEXT[2] is the first argument of both info calls, while LOG_TEXT[1],
				// LOG_TEXT[0] and LOG_TEXT[3] prefix the code, the message and the group id.
				String[] encoded = {"", "", "", ""};
				String[] decoded = new String[encoded.length];
				for (int n = 0; n < encoded.length; n++) {
					char[] chars = encoded[n].toCharArray();
					for (int i = 0; i < chars.length; i++) {
						int position = i % 5;
						int key = position == 0 ? 96 : position == 1 ? 45 : position == 2 ? 66 : position == 3 ? 35 : 72;
						chars[i] = (char) (chars[i] ^ key);
					}
					decoded[n] = Outlines.fromChars(chars);
				}
				LOG_TEXT = decoded;
			}

			@Override
			public Void call() throws Exception {
				// Logged for every reply, before the success check, so nonzero codes are recorded
				// too.
				Logger.info(LOG_TEXT[2], LOG_TEXT[1] + packet.response.getCode() + LOG_TEXT[0] + packet.response.getMessage().toStringUtf8());

				if (packet.response.getCode() == 0) {
					Logger.info(LOG_TEXT[2], LOG_TEXT[3] + groupId);
					// Cleared only on code zero; on any other code the cached entries for this
					// group stay as they were.
					UserInfoCache.getInstance().setContact(groupId, false);
					UserInfoCache.getInstance().setNotename(groupId, "");
					UserInfoCache.getInstance().setNoteText(groupId, "");
				}

				return null;
			}
		}).continueWith(new ResultCallback(this, packet.response.getCode(), packet.response.getMessage().toStringUtf8()), getCallbackExecutor());
	}
	

	@Override
	public final void onFail(String desc) {
		reportResult(871300, desc);
	}
	
};
