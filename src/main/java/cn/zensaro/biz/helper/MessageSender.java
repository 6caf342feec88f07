/*
 * Sends outgoing chat messages one at a time on a single background thread. send() queues a
 * SendTask under a per-message key in an insertion-ordered map, and starts it at once only when no
 * task is current. The Handler hands the task to this thread's looper, which runs prepare(): media
 * or compound content is uploaded first if needed, then dispatch() passes the message to the
 * request layer by conversation type. A failed or cancelled task calls finish(), which updates the
 * stored message status and calls finishCurrent(). finishCurrent() notifies callbacks, drops the
 * key and starts the oldest remaining key. The pending map and current are shared across threads
 * and are only touched inside synchronized instance methods.
 */
package cn.zensaro.biz.helper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.zensaro.log.Logger;
import cn.zensaro.biz.download.MediaUploader;
import cn.zensaro.biz.record.MessageRecorder;
import cn.zensaro.biz.model.Conversation2;
import cn.zensaro.biz.model.ConversationInfo;
import cn.zensaro.biz.model.UserEntry;
import cn.zensaro.biz.request.RequestDispatcher;
import cn.zensaro.biz.request.RequestDispatcher.Result;
import cn.zensaro.biz.user.MessageRouter;
import cn.zensaro.image.storage.CancelChecker;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import shared.outline.text.support.Outlines;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A HandlerThread subclass, so each send step it posts runs in order on one dedicated thread
 * rather than on the caller's thread.
 */
public class MessageSender extends HandlerThread {

    public static final String TAG;

    /**
     * Lazily created by getInstance(); the static block below sets it to null once the string
     * table is built.
     */
    public static MessageSender instance;
    /**
     * Bound to this thread's looper, so every message it handles runs on the sender thread.
     */
    public Handler handler;

    /**
     * The task now being processed, or null when idle; at most one task is current at any time.
     */
    public SendTask current;
    /**
     * Maps each message key to the tasks queued for that same message. Insertion order decides
     * which key finishCurrent() starts next, and the first element of each list is the task that
     * is actually sent.
     */
    public Map<String, List<SendTask>> pending;

