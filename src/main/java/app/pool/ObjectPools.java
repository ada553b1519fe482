/*
 * Builds object pools that wrap a SimplePool in ResettingPool. ResettingPool creates objects
 * through a PoolFactory when the wrapped pool is empty and runs a Resetter on each instance before
 * it goes back into the pool. On acquire, Poolable objects get their StateTracker marked not
 * recycled, and on release they get it marked recycled. createSimplePool uses a resetter that does
 * nothing, while createListPool clears each list so that a reused list starts empty.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import app.util.StateTracker;

public final class ObjectPools {
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // do nothing
        }
    };

    private static <T extends Poolable> Pool<T> wrapWithNoOpResetter(
            Pool<T> pool, PoolFactory<T> factory) {
        return wrapPool(pool, factory, ObjectPools.<T>noOpResetter());
    }

    private static <T> Pool<T> wrapPool(Pool<T> pool,
                                               PoolFactory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<T>(pool, factory, resetter);
    }

    private static <T> Resetter<T> noOpResetter() {
        // The unchecked cast holds for any T because NO_OP_RESETTER never touches its argument, so
        // one shared instance serves every element type.
        return (Resetter<T>) NO_OP_RESETTER;
    }

    private static final class ResettingPool<T> implements Pool<T> {

        private final PoolFactory<T> factory;
        private final Resetter<T> resetter;
        private final Pool<T> pool;

        ResettingPool(Pool<T> pool, PoolFactory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // SimplePool.acquire returns null when it holds no idle object, and that null is the
            // signal to create a fresh one through the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The log message, with its string concatenation, is built only when verbose
                // logging is enabled for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v(
                            "FactoryPools",
                            "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getStateTracker().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateTracker().setRecycled(true);
            }
            // The reset runs before the instance enters the pool, so whatever acquire later hands
            // out is already reset. The wrapped pool's boolean comes back unchanged; SimplePool
            // returns false when full and throws if the instance is already pooled.
            resetter.reset(instance);
            return pool.release(instance);
        }
    }


    public static <T extends Poolable> Pool<T> createSimplePool(
            int size, PoolFactory<T> factory) {
        return wrapWithNoOpResetter(new SimplePool<T>(size), factory);
    }
    /**
     * Same as createListPool with room for 20 idle lists.
     */
    public static <T> Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(final int size) {
        PoolFactory<List<T>> factory =
                new PoolFactory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                };
        Resetter<List<T>> resetter =
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                };
        // The size caps only how many released lists are kept. acquire still creates new lists
        // past that, so the pool never blocks.
        return wrapPool(new SimplePool<List<T>>(size), factory, resetter);
    }

    public interface Poolable {
        StateTracker getStateTracker();
    }


    public interface Resetter<T> {
        void reset(T object);
    }


    public interface PoolFactory<T> {

        /** Create a new instance to be returned by the pool (if the pool is empty). */
        T create();
    }
}
