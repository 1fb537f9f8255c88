/*
 * Runs as an AsyncTask that gives its payload to the callback only when CacheUtil reports it as
 * not already cached. Back in onPostExecute, each registered tracker whose id is in this.ids saves
 * the payload text with this.time. The ReportTaskBase listener is told in either case.
 */
package app.task;

import android.text.TextUtils;

import cache.CacheUtil;

import registry.TrackerRegistry;

import tracking.Tracker;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class ReportTask extends BaseReportTask {
    public ReportTask(PayloadCallback callback, HashSet<String> ids, JSONObject payload, long time) {
        super(callback, ids, payload, time);
    }

    private void notifyTrackers(String result) {
        TrackerRegistry registry = TrackerRegistry.getInstance();
        if (registry != null) {
            for (Tracker tracker : (Collection<Tracker>) registry.getTrackers()) {
                if (this.ids.contains(tracker.getId())) {
                    tracker.getReporter().save(result, this.time);
                }
            }
        }
    }

    protected void notifyListener(String result) {
        // A cached payload yields a null result, which TextUtils.isEmpty treats as empty, so the
        // trackers are skipped but the listener below is still notified.
        if (!TextUtils.isEmpty(result)) {
            notifyTrackers(result);
        }
        super.notifyListener(result);
    }

    protected String doInBackground(Object... params) {
        if (!CacheUtil.isCached(this.payload, this.callback.getPayload())) {
            this.callback.handleResult(this.payload);
            return this.payload.toString();
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }
}
