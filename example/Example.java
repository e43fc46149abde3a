/*
 * Demonstrates three library parts in turn: a string pool handing out ids and shared instances, an
 * exception that carries the missing property key, and constructor profiling woven in at runtime
 * and read back from the shared records.
 */
import com.bw.jtools.collections.StringPool;
import com.bw.jtools.persistence.MissingPropertyException;
import com.bw.jtools.profiling.MethodProfiling;
import com.bw.jtools.profiling.weaving.ByteBuddyProfilingCtorAdvice;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.asm.Advice;
import net.bytebuddy.dynamic.loading.ClassLoadingStrategy;

import static net.bytebuddy.matcher.ElementMatchers.isConstructor;

public class Example {

    public static class Worker {
    }

    public static void main(String[] args) throws Exception {
        StringPool pool = new StringPool();
        String first = "alpha";
        // A distinct String object equal to first, so the pool is queried by equality rather than
        // identity.
        String copy = new String(first);
        System.out.println("ids: alpha " + pool.getStringId(first) + ", beta " + pool.getStringId("beta")
                + ", alpha again " + pool.getStringId(copy));
        System.out.println("getString gives the first instance: " + (pool.getString(copy) == first));

        try {
            throw new MissingPropertyException("db.url");
        } catch (MissingPropertyException e) {
            System.out.println("message: " + e.getMessage() + " key: " + e.getKey());
        }

        // Redefined Worker is loaded child-first in a new class loader, so the woven copy keeps
        // Worker's name without clashing with the already loaded original.
        Class<?> woven = new ByteBuddy().redefine(Worker.class)
                .visit(Advice.to(ByteBuddyProfilingCtorAdvice.class).on(isConstructor()))
                .make().load(Worker.class.getClassLoader(), ClassLoadingStrategy.Default.CHILD_FIRST).getLoaded();
        woven.getDeclaredConstructor().newInstance();
        woven.getDeclaredConstructor().newInstance();
        // Same "class.method" key the profiling uses; an absent record would come back empty, not
        // null.
        MethodProfiling.MethodRecord record = MethodProfiling.getRecord(Worker.class.getName(), "<init>");
        System.out.println(record.name + ": " + record.calls + " calls, " + record.nanos + " ns");
    }
}
