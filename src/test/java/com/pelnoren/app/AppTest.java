/*
 * Checks a release build's generated constants, then requires every resource id in each nested R
 * class to carry package byte 0x7f, one type byte per class and no duplicates.
 */
package com.pelnoren.app;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void buildIdentity() {
        assertEquals("release", BuildConfig.BUILD_TYPE);
        assertEquals("1.0.0", BuildConfig.VERSION_NAME);
        assertEquals(10000, BuildConfig.VERSION_CODE);
        assertEquals(BuildConfig.class.getPackageName(), BuildConfig.APPLICATION_ID);
        assertEquals(R.class.getPackageName(), BuildConfig.APPLICATION_ID);
        // DEBUG must be true exactly when the build type is "debug", so false here.
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIds() throws Exception {
        assertEquals(0x7f0e001d, R.string.app_name);
        assertEquals(0x7f0c0000, R.mipmap.ic_launcher);
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Field field : type.getFields()) {
                // A null receiver works because resource fields are static.
                int id = field.getInt(null);
                assertEquals(0x7f, id >>> 24);
                // Shift binds tighter than the mask, so 0x7f0e001d yields type byte 0x0e.
                typeBytes.add(id >>> 16 & 0xff);
                // Because seen spans all classes, a repeated id fails, named by its field.
                assertTrue(field.getName(), seen.add(id));
            }
            assertEquals(type.getName(), 1, typeBytes.size());
        }
    }
}
