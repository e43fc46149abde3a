/*
 * Checks that the pool numbers strings from 1 in order of first sight by equality, returns the
 * first stored instance, and gives null no instance but a new id.
 */
package com.bw.jtools.collections;

import org.junit.Test;

import static org.junit.Assert.*;

public class StringPoolTest {

    @Test
    public void idsAndInstances() {
        StringPool pool = new StringPool();
        String first = "a";
        assertEquals(Integer.valueOf(1), pool.getStringId(first));
        assertEquals(Integer.valueOf(1), pool.getStringId(new String(first)));
        assertEquals(Integer.valueOf(2), pool.getStringId("b"));
        assertSame(first, pool.getString(new String(first)));
        assertNull(pool.getString(null));
        assertEquals(Integer.valueOf(3), pool.getStringId(null));
    }
}
