/*
 * Like ReportTask but with no cache check and no callback call: doInBackground only turns the
 * payload into text. onPostExecute then has each tracker whose id is in this.ids report that text
 * with this.time before the listener is told.
 */
package app.task;

import registry.TrackerRegistry;

import tracking.Tracker;

import java.util.Collection;
import java.util.HashSet;

import org.json.JSONObject;

public class SuccessReportTask extends BaseReportTask {
    public SuccessReportTask(PayloadCallback callback, HashSet<String> ids, JSONObject payload, long time) {
        super(callback, ids, payload, time);
    }

    private void notifyTrackers(String result) {
        TrackerRegistry registry = TrackerRegistry.getInstance();
        if (registry != null) {
            for (Tracker tracker : (Collection<Tracker>) registry.getTrackers()) {
                if (this.ids.contains(tracker.getId())) {
                    tracker.getReporter().report(result, this.time);
                }
            }
        }
    }

    protected void notifyListener(String result) {
        // Unlike ReportTask there is no empty check, so the trackers get the result even when it
        // is empty.
        notifyTrackers(result);
        super.notifyListener(result);
    }

    protected String doInBackground(Object... params) {
        return this.payload.toString();
    }

    protected void onPostExecute(Object result) {
        notifyListener((String) result);
    }
}
