package cn.zensaro.biz.contact.sync;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;
import cn.jpush.im.android.api.event.GroupMemNicknameChangedEvent;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImEvents;
import server.im.ImServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A group's events that came while a member was away reach the member's client on log-in. */
@RunWith(RobolectricTestRunner.class)
public class GroupEventSyncTest {

    public static class Receiver {
        final List<GroupMemNicknameChangedEvent> nicknames = Collections.synchronizedList(new ArrayList<GroupMemNicknameChangedEvent>());

        public void onEventMainThread(GroupMemNicknameChangedEvent event) {
            nicknames.add(event);
        }
    }

    private final Receiver receiver = new Receiver();

    @Before
    public void setUp() {
        ImServer.reset();
        JMessageClient.init(RuntimeEnvironment.getApplication());
        JMessageClient.registerEventReceiver(receiver);
        for (String name : Arrays.asList("alice", "bob")) {
            assertEquals(0, await(cb -> JMessageClient.register(name, "pw", cb)));
        }
    }

    @After
    public void tearDown() {
        JMessageClient.unRegisterEventReceiver(receiver);
        JMessageClient.logout();
    }

    @Test
    public void nicknameSetWhileAwayIsHeardOnLogIn() {
        login("alice");
        AtomicReference<Long> groupId = new AtomicReference<>();
        assertEquals(0, await(cb -> JMessageClient.createGroup("二号楼", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String desc, long id) {
                groupId.set(id);
                cb.gotResult(code, desc);
            }
        })));
        assertEquals(0, await(cb -> JMessageClient.addGroupMembers(groupId.get(), Arrays.asList("bob"), cb)));
        JMessageClient.logout();
        ImServer server = ImServer.get();
        long bob = server.findUser("bob").id;
        assertEquals(0, ImEvents.setNickname(server, server.findUser("alice"), groupId.get(), bob, "保安小王").getCode());

        login("bob");
        long end = System.currentTimeMillis() + 5000;
        while (receiver.nicknames.isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        assertEquals(1, receiver.nicknames.size());
        GroupMemNicknameChangedEvent.ChangeEntity change = receiver.nicknames.get(0).getChangeEntities().get(0);
        assertEquals((long) groupId.get(), receiver.nicknames.get(0).getGroupID());
        assertEquals(Collections.singletonList(bob), change.getToUids());
        assertEquals("保安小王", change.getNickname());
        assertTrue(JMessageClient.getGroupConversation(groupId.get()) != null);
    }

    private static void login(String name) {
        assertEquals(0, await(cb -> JMessageClient.login(name, "pw", cb)));
    }

    private interface Call {
        void start(BasicCallback callback);
    }

    private static int await(Call call) {
        AtomicReference<Integer> code = new AtomicReference<>();
        call.start(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                code.set(responseCode);
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (code.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("no result", code.get());
        return code.get();
    }

    private static void idle() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
