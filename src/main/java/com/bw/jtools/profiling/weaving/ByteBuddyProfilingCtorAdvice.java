/*
 * Byte Buddy advice for constructors: entry prints a trace line and stores a new MethodProfiling
 * for the type and method in the advice-local variable MP, which the exit advice reads to print
 * again and close it.
 */
package com.bw.jtools.profiling.weaving;

import com.bw.jtools.profiling.MethodProfiling;

import net.bytebuddy.asm.Advice;

public final class ByteBuddyProfilingCtorAdvice {

    @Advice.OnMethodEnter( inline = true )
    public static void adviceEnter(
            @Advice.Origin( "#t") String clazz,
            @Advice.Origin( "#m") String method,
			@Advice.Local( value = "MP") MethodProfiling mp) {
        System.out.println( "CtAd: -> " + clazz + ":" + method);
        // Must collect data in object.
		mp = new MethodProfiling( clazz, method);
    }

	@Advice.OnMethodExit( inline = true)
	public static void adviceExit(@Advice.Local( "MP") MethodProfiling mp)
	{
		System.out.println( "CAd: <- " + (mp == null ? "null" : mp.method.name));
        // Access data from object:
        if (mp != null) {
            // Reached only when MP was set, so exit never calls close on null.
            mp.close();
        }
    }

}
