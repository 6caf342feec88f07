package top.torrovio.foundation.datasource.db.converter;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The converter's JSON string lists read back the same way they were stored.
 */
public class DateConverterTest {

    @Test
    public void aStoredListReadsBackInItsOrder() {
        // A round trip keeps both the entries and their order.
        String json = DateConverter.stringList2Json(Arrays.asList("a.png", "b.png"));
        assertEquals(Arrays.asList("a.png", "b.png"), DateConverter.json2stringList(json));
    }

    @Test
    public void aMissingListReadsBackEmpty() {
        // Null, in any form, reads back as an empty list and never as null.
        assertTrue(DateConverter.json2stringList(DateConverter.stringList2Json(null)).isEmpty());
        assertTrue(DateConverter.json2stringList(null).isEmpty());
        assertTrue(DateConverter.json2InspectionList(null).isEmpty());
    }
}
