/*
 * Shared static helpers for the messaging layer: argument and precondition checks, callback
 * delivery, display-name lookup, server-time calculation, and comparators for sorting SDK model
 * objects. Each check method logs a warning and returns false on the first failed rule, so callers
 * can stop early. The callback checks also report failure through dispatchResult. Results, errors
 * and upload progress reach callbacks through dispatchCallback. It runs the callback directly, or
 * schedules it on the UI or worker executor chosen by the callback's isRunOnMainThread flag. Log
 * tags and messages come from the decodedStrings table, built once in the static initializer at
 * the end.
 */
package cn.zensaro.biz.helper;

import android.text.TextUtils;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.model.InternalGroupInfo;
import cn.zensaro.biz.model.InternalGroupMemberInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.record.MessageRecorder;
import cn.zensaro.biz.store.IdSetArchive;
import cn.zensaro.biz.store.IdSetStore;
import cn.zensaro.biz.user.GroupInfoCache;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.log.Logger;
import cn.zensaro.common.task.TaskExecutor;
import cn.zensaro.core.session.ServerClock;
import cn.zensaro.network.nativehttp.client.NativeHttpClient;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.GroupAnnouncement;
import cn.jpush.im.android.api.model.GroupMemberInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * All members are static, and the class is final, so it only groups functions together with the
 * lazily created shared network client.
 */
public final class MessageHelper {

    /**
     * Public and written without locking, but getNetworkClient only creates it while holding the
     * class lock.
     */
    public static NativeHttpClient networkClient;

    /**
     * Creates the client on first call using the context from ClockHelper, then returns the same
     * instance; synchronized so concurrent first calls cannot build two clients.
     */
    public static synchronized NativeHttpClient getNetworkClient() {
        if (networkClient == null) {
            networkClient = new NativeHttpClient(ClockHelper.getContext());
        }
        return networkClient;
    }

    /**
     * Prefers the group-specific display name when the group is cached, then falls back to the
     * user cache; ids found in neither are skipped, so the result can be shorter than the input.
     */
    public static List<String> getGroupMemberNames(long groupId, List<Long> list) {
        InternalGroupInfo groupInfo = GroupInfoCache.getInstance().getGroup(groupId);
        // Without a cached group, or with a null id list, control falls through to
        // getUserDisplayNames, which returns an empty list for null input.
        if (list != null) {
            if (groupInfo != null) {
                ArrayList arrayList = new ArrayList();
                for (Long memberId : list) {
                    long uid = memberId.longValue();
                    GroupMemberInfo memberInfo = groupInfo.getMemberInfo(uid);
                    if (memberInfo != null) {
                        arrayList.add(memberInfo.getDisplayName());
                    } else {
                        UserEntry user = UserInfoCache.getInstance().getUser(uid);
                        if (user != null) {
                            arrayList.add(user.resolveDisplayName(true));
                        }
                    }
                }
                return arrayList;
            }
        }
        return getUserDisplayNames(list);
    }

