package cn.zensaro.biz.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zensaro.biz.BizConfig;
import cn.zensaro.biz.ClockHelper;
import cn.zensaro.biz.callback.CallbackHub;
import cn.zensaro.biz.connection.ConnectionState;
import cn.zensaro.biz.download.DownloadCache;
import cn.zensaro.biz.download.MediaDownloader;
import cn.zensaro.biz.helper.MessageHelper;
import cn.zensaro.biz.helper.MessageSender;
import cn.zensaro.biz.helper.StringUtils2;
import cn.zensaro.biz.helper.UserInfoFetcher;
import cn.zensaro.biz.httptask.task.AbstractTask;
import cn.zensaro.biz.httptask.task.GetGroupMembersTask;
import cn.zensaro.biz.httptask.task.GetTokenTask;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.record.MessageRecorder;
import cn.zensaro.biz.entity.group.GroupInfo2;
import cn.zensaro.biz.request.group.AddGroupMembersCommand;
import cn.zensaro.biz.request.group.AddMemberIdsCommand;
import cn.zensaro.biz.jobs.group.AddMembers;
import cn.zensaro.biz.jobs.group.BaseCommand;
import cn.zensaro.biz.request.group.BatchListCommand;
import cn.zensaro.biz.request.group.BlacklistAddCommand;
import cn.zensaro.biz.jobs.group.ChatRoomDeleteCommand;
import cn.zensaro.biz.request.group.ChatRoomMessageCommand;
import cn.zensaro.biz.request.group.CheckCommand;
import cn.zensaro.biz.jobs.group.CreateGroup;
import cn.zensaro.biz.request.group.CustomMessageCommand;
import cn.zensaro.biz.jobs.group.DeleteMessages;
import cn.zensaro.biz.request.group.DetailCommand;
import cn.zensaro.biz.request.group.EnqueueStringCommand;
import cn.zensaro.biz.request.group.EnterChatRoomCommand;
import cn.zensaro.biz.request.group.FetchCommand;
import cn.zensaro.biz.request.group.FieldsCommand;
import cn.zensaro.biz.request.group.FieldsListCommand;
import cn.zensaro.biz.request.group.FlagCommand;
import cn.zensaro.biz.request.group.GroupApprovalCommand;
import cn.zensaro.biz.request.group.GroupListCommand;
import cn.zensaro.biz.jobs.group.GroupMemberSyncCommand;
import cn.zensaro.biz.request.group.GroupMessageCommand;
import cn.zensaro.biz.request.group.IdListCommand;
import cn.zensaro.biz.request.group.IdListFlagCommand;
import cn.zensaro.biz.request.group.LinkCommand;
import cn.zensaro.biz.request.group.ListAltCommand;
import cn.zensaro.biz.request.group.ListCheckCommand;
import cn.zensaro.biz.request.group.ListCommand;
import cn.zensaro.biz.request.group.LogoutCommand;
import cn.zensaro.biz.request.group.MarkConversationCommand;
import cn.zensaro.biz.request.group.MessageCommand;
import cn.zensaro.biz.request.group.ModeCommand;
import cn.zensaro.biz.request.group.ModeTextCommand;
import cn.zensaro.biz.request.group.NameCommand;
import cn.zensaro.biz.request.group.NamedCommand;
import cn.zensaro.biz.request.group.PairCommand;
import cn.zensaro.biz.request.group.PairListCommand;
import cn.zensaro.biz.request.group.PairSubmitCommand;
import cn.zensaro.biz.request.group.QueryCommand;
import cn.zensaro.biz.request.group.RecordCommand;
import cn.zensaro.biz.request.group.RelationCommand;
import cn.zensaro.biz.request.group.RemoveCommand;
import cn.zensaro.biz.request.group.RemoveGroupMembersCommand;
import cn.zensaro.biz.request.group.SafeCommand;
import cn.zensaro.biz.request.group.SimpleCommand;
import cn.zensaro.biz.request.group.SingleMessageCommand;
import cn.zensaro.biz.request.group.SortedMembersCommand;
import cn.zensaro.biz.request.group.StatusCommand;
import cn.zensaro.biz.request.group.StringFlagCommand;
import cn.zensaro.biz.request.group.StringsCommand;
import cn.zensaro.biz.request.group.TextRequestCommand;
import cn.zensaro.biz.request.group.TripleCommand;
import cn.zensaro.biz.request.group.TwoStringsCommand;
import cn.zensaro.biz.request.group.UpdateCommand;
import cn.zensaro.biz.jobs.group.UpdateMemberRoles;
import cn.zensaro.biz.request.group.UploadBytesCommand;
import cn.zensaro.biz.request.group.UserLookupByIdCommand;
import cn.zensaro.biz.request.group.UserLookupCommand;
import cn.zensaro.biz.jobs.group.UserProfileCommand;
import cn.zensaro.biz.request.tracking.RequestRegistry;
import cn.zensaro.biz.request.tracking.RequestTracker;
import cn.zensaro.biz.sync.MessageSyncTask;
import cn.zensaro.biz.sync.SyncScheduler;
import cn.zensaro.biz.user.ChangeLogStore;
import cn.zensaro.biz.manager.ConversationManager;
import cn.zensaro.biz.user.RelationCache;
import cn.zensaro.biz.user.UserInfoCache;
import cn.zensaro.common.db.TransactionContext;
import cn.zensaro.common.task.TaskExecutor;
import cn.zensaro.log.Logger;
import cn.zensaro.image.storage.CancelChecker;
import com.google.protobuf.ByteString;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import shared.outline.text.support.Outlines;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class RequestDispatcher {
  public static final String[] strings;
  public static Map<Long, BaseCommand> pendingRequests;
  public static Handler heartbeatHandler;

  // Decodes the obfuscated string table, one entry per pass.
  static {
    String[] decoded = new String[69];
    String encoded = "";
    int stage = -1;
    int index = 0;
    while(true) {
      char[] chars = encoded.toCharArray();
      int position = 0;
      while(position < chars.length) {
        int keyIndex = position % 5;
        chars[position] = (char)(chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 53 : 8 : 75 : 23 : 11));
        position++;
      }
      decoded[index] = Outlines.stringOf(chars);
      if(stage == 67) {
        break;
      }
      encoded = "";
      index = stage + 2;
      stage++;
    }
    strings = decoded;
    pendingRequests = new HashMap<>();
    heartbeatHandler = new HeartbeatHandler(Looper.getMainLooper());
  }

  public static Result sendMessage(long id, Message message, long requestId, CancelChecker cancelChecker) {
    return prepareAndSendMessage(id, (MessageSendingOptions)null, message, requestId, cancelChecker);
  }

  public static Result sendMessageWithOptions(long id, Message message, MessageSendingOptions options, long requestId, CancelChecker cancelChecker) {
    return prepareAndSendMessage(id, options, message, requestId, cancelChecker);
  }

  public static Result sendMessageOptionsFirst(long id, MessageSendingOptions options, Message message, long requestId, CancelChecker cancelChecker) {
    return prepareAndSendMessage(id, options, message, requestId, cancelChecker);
  }

  public static Result prepareAndSendMessage(long id, MessageSendingOptions options, Message message, long requestId, CancelChecker cancelChecker) {
    Result result = new Result();
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[32] + userId);
      result.setCode(871300);
      result.setMessage(strings[1]);
    } else {
      ConversationInfo copy = (ConversationInfo)((ConversationInfo)message).clone();
      MessageCommand command = null;
      switch(copy.getContentType()) {
        case image:
          ImageContent imageContent = (ImageContent)copy.getContent();
          imageContent.setLocalThumbnailPath((String)null);
          imageContent.setLocalPath((String)null);
          break;
        case voice:
          VoiceContent voiceContent = (VoiceContent)copy.getContent();
          voiceContent.setLocalPath((String)null);
          break;
        case file:
          FileContent fileContent = (FileContent)copy.getContent();
          fileContent.setLocalPath((String)null);
          break;
        default:
          break;
      }

      if(copy.getContent() instanceof CompoundContent) {
        ((CompoundContent)copy.getContent()).clearLocalInfosWhenSend();
      }

      Logger.verbose(strings[28], strings[27] + copy.toString());
      String payload = copy.getPayload();
      Logger.verbose(strings[28], strings[33] + payload);
      Logger.debug(strings[2], strings[29] + payload.length());
      if(!payload.contains(strings[31])) {
        result.setCode(871318);
        result.setMessage(strings[34]);
      } else {
        ConversationType targetType = message.getTargetType();
        switch(targetType) {
          case single:
            command = new SingleMessageCommand(id, payload, requestId, userId, options, message);
            break;
          case group:
            command = new GroupMessageCommand(id, payload, requestId, userId, options, message);
            break;
          case chatroom:
            command = new ChatRoomMessageCommand(id, payload, userId, requestId, message);
            break;
          default:
            break;
        }

        pendingRequests.put(Long.valueOf(requestId), command);
        Context context = BizConfig.appContext;
        RequestQueue.enqueue(command, cancelChecker);
        result.setCode(0);
        result.setMessage(strings[30]);
      }
    }

    return result;
  }

  public static void login(final Context context, final String username, final String password, final long requestId, final BasicCallback callback) {
    TaskExecutor.execute(new Callable<Object>() {
      public static final String resultMessage;

      static {
        char[] chars = "".toCharArray();
        int position = 0;
        while(position < chars.length) {
          int keyIndex = position % 5;
          chars[position] = (char)(chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 65 : 74 : 48 : 112 : 20));
          position++;
        }
        resultMessage = Outlines.stringOf(chars);
      }

      @Override
      public final Object call() throws Exception {
        if(!username.equals(ClockHelper.getCurrentUsername())) {
          RequestDispatcher.cancelPending();
          MessageRecorder.reset();
          RequestDispatcher.clearAllCaches();
          String hashedPassword = StringUtils2.md5(password);
          BaseCommand command = new UserProfileCommand(username, hashedPassword, JMessageClient.getSdkVersionString(), requestId);
          command.setCallback(callback);
          RequestDispatcher.pendingRequests.put(Long.valueOf(requestId), command);
          RequestDispatcher.submit(command);
        } else {
          MessageHelper.dispatchResult(callback, 0, resultMessage);
        }

        return null;
      }
    });
  }

  public static void scheduleHeartbeat() {
    if(!heartbeatHandler.hasMessages(1) && 0L != ClockHelper.getUserId()) {
      Logger.notice(strings[2], strings[39]);
      heartbeatHandler.sendEmptyMessageDelayed(1, 2000L);
    }
  }

  public static void stopAllTasks() {
    if(0L != ClockHelper.getUserId()) {
      Logger.notice(strings[2], strings[62]);
      heartbeatHandler.removeMessages(1);
      MessageSyncTask.getInstance().stop();
      SyncScheduler.getInstance().stop();
    }

  }

  public static void clearAllCaches() {
    CallbackHub.clear();
    ConnectionState.getInstance().clear();
    RequestRegistry.requests.clear();
    ConversationManager.getInstance().reset();
    UserInfoCache.getInstance().flush();
    UserInfoFetcher.reset();
    RelationCache.getInstance().clear();
    stopAllTasks();
    GetTokenTask.resetFlag();
    ChangeLogStore.getInstance().clear();
    RequestTracker.getInstance().clear();
    GetGroupMembersTask.clearGidCache();
    MessageSender.getInstance().clear();
    DownloadCache.getInstance().clear();
    pendingRequests.clear();
    ClockHelper.setUsername("");
    ClockHelper.setAppKey("");
    ClockHelper.setPassword("");
    ClockHelper.setUserId(0L);
  }

  public static void requestUpdate(long id, int mode, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[5]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new UpdateCommand(id, mode, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithFlag(long id, int mode, boolean flag, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[3]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new FlagCommand(id, mode, flag, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithName(long id, String name, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[4]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new NameCommand(id, name, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithCollection(long id, Collection<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[11]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new UpdateMemberRoles(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void sendCustomMessage(long id, long requestId, Conversation2 conversation, Message message, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      ConversationInfo info = (ConversationInfo)message;
      BaseCommand command = new CustomMessageCommand(id, userId, requestId, conversation, info);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithTwoStrings(String first, String second, long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[45]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new TwoStringsCommand(id, first, second, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithText(long id, int mode, String text, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[36]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(id == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[35]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871317, strings[10]);
    } else {
      BaseCommand command = new TextRequestCommand(id, mode, text, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestQuery(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[60]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new QueryCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestPair(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[52]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new PairCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestNamed(long id, long otherId, String name, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[20]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new NamedCommand(id, otherId, name, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void addGroupMembers(long id, long otherId, Collection<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[57]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new AddGroupMembersCommand(id, otherId, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithFields(long first, long second, long third, long fourth, int mode, String text, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[47]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new FieldsCommand(first, second, third, fourth, mode, text, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void submitRecord(long first, long second, long third, long mode, long requestId) {
    long userId = ClockHelper.getUserId();
    RequestQueue.enqueue(new RecordCommand(first, second, third, mode, requestId, userId), (CancelChecker)null);
  }

  public static void submit(BaseCommand command) {
    RequestQueue.enqueue(command, (CancelChecker)null);
  }

  public static void submitPair(long id, long otherId) {
    long userId = ClockHelper.getUserId();
    RequestQueue.enqueue(new PairSubmitCommand(id, otherId, userId), (CancelChecker)null);
  }

  public static void requestListCheck(List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[21]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      if(ids.contains(Long.valueOf(userId))) {
        Outlines.appendAndLog(new StringBuilder(strings[21]), userId, strings[2]);
        MessageHelper.dispatchResult(callback, 871317, strings[10]);
      } else {
        BaseCommand command = new DeleteMessages(ids, requestId, userId);
        command.setCallback(callback);
        pendingRequests.put(Long.valueOf(requestId), command);
        RequestQueue.enqueue(command, (CancelChecker)null);
      }

    }
  }

  public static void requestLink(long id, long otherId) {
    long userId = ClockHelper.getUserId();
    RequestQueue.enqueue(new LinkCommand(id, otherId, userId), (CancelChecker)null);
  }

  public static void requestSimple(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[63]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new SimpleCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void handleGroupApproval(Collection<GroupApprovalEvent> events, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[54]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new GroupApprovalCommand(events, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithIdListFlag(long id, boolean flag, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[16]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new IdListFlagCommand(id, flag, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void addMembers(long id, long otherId, Collection<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[26]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new AddMemberIdsCommand(id, otherId, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestBlacklistAdd(List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[9]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(ids.contains(Long.valueOf(userId))) {
      Outlines.appendAndLog(new StringBuilder(strings[9]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871317, strings[10]);
    } else {
      BaseCommand command = new BlacklistAddCommand(ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static boolean enqueueString(String text, long requestId) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      return false;
    } else {
      BaseCommand command = new EnqueueStringCommand(text, requestId, userId);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
      return true;
    }
  }

  public static void markConversation(Conversation conversation, int count, long requestId) {
    long userId = ClockHelper.getUserId();
    if(0L != userId && 0 != count) {
      int targetKind = 0;
      Object targetInfo = conversation.getTargetInfo();
      long targetId;
      switch(conversation.getType()) {
        case single:
          targetId = ((UserInfo)targetInfo).getUserID();
          targetKind = 3;
          break;
        case group:
          targetId = ((GroupInfo)targetInfo).getGroupID();
          targetKind = 4;
          break;
        case chatroom:
          Logger.info(strings[2], strings[7]);
          return;
        default:
          targetId = 0L;
          break;
      }

      BaseCommand command = new MarkConversationCommand(targetId, targetKind, count, requestId, userId);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    } else {
      Logger.warn(strings[2], strings[8] + userId + strings[6] + count);
    }
  }

  public static void requestRemove(long id, long otherId) {
    long userId = ClockHelper.getUserId();
    RequestQueue.enqueue(new RemoveCommand(id, otherId, userId), (CancelChecker)null);
  }

  public static void clearExecutorQueues() {
    ((ThreadPoolExecutor)TaskExecutor.executor).getQueue().clear();
    TransactionContext.clearAll();
    ((ThreadPoolExecutor)MediaDownloader.executor).getQueue().clear();
    ((ThreadPoolExecutor)AbstractTask.httpTaskExecutor).getQueue().clear();
  }

  public static void enterChatRoom(ChatRoomInfo info, long requestId, RequestCallback<Conversation> callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[61]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new EnterChatRoomCommand(info, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void reconnect(String text, long requestId) {
    long userId = ClockHelper.getUserId();
    RequestQueue.enqueue(new LogoutCommand(text, requestId, userId), (CancelChecker)null);
    MessageRecorder.reset();
    clearExecutorQueues();
    clearAllCaches();
    BizConfig.reset();
  }

  public static void cancelPending() {
    clearExecutorQueues();
  }

  public static void uploadFile(GroupInfo2 info, BasicCallback callback, long requestId) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(info == null) {
      Logger.warn(strings[2], strings[19]);
      MessageHelper.dispatchResult(callback, 871320, strings[18]);
    } else {
      BaseCommand command = new GroupMemberSyncCommand(userId, info, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void restartHeartbeat() {
    if(0L != ClockHelper.getUserId()) {
      heartbeatHandler.removeMessages(1);
      Logger.notice(strings[2], strings[37]);
      heartbeatHandler.sendEmptyMessageDelayed(1, 30000L);
    }

  }

  public static void requestStatus(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[51]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new StatusCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestSafe(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[25]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(userId == id) {
      Outlines.appendAndLog(new StringBuilder(strings[24]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871317, strings[10]);
    } else {
      BaseCommand command = new SafeCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestDetail(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[17]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new DetailCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestFetch(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[13]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new FetchCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestRelation(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[56]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(id == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[55]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871317, strings[10]);
    } else {
      BaseCommand command = new RelationCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestBulk(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[38]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new FieldsListCommand(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestCheck(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[64]), id, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(userId == id) {
      Outlines.appendAndLog(new StringBuilder(strings[65]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871317, strings[10]);
    } else {
      BaseCommand command = new CheckCommand(id, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithIdList(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[22]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new IdListCommand(id, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithModeText(long id, int mode, String text, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[44]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ModeTextCommand(id, mode, text, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestAccount(long id, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[66]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ChatRoomDeleteCommand(id, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestSortedMembers(long id, List<Long> ids, String text, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[68]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      Collections.sort(ids, new MessageHelper.LongComparator());
      BaseCommand command = new SortedMembersCommand(id, ids, text, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestUserList(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[53]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new AddMembers(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithStringFlag(long id, String text, boolean flag, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[12]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new StringFlagCommand(id, text, flag, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void uploadBytes(ByteString data, boolean flag, RequestCallback<ByteString> callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[50]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else if(data == null) {
      Logger.error(strings[2], strings[48]);
      MessageHelper.dispatchResult(callback, 871301, strings[49]);
    } else {
      long requestId = MessageHelper.getServerTime();
      BaseCommand command = new UploadBytesCommand(userId, requestId, flag, data);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestUserByMode(int mode, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Logger.debug(strings[2], strings[46]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command;
      if(mode == 1) {
        command = new UserLookupByIdCommand(requestId, userId);
      } else {
        command = new UserLookupCommand(requestId, userId);
      }

      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithListAlt(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[14]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ListAltCommand(id, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestPairList(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[43]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new PairListCommand(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestBatch(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[42]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new BatchListCommand(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void removeGroupMembers(long id, Collection<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[40]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new RemoveGroupMembersCommand(id, ids, userId, requestId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      Context context = BizConfig.appContext;
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void createGroup(String name, String description, Integer level, int firstFlag, int secondFlag, String avatar, long requestId, CreateGroupCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[58]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new CreateGroup(name, description, level, secondFlag, firstFlag, avatar, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithList(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[23]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new GroupListCommand(id, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithStrings(long id, String first, String second, String third, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[59]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new StringsCommand(id, first, second, third, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithMode(long id, int mode, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[15]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ModeCommand(id, mode, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestWithListCheck(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[67]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ListCheckCommand(id, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestTriple(long first, long second, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[41]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new TripleCommand(first, second, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static void requestList(long id, List<Long> ids, long requestId, BasicCallback callback) {
    long userId = ClockHelper.getUserId();
    if(0L == userId) {
      Outlines.appendAndLog(new StringBuilder(strings[0]), userId, strings[2]);
      MessageHelper.dispatchResult(callback, 871300, strings[1]);
    } else {
      BaseCommand command = new ListCommand(id, ids, requestId, userId);
      command.setCallback(callback);
      pendingRequests.put(Long.valueOf(requestId), command);
      RequestQueue.enqueue(command, (CancelChecker)null);
    }
  }

  public static final class Result {
    public int code;
    public String message;

    public Result() {
    }

    public int getCode() {
      return this.code;
    }

    public String getMessage() {
      return this.message;
    }

    public Result setCode(int code) {
      this.code = code;
      return this;
    }

    public Result setMessage(String message) {
      this.message = message;
      return this;
    }
  }

  public static final class HeartbeatHandler extends Handler {
    public static final String[] strings;

    static {
      String[] decoded = new String[2];
      String encoded = "";
      int index = 0;
      while(true) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        while(position < chars.length) {
          int keyIndex = position % 5;
          chars[position] = (char)(chars[position] ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 62 : 66 : 93 : 88 : 8));
          position++;
        }
        decoded[index] = Outlines.stringOf(chars);
        if(index == 1) {
          break;
        }
        encoded = "";
        index = 1;
      }
      strings = decoded;
    }

    public HeartbeatHandler(Looper looper) {
      super(looper);
    }

    @Override
    public final void handleMessage(android.os.Message message) {
      if(message.what == 1) {
        Logger.debug(strings[1], strings[0]);
        TaskExecutor.execute(new Callable<Object>() {
          @Override
          public final Object call() throws Exception {
            long userId = ClockHelper.getUserId();
            Context context = BizConfig.appContext;
            RequestDispatcher.submitRecord(ClockHelper.getUsername(userId), ClockHelper.getPassword(userId), ClockHelper.getAppKey(userId), ClockHelper.getLoginTimestamp(), MessageHelper.getServerTime());
            HeartbeatHandler.this.sendEmptyMessageDelayed(1, 300000L);
            return null;
          }
        });
      }

      super.handleMessage(message);
    }
  }
}
