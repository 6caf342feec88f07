/*
 * Sends a request that removes a list of users from a group, with the same flow as adding members
 * and its own number given to both super and Packet. buildRequest builds the protobuf from groupId
 * and userIds, and execute, onCancel and onFail each pass a code and text to reportResult.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.GroupMemberProto;
import com.google.gson.annotations.Expose;
import shared.outline.text.support.Outlines;

import java.util.List;

public final class RemoveMembers extends BaseCommand {
	public static final String CANCELED_MESSAGE;

	@Expose
	public long groupId;
	
	@Expose
	public List<Long> userIds;

	// the message text is stored XOR-encoded and decoded when the class loads
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int position = i % 5;
			int key = position == 0 ? 100 : position == 1 ? 16 : position == 2 ? 110 : position == 3 ? 106 : 41;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}
	
	public RemoveMembers(long groupId, List<Long> userIds, long requestId, long timestamp) {
		super(133, requestId, timestamp);
		this.groupId = groupId;
		this.userIds = userIds;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		// addAllUserIds copies the list into the message, and a null list or a null entry makes
		// the protobuf builder throw.
		GroupMemberProto.RemoveMembersRequest request = GroupMemberProto.RemoveMembersRequest.newBuilder()
				.setGroupId(groupId).addAllUserIds(userIds).build();
		return new Packet(133,
				1, reqId, SID, request);
	}

	@Override
	public final void onCancel() {
		reportResult(871201,
				CANCELED_MESSAGE);
	}

	@Override
	public final void execute(Packet packet) {
		// The server's code and message pass through unchanged, and no local cache is updated for
		// removals.
		reportResult(packet.response.getCode(), packet.response.getMessage().toStringUtf8());
	}

	@Override
	public final void onFail(String desc) {
		reportResult(871300, desc);
	}
}
