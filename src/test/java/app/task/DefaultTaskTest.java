/*
 * Runs DefaultTask on a one-thread executor and checks that the payload callback's handleResult
 * gets a null result first and the listener then gets the task itself.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultTaskTest {
    @Test
    public void runOnExecutorGivesTheCallbackNullAndTellsTheListener() throws Exception {
        // Copy-on-write, since entries can be added on the executor's thread while the test thread
        // reads the list afterwards.
        List<Object> seen = new CopyOnWriteArrayList<>();
        DefaultTask task = new DefaultTask(new ReportTaskBase.PayloadCallback() {
            public JSONObject getPayload() {
                return new JSONObject();
            }

            public void handleResult(JSONObject result) {
                // String.valueOf turns a null result into the text "null", which is the first
                // entry the assertion expects.
                seen.add(String.valueOf(result));
            }
        });
        task.setListener(seen::add);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        task.runOnExecutor(executor);
        executor.shutdown();
        // Waiting for termination makes the queued run finish; idling the main looper next lets
        // anything the task posted there run before the check.
        executor.awaitTermination(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("null", task), seen);
    }
}
