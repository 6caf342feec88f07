/*
 * Merges per-username sync data from server response packets and applies it to local
 * conversations. After the base class's start runs, start() folds every user entry of every
 * buffered GroupResponse into one ConvSync per username, sets the total to that count, and
 * executes each unit. A unit finds or creates its single or group conversation, removes the listed
 * message ids locally, and then either deletes a newly created empty conversation, stops, or asks
 * the shared message fetcher for content; each outcome goes to the unit's callback. The singleton
 * keeps its entries between calls, and reset() clears them.
 */
package cn.zensaro.biz.sync;

import android.content.Context;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.httptask.task.GetChatMsgTaskMng;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.jobs.group.Packet;
import cn.zensaro.biz.request.proto.GroupProto;
import cn.zensaro.biz.user.MessageRouter;
import cn.zensaro.log.Logger;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton sync task over GroupResponse payloads; it relies on fields inherited from SyncTask
 * such as packets, messageFetcher, counter, settings, currentUserId and groupId.
 */
public final class MessageSyncTask
  extends SyncTask
{
  /**
   * Created lazily by getInstance; the field is public and non-final, so other code can also
   * assign it.
   */
  public static MessageSyncTask instance;
  public static final String[] STRINGS;
  /**
   * Keyed by username; LinkedHashMap keeps first-seen order, so units execute in the order their
   * usernames first appeared across packets.
   */
  public Map<String, ConvSync> entries;
  
  // Decodes the XOR-masked string table.
  static
  {
    // Three slots filled in order: state -1 fills slot 0, state 0 fills slot 1, and state 1 fills
    // slot 2 and publishes the array.
    String[] strings = new String[3];
    String encoded = "";
    int state = -1;
    int slot = 0;
    decode:
    while (true)
    {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int pos = 0;
      int limit = 0;
      int step = 0;
      int xorPending;
      // A one-character input goes straight to the XOR branch with limit set to its length; any
      // other length starts with pos at the length and no XOR pending.
      if (length == 1)
      {
        limit = length;
        xorPending = 1;
      }
      else
      {
        pos = length;
        step = 0;
        xorPending = 0;
      }
      while (true)
      {
        if (xorPending != 0)
        {
          step = pos;
          do
          {
            char c = chars[pos];
            int keyIndex = step % 5;
            // The key value is picked by step modulo 5, so positions 0 and 5 share the same key,
            // as do 1 and 6.
            chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 73 : 5 : 4 : 17 : 41));
            step++;
            pos = limit;
          } while (limit == 0);
          xorPending = 0;
          continue;
        }
        // Once pos no longer exceeds step, the chars become a string that is stored in the current
        // slot before state and slot advance.
        if (pos <= step)
        {
          String value = Outlines.charsToString(chars);
          if (state != 0)
          {
            if (state == 1)
            {
              strings[slot] = value;
              // STRINGS is assigned only after the last slot is filled, so it never holds a partly
              // built table.
              STRINGS = strings;
              break decode;
            }
            strings[slot] = value;
            encoded = "";
            state = 0;
            slot = 1;
          }
          else
          {
            strings[slot] = value;
            encoded = "";
            state = 1;
            slot = 2;
          }
          break;
        }
        limit = pos;
        pos = step;
        xorPending = 1;
      }
    }
  }
  
  public MessageSyncTask()
  {
    super(GetChatMsgTaskMng.getInstance());
    entries = new LinkedHashMap<>();
  }
  
  /**
   * Synchronized so that concurrent first calls still create a single instance.
   */
  public static synchronized MessageSyncTask getInstance()
  {
    if (instance == null) {
      instance = new MessageSyncTask();
    }
    return instance;
  }
  
  @Override
  public final int parseCode(Packet packet)
  {
    // Assumes every packet payload is a GroupResponse; any other payload type throws
    // ClassCastException.
    return ((GroupProto.GroupResponse)packet.getPayload()).getCode();
  }
  
  @Override
  public final void syncGroup(long syncPoint)
  {
    // If the logged-in user differs from the one this task was started for, the sync point is not
    // stored.
    if (currentUserId != ClockHelper.getUserId())
    {
      Logger.w(STRINGS[2], STRINGS[1]);
      return;
    }
    Logger.d(STRINGS[2], STRINGS[0] + syncPoint);
    // The sync point is saved for the current user before it is submitted together with the server
    // time.
    ClockHelper.updateSyncPoint(ClockHelper.getUserId(), syncPoint);
    Context context = BizConfig.appContext;
    RequestDispatcher.submitPair(syncPoint, MessageHelper.getServerTime());
  }
  
  @Override
  public final void start(BasicCallback basicCallback)
  {
    // The base start runs first; the fetcher cache, counter and entries are then cleared so
    // nothing from an earlier run mixes into this one.
    super.start(basicCallback);
    messageFetcher.clearCache();
    counter.set(0);
    entries.clear();
    Iterator responseIterator = packets.values().iterator();
    while (responseIterator.hasNext())
    {
      GroupProto.GroupResponse response = (GroupProto.GroupResponse)responseIterator.next();
      // A zero group id leaves the previous groupId in place, so the last non-zero id across all
      // packets wins.
      if (0L != response.getGroupId()) {
        groupId = response.getGroupId();
      }
      for (GroupProto.UserEntry userEntry : response.getBody().getUsers())
      {
        String username = userEntry.getUsername().toStringUtf8();
        List<GroupProto.MemberInfo> members = userEntry.getMembers();
        List<GroupProto.MemberInfo> extras = userEntry.getExtras();
        // A username seen again appends to the existing unit. For example, "a" with 2 members in
        // one packet and 3 in another gives one unit with 5 msgs.
        ConvSync existing = entries.get(username);
        if (existing != null)
        {
          existing.addMsgs(members);
          existing.addExtraMsgs(extras);
          continue;
        }
        ConvSync created = new ConvSync(username, members, extras, settings);
        entries.put(username, created);
      }
    }
    // The total equals the number of distinct usernames, which count() also reports.
    setTotal(entries.size());
    
    // Iterates over a copy, so changes to entries while units execute, such as reset() clearing
    // the map, cannot disturb this loop.
    Iterator syncIterator = new ArrayList<>(entries.values()).iterator();
    while (syncIterator.hasNext()) {
      ((ConvSync)syncIterator.next()).execute();
    }
  }
  
  @Override
  public final int count()
  {
    return entries.size();
  }
  
  @Override
  public final int parseCount(Packet packet)
  {
    GroupProto.GroupResponse response = (GroupProto.GroupResponse)packet.getPayload();
    // A missing body counts as zero items.
    if (response.getBody() == null) {
      return 0;
    }
    return response.getBody().getCount();
  }
  
  @Override
  public final long parseGroupId(Packet packet)
  {
    GroupProto.GroupResponse response = (GroupProto.GroupResponse)packet.getPayload();
    // Same rule as start(): a zero id keeps the last known groupId, which is then returned.
    if (0L != response.getGroupId()) {
      groupId = response.getGroupId();
    }
    return groupId;
  }
  
  @Override
  public final void reset()
  {
    // Clearing entries as well makes count() return 0 after a reset.
    super.reset();
    entries.clear();
  }
  
  /**
   * One unit per username holding the accumulated message and extra lists; as an inner class it
   * reads the outer task's currentUserId, messageFetcher and tokenProvider.
   */
  public final class ConvSync
    extends SyncUnit
  {
    public static final String[] STRINGS;
    public List<GroupProto.MemberInfo> msgs;
    public List<GroupProto.MemberInfo> extraMsgs;
    
    // Decodes the XOR-masked string table.
    static
    {
      // Eleven slots: the initial state -1 hits the default branch and fills slot 0, cases 0
      // through 8 fill slots 1 through 9, and case 9 fills slot 10 and publishes the array.
      String[] strings = new String[11];
      String encoded = "";
      int state = -1;
      int slot = 0;
      decode:
      while (true)
      {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int pos = 0;
        int limit = 0;
        int step = 0;
        int xorPending;
        if (length == 1)
        {
          limit = length;
          xorPending = 1;
        }
        else
        {
          pos = length;
          step = 0;
          xorPending = 0;
        }
        while (true)
        {
          if (xorPending != 0)
          {
            step = pos;
            do
            {
              char c = chars[pos];
              int keyIndex = step % 5;
              // Same five-step key cycle as the outer table, with different key values.
              chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 7 : 86 : 113 : 102 : 80));
              step++;
              pos = limit;
            } while (limit == 0);
            xorPending = 0;
            continue;
          }
          if (pos <= step)
          {
            String value = Outlines.charsToString(chars);
            switch (state)
            {
              case 0:
                strings[slot] = value;
                encoded = "";
                state = 1;
                slot = 2;
                break;
              case 1:
                strings[slot] = value;
                encoded = "";
                state = 2;
                slot = 3;
                break;
              case 2:
                strings[slot] = value;
                encoded = "";
                state = 3;
                slot = 4;
                break;
              case 3:
                strings[slot] = value;
                encoded = "";
                state = 4;
                slot = 5;
                break;
              case 4:
                strings[slot] = value;
                encoded = "";
                state = 5;
                slot = 6;
                break;
              case 5:
                strings[slot] = value;
                encoded = "";
                state = 6;
                slot = 7;
                break;
              case 6:
                strings[slot] = value;
                encoded = "";
                state = 7;
                slot = 8;
                break;
              case 7:
                strings[slot] = value;
                encoded = "";
                state = 8;
                slot = 9;
                break;
              case 8:
                strings[slot] = value;
                encoded = "";
                state = 9;
                slot = 10;
                break;
              case 9:
                strings[slot] = value;
                STRINGS = strings;
                break decode;
              default:
                strings[slot] = value;
                encoded = "";
                state = 0;
                slot = 1;
                break;
            }
            break;
          }
          limit = pos;
          pos = step;
          xorPending = 1;
        }
      }
    }
    
    public ConvSync(String id, List<GroupProto.MemberInfo> members, List<GroupProto.MemberInfo> extras, SyncTask.Settings syncSettings)
    {
      super(id, syncSettings);
      // The lists are copied so that later addMsgs and addExtraMsgs calls grow this unit's own
      // lists and not the caller's.
      msgs = new ArrayList<>(members);
      extraMsgs = new ArrayList<>(extras);
    }
    
    /**
     * existing tells whether execute found the conversation or had to create it; this decides
     * whether an empty result deletes it.
     */
    private void syncMessages(String id, Conversation2 conversation, boolean existing)
    {
      Logger.d(STRINGS[9], STRINGS[7] + id + STRINGS[5] + msgs.size() + STRINGS[1] + extraMsgs.size());
      // A user change between execute and this call ends the unit with 871300.
      if (MessageSyncTask.this.currentUserId != ClockHelper.getUserId())
      {
        Logger.w(STRINGS[9], STRINGS[10]);
        this.callback.onResult(871300);
        return;
      }
      // msgIds and extraIds keep the two lists apart for the fetcher; ownIds gathers ids from both
      // whose role equals currentUserId.
      ArrayList<Long> ownIds = new ArrayList<>();
      ArrayList<Long> msgIds = new ArrayList<>();
      ArrayList<Long> extraIds = new ArrayList<>();
      List<GroupProto.MemberInfo> members = msgs;
      if (members != null)
      {
        for (GroupProto.MemberInfo member : members)
        {
          long uid = member.getUid();
          Logger.i(STRINGS[9], STRINGS[8] + uid + STRINGS[2] + member.getDisplay());
          msgIds.add(Long.valueOf(uid));
          if (MessageSyncTask.this.currentUserId == member.getRole()) {
            ownIds.add(Long.valueOf(uid));
          }
        }
      }
      List<GroupProto.MemberInfo> extras = this.extraMsgs;
      if (extras != null)
      {
        for (GroupProto.MemberInfo extra : extras)
        {
          long uid = extra.getUid();
          Logger.i(STRINGS[9], STRINGS[0] + uid + STRINGS[6] + extra.getDisplay());
          extraIds.add(Long.valueOf(uid));
          if (MessageSyncTask.this.currentUserId == extra.getRole()) {
            ownIds.add(Long.valueOf(uid));
          }
        }
      }
      // The listed ids are removed locally on every path past the user check, including the paths
      // that then stop or delete.
      conversation.removeMessages(msgIds);
      conversation.removeMessages(extraIds);
      // With no ids, a conversation that execute just created is deleted so no empty conversation
      // is left behind: a single conversation by target id and app key, a group by its target id
      // parsed as a long.
      if ((msgIds.isEmpty()) && (extraIds.isEmpty()) && (!existing))
      {
        if (conversation.getType() == ConversationType.single) {
          JMessageClient.deleteSingleConversation(conversation.getTargetId(), conversation.getTargetAppKey());
        } else {
          JMessageClient.deleteGroupConversation(Long.parseLong(conversation.getTargetId()));
        }
        Logger.i(STRINGS[9], STRINGS[3]);
        this.callback.onResult(-100);
        return;
      }
      // An already existing conversation with no ids is kept, and the result is the same -100 as
      // in the delete case.
      if ((msgIds.isEmpty()) && (extraIds.isEmpty()))
      {
        Logger.i(STRINGS[9], STRINGS[4]);
        this.callback.onResult(-100);
        return;
      }
      SyncTask task = MessageSyncTask.this;
      // Otherwise the shared fetcher is primed with the user id, current token, unit id and the
      // three id lists; the unit completes only when gotResult fires.
      task.messageFetcher.prepareToRequest(task.currentUserId, task.tokenProvider.get(), id, new GetChatMsgTaskMng.GetMessageContentCallback()
      {
        public static final String[] STRINGS;
        
        // Decodes the XOR-masked string table.
        static
        {
          // Three-slot table filled in the same order as the outer class's table.
          String[] strings = new String[3];
          String encoded = "";
          int state = -1;
          int slot = 0;
          decode:
          while (true)
          {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = 0;
            int step = 0;
            int xorPending;
            if (length == 1)
            {
              limit = length;
              xorPending = 1;
            }
            else
            {
              pos = length;
              step = 0;
              xorPending = 0;
            }
            while (true)
            {
              if (xorPending != 0)
              {
                step = pos;
                do
                {
                  char c = chars[pos];
                  int keyIndex = step % 5;
                  chars[pos] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 92 : 23 : 33 : 60 : 75));
                  step++;
                  pos = limit;
                } while (limit == 0);
                xorPending = 0;
                continue;
              }
              if (pos <= step)
              {
                String value = Outlines.charsToString(chars);
                if (state != 0)
                {
                  if (state == 1)
                  {
                    strings[slot] = value;
                    STRINGS = strings;
                    break decode;
                  }
                  strings[slot] = value;
                  encoded = "";
                  state = 0;
                  slot = 1;
                }
                else
                {
                  strings[slot] = value;
                  encoded = "";
                  state = 1;
                  slot = 2;
                }
                break;
              }
              limit = pos;
              pos = step;
              xorPending = 1;
            }
          }
        }
        
        @Override
        public final void gotResult(int code, String message, GetChatMsgTaskMng.ConvEntity convEntity)
        {
          Logger.i(STRINGS[2], STRINGS[1] + code + STRINGS[0] + convEntity);
          // The fetch result code is passed through unchanged as the unit's result.
          ConvSync.this.callback.onResult(code);
        }
      }, msgIds, extraIds, ownIds);
    }
    
    @Override
    public final void execute()
    {
      // A zero user id or a user change skips all work and reports 871300 at the end.
      long userId = ClockHelper.getUserId();
      if ((0L != userId) && (MessageSyncTask.this.currentUserId == userId))
      {
        // More than one part takes the single-conversation path through a user-info lookup;
        // exactly one part is treated as a group id.
        String[] parts = idString.split("");
        if (parts.length > 1)
        {
          long otherId = 0L;
          // otherId becomes the last part that differs from userId; if every part equals userId,
          // the lookup falls back to userId itself. Example: parts "5","9" with user 5 gives 9.
          for (String part : parts)
          {
            if (Long.parseLong(part) != userId) {
              otherId = Long.parseLong(part);
            }
          }
          UserInfoFetcher.fetchUserInfo(0L != otherId ? otherId : userId, new GetUserInfoListCallback()
          {
            @Override
            public final void gotResult(int code, String message, List<UserInfo> userInfos)
            {
              // Code 898002 ends the unit with -100 without touching any conversation.
              if (code == 898002)
              {
                ConvSync.this.callback.onResult(-100);
                return;
              }
              if (code == 0)
              {
                // A success code with a null or empty list, or a null first entry, also ends with
                // -100.
                if ((userInfos != null) && (!userInfos.isEmpty()))
                {
                  boolean found = false;
                  if (userInfos.get(0) != null)
                  {
                    String userName = userInfos.get(0).getUserName();
                    String appKey = userInfos.get(0).getAppKey();
                    // Uses the first returned user's name and app key; a missing conversation is
                    // created, and found records whether one already existed.
                    Conversation2 conversation = MessageRouter.getConversationManager().getSingleConversation(userName, appKey);
                    if (conversation == null) {
                      conversation = MessageRouter.getConversationManager().createConversation(ConversationType.single, userName, appKey, null, 0L);
                    } else {
                      found = true;
                    }
                    ConvSync.this.syncMessages(ConvSync.this.idString, conversation, found);
                    return;
                  }
                }
                ConvSync.this.callback.onResult(-100);
                return;
              }
              // Any other non-zero code is forwarded as the unit's result.
              ConvSync.this.callback.onResult(code);
            }
          });
          return;
        }
        if (parts.length == 1)
        {
          // The single part is parsed as the group id and also used as the target id if a group
          // conversation must be created.
          long targetGroupId = Long.parseLong(parts[0]);
          boolean found = false;
          Conversation2 conversation = MessageRouter.getConversationManager().getGroupConversation(targetGroupId);
          if (conversation == null) {
            conversation = MessageRouter.getConversationManager().createConversation(ConversationType.group, parts[0], "", null, 0L);
          } else {
            found = true;
          }
          // Runs synchronously, unlike the single path, which continues only inside the user-info
          // callback.
          syncMessages(idString, conversation, found);
        }
        return;
      }
      this.callback.onResult(871300);
    }
    
    public final void addMsgs(List<GroupProto.MemberInfo> list)
    {
      // Null lists are ignored, so merging entries that lack one of the lists leaves the unit
      // unchanged.
      if (list != null) {
        msgs.addAll(list);
      }
    }
    
    public final void addExtraMsgs(List<GroupProto.MemberInfo> list)
    {
      if (list != null) {
        extraMsgs.addAll(list);
      }
    }
  }
}
