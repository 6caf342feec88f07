/*
 * Applies contact sync actions with codes 100 to 103 in two phases on one instance, so onResponse
 * must run before sync. In fetch-only mode, onResponse only records the action code, and sync
 * starts the matching full-list task and reports success at once. Otherwise, onResponse replays
 * the SyncItems in version order into paired add/remove id sets and a contact-info map. sync then
 * fetches user and group info for every affected id and, only if all fetches succeed, applyChanges
 * writes the sets to UserInfoCache and ContactDao. Both paths hand the items to ChangeLogStore.
 */
package cn.zensaro.biz.contact.sync;

import android.content.ContentValues;

import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.dao.ContactDao;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.httptask.task.AbstractTask;
import cn.zensaro.biz.httptask.task.GetBlackListTask;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTaskMng;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.request.protocol.SyncProtocol.SyncItem;
import cn.zensaro.biz.user.ChangeLogStore;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.image.storage.JsonUtil;
import cn.zensaro.log.Logger;
import cn.zensaro.core.account.CurrentUser;
import cn.jpush.im.api.BasicCallback;

import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContactSyncHandler extends BaseGroupSyncer {

    /**
     * Holds the 20 text pieces used in log messages and, at indexes 18 and 19, as ContentValues
     * column keys; TAG is the class simple name.
     */
    public static final String[] STRINGS;
    public static final String TAG;

    // 解码字符串表
    static {
        String[] decoded = new String[20];
        String encoded = "";
        int state = -1;
        int index = 0;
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
                        chars[pos] = (char) (ch ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 71 : 112 : 125 : 2 : 21));
                        counter++;
                        pos = end;
                    } while (end == 0);
                    decoding = 0;
                    continue;
                }
                if (pos <= counter) {
                    String value = Outlines.charsToString(chars);
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            state = 10;
                            index = 11;
                            break;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            state = 11;
                            index = 12;
                            break;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            state = 12;
                            index = 13;
                            break;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            state = 13;
                            index = 14;
                            break;
                        case 13:
                            decoded[index] = value;
                            encoded = "";
                            state = 14;
                            index = 15;
                            break;
                        case 14:
                            decoded[index] = value;
                            encoded = "";
                            state = 15;
                            index = 16;
                            break;
                        case 15:
                            decoded[index] = value;
                            encoded = "";
                            state = 16;
                            index = 17;
                            break;
                        case 16:
                            decoded[index] = value;
                            encoded = "";
                            state = 17;
                            index = 18;
                            break;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            encoded = "";
                            state = 18;
                            break;
                        case 18:
                            decoded[index] = value;
                            STRINGS = decoded;
                            TAG = ContactSyncHandler.class.getSimpleName();
                            break outer;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    break;
                }
                end = pos;
                pos = counter;
                decoding = 1;
            }
        }
    }

    /**
     * 如果是这些类型的同步事件，ContactSyncHandler 才处理之
     */
    public static boolean isContactAction(int type) {
        // Both ends are included, so 100, 101, 102 and 103 are the only accepted codes.
        return type >= 100 && type <= 103;
    }

    /**
     * For 103, sub-types 1 and 2 in onResponse move ids through the group sets; for any other code
     * they move them through the user sets.
     */
    public static boolean isNotBlockedGroupAction(int type) {
        return 103 != type;
    }

    /**
     * Reads the state that onResponse built. actionCode holds the code of the last item replayed,
     * so that code alone chooses which caches are written for the whole batch.
     */
    public static void applyChanges(ContactSyncHandler handler) {
        ContentValues values = new ContentValues();
        // friendIds and blackIds act as the "cleared" and "set" sides of a flag. Their meaning
        // changes with the code: blocked for 101, starred for 102.
        switch (handler.actionCode) {
        case 100:
            UserInfoCache.getInstance().updateContactInfos(handler.contactInfos);
            UserInfoCache.getInstance().updateFriendList(handler.friendIds);
            break;
        case 101:
            UserInfoCache.getInstance().setBlockedForUsers(handler.blackIds, true);
            UserInfoCache.getInstance().setBlockedForUsers(handler.friendIds, false);
            break;
        case 102:
            UserInfoCache.getInstance().setStarredForUsers(handler.blackIds, true);
            UserInfoCache.getInstance().setStarredForUsers(handler.friendIds, false);
            // The same ContentValues is reused, so the later put on this key replaces 1 with 0
            // before groupAddIds are written.
            values.put(STRINGS[18], 1);
            ContactDao.updateByIds(handler.groupRemoveIds, values);

            values.put(STRINGS[18], 0);
            ContactDao.updateByIds(handler.groupAddIds, values);
            break;
        case 103:
            // Case 103 writes the same 1/0 split as 102, but to the column keyed by STRINGS[19].
            // It does not touch user flags.
            values.put(STRINGS[19], 1);
            ContactDao.updateByIds(handler.groupRemoveIds, values);

            values.put(STRINGS[19], 0);
            ContactDao.updateByIds(handler.groupAddIds, values);
            break;
        default:
            break;
        }
    }

    // 以下可变字段是在 onResponse 的过程中获取到的
    public final Set<Long> friendIds = new LinkedHashSet<>();
    public final Set<Long> blackIds = new LinkedHashSet<>();
    /**
     * Keyed by uid. It holds the latest memo data seen in this batch for contacts whose memo
     * changed.
     */
    public final Map<Long, JsonModels.ContactInfoEntity> contactInfos = new HashMap<>();
    // 被屏蔽的群组；或解除屏蔽的群组
    public final Set<Long> groupAddIds = new LinkedHashSet<>();
    public final Set<Long> groupRemoveIds = new LinkedHashSet<>();
    /**
     * Overwritten by each replayed item, or in fetch-only mode taken from userName.
     */
    public int actionCode;

    /**
     * Moves ids between the paired sets, so an id sits on one side only and the later item decides
     * which. For example, uid 7 added by one item and removed by a later one ends up in blackIds
     * only. isUser chooses the user pair or the group pair; isRemove chooses the side.
     */
    private void updateIdSets(boolean isUser, boolean isRemove, List<Long> uidList) {
        if (isUser && isRemove) {
            friendIds.removeAll(uidList);
            blackIds.addAll(uidList);
        } else if (isUser) {
            friendIds.addAll(uidList);
            blackIds.removeAll(uidList);
        } else {
            Set<Long> groupAddIds = this.groupAddIds;
            if (isRemove) {
                groupAddIds.removeAll(uidList);
                groupRemoveIds.addAll(uidList);
            } else {
                groupAddIds.addAll(uidList);
                groupRemoveIds.removeAll(uidList);
            }
        }
    }

    @Override
    public final void onResponse(String userName, List<SyncItem> keys, int maxVersion) {
        // Fetch-only mode skips the item replay entirely. If the code cannot be parsed, actionCode
        // keeps its previous value.
        if (fetchOnly) {
            Logger.info(TAG, STRINGS[5]);
            if (userName != null) {
                try {
                    actionCode = Integer.parseInt(userName.split("")[1]);
                } catch (NumberFormatException e) {
                    Logger.error(TAG, STRINGS[16]);
                }
            }
            return;
        }

        // Keying by version replays items in ascending version order. If two items share a
        // version, the one later in the list replaces the earlier one.
        final TreeMap<Long, SyncItem> sortedKeys = new TreeMap<>();
        for (SyncItem key : keys) {
            long version = key.getVersion();
            sortedKeys.put(version, key);
        }

        for (SyncItem key : sortedKeys.values()) {
            // 首先判断是不是自己的 SyncItem，如果是，就跳过
            if (CurrentUser.getUid() == key.getFromUid()) {
                Logger.debug(TAG, STRINGS[15]);
                continue;
            }
            Logger.info(TAG, STRINGS[3] + key.getOwner() + STRINGS[12]
                    + key.getVersion() + STRINGS[6] + key.getCode()
                    + STRINGS[4] + key.getSubType() + STRINGS[8] + key.getPayload().toStringUtf8()
                    + STRINGS[2] + key.getIdList());
            // 大部分Action动作都涉及到uid_list
            List<Long> uidList = key.getIdList();
            actionCode =  key.getCode();
            switch (key.getSubType()) {
            case 1:
                updateIdSets(isNotBlockedGroupAction(actionCode), true, uidList);
                break;
            case 2:
                updateIdSets(isNotBlockedGroupAction(actionCode), false, uidList);
                break;
            case 5:
            case 31:
                updateIdSets(true, true, uidList);
                break;
            case 6:
                updateIdSets(true, false, uidList);
                // Once a uid is moved back to the friend side, any memo data cached for it earlier
                // in the batch is dropped.
                for (Long uid : uidList) {
                    contactInfos.remove(uid);
                }
                break;
            case 7:
                updateIdSets(true, true, uidList);
                // Only the first id is used, so this sub-type needs a non-empty id list. The
                // payload is parsed as a ContactInfoEntity.
                long uid = uidList.get(0).longValue();
                JsonModels.ContactInfoEntity networkEntity = JsonUtil.fromExposedJson(key.getPayload().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                JsonModels.ContactInfoEntity cachedInfo = contactInfos.get(uid);
                // When this uid was already seen, only the memo fields that are non-null in the
                // new payload are copied over. Earlier values are kept for the rest.
                if (cachedInfo == null) {
                    contactInfos.put(uid, networkEntity);
                } else {
                    if (networkEntity.memo_name != null) {
                        cachedInfo.memo_name = networkEntity.memo_name;
                    }
                    if (networkEntity.memo_others != null) {
                        cachedInfo.memo_others = networkEntity.memo_others;
                    }
                }
                break;
            case 32:
                updateIdSets(true, false, uidList);
                break;
            case 33:
                updateIdSets(false, true, uidList);
                break;
            case 34:
                updateIdSets(false, false, uidList);
                break;
            case 35:
                // Sub-types 35 and 36 switch the ClockHelper mode and leave every id set
                // unchanged.
                ClockHelper.setMode(1);
                break;
            case 36:
                ClockHelper.setMode(0);
                break;
            }
        }

        Logger.info(TAG, STRINGS[14] + maxVersion + STRINGS[10] + actionCode
                + STRINGS[7] + blackIds + STRINGS[9] + friendIds + STRINGS[13] + groupRemoveIds
                + STRINGS[17] + groupAddIds + STRINGS[11]);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void sync(final List<SyncItem> items, final BasicCallback handler) {
        // Fetch-only mode reports success as soon as the task has started, without waiting for it
        // to finish. An unknown code starts no task but still reports success.
        if (fetchOnly) {
            Outlines.appendIntAndLog(new StringBuilder(STRINGS[0]), actionCode, TAG);
            AbstractTask task = null;

            switch (actionCode) {
            case 100:
                task = new GetFriendListTask(null, false);
                task.execute();
                break;
            case 101:
                task = new GetBlackListTask(null, false);
                task.execute();
                break;
            case 102:
                task = new GetNoDisturbListTask(false);
                task.execute();
                break;
            case 103:
                task = new GetBlockedGroupsTask(null, false);
                task.execute();
                break;
            }

            MessageHelper.dispatchResult(handler, 0, STRINGS[1]);
        } else {
            // The ids from both sides of each pair are fetched, because both directions of a
            // change need fresh info.
            final List<Long> simpleUserList = new ArrayList<>(blackIds);
            simpleUserList.addAll(friendIds);

            final List<Long> simpleGroupList = new ArrayList<>(groupRemoveIds);
            simpleGroupList.addAll(groupAddIds);

            // When no ids were collected, success is reported at once and applyChanges does not
            // run. The change log below is skipped too, because of the early return.
            if (simpleUserList.isEmpty() && simpleGroupList.isEmpty()) {
                MessageHelper.dispatchResult(handler, 0, STRINGS[1]);
                return;
            }

            // 用户和群组各自拉取：都成功后才应用变更，结果只回调一次
            final BasicCallback fetched = new BasicCallback(false) {
                // Counts the pending fetches, 0 to 2. For example, with users and groups both
                // present it starts at 2: a user success makes it 1, then a group success makes it
                // 0, which applies the changes and reports once. A failure sets it to 0 at once,
                // so it reports that failure and ignores any later result.
                private int left = (simpleUserList.isEmpty() ? 0 : 1) + (simpleGroupList.isEmpty() ? 0 : 1);

                @Override
                public synchronized void gotResult(int code, String msg) {
                    if (left > 0 && (0 != code || 0 == --left)) {
                        left = 0;
                        if (0 == code) {
                            applyChanges(ContactSyncHandler.this);
                        }
                        MessageHelper.dispatchResult(handler, code, msg);
                    }
                }
            };

            if (!simpleUserList.isEmpty()) {
                UserInfoFetcher.fetch(simpleUserList, new UserInfoFetcher.UserInfoCallback2() {
                    @Override
                    public void gotResult(int code, String msg, List<String> resultList) {
                        fetched.gotResult(code, msg);
                    }
                });
            }

            if (!simpleGroupList.isEmpty()) {
                final Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups = new LinkedHashMap<>();
                for (long gid : simpleGroupList) {
                    // Each group starts with only its id set and null for the second argument,
                    // which is the form GetGroupInfoListTask takes as its request.
                    groups.put(gid, new GetGroupInfoListTaskMng.GroupEntity(gid, null));
                }

                new GetGroupInfoListTask(ClockHelper.getUserId(), groups, new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                    @Override
                    public void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> responseMap) {
                        fetched.gotResult(status, desc);
                    }
                }, false).execute();
            }
        }

        // Runs for both modes, right after the fetches are started and before they complete.
        ChangeLogStore.getInstance().postChanges(0L, items);
    }
}
