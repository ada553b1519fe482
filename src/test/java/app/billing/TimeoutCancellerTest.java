/*
 * Tests TimeoutCanceller, a Runnable given a Future and an optional action. Run on a task that is
 * still going, it cancels the task and runs the action; run on a finished task, it does neither.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeoutCancellerTest {

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final AtomicInteger timeouts = new AtomicInteger();
    /**
     * Counts down once for each of the two sleeping tasks whose sleep is interrupted, so the
     * cancellation must interrupt the running thread.
     */
    private final CountDownLatch interrupted = new CountDownLatch(2);

    @After
    public void tearDown() {
        executor.shutdownNow();
    }

    private Future<?> running() throws InterruptedException {
        // running() waits on this latch so that the task is surely in its sleep, not still queued,
        // when the canceller runs.
        CountDownLatch started = new CountDownLatch(1);
        Future<?> task = executor.submit(() -> {
            started.countDown();
            try {
                Thread.sleep(10_000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        });
        started.await();
        return task;
    }

    @Test
    public void cancelsARunningTaskAndRunsTheTimeoutAction() throws Exception {
        Future<?> task = running();
        new TimeoutCanceller(task, timeouts::incrementAndGet).run();
        assertTrue(task.isCancelled());
        assertEquals(1, timeouts.get());

        Future<?> withoutAction = running();
        // A null action is allowed, and the task is still cancelled.
        new TimeoutCanceller(withoutAction, null).run();
        assertTrue(withoutAction.isCancelled());
        // Both tasks were cancelled while sleeping, so the latch reaching zero within a second
        // shows each one was interrupted.
        assertTrue(interrupted.await(1, TimeUnit.SECONDS));
    }

    @Test
    public void leavesADoneTaskAlone() throws Exception {
        Future<?> task = executor.submit(() -> { });
        task.get();
        new TimeoutCanceller(task, timeouts::incrementAndGet).run();
        assertFalse(task.isCancelled());
        assertEquals(0, timeouts.get());
    }
}
