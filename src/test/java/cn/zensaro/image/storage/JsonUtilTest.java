package cn.zensaro.image.storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Lists read from JSON arrays, one parsed element at a time. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    private static final JsonUtil.ElementParser<Long> NUMBER = Long::valueOf;

    @Test
    public void anArrayOfGoodElementsIsReadWhole() {
        assertEquals(Arrays.asList(1L, 2L, 3L), JsonUtil.parseCollection("[1,2,3]", NUMBER));
    }

    @Test
    public void anElementThatFailsToParseFailsTheWholeList() {
        assertNull(JsonUtil.parseCollection("[1,2,\"three\"]", NUMBER));
    }
}
