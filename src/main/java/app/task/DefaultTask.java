/*
 * A report task that does no work: it gives the callback a null result on the background thread
 * and finishes with a null result.
 */
package app.task;

public class DefaultTask extends ReportTaskBase {
    public DefaultTask(PayloadCallback callback) {
        super(callback);
    }

    protected String doInBackground(Object... params) {
        this.callback.handleResult(null);
        return null;
    }
}
