/*
 * Applies a batch of sync events for one group to cached member and announcement data, then saves
 * that data and turns the events into UI notifications. applyGroupEvents runs first: it sorts the
 * events by timestamp, loads the stored members and announcements into memberInfos and
 * announceMap, replays each event onto them, and records the involved users and whether a server
 * fetch is needed. syncGroupEvents then fetches the involved users' profiles and calls syncGroup.
 * syncGroup either refreshes the group from the server or saves the edited caches itself, and on
 * success logs the events and passes them to dispatchEvents. dispatchEvents splits them into
 * notification messages sent through the group conversation and change events posted on the event
 * bus.
 */
package cn.zensaro.biz.contact.sync;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.dao.GroupMemberDao;
import cn.zensaro.biz.entity.AnnouncementEntity;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.entity.GroupMemberEntry;
import cn.zensaro.biz.entity.GroupNotice;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.StringUtils2;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.helper.UserInfoFetcher.UserInfoCallback2;
import cn.zensaro.biz.httptask.task.GetGroupInfoTask;
import cn.zensaro.biz.httptask.task.JsonModels.UpdateEntity;
import cn.zensaro.biz.group.event.notify.BlackListChangedHandler;
import cn.zensaro.biz.group.event.notify.GroupLeaveHandler;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.biz.user.ChangeLogStore;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.user.GroupDataStore;
import cn.zensaro.bus.EventBus;
import cn.zensaro.image.storage.JsonUtil;
import cn.zensaro.log.Logger;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.GroupAnnouncementChangedEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.event.GroupBlackListChangedEvent;
import cn.jpush.im.android.api.event.GroupMemNicknameChangedEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the state that applyGroupEvents builds and syncGroupEvents reads, so both must be called
 * on the same instance in that order. The two sets and announceMap are only added to; neither
 * method empties them before it starts.
 */
public class GroupEventSyncer extends BaseGroupSyncer {
    /**
     * Filled once by the static block below; entries 0 to 10 are passed to logging, to
     * ContactDao.queryInt and to createMessage by the methods below.
     */
    public static final String[] STRINGS;
    public static final String logTag = GroupEventSyncer.class.getSimpleName();
    /**
     * Map from user id to member entry, loaded from GroupMemberDao in applyGroupEvents. It may be
     * null, and every read below checks for null first.
     */
    public Map<Long, GroupMemberEntry> memberInfos;
    /**
     * A value of 0 means no owner change was seen. Every 9, 11 and 82 event overwrites it, so the
     * last such event in timestamp order decides the value.
     */
    public long newOwnerId = 0;

    /**
     * Users added by type 10 events and not removed by a later 9 or 11 event. If the current user
     * is left in the set, a server fetch is forced.
     */
    public final Set<Long> changedUids = new LinkedHashSet<>(); // 本次事件有变动的用户
    /**
     * Every involved user id plus every nonzero operator id; syncGroupEvents prefetches profiles
     * for these so that display names exist when notices are built.
     */
    public final Set<Long> allInvolvedUids = new LinkedHashSet<>(); // 本次事件涉及的所有用户
    /**
     * Keyed by announcement id and seeded from GroupDataStore. Events 86 to 88 edit it, and
     * syncGroup saves all of its values in the path without a fetch.
     */
    public Map<Integer, AnnouncementEntity> announceMap = new HashMap<>();
    /**
     * Set by any type 12 event. It is only read in the no-fetch branch of syncGroup, where it
     * starts a background group info refresh.
     */
    public boolean groupInfoChanged = false;
    /**
     * Decided only by the last event in timestamp order: true when that event is type 9 and lists
     * the current user. sendNotifications reads it to decide whether to create a missing
     * conversation.
     */
    public boolean isGroupDeleted = false;
    /**
     * Latched to true once any event lists the current user or dissolves the group; nothing in
     * applyGroupEvents sets it back to false.
     */
    public boolean containMyself = false;

