/*
 * Checks that constructor advice woven in by Byte Buddy adds each construction to the shared
 * profiling record for the class's "<init>".
 */
package com.bw.jtools.profiling.weaving;

import com.bw.jtools.profiling.MethodProfiling;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;
import org.junit.Test;

import static net.bytebuddy.matcher.ElementMatchers.isConstructor;
import static org.junit.Assert.*;

public class ByteBuddyProfilingCtorAdviceTest {

    public static class Woven {
    }

    @Test
    public void profilesEachConstruction() throws Exception {
        // Child-first loading keeps Woven's name, which the record key is built from.
        Class<?> woven = new ByteBuddy().redefine(Woven.class)
                .visit(Advice.to(ByteBuddyProfilingCtorAdvice.class).on(isConstructor()))
                .make().load(Woven.class.getClassLoader(), ClassLoadingStrategy.Default.CHILD_FIRST).getLoaded();
        woven.getDeclaredConstructor().newInstance();
        woven.getDeclaredConstructor().newInstance();
        // getRecord creates an empty record when none exists, so advice that never ran shows as
        // zero calls.
        MethodProfiling.MethodRecord record = MethodProfiling.getRecord(Woven.class.getName(), "<init>");
        assertEquals(2, record.calls);
        assertTrue(record.nanos > 0);
    }
}
