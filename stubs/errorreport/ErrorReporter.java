// Stand-in for the missing error-report helper (package errorreport) that App.initLogging uses;
// written from its callers.
package errorreport;

import android.content.Context;

/**
 * Entry point of error reporting: init() creates the shared instance, which makes the log handlers
 * that report errors.
 */
public class ErrorReporter {

    public static ErrorReporter instance;

    private ErrorReporter() {
    }

    public static synchronized void init() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
    }

    /**
     * @return a handler that offers to e-mail severe log records to the given address; it still
     * has to be configured and enabled.
     */
    public EmailLogHandler createEmailHandler(Context context, String address) {
        return new EmailLogHandler(context, address);
    }
}