    // Encoded strings are decoded once at class initialization
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", ""};
        int[] key = {48, 99, 65, 64, 85};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                // Each char is combined with the key entry at its position modulo 5, so position 7
                // uses key[2] and the key repeats every five chars.
                chars[position] = (char) (chars[position] ^ key[position % 5]);
                position++;
            }
            decoded[index] = Outlines.fromChars(chars);
        }
        STRINGS = decoded;
    }

    /**
     * Parses the JSON payload and then sets the given group id on the result. applyGroupEvents and
     * sendChangeEvents both call it, so each announcement payload is parsed twice per sync.
     */
    public static AnnouncementEntity createAnnouncement(long groupId, String entity) {
        AnnouncementEntity announcement = JsonUtil.fromExposedJson(entity, AnnouncementEntity.class);
        announcement.setGroupId(groupId);
        return announcement;
    }

    /*
    * Separate the events that produce change events from the events that produce notification messages */
    private void dispatchEvents(final long groupId, List<SyncItem> events) {
        // Each list keeps the events in their input order. For example, types [10, 85, 86] give
        // notifications [10] and change events [85, 86].
        ArrayList<SyncItem> changeEvents = new ArrayList<>();
        ArrayList<SyncItem> notificationEvents = new ArrayList<>();
        for (SyncItem e : events) {
            // 86: create announcement, 87: delete announcement, 88: set top announcement
            boolean isChange = e.getType() == 86 ||
                    e.getType() == 87 ||
                    e.getType() == 88;
            // A type 12 event counts as a change event only when its payload parses to a max
            // member count update. Any other type 12 payload, or one that fails to parse, goes to
            // notifications.
            boolean isMaxMemberCount = false;
            // 12: group info change
            if (e.getType() == 12) {
                UpdateEntity entity = StringUtils2.parseUpdateEntity(e.getPayload().toStringUtf8());
                if(entity != null && entity.type == UpdateEntity.Type.group_max_member_count_changed.getValue()) {
                    isMaxMemberCount = true;
                }
            }
            // 85: member nickname, 89: black list change
            isChange = isChange || isMaxMemberCount || e.getType() == 85 || e.getType() == 89;
            if (isChange) {
                changeEvents.add(e);
            } else {
                notificationEvents.add(e);
            }
        }

        // Notifications are built and posted before the change events.
        sendNotifications(groupId, notificationEvents);
        sendChangeEvents(groupId, changeEvents);
    }

    /**
     * Replays the batch onto in-memory copies of the stored members and announcements; nothing is
     * written back here. The list must be non-empty, because the group id is taken from its first
     * item only.
     */
    @Override
    public final void applyGroupEvents(final String sessionId, List<SyncItem> events, final int size) {
        final long myId = ClockHelper.getMyUserId();
        final long groupId = events.get(0).getGroupId();
        // The sort works on a copy, so the caller's list keeps its order. Collections.sort is
        // stable, so events with equal timestamps keep their input order.
        List<SyncItem> timestampCache = new ArrayList<>(events);
        Collections.sort(timestampCache, new Comparator<SyncItem>() {
            @Override
            public int compare(SyncItem a, SyncItem b) {
                return Long.compare(a.getTimestamp(), b.getTimestamp());
            }
        });

        // The result may be null or empty, and the type 10 branch below treats both cases as "no
        // cached members".
        memberInfos = GroupMemberDao.getGroupMembers(groupId);
        // Ids are map keys, so if two stored announcements share an id, the later one replaces the
        // earlier.
        Iterator<AnnouncementEntity> announceIterator = GroupDataStore.getInstance().getAnnouncements(groupId).iterator();
        while (announceIterator.hasNext()) {
            AnnouncementEntity announcement = announceIterator.next();
            announceMap.put(announcement.getAnnounceID(), announcement);
        }

        int count = 0;
        for (SyncItem event : timestampCache) {
            Logger.debug(logTag, STRINGS[6] + event.getSyncId() + STRINGS[9] + event.getTimestamp() +
                    STRINGS[8] + event.getType() + STRINGS[5] + event.getInvolvedUserIds());
            count++;
            // count reaches the list size only on the last sorted event. In a batch of 3, only the
            // third event can set isGroupDeleted.
            if (count == timestampCache.size()) {
                isGroupDeleted = event.getType() == 9 && event.getInvolvedUserIds().contains(ClockHelper.getMyUserId());
            }
            List<Long> involvedUids = event.getInvolvedUserIds();
            allInvolvedUids.addAll(involvedUids);
            // An operator id of 0 is left out, which also covers dissolve events, since those have
            // no operator.
            if (0 != event.getUserId()) {
                allInvolvedUids.add(event.getUserId());
            }

            // Check if this event involves myself
            if (!containMyself) {
                // The check is skipped once the flag is set, because the flag only ever turns on.
                if (involvedUids.contains(ClockHelper.getMyUserId()) || isGroupDissolved(event)) {
                    containMyself = true;
                }
            }

            switch (event.getType()) {
                // New entries are added only when a non-empty member map is cached. A null or
                // empty cache stays as it is. Join time is the timestamp divided by 1000 with
                // truncation, so 5500 gives 5.
                case 10: // member added
                    changedUids.addAll(involvedUids);
                    if (null != memberInfos && !memberInfos.isEmpty()) {
                        for (Long id : involvedUids) {
                            memberInfos.put(id, new GroupMemberEntry(id, event.getTimestamp() / 1000));
                        }
                    }
                    break;
                case 11: // member removed
                case 9: // member exit or group dissolved
                    // When the group is dissolved or the current user is among those removed, the
                    // whole member and announcement cache is dropped. Otherwise only the listed
                    // users are removed from the member map.
                    if (isGroupDissolved(event) || involvedUids.contains(ClockHelper.getMyUserId())) {
                        if (null != memberInfos) { // 把群成员都删除
                            memberInfos.clear();
                        }
                        announceMap.clear();
                        if (isGroupDissolved(event)) {
                            //如果是删群，就不需要拉取了
                            changedUids.clear();
                            // A dissolved group turns the fetch off, but the check after the loop
                            // can turn it on again if a later event adds the current user.
                            needGetInfo = false;
                        }
                    } else {
                        if (null != memberInfos) {
                            memberInfos.keySet().removeAll(involvedUids);
                        }
                    }
                    // An add followed by a removal cancels out. For example, adding 5 and then
                    // removing 5 leaves 5 out of changedUids, so no fetch is forced for 5.
                    changedUids.removeAll(involvedUids);
                    // This runs for every 9 and 11 event, so it can reset newOwnerId after an
                    // earlier 82 event.
                    newOwnerId = StringUtils2.parseNewOwner(event.getPayload().toStringUtf8());
                    break;
                case 82: // owner changed
                    // Only the first involved id is taken as the new owner; an empty list gives 0,
                    // which means no change.
                    newOwnerId = involvedUids.isEmpty() ? 0 : involvedUids.get(0);
                    break;
                case 80: // keeper added or removed
                    Integer newType = null;
                    // Sub type 1 promotes to keeper and 2 demotes to member; any other sub type
                    // leaves the entries alone. Only users already in the cache are changed.
                    if (event.getSubType() == 1) {
                        newType = GroupMemberInfo.Type.group_keeper.getValue();
                    } else if (event.getSubType() == 2) {
                        newType = GroupMemberInfo.Type.group_member.getValue();
                    }

                    if (newType != null) {
                        for (long uid : involvedUids) {
                            if (null != memberInfos && memberInfos.containsKey(uid)) {
                                memberInfos.get(uid).setType(newType);
                            }
                        }
                    }
                    break;
                case 65: // member silence changed
                    Boolean newSilence = null;
                    // Same sub type rule as keepers: 1 turns silence on and 2 turns it off, any
                    // other value is ignored, and only cached users are updated.
                    if (event.getSubType() == 1) {
                        newSilence = true;
                    } else if (event.getSubType() == 2) {
                        newSilence = false;
                    }
                    if (newSilence != null) {
                        for (long uid : involvedUids) {
                            if (null != memberInfos && memberInfos.containsKey(uid)) {
                                memberInfos.get(uid).setKeepSilence(newSilence);
                            }
                        }
                    }
                    break;
                case 85: // member nickname changed
                    String nickname = StringUtils2.parseNickname(event.getPayload().toStringUtf8());
                    // Only the first involved user gets the nickname; with no involved users the
                    // id falls back to 0.
                    long uid = involvedUids.isEmpty() ? 0 : involvedUids.get(0);
                    if (null != memberInfos && memberInfos.containsKey(uid)) {
                        memberInfos.get(uid).setNickname(nickname);
                    }
                    break;
                case 86: // announcement created
                    AnnouncementEntity announcement =
                            createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    announcement.setSenderId(event.getUserId());
                    // The map is edited only when some announcements are already cached. The entry
                    // whose id GroupLeaveHandler.parseAnnounceId reads from the payload is removed
                    // before the new one is stored.
                    if (!announceMap.isEmpty()) {
                        announceMap.remove(GroupLeaveHandler.parseAnnounceId(event.getPayload().toStringUtf8()));
                        announceMap.put(announcement.getAnnounceID(), announcement);
                    }
                    break;
                case 87: // announcement deleted
                    // Only the id of the parsed payload is used, to remove the cached entry.
                    AnnouncementEntity dumb = createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    announceMap.remove(dumb.getAnnounceID());
                    break;
                case 88: // announcement set top
                    AnnouncementEntity top = createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    // A top change for an announcement that is not cached is ignored.
                    AnnouncementEntity local = announceMap.get(top.getAnnounceID());
                    if (local != null) {
                        local.setTop(top.isTop());
                        local.setTopTime(top.getTopTime());
                    }
                    break;
                case 12: // group info changed
                    groupInfoChanged = true;
                    break;
                default:
                    break;
            }
        }

        // The current user was added and not removed later in this batch, so the group must be
        // fetched again.
        if (changedUids.contains(myId)) {
            needGetInfo = true;
        }

        Logger.debug(logTag, STRINGS[7] + needGetInfo);
    }

    /**
     * Prefetches profiles of all users that applyGroupEvents collected. If that fails, the
     * callback gets the failure status and nothing is saved or sent; otherwise syncGroup continues
     * with the needGetInfo decided earlier.
     */
    @Override
    public final void syncGroupEvents(List<SyncItem> events, final BasicCallback callback) {
        final long groupId = events.get(0).getGroupId();
        final List<SyncItem> syncItems = events;

        // With no involved users, the profile fetch is skipped and syncGroup runs at once.
        if (!allInvolvedUids.isEmpty()) {
            UserInfoFetcher.fetchUserInfos(allInvolvedUids, new UserInfoCallback2(false) {
                @Override
                public final void gotResult(int status, String desc, List<String> result) {
                    if (status != 0) {
                        MessageHelper.dispatchResult(callback, status, desc);
                    } else {
                        syncGroup(groupId, syncItems, needGetInfo, callback);
                    }
                }
            });
        } else {
            syncGroup(groupId, syncItems, needGetInfo, callback);
        }
    }

    /**
     * With mNeedGetInfo set, the group is fetched from the server and the member and announcement
     * caches built by applyGroupEvents are not saved. Otherwise those caches are saved here and
     * success is reported with code 0.
     */
    private void syncGroup(final long groupId, final List<SyncItem> events, boolean mNeedGetInfo, final BasicCallback callback) {
        if (mNeedGetInfo) {
            new GetGroupInfoTask(groupId, new GetGroupInfoCallback(false) {
                @Override
                public final void gotResult(final int errorCode, final String errorMsg, GroupInfo groupInfo) {
                    // If the fetch fails, events are neither logged nor sent, but the callback
                    // still gets the error code and message.
                    if (errorCode == 0) {
                        ChangeLogStore.getInstance().recordChanges(groupId, events);
                        dispatchEvents(groupId, events);
                    }

                    MessageHelper.dispatchResult(callback, errorCode, errorMsg);
                }
            }, false, true, true, false).execute();
        } else {
            if (groupInfoChanged) {
                // The refresh has no callback and runs alongside the local save below; its result
                // is not waited for.
                new GetGroupInfoTask(groupId, null, false).execute();
            }

            // add member info right after the event is synced
            if (null != memberInfos) {
                // Members are saved only while the current user is still in the cached map. After
                // the user has been removed, null is saved instead.
                if (memberInfos.containsKey(ClockHelper.getMyUserId())) {
                    if (newOwnerId != 0) {
                        // The owner stored before this batch is demoted and the new one promoted;
                        // each step is skipped if that user is not cached. For example, a change
                        // from owner 100 to 200 makes entry 100 a plain member and entry 200 the
                        // owner.
                        long oldOwnerId = GroupMemberDao.getOwnerId(groupId);
                        GroupMemberEntry oldOwner = memberInfos.get(oldOwnerId);
                        if (oldOwner != null) {
                            oldOwner.setType(GroupMemberInfo.Type.group_member.getValue());
                        }
                        GroupMemberEntry newOwner = memberInfos.get(newOwnerId);
                        if (newOwner != null) {
                            newOwner.setType(GroupMemberInfo.Type.group_owner.getValue());
                        }
                    }
                    GroupDataStore.getInstance().saveGroupMembers(groupId, memberInfos);
                } else {
                    GroupDataStore.getInstance().saveGroupMembers(groupId, null);
                }
            }

            // add announcement right after the event is synced
            GroupDataStore.getInstance().saveAnnouncements(groupId, announceMap.values());
            // Events are logged before they are sent, in the same order as in the fetch path.
            ChangeLogStore.getInstance().recordChanges(groupId, events);
            dispatchEvents(groupId, events);
            MessageHelper.dispatchResult(callback, 0, STRINGS[10]);
        }
    }

    /**
     * Builds at most one notice message per event and posts all of them together as one
     * OfflineMessageEvent.
     */
    private void sendNotifications(long groupId, List<SyncItem> events) {
        if (events.isEmpty()) {
            return;
        }

        Conversation2 conversation = ConversationManager.getInstance().getConversation(groupId);
        // The group's relation value gates both creating and using the conversation: 0, or a batch
        // that involves the current user, lets notices through.
        int relation = ContactDao.queryInt(groupId, STRINGS[2]);
        boolean conversation_exist = true;
        // When the group is dissolved, if no conversation is created in local store, don't recreate it.
        if (conversation == null && !isGroupDeleted && (relation == 0 || containMyself)) {
            // A conversation created here is marked as new, so it can be removed again if no
            // message ends up in it.
            conversation = ConversationManager.getInstance().createConversation(ConversationType.group, String.valueOf(groupId), "", null, 0);
            conversation_exist = false;
        }
        if (conversation != null && (relation == 0 || containMyself)) {
            ArrayList<Message> messages = new ArrayList<>();
            // Member ids are read once per batch and used only for member added notices.
            Set<Long> groupMemberIds = GroupMemberDao.getMemberIds(groupId);
            for (SyncItem event : events) {
                // Ids without a display name are dropped, and the names of the rest are kept in
                // step with them. Id 0 stays in the list but gets no name. For example, ids [5, 0,
                // 7] where 7 is unknown give [5, 0] with one name.
                ArrayList<Long> userIds = new ArrayList<>(event.getInvolvedUserIds());
                ArrayList<String> nicknames = new ArrayList<>();
                Iterator<Long> uidIterator = userIds.iterator();
                while (uidIterator.hasNext()) {
                    Long uid = uidIterator.next();
                    if (0 != uid) {
                        if (null == UserInfoFetcher.getDisplayName(uid)) {
                            uidIterator.remove();
                        } else {
                            nicknames.add(UserInfoFetcher.getDisplayName(uid));
                        }
                    }
                }
                // Events other than 12 and 9 that have no user left after filtering produce no
                // notice.
                if ((12 != event.getType()) && userIds.isEmpty() && 9 != event.getType()) {
                    Logger.debug(logTag, STRINGS[4] + event.getType());
                    continue;
                }

                // With a nonzero relation, only events that list the current user or dissolve the
                // group produce a notice.
                if (relation == 0 || event.getInvolvedUserIds().contains(ClockHelper.getMyUserId()) || isGroupDissolved(event)) {
                    GroupNotice entity = null;
                    switch (event.getType()) {
                        case 10: // member added
                            // A member added event also sends the approval event before its notice
                            // is built.
                            GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(event);
                            entity = GroupNotice.create(groupId, event.getUserId(), EventNotificationType.group_member_added, userIds, nicknames, groupMemberIds);
                            if (null != entity) {
                                entity.setExtra(event.getExtra().toStringUtf8());
                            }
                            break;
                        case 9: // member exit or group dissolved
                            // An exit with no operator is shown as a dissolve notice with no user
                            // lists; any other exit lists the users who left.
                            if (0 == event.getUserId()) {
                                entity = new GroupNotice(groupId, event.getUserId(), EventNotificationType.group_dissolved, null, null, true, null);
                            } else {
                                entity = GroupNotice.create(groupId, event.getUserId(), EventNotificationType.group_member_exit, userIds, nicknames, null);
                            }
                            break;
                        case 11: // member removed
                            entity = GroupNotice.create(groupId, event.getUserId(), EventNotificationType.group_member_removed, userIds, nicknames, null);
                            break;
                        case 82: // owner changed
                            entity = GroupNotice.create(groupId, event.getUserId(), EventNotificationType.group_owner_changed, userIds, nicknames, null);
                            break;
                        case 80: // keeper added or removed
                            EventNotificationType type = null;
                            if (event.getSubType() == 1) {
                                type = EventNotificationType.group_keeper_added;
                            } else if (event.getSubType() == 2) {
                                type = EventNotificationType.group_keeper_removed;
                            }
                            // An unknown sub type is only logged and produces no notice.
                            if (type == null) {
                                Logger.debug(logTag, STRINGS[3]);
                            } else {
                                entity = GroupNotice.create(groupId, event.getUserId(), type, userIds, nicknames, null);
                            }
                            break;
                        case 65: // member silence changed
                            EventNotificationType type1 = null;
                            if (event.getSubType() == 1) {
                                type1 = EventNotificationType.group_member_keep_silence;
                            } else if (event.getSubType() == 2) {
                                type1 = EventNotificationType.group_member_keep_silence_cancel;
                            }
                            entity = GroupNotice.create(groupId, event.getUserId(), type1, userIds, nicknames, null);
                            break;
                        case 12: // group info changed
                            // The notice type defaults to group_info_updated and is refined by the
                            // parsed update type. The new value is empty when the payload fails to
                            // parse.
                            UpdateEntity update = StringUtils2.parseUpdateEntity(event.getPayload().toStringUtf8());
                            String to = "";
                            EventNotificationType type2 = EventNotificationType.group_info_updated;
                            if (update != null) {
                                to = update.result;
                                UpdateEntity.Type t = UpdateEntity.Type.getTypeFromValue(update.type);
                                if (t != null) {
                                    switch (t) {
                                        case group_type_changed:
                                            type2 = EventNotificationType.group_type_changed;
                                            break;
                                        case group_max_member_count_changed:
                                            type2 = EventNotificationType.group_max_member_count_changed;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            entity = new GroupNotice(groupId, event.getUserId(), type2, false, to);
                            break;
                        default:
                            Logger.warn(logTag, STRINGS[0] + event.getType());
                            break;
                    }

                    if (entity != null) {
                        // The event's timestamp and sync id are passed to the message; a null
                        // message is skipped.
                        Message msg = conversation.createMessage(entity, "", STRINGS[1], "", event.getTimestamp(), event.getSyncId(), "");
                        if (msg != null) {
                            messages.add(msg);
                        }
                    }
                }
            }

            // Post the offline messages of the group to notify UI
            if (!messages.isEmpty()) {
                EventBus.getInstance().post(new OfflineMessageEvent(conversation, messages));
            } else {
                // A conversation created only for this batch that ended up with no messages is
                // deleted again.
                if (!conversation_exist) {
                    JMessageClient.deleteGroupConversation(groupId);
                }
            }
        }
    }

    /**
     * Groups change events by kind and posts at most one bus event per kind, in this order:
     * nickname, announcement, black list. Types not listed below are only logged.
     */
    public static void sendChangeEvents(long groupId, List<SyncItem> events) {
        if (events.isEmpty()) {
            return;
        }

        ArrayList<GroupMemNicknameChangedEvent.ChangeEntity> memberInfoChangeList = new ArrayList<>();
        ArrayList<GroupBlackListChangedEvent.ChangeEntity> blackListChangeList = new ArrayList<>();
        ArrayList<GroupAnnouncementChangedEvent.ChangeEntity> announcementChangeList = new ArrayList<>();
        for (SyncItem event : events) {
            switch (event.getType()) {
                case 85: // member nickname changed
                    String nickname = StringUtils2.parseNickname(event.getPayload().toStringUtf8());
                    // The change keeps the operator, all involved ids, the nickname parsed from
                    // the payload and the timestamp.
                    memberInfoChangeList.add(new GroupMemNicknameChangedEvent.ChangeEntity(event.getUserId(), event.getInvolvedUserIds(), nickname, event.getTimestamp()));
                    break;
                case 86: // announcement created
                    AnnouncementEntity announcement = createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    announcement.setSenderId(event.getUserId());
                    GroupAnnouncementChangedEvent.ChangeEntity createAnnouncement =
                            new GroupAnnouncementChangedEvent.ChangeEntity(event.getUserId(),
                                    GroupAnnouncementChangedEvent.ChangeEntity.Type.publish_group_annoucement, announcement, event.getTimestamp());
                    announcementChangeList.add(createAnnouncement);
                    break;
                case 87: // announcement deleted
                    AnnouncementEntity dumb = createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    GroupAnnouncementChangedEvent.ChangeEntity deleteAnnouncement =
                            new GroupAnnouncementChangedEvent.ChangeEntity(event.getUserId(),
                                    GroupAnnouncementChangedEvent.ChangeEntity.Type.delete_group_announcement, dumb, event.getTimestamp());
                    announcementChangeList.add(deleteAnnouncement);
                    break;
                case 88: // announcement set top
                    AnnouncementEntity top = createAnnouncement(groupId, event.getPayload().toStringUtf8());
                    GroupAnnouncementChangedEvent.ChangeEntity setTopAnnouncement = new GroupAnnouncementChangedEvent.ChangeEntity(event.getUserId(),
                            GroupAnnouncementChangedEvent.ChangeEntity.Type.set_top_announcement, top, event.getTimestamp());
                    announcementChangeList.add(setTopAnnouncement);
                    break;
                case 89: // black list changed
                    // The handler may return null; in that case nothing is added for the event.
                    GroupBlackListChangedEvent.ChangeEntity changeEntity = BlackListChangedHandler.toBlackListEntity(event);
                    if (changeEntity != null) {
                        blackListChangeList.add(changeEntity);
                    }
                    break;
                default:
                    Logger.warn(logTag, STRINGS[0] + event.getType());
                    break;
            }
        }
        if (!memberInfoChangeList.isEmpty()) {
            EventBus.getInstance().post(new GroupMemNicknameChangedEvent(groupId, memberInfoChangeList));
        }

        if (!announcementChangeList.isEmpty()) {
            EventBus.getInstance().post(new GroupAnnouncementChangedEvent(groupId, announcementChangeList));
        }

        if (!blackListChangeList.isEmpty()) {
            EventBus.getInstance().post(new GroupBlackListChangedEvent(groupId, blackListChangeList));
        }
    }

    // An exit event without an operating user means the group was dissolved
    public static boolean isGroupDissolved(SyncItem item) {
        // For example, type 9 with operator 42 is a plain exit and gives false, while type 9 with
        // operator 0 gives true.
        return 9 == item.getType() && 0 == item.getUserId();
    }
}
