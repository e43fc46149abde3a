/*
 * Checks that the exception built from a property key mentions that key in its message and returns
 * it.
 */
package com.bw.jtools.persistence;

import org.junit.Test;

import static org.junit.Assert.*;

public class MissingPropertyExceptionTest {

    @Test
    public void messageAndKey() {
        MissingPropertyException e = new MissingPropertyException("db.url");
        assertTrue(e.getMessage(), e.getMessage().contains("db.url"));
        assertEquals("db.url", e.getKey());
    }
}
