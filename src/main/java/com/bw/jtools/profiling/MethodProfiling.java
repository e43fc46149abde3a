package com.bw.jtools.profiling;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures one call of a method and adds it to the shared record of that method.
 */
public final class MethodProfiling {

    /**
     * The record of one profiled method, shared by all its calls.
     */
    public static final class MethodRecord {
        /** Class and method, as "class.method". */
        public final String name;
        /** Number of finished calls. */
        public long calls;
        /** Summed elapsed time of these calls, in nanoseconds. */
        public long nanos;

        MethodRecord(String name) {
            this.name = name;
        }
    }

    /** The records of all profiled methods, by name. */
    private static final ConcurrentHashMap<String, MethodRecord> records = new ConcurrentHashMap<>();

    /** The record of the profiled method. */
    public final MethodRecord method;

    /** Start of this call, from {@link System#nanoTime()}. */
    private final long start;

    /**
     * Starts measuring one call.
     * @param clazz The name of the class.
     * @param method The name of the method.
     */
    public MethodProfiling(String clazz, String method) {
        this.method = getRecord(clazz, method);
        this.start = System.nanoTime();
    }

    /**
     * @param clazz The name of the class.
     * @param method The name of the method.
     * @return The record of the method, created on first use.
     */
    public static MethodRecord getRecord(String clazz, String method) {
        return records.computeIfAbsent(clazz + "." + method, MethodRecord::new);
    }

    /**
     * Ends the measuring and adds the call and its elapsed time to the record.
     */
    public void close() {
        long elapsed = System.nanoTime() - start;
        synchronized (method) {
            method.calls++;
            method.nanos += elapsed;
        }
    }
}
