/*
 * Syncs a group's member list with the server, as command type 67, and then updates the matching
 * local conversation. The constructor copies group id, role and member ids from a GroupInfo2 so
 * they can be serialized and sent by buildRequest. execute reads the response code and description
 * on the calling thread and does the rest on a background task. That task reports failures at
 * once. On success it branches on role: role 3 resolves the id to a user before updating a single
 * conversation, role 4 updates the group conversation. Each branch reports the result via
 * MessageHelper and then removes requestId from RequestDispatcher.pendingRequests.
 */
package cn.zensaro.biz.jobs.group;

import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.entity.group.GroupInfo2;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.jobs.proto.group.GroupMessageBuilder;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskExecutor;
import com.google.gson.annotations.Expose;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import shared.outline.text.support.Outlines;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class GroupMemberSyncCommand extends BaseCommand {

	/**
	 * Text used by onCancel; logTag below is set to the class's simple name in the same static
	 * block.
	 */
	public static final String message;
	
	public static final String logTag;

	// Decodes the obfuscated string
	static {
		char[] chars = ""
				.toCharArray();
		int length = chars.length;
		int pos = 0;
		if (length == 1 || length > pos) {
			do {
				int counter = pos;
				while (true) {
					char ch = chars[pos];
					int keyIndex = counter % 5;
					chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 65 : 13 : 26 : 99 : 69));
					counter++;
					if (length != 0) {
						break;
					}
					pos = length;
				}
				pos = counter;
			} while (length > pos);
		}
		message = Outlines.fromChars(chars);
		logTag = GroupMemberSyncCommand.class.getSimpleName();
	}
	
	@Expose
    public long groupId;
    @Expose
    public Set<Long> memberIds;
    @Expose
    public int role;

    /**
     * Kept only for the debug log in execute; the exposed fields above are what buildRequest
     * sends.
     */
    public GroupInfo2 groupInfo;

    /**
     * groupInfo must be non-null, since its groupId, role and memberIds are read here. The member
     * set is stored by reference, not copied.
     */
    public GroupMemberSyncCommand(long requestId, GroupInfo2 groupInfo, long callbackId) {
        super(67, requestId, callbackId);
        this.groupInfo = groupInfo;
        this.groupId = groupInfo.groupId;
        this.role = groupInfo.role;
        this.memberIds = groupInfo.memberIds;
    }

    @Override
    public final Packet buildRequest(long timestamp, String userName) {
    	// Role and member ids are sent together with the group id, so the server receives the same
    	// values that execute later applies locally.
    	GroupMessageBuilder.Builder group = GroupMessageBuilder.builder().setGroupId(groupId).setRole(role).setMemberIds(memberIds);
        Packet packet = new Packet(67, 1,
                timestamp, userName, group.build());
        return packet; 
    }
    
    @Override
    public final void onCancel() {
    	failWith(871201, message, new Object[0]);
    }
    
    @Override
    public final void execute(Packet packet) {
        // Code and description are read before submitting, so the background task works on fixed
        // values captured as finals.
        final int statusCode = packet.response.getCode();
        final String description = packet.response.getContent().toStringUtf8();
        TaskExecutor.submit(new Callable<Void>() {

            // This nested class has its own three-element strings array, which shadows nothing
            // outside it. In call(), index 2 starts the log line, index 1 follows the status code,
            // and index 0 precedes the group info.
            private static final String[] strings;

            // Decodes the obfuscated strings
            static {
                String[] decoded = new String[3];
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
                                chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 57 : 116 : 67 : 10 : 93));
                                counter++;
                                pos = end;
                            } while (end == 0);
                            decoding = 0;
                            continue;
                        }
                        if (pos <= counter) {
                            String value = Outlines.fromChars(chars);
                            if (stage != 0) {
                                if (stage == 1) {
                                    decoded[slot] = value;
                                    strings = decoded;
                                    break outer;
                                }
                                decoded[slot] = value;
                                encoded = "";
                                stage = 0;
                                slot = 1;
                            } else {
                                decoded[slot] = value;
                                encoded = "";
                                stage = 1;
                                slot = 2;
                            }
                            break;
                        }
                        end = pos;
                        pos = counter;
                        decoding = 1;
                    }
                }
            }

            @Override
            public Void call() {
                // Log the return code and description.
                Logger.d(
                    logTag,
                    (new StringBuilder(strings[2])).append(statusCode).append(strings[1])
                            .append(description).append(strings[0]).append(groupInfo).toString());
                // A zero group id or any non-zero status ends the command right away. The server's
                // code and description go to the callback and the pending request entry is
                // dropped.
                if (0 == groupId || statusCode != 0) {
                    MessageHelper.dispatchResult(callback, statusCode, description);
                    RequestDispatcher.pendingRequests.remove(requestId);
                    return null;
                }
                // Role 3 and role 4 report and clean up; for any other role the task returns
                // without calling dispatchResult or removing the pending request.
                if (3 == role) {
                    // In this branch groupId is passed to UserInfoFetcher as the id to look up,
                    // and reporting is deferred until gotResult runs.
                    UserInfoFetcher.fetch(groupId, new GetUserInfoListCallback() {

                        @Override
                        public final void gotResult(int status, String desc, List<UserInfo> result) {
                            // Only the first user in the result is used. Empty, null or failed
                            // results skip the member update but still report.
                            if (status == 0 && result != null && !result.isEmpty() && result.get(0) != null) {
                                String userName = result.get(0).getUserName();
                                String appKey = result.get(0).getAppKey();
                                Conversation2 c = ConversationManager.getInstance().getConversation(ConversationType.single, userName, appKey);
                                if (c != null) {
                                    c.updateMembers(memberIds);
                                }
                            }
                            // The status reported here is the fetch's own status, not the server's
                            // sync status. A successful sync with a failed lookup therefore
                            // reports the lookup failure.
                            MessageHelper.dispatchResult(callback, status, desc);
                            RequestDispatcher.pendingRequests.remove(requestId);
                        }
                    });
                } else if (4 == role) {
                    // The group conversation is looked up by id. If none exists locally, members
                    // are not stored, yet success is still reported.
                    Conversation2 conversation = ConversationManager.getInstance().getGroupConversation(groupId);
                    if (conversation != null) {
                        conversation.updateMembers(memberIds);
                    }
                    MessageHelper.dispatchResult(callback, statusCode, description);
                    RequestDispatcher.pendingRequests.remove(requestId);
                }
                return null;
            }
        });
    }

    @Override
    public final void onFail(String description) {
    	// Local failure uses code 871300 and the given description.
    	failWith(871300, description, new Object[0]);
    }

}
