/*
 * Sends a request that adds a list of users to a group, then reports the outcome through
 * reportResult from BaseCommand. buildRequest turns the two exposed fields into a protobuf body.
 * onCancel and onFail report fixed codes, and execute passes on the server's code and message.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.GroupMemberProto;
import com.google.gson.annotations.Expose;
import shared.outline.text.support.Outlines;

import java.util.List;

public final class AddMembers extends BaseCommand {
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
			// Each character is XORed with a key chosen by its index mod 5, so index 7 falls on
			// position 2 and key 61.
			int key = position == 0 ? 66 : position == 1 ? 2 : position == 2 ? 61 : position == 3 ? 30 : 104;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}

	public AddMembers(long groupId, List<Long> userIds, long gid, long timestamp) {
		// gid fills the same constructor slot that the other commands here fill with requestId.
		super(131, gid, timestamp);
		this.groupId = groupId;
		this.userIds = userIds;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		GroupMemberProto.AddMembersRequest request = GroupMemberProto.AddMembersRequest.newBuilder()
				.setGroupId(groupId).addAllUserIds(userIds).build();
		return new Packet(131,
				1, reqId, SID, request);
	}

	@Override
	public final void onCancel() {
		reportResult(871201,
				CANCELED_MESSAGE);
	}

	@Override
	public final void execute(Packet packet) {
		reportResult(packet.response.getCode(), packet.response.getMessage().toStringUtf8());
	}

	@Override
	public final void onFail(String desc) {
		reportResult(871300, desc);
	}
}
