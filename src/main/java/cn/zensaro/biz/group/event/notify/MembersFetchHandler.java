/*
 * Base for group handlers that need user info before they act. handle gathers the event's member
 * ids plus a nonzero sender id and asks UserInfoFetcher for their info. The callback passes the
 * returned list to onMembersFetched only when the result code is 0 and the list is non-null; any
 * other result is logged and dropped. The class also replaces EventHandler's dedupe key, using the
 * group id instead of scope 0, so events in different groups with equal create times stay
 * distinct.
 */
package cn.zensaro.biz.group.event.notify;

import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.request.protocol.SyncProtocol;
import cn.zensaro.log.Logger;
import cn.zensaro.biz.user.ChangeLogStore;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.List;

public abstract class MembersFetchHandler extends EventHandler {
    public MembersFetchHandler(SyncProtocol.SyncItem event) {
        super(event);
    }

    public static String getTag() {
        return tag;
    }

    /**
     * Final, so every fetching subclass shares the group-scoped key; markProcessed below must keep
     * using the same key or duplicates would never be detected.
     */
    @Override
    public final boolean isProcessed() {
        return ChangeLogStore.getInstance().contains(event.getGroupId(), event.getCreateTime());
    }

    @Override
    public final void markProcessed() {
        ChangeLogStore.getInstance().record(event.getGroupId(), event.getCreateTime(), event.getEventId());
    }

    @Override
    public final void handle() {
        // Copies the member ids into a new list so that appending the sender leaves the item's own
        // list unchanged.
        List<Long> memberIds = new ArrayList<>();
        memberIds.addAll(event.getMemberUids());

        long sender = event.getSenderId();
        // A sender id of 0 is left out of the request, which is the value MemberExitHandler treats
        // as dissolution.
        if (sender != 0) {
            memberIds.add(sender);
        }
        // execute2 marks the event right after handle returns, and a failed result only logs a
        // warning, so a failed fetch leaves the event marked and execute2 will not run it again.
        UserInfoFetcher.fetch(memberIds, new UserInfoFetcher.UserInfoCallback2(false) {
            @Override
            public final void gotResult(int netCode, String desc, List<String> userInfoList) {
                // Logs the member ids, the returned list and the event type, separated by labels
                // from the callback's string table.
                Logger.info(MembersFetchHandler.getTag(), strings[3] + MembersFetchHandler.this.event.getMemberUids() + strings[1] + userInfoList + strings[2] + MembersFetchHandler.this.event.getEventType());
                // An empty but non-null list with code 0 still counts as success and reaches
                // onMembersFetched.
                if (netCode == 0 && userInfoList != null) {
                    MembersFetchHandler.this.onMembersFetched(userInfoList);
                } else {
                    Logger.warn(MembersFetchHandler.getTag(), strings[0]);
                }
            }

            // Filled in order 0 through 3: index 0 is the failure warning, and 1 to 3 are the
            // labels in the info line.
            public static final String[] strings;

            // decodes the string table used by this callback
            static {
                String[] decoded = new String[4];
                String encoded = "";
                int state = -1;
                int slot = 0;
                decode:
                while (true) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    int pos = 0;
                    int limit = 0;
                    int index = 0;
                    int pending;
                    if (length == 1) {
                        limit = length;
                        pending = 1;
                    } else {
                        pos = length;
                        index = 0;
                        pending = 0;
                    }
                    while (true) {
                        if (pending != 0) {
                            index = pos;
                            do {
                                char c = chars[pos];
                                int keyIndex = index % 5;
                                chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 63 : 88 : 93 : 96 : 127));
                                index++;
                                pos = limit;
                            } while (limit == 0);
                            pending = 0;
                            continue;
                        }
                        if (pos <= index) {
                            String value = Outlines.fromChars(chars);
                            if (state != 0) {
                                if (state != 1) {
                                    if (state == 2) {
                                        decoded[slot] = value;
                                        strings = decoded;
                                        break decode;
                                    }
                                    decoded[slot] = value;
                                    encoded = "";
                                    state = 0;
                                    slot = 1;
                                } else {
                                    decoded[slot] = value;
                                    encoded = "";
                                    state = 2;
                                    slot = 3;
                                }
                            } else {
                                decoded[slot] = value;
                                encoded = "";
                                state = 1;
                                slot = 2;
                            }
                            break;
                        }
                        limit = pos;
                        pos = index;
                        pending = 1;
                    }
                }
            }
        });
    }

    /**
     * Receives the non-null list from a successful fetch; implementations read everything else
     * from the event field.
     */
    public abstract void onMembersFetched(List<String> userInfoList);


    /**
     * Returned by getTag and used for the callback's log lines.
     */
    public static final String tag;

    static {
        tag = "";
    }

}
