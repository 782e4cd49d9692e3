// Stand-in for the missing error-report helper (package errorreport) that App.initLogging uses;
// written from its callers.
package errorreport;

import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.ErrorManager;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

/**
 * java.util.logging handler that, while enabled, opens an e-mail chooser for each SEVERE record,
 * addressed to the support address, with the record's message and stack trace in the body.
 */
public class EmailLogHandler extends Handler {

    private final Context context;
    private final String address;
    private boolean enabled = false;
    private String bodyText = "";
    private String subjectFormat = "Error in %1$s";

    EmailLogHandler(Context context, String address) {
        this.context = context;
        this.address = address;
    }

    /**
     * Reports SEVERE records only, formatted by a SimpleFormatter.
     */
    public void setDefaults() {
        setLevel(Level.SEVERE);
        setFormatter(new SimpleFormatter());
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Text put above the log record in the e-mail body.
     */
    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    /**
     * String.format pattern of the subject; its one argument is the app label.
     */
    public void setSubjectFormat(String subjectFormat) {
        this.subjectFormat = subjectFormat;
    }

    @Override
    public void publish(LogRecord record) {
        if (!enabled || record == null || record.getLevel().intValue() < Level.SEVERE.intValue()
                || !isLoggable(record)) {
            return;
        }
        try {
            CharSequence appLabel = context.getApplicationInfo().loadLabel(context.getPackageManager());

            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("message/rfc822");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
            email.putExtra(Intent.EXTRA_SUBJECT, String.format(subjectFormat, appLabel));
            email.putExtra(Intent.EXTRA_TEXT, bodyText + "\n\n" + describe(record));

            Intent chooser = Intent.createChooser(email, null);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            // A logging handler must not throw into the code that logged.
            reportError("Could not start the error e-mail", e, ErrorManager.WRITE_FAILURE);
        }
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    /**
     * The record's formatted message followed by the stack trace of its throwable, if any.
     */
    private String describe(LogRecord record) {
        Formatter formatter = getFormatter() != null ? getFormatter() : new SimpleFormatter();
        StringBuilder text = new StringBuilder(formatter.formatMessage(record));
        if (record.getThrown() != null) {
            StringWriter stackTrace = new StringWriter();
            record.getThrown().printStackTrace(new PrintWriter(stackTrace));
            text.append('\n').append(stackTrace);
        }
        return text.toString();
    }
}
