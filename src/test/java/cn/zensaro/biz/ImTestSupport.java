package cn.zensaro.biz;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM tests' shared set-up: a fresh IM server with its users, log-in, and waiting on the main looper for results. */
public final class ImTestSupport {

    private ImTestSupport() {
    }

    /** Starts a client call that reports through the callback. */
    public interface Call {
        /**
         * The callback passed in must be handed to the client call that reports the result.
         */
        void start(BasicCallback callback) throws Exception;
    }

    /** A call's result code and the extra result it came with. */
    public static final class Result {
        /**
         * null until a callback arrives; the other fields stay null unless the first extra has
         * that type.
         */
        public Integer code;
        public File file;
        public List<?> list;
        public UserInfo user;
    }

    /** A fresh IM server, the client started on it and the users registered (password "pw"). */
    public static ImServer startIm(String... users) {
        return startImWith(null, users);
    }

    /** As {@link #startIm}, with the receiver registered for the client's events before the users. */
    public static ImServer startImWith(Object receiver, String... users) {
        // reset() gives each test a server with no users or data left from before.
        ImServer server = ImServer.reset();
        JMessageClient.init(RuntimeEnvironment.getApplication());
        // The receiver is registered before the users, so it sees events from registration on.
        if (receiver != null) {
            JMessageClient.registerEventReceiver(receiver);
        }
        for (String name : users) {
            // Each user must register with code 0, or set-up fails here.
            assertEquals(0, await(cb -> JMessageClient.register(name, "pw", cb)));
        }
        return server;
    }

    /** Unregisters the receivers and logs the client out. */
    public static void stopIm(Object... receivers) {
        for (Object receiver : receivers) {
            JMessageClient.unRegisterEventReceiver(receiver);
        }
        JMessageClient.logout();
    }

    public static void login(String name) {
        assertEquals(0, await(cb -> JMessageClient.login(name, "pw", cb)));
    }

    /** The user's id on the IM server. */
    public static long userId(String name) {
        return ImServer.get().findUser(name).id;
    }

    /** Sends the message; the send's result code. */
    public static int send(Message message) {
        return await(cb -> {
            message.setOnSendCompleteCallback(cb);
            JMessageClient.sendMessage(message);
        });
    }

    /** Creates the group as the logged-in user; its id. */
    public static long createGroup(String name, String description) {
        AtomicReference<Long> groupId = new AtomicReference<>();
        // The group id only comes through CreateGroupCallback, so it is kept and the code
        // forwarded to the awaiting callback.
        assertEquals(0, await(cb -> JMessageClient.createGroup(name, description, new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String desc, long id) {
                groupId.set(id);
                cb.gotResult(code, desc);
            }
        })));
        return groupId.get();
    }

    /** Starts the call and runs the main looper until its callback has the result code. */
    public static int await(Call call) {
        // Stays null until the callback fires, which is what the looper loop waits on.
        AtomicReference<Integer> code = new AtomicReference<>();
        start(call, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        idleUntil(() -> code.get() != null);
        assertNotNull("no result", code.get());
        return code.get();
    }

    /** As {@link #await}, keeping the extra result (a file, a list or a user) the callback came with. */
    public static Result awaitResult(Call call) {
        Result result = new Result();
        AtomicReference<Result> done = new AtomicReference<>();
        start(call, new BasicCallback() {
            @Override
            public void gotResult(int code, String desc) {
                result.code = code;
                done.set(result);
            }

            @Override
            public void gotResult(int code, String desc, Object... extra) {
                result.code = code;
                result.file = extra.length > 0 && extra[0] instanceof File ? (File) extra[0] : null;
                result.list = extra.length > 0 && extra[0] instanceof List ? (List<?>) extra[0] : null;
                result.user = extra.length > 0 && extra[0] instanceof UserInfo ? (UserInfo) extra[0] : null;
                done.set(result);
            }
        });
        idleUntil(() -> done.get() != null);
        assertNotNull("no result", done.get());
        return result;
    }

    /**
     * Runtime exceptions pass through unchanged; checked ones become an AssertionError so callers
     * need no throws clause.
     */
    private static void start(Call call, BasicCallback callback) {
        try {
            call.start(callback);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, at most 5 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Each round sleeps, then runs the main looper, so callbacks posted from other threads get
        // delivered.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** As {@link #idleUntil}, failing when the condition still doesn't hold. */
    public static void waitFor(BooleanSupplier condition) {
        idleUntil(condition);
        assertTrue(condition.getAsBoolean());
    }

    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Always runs the full time, even when nothing is pending.
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    public static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