    /**
     * Log and callback text, looked up by index throughout the class; filled once by the static
     * block that follows.
     */
    public static final String[] strings;
    static {
        // decode the string table
        String[] decoded = new String[7];
        String encoded = "";
        int stage = -1;
        int index = 0;
        // Each pass turns the current working string into one table entry at index, then advances
        // stage and index; the last stage publishes the array and assigns TAG and instance.
        decoding:
        while (true) {
            char[] cs = encoded.toCharArray();
            int length = cs.length;
            int position = 0;
            int limit = 0;
            int counter = 0;
            int xorPending;
            if (length <= 1) {
                limit = length;
                xorPending = length;
            } else {
                position = length;
                counter = 0;
                xorPending = 0;
            }
            while (true) {
                if (xorPending != 0) {
                    counter = position;
                    do {
                        char c = cs[position];
                        int keyIndex = counter % 5;
                        cs[position] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 79 : 75 : 115 : 116 : 120));
                        counter++;
                        position = limit;
                    } while (limit == 0);
                    xorPending = 0;
                    continue;
                }
                if (position <= counter) {
                    String string = Outlines.fromChars(cs);
                    if (stage != 0) {
                        if (stage != 1) {
                            if (stage != 2) {
                                if (stage != 3) {
                                    if (stage != 4) {
                                        if (stage == 5) {
                                            decoded[index] = string;
                                            strings = decoded;
                                            // TAG and instance are assigned only here, after the
                                            // table is complete, since both are static finals or
                                            // static state tied to class initialization.
                                            TAG = MessageSender.class.getSimpleName();
                                            instance = null;
                                            break decoding;
                                        }
                                        decoded[index] = string;
                                        encoded = "";
                                        stage = 0;
                                        index = 1;
                                    } else {
                                        decoded[index] = string;
                                        encoded = "";
                                        stage = 5;
                                        index = 6;
                                    }
                                } else {
                                    decoded[index] = string;
                                    encoded = "";
                                    stage = 4;
                                    index = 5;
                                }
                            } else {
                                decoded[index] = string;
                                encoded = "";
                                stage = 3;
                                index = 4;
                            }
                        } else {
                            decoded[index] = string;
                            encoded = "";
                            stage = 2;
                            index = 3;
                        }
                    } else {
                        decoded[index] = string;
                        encoded = "";
                        stage = 1;
                        index = 2;
                    }
                    break;
                }
                limit = position;
                position = counter;
                xorPending = 1;
            }
        }
    }

    /**
     * The thread is named from the string table. start() must come before getLooper(), because
     * HandlerThread only creates its looper once the thread runs, and getLooper() waits for it.
     */
    public MessageSender() {
        super(strings[6]);
        this.pending = new LinkedHashMap<>();
        this.current = null;
        this.start();
        this.handler = new SendHandler(this.getLooper());
    }

    /**
     * Synchronized on the class, so concurrent first callers share one thread and one queue.
     */
    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Drops every queued task and forgets the current one without firing callbacks or changing
     * message status; any task still running keeps its own reference.
     */
    public final synchronized void clear() {
        this.pending.clear();
        this.current = null;
    }

    /**
     * Called from the sender thread when the current task ends with a result code. Every task
     * queued under the same key gets the current message's state copied into its message.
     * Callbacks for that message id are fired once with code and description, and the whole key is
     * removed, so repeated sends of one message end together. The next key in insertion order is
     * then started.
     */
    public final synchronized void finishCurrent(int code, String description) {
        if (this.current != null) {
            ConversationInfo message = this.current.message;
            String key = StringUtils2.buildConversationKey(message);
            List<SendTask> tasks = this.pending.get(key);
            if (tasks != null) {
                Iterator<SendTask> it = tasks.iterator();
                while (it.hasNext()) {
                    // Keeps the other queued copies of this message in step with the one that was
                    // actually sent.
                    it.next().message.updateFrom(message);
                }
            }
            MessageHelper.dispatchAndRemoveCallbacks(message.getTargetID(),
                    message.getTargetAppKey(), message.getTargetType(), message.getId(), code, description);
            this.pending.remove(key);
        }
        // Cleared even when current was already null, so a stray call cannot leave a finished task
        // marked as running.
        this.current = null;
        if (!this.pending.isEmpty()) {
            Iterator iterator = this.pending.entrySet().iterator();
            // Takes the first task of the oldest remaining key. send() creates each list with one
            // task, so get(0) always has an element.
            this.current = (SendTask) ((List) ((Map.Entry) iterator.next()).getValue()).get(0);
            // Posting rather than calling prepare() directly keeps the send work off the caller's
            // thread and releases this lock first.
            Message.obtain(this.handler, 1, this.current).sendToTarget();
        }
    }

    /**
     * A message whose task is running is only flagged; the task notices through cancelChecker, or
     * at the start of prepare() or dispatch(), and finishes itself with 871327. A message that is
     * only queued is removed at once, marked send_cancelled in the stored conversation and in
     * every queued copy, and its callbacks are fired with 871327. An unknown key does nothing.
     */
    public final synchronized void cancel(ConversationInfo conversation) {
        String key = StringUtils2.buildConversationKey(conversation);
        // Compares against the key fixed when the task was built, not against the current state of
        // its message.
        if (this.current != null && this.current.key.equals(key)) {
            this.current.cancelled = true;
        } else if (this.pending.containsKey(key)) {
            List<SendTask> tasks = this.pending.remove(key);
            ConversationInfo message = tasks.get(0).message;
            Conversation2 c = MessageRouter.getInstance().getConversation(message.getTargetType(),
                    message.getTargetID(), message.getTargetAppKey());
            if (c != null) {
                c.updateStatus(message, MessageStatus.send_cancelled);
            }

            for (SendTask task : tasks) {
                task.message.setStatus(MessageStatus.send_cancelled);
            }

            MessageHelper.dispatchAndRemoveCallbacks(message.getTargetID(), message.getTargetAppKey(),
                    message.getTargetType(), message.getId(), 871327, strings[5]);
        }
    }

    /**
     * Entry point for sending. Content types that cannot be sent are rejected at once with 871324.
     * The message then adopts the state of its stored copy. If its key is already queued, it joins
     * that list. Otherwise it must be in a sendable status; it is then recorded, marked send_going
     * and given a new queue, and it is started immediately only if no task is current.
     */
    public final synchronized void send(ConversationInfo conversation, MessageSendingOptions options) {

        // cannot send event notification
        ContentType type = conversation.getContentType();
        if (type == ContentType.eventNotification ||
                type == ContentType.prompt || type == ContentType.unknown) {
            MessageHelper.dispatchAndRemoveCallbacks(conversation.getTargetID(), conversation.getTargetAppKey(),
                    conversation.getTargetType(), conversation.getId(), 871324, strings[3]);
            return;
        }

        // take over the state of the stored copy of this message, if there is one
        Conversation2 conv = MessageRouter.getInstance().getConversation(conversation.getTargetType(),
                conversation.getTargetID(), conversation.getTargetAppKey());
        if (conv != null) {
            ConversationInfo message = (ConversationInfo) conv.getMessage(conversation.getId());
            if (message != null) {
                // Done before the key and status are read, so both reflect the stored copy rather
                // than a stale caller object.
                conversation.updateFrom(message);
            }
        }

        String key = StringUtils2.buildConversationKey(conversation);
        List<SendTask> q;
        // A second send of a message already in flight is not sent again; it waits in the list and
        // receives the final state in finishCurrent().
        if (this.pending.containsKey(key)) {
            Logger.debug(TAG, strings[2] + key);
            q = this.pending.get(key);
            Iterator<SendTask> it = q.iterator();
            //noinspection WhileLoopReplaceableByForEach
            while (it.hasNext()) {
                // An identity check, so passing the same object twice adds nothing, but an equal
                // yet distinct object is still appended.
                if (it.next().message == conversation) {
                    return;
                }
            }
            q.add(new SendTask(conversation, options, this));
        } else {
            // avoid duplicate sending
            MessageStatus status = conversation.getStatus();
            // Only created, send_fail, send_cancelled and send_going may start a send. Any other
            // status, for example send_success, gets 871325 so a delivered message is not sent
            // twice.
            if (status != MessageStatus.created && status != MessageStatus.send_fail
                    && status != MessageStatus.send_cancelled && status != MessageStatus.send_going) {
                Logger.warn(TAG, strings[0] + status);
                MessageHelper.dispatchAndRemoveCallbacks(conversation.getTargetID(), conversation.getTargetAppKey(),
                        conversation.getTargetType(), conversation.getId(), 871325, strings[1]);
                return;
            }

            Logger.debug(TAG, strings[4] + System.currentTimeMillis());
            // Recorded only for a new key, never for copies joining an existing queue.
            MessageRecorder.record(conversation.getTargetID(), conversation.getTargetAppKey(),
                    conversation.getTargetType(), conversation.getId());

            if (conv != null) {
                conv.updateStatus(conversation, MessageStatus.send_going);
            }

            q = new ArrayList<>();
            SendTask task = new SendTask(conversation, options, this);
            q.add(task);
            this.pending.put(key, q);
            // If another key is running, this one waits in the map; finishCurrent() reaches it in
            // insertion order.
            if (this.current == null) {
                this.current = task;
                Message.obtain(this.handler, 1, task).sendToTarget();
            }
        }
    }

    /**
     * Runs on the sender thread. Message code 1 is the only kind posted, and it carries the
     * SendTask to start.
     */
    public static final class SendHandler extends Handler {
        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            if (message.what == 1) {
                SendTask task = (SendTask) message.obj;
                task.prepare();
            }
        }
    }

    /**
     * One send attempt for one message. It carries the caller's options, a back-reference to the
     * sender for finishing, and a cancel flag shared with the upload and request code.
     */
    public static final class SendTask {
        /**
         * Log and status text for this task, indexed by position and filled by the static block
         * below.
         */
        public static final String[] strings;
        /**
         * Lets the uploader and the request dispatcher poll the cancelled flag while they work.
         */
        public CancelChecker cancelChecker;
        public final MessageSendingOptions options;
        public MessageSender sender;
        /**
         * Volatile because cancel() writes it on the caller's thread while the sender thread and
         * the upload or request code read it.
         */
        public volatile boolean cancelled = false;

        /**
         * Computed once in the constructor, so cancel() and the queue stay matched even if the
         * message changes later.
         */
        public final String key;

        public final ConversationInfo message;

        static {
            // decode the string table
            String[] decoded = new String[5];
            String encoded = "";
            int stage = -1;
            int index = 0;
            // Fills the five-entry table one entry per pass; the last stage publishes it as
            // strings.
            decoding:
            while (true) {
                char[] cs = encoded.toCharArray();
                int length = cs.length;
                int position = 0;
                int limit = 0;
                int counter = 0;
                int xorPending;
                if (length <= 1) {
                    limit = length;
                    xorPending = length;
                } else {
                    position = length;
                    counter = 0;
                    xorPending = 0;
                }
                while (true) {
                    if (xorPending != 0) {
                        counter = position;
                        do {
                            char c = cs[position];
                            int keyIndex = counter % 5;
                            cs[position] = (char) (c ^ (keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 34 : 88 : 9 : 59 : 91));
                            counter++;
                            position = limit;
                        } while (limit == 0);
                        xorPending = 0;
                        continue;
                    }
                    if (position <= counter) {
                        String string = Outlines.fromChars(cs);
                        if (stage != 0) {
                            if (stage != 1) {
                                if (stage != 2) {
                                    if (stage == 3) {
                                        decoded[index] = string;
                                        strings = decoded;
                                        break decoding;
                                    }
                                    decoded[index] = string;
                                    encoded = "";
                                    stage = 0;
                                    index = 1;
                                } else {
                                    decoded[index] = string;
                                    encoded = "";
                                    stage = 3;
                                    index = 4;
                                }
                            } else {
                                decoded[index] = string;
                                encoded = "";
                                stage = 2;
                                index = 3;
                            }
                        } else {
                            decoded[index] = string;
                            encoded = "";
                            stage = 1;
                            index = 2;
                        }
                        break;
                    }
                    limit = position;
                    position = counter;
                    xorPending = 1;
                }
            }
        }

        /**
         * The anonymous checker reads the enclosing task's field on each call, so a later cancel()
         * is seen without any extra wiring.
         */
        public SendTask(ConversationInfo message, MessageSendingOptions options, MessageSender sender) {
            this.cancelChecker = new CancelChecker() {
                @Override
                public final boolean isCancelled() {
                    return cancelled;
                }
            };
            this.message = message;
            this.options = options;
            this.sender = sender;
            this.key = StringUtils2.buildConversationKey(message);
        }

        /**
         * Static entry used by the async callbacks to continue to the send step.
         */
        public static void resume(SendTask sendTask) {
            sendTask.dispatch();
        }

        /**
         * Static entry used by the async callbacks to end the task with a result code.
         */
        public static void finishWith(SendTask sendTask, int code, String description) {
            sendTask.finish(code, description);
        }

        /**
         * Only 871327 maps to send_cancelled; every other code marks the stored message send_fail.
         * finishCurrent() is always called afterwards, even when no stored conversation is found,
         * so the queue keeps moving.
         */
        private void finish(int code, String description) {
            Conversation2 conversation = MessageRouter.getInstance().getConversation(this.message.getTargetType(),
                    this.message.getTargetID(), this.message.getTargetAppKey());
            if (conversation != null) {
                conversation.updateStatus(this.message, code == 871327
                        ? MessageStatus.send_cancelled : MessageStatus.send_fail);
            }
            else {
                Logger.info(getTag(), strings[4]);
            }
            // Takes the sender's lock, which may wait briefly if send() or cancel() is running on
            // another thread.
            this.sender.finishCurrent(code, description);
        }

        /**
         * Second step, run after any upload. Cancellation is checked first, then the request is
         * chosen by conversation type. For single chats the target user's info is fetched
         * asynchronously before sending, and a task without target user info fails with 871301.
         * Group and chatroom targets are sent directly by numeric id.
         */
        private void dispatch() {
            if (cancelled) {
                finish(871327, strings[3]);
                return;
            }
            // single chat
            ConversationType type = message.getTargetType();
            if (type == ConversationType.single) {
                // Single conversations are expected to carry a UserEntry as their target info; the
                // cast assumes it.
                UserEntry userExtra = (UserEntry) this.message.getTargetInfo();
                if (userExtra != null) {
                    final String userName = userExtra.getUserName();
                    UserInfoFetcher.fetch(userName, userExtra.getAppKey(), new UserInfoFetcher.UserInfoCallback() {
                        // Two-entry table for this callback's log text, filled by the static block
                        // below.
                        public static final String[] strings;

                        static {
                            // decode the string table
                            String[] decoded = new String[2];
                            String encoded = "";
                            int stage = -1;
                            int index = 0;
                            // Fills the two entries in order and publishes the array after the
                            // second one.
                            decoding:
                            while (true) {
                                char[] cs = encoded.toCharArray();
                                int length = cs.length;
                                int position = 0;
                                int limit = 0;
                                int counter = 0;
                                int xorPending;
                                if (length <= 1) {
                                    limit = length;
                                    xorPending = length;
                                } else {
                                    position = length;
                                    counter = 0;
                                    xorPending = 0;
                                }
                                while (true) {
                                    if (xorPending != 0) {
                                        counter = position;
                                        do {
                                            char c = cs[position];
                                            int keyIndex = counter % 5;
                                            int key = 3;
                                            if (keyIndex != 0) {
                                                if (keyIndex != 1) {
                                                    if (keyIndex != 2) {
                                                        if (keyIndex == 3) {
                                                            key = 89;
                                                        }
                                                    } else {
                                                        key = 127;
                                                    }
                                                } else {
                                                    key = 7;
                                                }
                                            } else {
                                                key = 33;
                                            }
                                            cs[position] = (char) (c ^ key);
                                            counter++;
                                            position = limit;
                                        } while (limit == 0);
                                        xorPending = 0;
                                        continue;
                                    }
                                    if (position <= counter) {
                                        String string = Outlines.fromChars(cs);
                                        if (stage != 0) {
                                            decoded[index] = string;
                                            stage = 0;
                                            index = 1;
                                            encoded = "";
                                            break;
                                        }
                                        decoded[index] = string;
                                        strings = decoded;
                                        break decoding;
                                    }
                                    limit = position;
                                    position = counter;
                                    xorPending = 1;
                                }
                            }
                        }

                        @Override
                        public final void gotResult(int responseCode, String responseMessage, List<Long> locations) {
                            // Only a zero code from the user lookup goes on to send; any other
                            // code ends the task with the lookup's own code and text.
                            if (responseCode == 0) {
                                Logger.debug(getTag(), strings[1] + userName + strings[0] + locations);
                                // The message is sent to the first location returned. An empty
                                // list would make get(0) throw on the callback's thread.
                                Result result = RequestDispatcher.sendMessageWithOptions(locations.get(0), message,
                                        options, MessageHelper.getServerTime(), cancelChecker);
                                // Only a non-zero result ends the task here.
                                if (result.getCode() != 0) {
                                    SendTask.finishWith(SendTask.this, result.getCode(), result.getMessage());
                                }
                            }
                            else {
                                SendTask.finishWith(SendTask.this, responseCode, responseMessage);
                            }
                        }
                    });
                } else {
                    Logger.warn(getTag(), strings[2]);
                    // 871301 is used both for missing single-chat target info and for an
                    // unparseable group or chatroom id.
                    finish(871301, strings[0]);
                }
                return;
            }
            // Only group and chatroom continue past here.
            if (type != ConversationType.group && type != ConversationType.chatroom) {
                return;
            }
            long targetId;
            try {
                // Group and chatroom target ids are kept as strings but sent as longs; a
                // non-numeric id ends the task with 871301.
                targetId = Long.parseLong(message.getTargetID());
            } catch (NumberFormatException e) {
                Logger.error(getTag(), strings[1]);
                finish(871301, strings[0]);
                return;
            }
            Result result;
            // Groups use the call that takes the sending options; chatrooms use the call without
            // options.
            if (type == ConversationType.group) {
                result = RequestDispatcher.sendMessageOptionsFirst(targetId, this.options,
                        this.message, MessageHelper.getServerTime(), cancelChecker);
            } else {
                result = type == ConversationType.chatroom ? RequestDispatcher.sendMessage(targetId,
                        this.message, MessageHelper.getServerTime(), cancelChecker) : null;
            }
            // Only a non-zero result code ends the task here.
            if (result != null && result.getCode() != 0) {
                finish(result.getCode(), result.getMessage());
            }
        }

        /**
         * First step, run on the sender thread from SendHandler. Media content is checked with
         * isFileUploaded(), compound content with isUploadFinished(), and any other non-null
         * content goes straight to dispatch(). Null content counts as not uploaded and is handed
         * to the uploader. Unfinished uploads run asynchronously: success resumes with dispatch()
         * and failure finishes with the uploader's code.
         */
        public final void prepare() {
            // A task cancelled while it waited in the queue stops here before any upload starts.
            if (cancelled) {
                finish(871327, strings[3]);
                return;
            }
            boolean finished;
            MessageContent messageContent = this.message.getContent();
            if (messageContent instanceof MediaContent) {
                finished = ((MediaContent) messageContent).isFileUploaded();
            } else if (messageContent instanceof CompoundContent) {
                finished = ((CompoundContent) messageContent).isUploadFinished();
            } else if (messageContent != null) {
                resume(this);
                return;
            } else {
                finished = false;
            }
            if (!finished) {
                MediaUploader mediaUploader = new MediaUploader();
                // Uploading is asynchronous, so this method returns and the callback decides
                // whether to continue or to finish.
                mediaUploader.upload(message, new BasicCallback(false) {
                    @Override
                    public final void gotResult(int responseCode, String responseMessage) {
                        if (responseCode == 0) {
                            SendTask.resume(SendTask.this);
                        } else {
                            SendTask.finishWith(SendTask.this, responseCode, responseMessage);
                        }
                    }
                }, cancelChecker);
                return;
            }
            // Content that was already uploaded reports full progress, 1.0, before sending, so
            // listeners see a complete upload either way.
            MessageHelper.notifyProgressUpdate(message.getTargetID(), message.getTargetAppKey(), message.getId(), 1.0d);
            resume(this);
        }
    }
}
