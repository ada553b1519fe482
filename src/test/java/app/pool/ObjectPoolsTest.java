/*
 * Tests the pools from ObjectPools. A simple pool creates objects through the given factory when
 * it is empty, and marks each object through its StateTracker as recycled on release and live on
 * acquire. The default list pool hands back a reused list, emptied.
 */
package app.pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools.Pool;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.StateTracker;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolsTest {

    private static final class Item implements ObjectPools.Poolable {
        private final StateTracker tracker = new StateTracker();

        @Override
        public StateTracker getStateTracker() {
            return tracker;
        }
    }

    @Test
    public void poolHandsOutReusedOrNewObjectsMarkedLiveOrRecycled() {
        // The pool keeps one released object. first is kept; second finds the pool full, so
        // release returns false, yet second is still marked recycled.
        Pool<Item> pool = ObjectPools.createSimplePool(1, Item::new);
        Item first = pool.acquire();
        Item second = pool.acquire();
        assertNotSame(first, second);
        assertFalse(first.getStateTracker().isRecycled());

        assertTrue(pool.release(first));
        assertTrue(first.getStateTracker().isRecycled());
        assertFalse(pool.release(second));
        assertTrue(second.getStateTracker().isRecycled());

        // The kept object comes back before any new one is made.
        assertSame(first, pool.acquire());
        assertFalse(first.getStateTracker().isRecycled());
    }

    @Test
    public void listsComeBackEmpty() {
        Pool<List<String>> pool = ObjectPools.createDefaultListPool();
        List<String> list = pool.acquire();
        list.add("left over");
        pool.release(list);

        List<String> again = pool.acquire();
        assertSame(list, again);
        assertEquals(0, again.size());
    }
}
