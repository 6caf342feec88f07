package cn.zensaro.biz.helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The IM client's checks of a call's arguments before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class MessageHelperTest {

    @Test
    public void aMissingLaterArgumentFailsTheCheck() {
        assertTrue(MessageHelper.checkNotNull("send", "alice", 1L));
        assertFalse(MessageHelper.checkNotNull("send", "alice", null));
        assertFalse(MessageHelper.checkNotNull("send", "alice", Collections.emptyList()));
    }

    @Test
    public void anEmptyLaterListFailsTheCheck() {
        assertTrue(MessageHelper.checkCollectionSize("send", Arrays.asList(1L), Arrays.asList(2L)));
        assertFalse(MessageHelper.checkCollectionSize("send", Arrays.asList(1L), Collections.emptyList()));
        assertFalse(MessageHelper.checkCollectionSize("send", Arrays.asList(1L), Arrays.asList(2L, null)));
    }
}