    /**
     * Returns an empty list for null input; otherwise one name per user the cache returns for the
     * ids.
     */
    public static List<String> getUserDisplayNames(List<Long> list) {
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (UserInfo userInfo : UserInfoCache.getInstance().getUsers(list)) {
                // Requires every UserInfo from the cache to be a UserEntry, or the cast throws
                // ClassCastException.
                arrayList.add(((UserEntry) userInfo).resolveDisplayName(true));
            }
        }
        return arrayList;
    }

    /**
     * Checks each collection in order and stops at the first one that is empty, contains null, or
     * holds more than 500 elements; an empty varargs array passes.
     */
    public static boolean checkCollectionSize(String str, Collection... collections) {
        for (int i = 0; i < collections.length; i++) {
            if (collections[i].isEmpty()) {
                Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[3]).toString());
                return false;
            } else if (collections[i].contains(null)) {
                return false;
            } else {
                // The limit is inclusive: size 500 passes, size 501 fails.
                if (500 < collections[i].size()) {
                    Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[4]).toString());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * No-op at 500 entries or fewer. Above that, the set is cut down in its own iteration order,
     * then persisted through the store chosen by the key's prefix. Example: 620 entries become a
     * list of 620, and positions 300 to 619 are kept, leaving 320.
     */
    public static void trimOversizedSet(Set<Long> set, String str) {
        if (500 < set.size()) {
            Logger.info(decodedStrings[5], new StringBuilder(decodedStrings[17]).append(set.size()).toString());
            // The set is copied to a list so a positional range can be chosen; which ids survive
            // depends on the set's iteration order.
            ArrayList arrayList = new ArrayList(set);
            // keeps only the entries from position 300 onward
            set.retainAll(arrayList.subList(300, arrayList.size()));
            // A key matching neither prefix still has the set trimmed in memory, but nothing is
            // saved.
            if (str.startsWith(decodedStrings[15])) {
                IdSetStore.save(str);
            } else if (str.startsWith(decodedStrings[14])) {
                IdSetArchive.save(str);
            }
            Logger.info(decodedStrings[5], new StringBuilder(decodedStrings[16]).append(set.size()).toString());
        }
    }

    /**
     * Order matters: the app-context check runs before the user-id check, so an uninitialized app
     * always reports code 871308 even when no user is set. The callback is scheduled
     * asynchronously, so it may run after this method returns false.
     */
    public static boolean checkInitWithCallback(String str, BasicCallback basicCallback) {
        if (!checkAppInitialized(str)) {
            dispatchResult(basicCallback, 871308, decodedStrings[2]);
            return false;
        } else if (checkUserIdSet(str)) {
            return true;
        } else {
            dispatchResult(basicCallback, 871300, decodedStrings[1]);
            return false;
        }
    }

    /**
     * Same as checkInitWithCallback with one extra gate between the two checks. When ClockHelper
     * refuses requests, code 871310 is reported and the user-id check is not reached.
     */
    public static boolean checkRequestWithCallback(String str, BasicCallback basicCallback) {
        if (!checkAppInitialized(str)) {
            dispatchResult(basicCallback, 871308, decodedStrings[2]);
            return false;
        } else if (!ClockHelper.canSendRequest()) {
            dispatchResult(basicCallback, 871310, decodedStrings[0]);
            return false;
        } else if (checkUserIdSet(str)) {
            return true;
        } else {
            dispatchResult(basicCallback, 871300, decodedStrings[1]);
            return false;
        }
    }

    /**
     * Treats a non-null BizConfig.appContext as the sign that the SDK was initialized; the
     * caller's label is prefixed to the warning.
     */
    public static boolean checkAppInitialized(String str) {
        if (BizConfig.appContext != null) {
            return true;
        }
        Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[20]).toString());
        return false;
    }

    /**
     * A user id of 0 counts as unset.
     */
    public static boolean checkUserIdSet(String str) {
        if (0 != ClockHelper.getUserId()) {
            return true;
        }
        Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[12]).toString());
        return false;
    }

    /**
     * Fails when no values are passed, or when any value is null, empty or only whitespace. The
     * warning includes the index of the first bad value. Example: ("a", " ") fails at index 1.
     */
    public static boolean checkNonBlank(String str, String... values) {
        int i = 0;
        if (values.length > 0) {
            while (i <= values.length - 1) {
                // Testing isEmpty before trim keeps trim from being called on null.
                if (!TextUtils.isEmpty(values[i]) && !TextUtils.isEmpty(values[i].trim())) {
                    i++;
                } else {
                    Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[6]).append(i).append(decodedStrings[7]).toString());
                    return false;
                }
            }
            return true;
        }
        // Reached only with zero values: an empty varargs array is treated as a failure here,
        // unlike in checkNotNull.
        Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[8]).toString());
        return false;
    }

    /**
     * Any null argument fails. Collection arguments must also pass checkCollectionSize: non-empty,
     * no null elements, at most 500 elements. An empty varargs array passes.
     */
    public static boolean checkNotNull(String str, Object... objects) {
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] == null) {
                Logger.warn(decodedStrings[5], new StringBuilder().append(str).append(decodedStrings[10]).toString());
                return false;
            } else if ((objects[i] instanceof Collection) && !checkCollectionSize(str, new Collection[]{(Collection) objects[i]})) {
                return false;
            }
        }
        return true;
    }

    /**
     * Non-varargs bridge so the anonymous Callable in dispatchCallback can forward its captured
     * array unchanged.
     */
    public static void invokeCallback(BasicCallback basicCallback, int responseCode, String str, Object[] args) {
        safeGotResult(basicCallback, responseCode, str, args);
    }

    /**
     * Always takes the asynchronous path of dispatchCallback.
     */
    public static void dispatchResult(BasicCallback basicCallback, int responseCode, String str, Object... args) {
        dispatchCallback(false, basicCallback, responseCode, str, args);
    }

    /**
     * With direct set, the callback runs synchronously on the calling thread. Otherwise it is
     * queued on the UI or worker executor. A null callback only logs, so callers may pass null
     * safely.
     */
    public static void dispatchCallback(boolean direct, final BasicCallback basicCallback, final int responseCode, final String str, final Object... args) {
        if (basicCallback != null) {
            if (direct) {
                safeGotResult(basicCallback, responseCode, str, args);
                return;
            }
            // The callback decides its own thread: main-thread callbacks go to the UI executor,
            // the rest to the worker executor.
            final Executor executor = basicCallback.isRunOnMainThread() ? TaskExecutor.uiExecutor : TaskExecutor.workerExecutor;
            TaskExecutor.call(new Callable<Void>() {
                @Override
                public Void call() {
                    MessageHelper.invokeCallback(basicCallback, responseCode, str, args);
                    return null;
                }
            }, executor);
            return;
        }
        // Logged at info level, not as a failure: a missing callback just means nobody listens for
        // the result.
        Logger.info(decodedStrings[5], decodedStrings[9]);
    }

    /**
     * Exceptions thrown by the callback are logged and swallowed so they do not propagate into the
     * executor or the caller. Errors, which are not Exceptions, still propagate.
     */
    public static void safeGotResult(BasicCallback basicCallback, int responseCode, String str, Object... args) {
        try {
            basicCallback.gotResult(responseCode, str, args);
        } catch (Exception e) {
            Logger.error(decodedStrings[5], new StringBuilder().append(decodedStrings[11]).append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    /**
     * Sends the progress value to every callback registered for the two keys and message id. Each
     * callback gets its own task on its preferred executor. Nothing happens when the registry
     * returns null.
     */
    public static void notifyProgressUpdate(String str, String str2, int messageId, double progress) {
        Collection<ProgressUpdateCallback> progressCallbacks = CallbackRegistry.getProgressCallbacks(str, str2, messageId);
        if (progressCallbacks != null) {
            for (ProgressUpdateCallback progressUpdateCallback : progressCallbacks) {
                Executor executor = progressUpdateCallback.isRunOnMainThread() ? TaskExecutor.uiExecutor : TaskExecutor.workerExecutor;
                // ProgressDispatchTask hands off to dispatchResult, which schedules the callback
                // again on an executor picked by the same flag, so progress reaches the callback
                // after two executor hops.
                TaskExecutor.call(new ProgressDispatchTask(progressUpdateCallback, progress), executor);
            }
        }
    }

    /**
     * Runnable unit for one progress notification. ProgressUpdateCallback is passed where a
     * BasicCallback is expected, so delivery goes through gotResult with response code 0 and the
     * progress boxed as the single extra argument.
     */
    private static final class ProgressDispatchTask implements Callable<Void> {

        /**
         * Own string table, separate from the outer class's, filled once when the class is loaded.
         */
        private static final String[] decodedStrings;

        static {
            // Slots are filled in order 0, 1, 2 by a small state machine: stage -1 writes slot 0,
            // stage 0 writes slot 1, and stage 1 writes slot 2 and leaves the loop.
            String[] strArr = new String[3];
            String str = "";
            int stage = -1;
            int index = 0;
            decode:
            while (true) {
                char[] charArray = str.toCharArray();
                int length = charArray.length;
                int pos = 0;
                // XOR with a five-char rolling key
                while (pos < length) {
                    char ch = charArray[pos];
                    // The key index repeats every five characters, so character 5 uses the same
                    // key as character 0.
                    switch (pos % 5) {
                        case 0:
                            ch = (char) (ch ^ 127);
                            break;
                        case 1:
                            ch = (char) (ch ^ 110);
                            break;
                        case 2:
                            ch = (char) (ch ^ 100);
                            break;
                        case 3:
                            ch = (char) (ch ^ 51);
                            break;
                        default:
                            ch = (char) (ch ^ 59);
                            break;
                    }
                    charArray[pos] = ch;
                    pos++;
                }
                String decoded = new String(charArray).intern();
                // Each pass stores the string decoded in that pass and moves to the next slot;
                // only the final stage breaks out of the labeled loop.
                switch (stage) {
                    case 0:
                        strArr[index] = decoded;
                        str = "";
                        stage = 1;
                        index = 2;
                        break;
                    case 1:
                        strArr[index] = decoded;
                        break decode;
                    default:
                        strArr[index] = decoded;
                        str = "";
                        stage = 0;
                        index = 1;
                        break;
                }
            }
            decodedStrings = strArr;
        }

        /**
         * Captured at construction and never changed, so each task reports exactly one progress
         * value.
         */
        private final ProgressUpdateCallback callback;
        private final double progress;

        ProgressDispatchTask(ProgressUpdateCallback callback, double progress) {
            this.callback = callback;
            this.progress = progress;
        }

        @Override
        public Void call() throws Exception {
            try {
                // Response code 0 is passed with every progress value.
                MessageHelper.dispatchResult(callback, 0, decodedStrings[1], Double.valueOf(progress));
            } catch (Throwable e) {
                // Throwable is caught, not just Exception, so any failure while scheduling is
                // logged instead of escaping the executor.
                Logger.logException(decodedStrings[0], decodedStrings[2], e);
            }
            return null;
        }
    }

    /**
     * Delivers a final result to every callback registered for a message, and clears both its
     * callback registration and its message record, so later results for that id find no
     * listeners.
     */
    public static void dispatchAndRemoveCallbacks(String str, String str2, ConversationType conversationType, int messageId, int responseCode, String str3) {
        // The callbacks are read before the registry entry is removed, so they can still be
        // notified afterward.
        Collection<BasicCallback> basicCallbacks = CallbackRegistry.getBasicCallbacks(str, str2, messageId);
        // Removal and record deletion happen before any callback runs, so a callback that looks
        // the message up again sees it already cleared.
        CallbackRegistry.removeCallbacks(str, str2, messageId);
        MessageRecorder.removeRecord(str, str2, conversationType, messageId);
        if (basicCallbacks != null) {
            for (BasicCallback callback : basicCallbacks) {
                dispatchResult(callback, responseCode, str3);
            }
        }
    }

    /**
     * Synchronized on the class lock, which it shares with getNetworkClient; it reads the current
     * server time from ServerClock and logs it.
     */
    public static synchronized long getServerTime() {
        long n = ServerClock.now();
        Logger.info(decodedStrings[5], new StringBuilder().append(decodedStrings[13]).append(n).toString());
        return n;
    }

    /**
     * Estimates current server time by moving local time by the offset recorded at the last sync.
     */
    public static long getAdjustedTime() {
        long g = ClockHelper.getServerTimeAtSync();
        long f = ClockHelper.getLocalTimeAtSync();
        Logger.info(decodedStrings[5], new StringBuilder().append(decodedStrings[18]).append(g).append(decodedStrings[19]).append(f).toString());
        // Example: server 1,000,500 and local 1,000,000 at sync give an offset of 500, so a local
        // clock of 1,002,000 yields 1,002,500.
        return (System.currentTimeMillis() + g) - f;
    }

    /**
     * Ascending numeric order. Explicit comparisons avoid the int overflow a subtraction-based
     * compare could hit on long values.
     */
    public static final class LongComparator implements Comparator<Long> {
        public int compare(Long l, Long l2) {
            if (l.longValue() > l2.longValue()) {
                return 1;
            }
            if (l.longValue() < l2.longValue()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Ascending by user id; equal ids compare as 0, so duplicates keep no defined order.
     */
    public static final class UserIdComparator implements Comparator<UserInfo> {
        public int compare(UserInfo userInfo, UserInfo userInfo2) {
            if (userInfo.getUserID() > userInfo2.getUserID()) {
                return 1;
            }
            if (userInfo.getUserID() < userInfo2.getUserID()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Oldest message first, by creation time.
     */
    public static final class MessageTimeComparator implements Comparator<Message> {
        public int compare(Message message, Message message2) {
            if (message.getCreateTime() > message2.getCreateTime()) {
                return 1;
            }
            if (message.getCreateTime() < message2.getCreateTime()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Earliest joiner first; members who joined at the same time are ordered by ascending uid, so
     * the order is stable for distinct members.
     */
    public static final class GroupMemberComparator implements Comparator<GroupMemberInfo> {
        public int compare(GroupMemberInfo groupMemberInfo, GroupMemberInfo groupMemberInfo2) {
            if (groupMemberInfo.getJoinGroupTime() > groupMemberInfo2.getJoinGroupTime()) {
                return 1;
            }
            if (groupMemberInfo.getJoinGroupTime() < groupMemberInfo2.getJoinGroupTime()) {
                return -1;
            }
            // The tie-break requires both members to be InternalGroupMemberInfo, or the cast
            // throws ClassCastException.
            if (((InternalGroupMemberInfo) groupMemberInfo).getUid() > ((InternalGroupMemberInfo) groupMemberInfo2).getUid()) {
                return 1;
            }
            if (((InternalGroupMemberInfo) groupMemberInfo).getUid() < ((InternalGroupMemberInfo) groupMemberInfo2).getUid()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Descending: announcements with a later top time come first, then, for equal top times, the
     * most recently published comes first.
     */
    public static final class AnnouncementComparator implements Comparator<GroupAnnouncement> {
        public int compare(GroupAnnouncement groupAnnouncement, GroupAnnouncement groupAnnouncement2) {
            if (groupAnnouncement.getTopTime() > groupAnnouncement2.getTopTime()) {
                return -1;
            }
            if (groupAnnouncement.getTopTime() < groupAnnouncement2.getTopTime()) {
                return 1;
            }
            if (groupAnnouncement.getPublishTime() > groupAnnouncement2.getPublishTime()) {
                return -1;
            }
            if (groupAnnouncement.getPublishTime() < groupAnnouncement2.getPublishTime()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Newest blacklist entry first by ctime; entries with equal ctime are ordered by ascending
     * user id. Both entries need a non-null userInfo when ctime ties.
     */
    public static final class BlacklistEntityComparator implements Comparator<JsonModels.BlacklistEntity> {
        public int compare(JsonModels.BlacklistEntity blacklistEntity, JsonModels.BlacklistEntity blacklistEntity2) {
            if (blacklistEntity.ctime > blacklistEntity2.ctime) {
                return -1;
            }
            if (blacklistEntity.ctime < blacklistEntity2.ctime) {
                return 1;
            }
            // The tie-break is ascending, the opposite direction to the ctime comparison above.
            if (blacklistEntity.userInfo.getUserID() > blacklistEntity2.userInfo.getUserID()) {
                return 1;
            }
            if (blacklistEntity.userInfo.getUserID() < blacklistEntity2.userInfo.getUserID()) {
                return -1;
            }
            return 0;
        }
    }

    /**
     * Public table of 21 strings used as log tags and message fragments. Index 5 is the tag passed
     * to every Logger call in this class.
     */
    public static final String[] decodedStrings;
    static {
        // Same decoding scheme as in ProgressDispatchTask, with a different key and 21 slots:
        // stage -1 writes slot 0, and each later stage n writes slot n + 1.
        String[] strArr = new String[21];
        String str = "";
        int stage = -1;
        int index = 0;
        decode:
        while (true) {
            char[] charArray = str.toCharArray();
            int length = charArray.length;
            int pos = 0;
            // XOR with a five-char rolling key
            while (pos < length) {
                char ch = charArray[pos];
                // Character position modulo 5 selects one of five XOR keys.
                switch (pos % 5) {
                    case 0:
                        ch = (char) (ch ^ 50);
                        break;
                    case 1:
                        ch = (char) (ch ^ 56);
                        break;
                    case 2:
                        ch = (char) (ch ^ 14);
                        break;
                    case 3:
                        ch = (char) (ch ^ 117);
                        break;
                    default:
                        ch = (char) (ch ^ 78);
                        break;
                }
                charArray[pos] = ch;
                pos++;
            }
            // Interning makes each table entry share the JVM's canonical instance of that string.
            String decoded = new String(charArray).intern();
            // Stage and index advance together, so slots 0 through 20 are each written exactly
            // once in order.
            switch (stage) {
                case 0:
                    strArr[index] = decoded;
                    str = "";
                    stage = 1;
                    index = 2;
                    break;
                case 1:
                    strArr[index] = decoded;
                    str = "";
                    stage = 2;
                    index = 3;
                    break;
                case 2:
                    strArr[index] = decoded;
                    str = "";
                    stage = 3;
                    index = 4;
                    break;
                case 3:
                    strArr[index] = decoded;
                    str = "";
                    stage = 4;
                    index = 5;
                    break;
                case 4:
                    strArr[index] = decoded;
                    str = "";
                    stage = 5;
                    index = 6;
                    break;
                case 5:
                    strArr[index] = decoded;
                    str = "";
                    stage = 6;
                    index = 7;
                    break;
                case 6:
                    strArr[index] = decoded;
                    str = "";
                    stage = 7;
                    index = 8;
                    break;
                case 7:
                    strArr[index] = decoded;
                    str = "";
                    stage = 8;
                    index = 9;
                    break;
                case 8:
                    strArr[index] = decoded;
                    str = "";
                    stage = 9;
                    index = 10;
                    break;
                case 9:
                    strArr[index] = decoded;
                    str = "";
                    stage = 10;
                    index = 11;
                    break;
                case 10:
                    strArr[index] = decoded;
                    str = "";
                    stage = 11;
                    index = 12;
                    break;
                case 11:
                    strArr[index] = decoded;
                    str = "";
                    stage = 12;
                    index = 13;
                    break;
                case 12:
                    strArr[index] = decoded;
                    str = "";
                    stage = 13;
                    index = 14;
                    break;
                case 13:
                    strArr[index] = decoded;
                    str = "";
                    stage = 14;
                    index = 15;
                    break;
                case 14:
                    strArr[index] = decoded;
                    str = "";
                    stage = 15;
                    index = 16;
                    break;
                case 15:
                    strArr[index] = decoded;
                    str = "";
                    stage = 16;
                    index = 17;
                    break;
                case 16:
                    strArr[index] = decoded;
                    str = "";
                    stage = 17;
                    index = 18;
                    break;
                case 17:
                    strArr[index] = decoded;
                    str = "";
                    stage = 18;
                    index = 19;
                    break;
                case 18:
                    strArr[index] = decoded;
                    stage = 19;
                    index = 20;
                    str = "";
                    break;
                case 19:
                    strArr[index] = decoded;
                    // Slot 20 is the last one, so the labeled loop ends here and the table is
                    // published.
                    break decode;
                default:
                    strArr[index] = decoded;
                    str = "";
                    stage = 0;
                    index = 1;
                    break;
            }
        }
        // Assigned only after every slot is filled, so any static method that reads the table sees
        // all 21 entries.
        decodedStrings = strArr;
    }
}
