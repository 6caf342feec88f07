package app.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonBuilderTest {

    @Test
    public void writesNestedObjectsWithCommasAndEscapes() {
        String json = new JsonBuilder().beginObject()
                .writeName("name").writeString("a\"b")
                .writeName("inner").beginObject().writeName("n").writeNumber(3).endObject()
                .writeName("last").writeNumber(1)
                .endObject().toJsonString();
        // Commas go only between members, and the quote inside the string is escaped with a
        // backslash.
        assertEquals("{\"name\":\"a\\\"b\",\"inner\":{\"n\":3},\"last\":1}", json);
    }
}
