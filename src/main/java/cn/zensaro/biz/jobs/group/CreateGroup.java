/*
 * Asks the server to create a group and, on success, records the new group and its creator in the
 * local cache. buildRequest copies only the non-null optional fields into the protobuf message.
 * execute runs a Callable that reads the response and writes the cache, then a continuation on the
 * callback executor hands the code, message and new group id to the callback. Each ending path
 * (cancel, failure or reply) dispatches a result and then removes requestId from
 * RequestDispatcher.pendingRequests.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.entity.GroupEntity;
import cn.zensaro.biz.entity.GroupMemberEntity;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.jobs.proto.GroupProto;
import cn.zensaro.biz.user.GroupInfoManager;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskContinuation;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import com.google.protobuf.ByteString;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import shared.outline.text.support.Outlines;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class CreateGroup extends BaseCommand {
	public static final String CANCELED_MESSAGE;
	@Expose
	public int visibility;
	@Expose
	public int joinMode;
	@Expose
	public Integer groupType;
	@Expose
	public String groupName;
	@Expose
	public String description;
	@Expose
	public String avatarUrl;

	// the message text is stored XOR-encoded and decoded when the class loads
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int position = i % 5;
			// Keys cycle by index mod 5, so index 5 wraps back to position 0 and key 112.
			int key = position == 0 ? 112 : position == 1 ? 14 : position == 2 ? 88 : position == 3 ? 126 : 84;
			chars[i] = (char) (chars[i] ^ key);
		}
		CANCELED_MESSAGE = Outlines.fromChars(chars);
	}
	
	public CreateGroup(String groupName, String description, Integer groupType,
			int visibility, int joinMode, String avatarUrl, long timestamp, long requestId) {
		super(8, requestId, timestamp);
		this.groupName = groupName;
		this.description = description;
		this.groupType = groupType;
		this.visibility = visibility;
		this.joinMode = joinMode;
		this.avatarUrl = avatarUrl;
	}

	@Override
	public final Packet buildRequest(long reqId, String SID) {
		GroupProto.CreateGroupMessage.Builder builder = GroupProto.CreateGroupMessage.newBuilder()
				.setVisibility(visibility).setJoinMode(joinMode);
		// Protobuf setters reject null, so each optional value is set only when present, and
		// strings are sent as UTF-8 bytes.
		if (groupName != null) {
			builder.setName(ByteString.copyFromUtf8(groupName));
		}
		if (description != null) {
			builder.setDescription(ByteString.copyFromUtf8(description));
		}
		if (groupType != null) {
			builder.setGroupType(groupType);
		}
		if (avatarUrl != null) {
			builder.setAvatar(ByteString.copyFromUtf8(avatarUrl));
		}
		Packet packet = new Packet(8, 1,
				reqId, SID, builder.build());
		return packet;
	}

	@Override
	public final void onCancel() {
		// The trailing 0L takes the place of a group id, since no group was created.
		MessageHelper.dispatchResult(getCallback(),
				871201,
				CANCELED_MESSAGE, 0L);
		RequestDispatcher.pendingRequests.remove(requestId);
	}

	@Override
	public final void execute(final Packet packet) {
		TaskExecutor.call(
				new Callable<Long>() {
					public static final String[] LOG_TEXT;

					// the log texts are stored XOR-encoded and decoded when the class loads
					static {
						String[] encoded = {"", "", "", ""};
						String[] decoded = new String[encoded.length];
						for (int n = 0; n < encoded.length; n++) {
							char[] chars = encoded[n].toCharArray();
							for (int i = 0; i < chars.length; i++) {
								int position = i % 5;
								int key = position == 0 ? 79 : position == 1 ? 2 : position == 2 ? 31 : position == 3 ? 49 : 96;
								chars[i] = (char) (chars[i] ^ key);
							}
							decoded[n] = Outlines.fromChars(chars);
						}
						LOG_TEXT = decoded;
					}

					@Override
					public Long call() throws Exception {
						int code = packet.response.getCode();
						long groupId;
						// A zero code is treated as success; any other code skips the cache writes
						// and yields group id 0.
						if (code == 0) {
							GroupProto.CreateGroupMessage resp = (GroupProto.CreateGroupMessage) packet.getBody();
							groupId = resp.getGroupId();
							int maxMemberCount = resp.getMaxMemberCount();
							Logger.info(LOG_TEXT[3], LOG_TEXT[2] + groupId
									+ LOG_TEXT[1] + resp);
							
							// The cache entry is built from this command's own fields plus the id
							// and member limit the server returned.
							GroupEntity groupInfoInCache = new GroupEntity();
							groupInfoInCache.setGroupId(groupId);
							groupInfoInCache.setDescription(description);
							groupInfoInCache.setJoinMode(joinMode);
							groupInfoInCache.setVisibility(visibility);
							groupInfoInCache.setGroupName(groupName);
							groupInfoInCache.setAvatarUrl(avatarUrl);
							groupInfoInCache.setMaxMemberCount(maxMemberCount);
							GroupInfoManager.getInstance().saveGroupInfo(groupInfoInCache, false, false);
							long myUserId = ClockHelper.getUserId();
							// The current user is stored as the only member, typed as group owner,
							// with the server's create time.
							GroupMemberEntity groupMember = new GroupMemberEntity(myUserId,resp.getCreateTime());
							groupMember.setMemberType(GroupMemberInfo.Type.group_owner.getValue());
							HashMap<Long, GroupMemberEntity> groupMembers =new HashMap<Long, GroupMemberEntity>();
							groupMembers.put(myUserId, groupMember);
							GroupInfoManager.getInstance().saveGroupMembers(groupId, groupMembers);
						} else {
							// LOG_TEXT[3] is also the first argument of the success log call
							// above, so both branches log under the same first argument.
							Outlines.appendAndLog(new StringBuilder(LOG_TEXT[0]), code, LOG_TEXT[3]);
							groupId = 0;
						}
						return groupId;
					}
				}).continueWith(new TaskContinuation<Long, Void>() {
			@Override
			public Void then(TaskExecutor<Long> task) throws Exception {
				// task.getResult() is the group id returned by call, so the callback receives 0
				// when the code is nonzero; this runs on getCallbackExecutor after call finishes.
				MessageHelper.dispatchResult(callback, packet.response.getCode(), packet.response.getMessage().toStringUtf8(), task.getResult());
				RequestDispatcher.pendingRequests.remove(requestId);
				return null;
			}
		}, getCallbackExecutor());
	}

	@Override
	public final void onFail(String desc) {
		// Same as onCancel, but with the failure code, the given description and group id 0.
		MessageHelper.dispatchResult(callback, 871300, desc,0L);
		RequestDispatcher.pendingRequests.remove(requestId);
	}
}
