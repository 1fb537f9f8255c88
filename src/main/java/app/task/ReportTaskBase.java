/*
 * Base for the report tasks: an AsyncTask that holds a PayloadCallback for the work and an
 * optional ResultListener that is told when onPostExecute runs. Subclasses return a String from
 * doInBackground, and onPostExecute passes it through notifyListener.
 */
package app.task;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class ReportTaskBase extends AsyncTask {
    private ResultListener listener;
    protected final PayloadCallback callback;

    public interface PayloadCallback {
        JSONObject getPayload();

        void handleResult(JSONObject result);
    }

    public interface ResultListener {
        void onTaskFinished(ReportTaskBase task);
    }

    public ReportTaskBase(PayloadCallback callback) {
        this.callback = callback;
    }

    protected void notifyListener(String result) {
        if (listener != null) {
            listener.onTaskFinished(this);
        }
    }

    /**
     * Starts the task with no params on the given pool. Like any AsyncTask it can be started only
     * once, and setListener must be called before the task finishes for the listener to be told.
     */
    public void runOnExecutor(ThreadPoolExecutor executor) {
        executeOnExecutor(executor);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }
}
