/*
 * Subclasses register their default instance in one map keyed by class. A second registration for
 * the same class replaces the first. The concurrent map lets registration run from any thread.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated messages: each registers its default instance and answers dispatch ops. */
public abstract class GeneratedMessageBase {
    public static final ConcurrentHashMap<Class<?>, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    protected static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method, Object arg0, Object arg1);
}
