/*
 * Sends a request that updates member roles for the given user ids in a group and reports the
 * outcome through reportResult, with the same cancel, failure and reply handling as the add and
 * remove member commands.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.jobs.proto.GroupMemberProto;
import shared.outline.text.support.Outlines;

import java.util.Collection;

public final class UpdateMemberRoles extends BaseCommand {
	public static final String CANCELED_MESSAGE;

	public long groupId;
	
	/**
	 * Any Collection is accepted here, and its elements are copied into the repeated field by
	 * addAllUserIds.
	 */
	public Collection<Long> userIds;

	// the message text is stored XOR-encoded and decoded when the class loads
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int position = i % 5;
			int key = position == 0 ? 116 : position == 1 ? 104 : position == 2 ? 31 : position == 3 ? 6 : 37;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}
	
	public UpdateMemberRoles(long groupId, Collection<Long> userIds, long requestId, long timestamp) {
		super(136, requestId, timestamp);
		this.groupId = groupId;
		this.userIds = userIds;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		GroupMemberProto.UpdateMemberRolesRequest request = GroupMemberProto.UpdateMemberRolesRequest.newBuilder()
				.setGroupId(groupId).addAllUserIds(userIds).build();
		return new Packet(136,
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
