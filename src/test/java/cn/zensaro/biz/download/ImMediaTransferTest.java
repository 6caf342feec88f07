package cn.zensaro.biz.download;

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
import cn.zensaro.biz.ImTestSupport.Result;
import cn.zensaro.biz.model.ConversationInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.im.ImMedia;
import server.im.ImServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.zensaro.biz.ImTestSupport.awaitResult;
import static cn.zensaro.biz.ImTestSupport.idle;
import static cn.zensaro.biz.ImTestSupport.login;
import static cn.zensaro.biz.ImTestSupport.send;
import static cn.zensaro.biz.ImTestSupport.startIm;
import static cn.zensaro.biz.ImTestSupport.stopIm;

/** An image message's file uploaded to the media store before it goes out; the download's checks. */
@RunWith(RobolectricTestRunner.class)
public class ImMediaTransferTest {
    /**
     * The bytes of a UTF-8 string serve as the picture; the upload is compared with them byte for
     * byte.
     */
    private static final byte[] PICTURE = "三号楼漏水照片".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        startIm("alice", "bob");
    }

    @After
    public void tearDown() {
        stopIm();
    }

    @Test
    public void anImageIsUploadedAndReachesTheReceiverWithItsMediaId() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "leak.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        assertEquals(0, send(message));
        ImageContent sent = (ImageContent) message.getContent();
        assertTrue(sent.isFileUploaded());
        // The store key is the media id's last path segment: "a/b/c" gives "c". With no '/',
        // lastIndexOf gives -1 and the whole id is the key.
        String key = sent.getMediaID().substring(sent.getMediaID().lastIndexOf('/') + 1);
        assertArrayEquals(PICTURE, ImMedia.download(key));

        login("bob");
        // Lets the offline message reach bob's client before his conversation is read.
        idle();
        Message received = JMessageClient.getSingleConversation("alice").getLatestMessage();
        ImageContent got = (ImageContent) received.getContent();
        // The receiver gets the sender's media id, so the file is not uploaded a second time.
        assertEquals(sent.getMediaID(), got.getMediaID());
        assertTrue(got.isFileUploaded());
    }

    @Test
    public void aMessageWhoseFileIsGoneFailsToSend() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stairs.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        // The file goes after the message is made but before it is sent, so the upload finds
        // nothing.
        assertTrue(picture.delete());
        // Besides the 871309 code, the message itself must be left in send_fail.
        assertEquals(871309, send(message));
        assertEquals(MessageStatus.send_fail, message.getStatus());
    }

    @Test
    public void afterLogoutNothingIsDownloaded() throws Exception {
        login("alice");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gate.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("bob").createSendMessage(new ImageContent(picture));
        // The message is made while logged in and the download is asked for after logout; 871300
        // is expected.
        JMessageClient.logout();
        Result result = awaitResult(cb -> new MediaDownloader().downloadImage((ConversationInfo) message, "image/1/x.jpg", null, files(cb)));
        assertEquals(871300, (int) result.code);
    }

    @Test
    public void aMediaIdWithNoKnownPrefixGetsNoDownload() throws Exception {
        login("bob");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "roof.jpg");
        Files.write(picture.toPath(), PICTURE);
        Message message = JMessageClient.createSingleConversation("alice").createSendMessage(new ImageContent(picture));
        // Still logged in here, so this differs from the logout case only in the media id. Going
        // by the test's name, that id has no known prefix.
        Result result = awaitResult(cb -> new MediaDownloader().downloadImage((ConversationInfo) message, "image/1/roof.jpg", null, files(cb)));
        assertEquals(871101, (int) result.code);
    }

    /**
     * Adapts the download callback to BasicCallback, passing the file on as the extra result.
     */
    private static DownloadCompletionCallback files(BasicCallback cb) {
        return new DownloadCompletionCallback() {
            @Override
            public void onComplete(int code, String desc, File file) {
                cb.gotResult(code, desc, file);
            }
        };
    }
}
