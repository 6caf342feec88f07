package cn.zensaro.biz.download;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.model.ConversationInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import server.im.ImMedia;
import server.im.ImServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An image message's file uploaded to the media store before it goes out; the download's checks. */
@RunWith(RobolectricTestRunner.class)
public class ImMediaTransferTest {
    private static final byte[] PICTURE = "三号楼漏水照片".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        ImServer.reset();
        JMessageClient.init(RuntimeEnvironment.getApplication());
        for (String name : Arrays.asList("alice", "bob")) {
            assertEquals(0, (int) await(cb -> JMessageClient.register(name, "pw", cb)).code);
        }
    }

    @After
    public void tearDown() {
        JMessageClient.logout();
    }

    @Test
    public void anImageIsUploadedAndReachesTheReceiverWithItsMediaId() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        assertEquals(0, (int) await(cb -> {
            message.setOnSendCompleteCallback(cb);
            JMessageClient.sendMessage(message);
        }).code);
        ImageContent sent = (ImageContent) message.getContent();
        assertTrue(sent.isFileUploaded());
        String key = sent.getMediaID().substring(sent.getMediaID().lastIndexOf('/') + 1);
        assertArrayEquals(PICTURE, ImMedia.download(key));

        login("bob");
        idle();
        Message received = JMessageClient.getSingleConversation("alice").getLatestMessage();
        ImageContent got = (ImageContent) received.getContent();
        assertEquals(sent.getMediaID(), got.getMediaID());
        assertTrue(got.isFileUploaded());
    }

    @Test
    public void aMessageWhoseFileIsGoneFailsToSend() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stairs.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        assertTrue(picture.delete());
        assertEquals(871309, (int) await(cb -> {
            message.setOnSendCompleteCallback(cb);
            JMessageClient.sendMessage(message);
        }).code);
        assertEquals(MessageStatus.send_fail, message.getStatus());
    }

    @Test
    public void afterLogoutNothingIsDownloaded() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gate.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        JMessageClient.logout();
        Result result = await(cb -> new MediaDownloader().downloadImage((ConversationInfo) message, "image/1/x.jpg", null, files(cb)));
        assertEquals(871300, (int) result.code);
    }

    @Test
    public void aMediaIdWithNoKnownPrefixGetsNoDownload() throws Exception {
        login("bob");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roof.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("alice").createSendMessage(new ImageContent(picture));
        Result result = await(cb -> new MediaDownloader().downloadImage((ConversationInfo) message, "image/1/roof.jpg", null, files(cb)));
        assertEquals(871101, (int) result.code);
    }

    private static DownloadCompletionCallback files(BasicCallback cb) {
        return new DownloadCompletionCallback() {
            @Override
            public void onComplete(int code, String desc, File file) {
                cb.gotResult(code, desc, file);
            }
        };
    }

    private static void login(String name) {
        assertEquals(0, (int) await(cb -> JMessageClient.login(name, "pw", cb)).code);
    }

    private static final class Result {
        Integer code;
        File file;
    }

    private interface Call {
        void start(BasicCallback callback) throws Exception;
    }

    private static Result await(Call call) {
        Result result = new Result();
        AtomicReference<Result> done = new AtomicReference<>();
        try {
            call.start(new BasicCallback() {
                @Override
                public void gotResult(int code, String desc) {
                    result.code = code;
                    done.set(result);
                }

                @Override
                public void gotResult(int code, String desc, Object... extra) {
                    result.code = code;
                    result.file = extra.length > 0 && extra[0] instanceof File ? (File) extra[0] : null;
                    done.set(result);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 5000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("no result", done.get());
        return result;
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
