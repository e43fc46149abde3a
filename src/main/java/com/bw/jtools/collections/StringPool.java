package com.bw.jtools.collections;

import java.util.HashMap;

/**
 * A {@link String} pool to decrease memory usage for repeating strings.
 * <p>
 * 
 * Note: This is a simple {@link HashMap} based string pool, that does not clear, 
 * i.e. constant Strings, that are seen once, are never dropped.
 * <p><b>Access to the pool is synchronized, so it is thread safe.</b>
 * 
 */
public class StringPool {
    
    /** Generator for new ids. */
    private int idGenerator = 0;
    
    /** The actual string pool, mapping each string to its {@link StringId}. */
    private HashMap<String, StringId> stringpool = new HashMap<String, StringId>(10069);
    

    /**
     * The actual stored {@link String} with its {@link #id}.
     */
    protected final static class StringId {
        public final String string;
        public final Integer id;

        StringId(String s, int id) {
            this.string = s;
            this.id = id;
        }
    }


    /**
     * @param str The {@link String} to get the id for.
     * @return The Id of the {@link String}; IDs are generated on the fly.
     */
    public Integer getStringId(String str) {
        // Callers hold this lock around addString, which does not lock itself. A null str is
        // pooled like any other key.
        synchronized (stringpool) {
            StringId sid = stringpool.get(str);
            if (sid == null) {
                // Pre-increment, so the first id handed out is 1 and each new string gets the next
                // number.
                sid = addString(str, ++idGenerator);
            }
            return sid.id;
        }
    }

    /**
     * @param str The {@link String} to get from the pool.
     * @return The pooled instance of the {@link String}; IDs are generated on the fly.
     */
    public String getString(String str) {
        synchronized (stringpool) {
            StringId sid = stringpool.get(str);
            if (sid == null) {
                sid = addString(str, ++idGenerator);
            }
            // Returns the instance first seen for this value, so equal strings share one object.
            return sid.string;
        }
    }

    /**
     * Inserts a new {@link String} with the given Id into the stringpool and
     * returns the complete {@link StringId}
     * @param str The {@link String} to add
     * @param id The id for this {@link String}
     * @return The created {@link StringId}
     */
    protected StringId addString(String str, int id) {
        // Callers must already hold the stringpool lock.
        StringId sid = new StringId(str, id);
        stringpool.put(str, sid);
        return sid;
    }

}
