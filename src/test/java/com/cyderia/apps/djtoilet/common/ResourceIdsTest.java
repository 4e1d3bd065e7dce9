/*
 * Checks that the raw and string ids written out in RawResIds and StringResIds match the R classes
 * that aapt generates, comparing field counts and each value by name.
 */
package com.cyderia.apps.djtoilet.common;

import static org.junit.Assert.assertEquals;

import com.cyderia.apps.djtoilet.free.R;

import java.lang.reflect.Field;

import org.junit.Test;

/** The ids that the code states must be the ones aapt gives, or a button plays or shows another sound. */
public class ResourceIdsTest {

    @Test
    public void rawAndStringIdsMatchTheGeneratedR() throws Exception {
        assertSameIds(RawResIds.class, R.raw.class);
        assertSameIds(StringResIds.class, R.string.class);
    }

    private static void assertSameIds(Class<?> stated, Class<?> generated) throws Exception {
        // The counts must match, so an id missing from either side fails here.
        assertEquals(generated.getFields().length, stated.getFields().length);
        // Each stated id is looked up by name in R, and the name is used as the failure message.
        for (Field field : stated.getFields())
            assertEquals(field.getName(), generated.getField(field.getName()).getInt(null), field.getInt(null));
    }
}
