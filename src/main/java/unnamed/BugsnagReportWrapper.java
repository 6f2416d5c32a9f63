/*
 * Wraps one ErrorReport so callers can add errors and metadata to it and write it as JSON. Every
 * method delegates to that single report field, which is fixed at construction.
 */
package unnamed;

import com.bugsnag.android.ErrorType;

import java.util.ArrayList;

public final class BugsnagReportWrapper implements JsonStreamable {

    public final ErrorReport report;

    public BugsnagReportWrapper(Throwable throwable, ReportConfig config, SeverityReasonInfo severityReason, ReportMetadata metadata, FeatureFlagStore featureFlags, ErrorReporter errorReporter) {
        this(new ErrorReport(throwable, config, severityReason, metadata, featureFlags, 96), errorReporter);
    }

    /**
     * Each call appends a new PendingEvent to the report's pendingSessions. The event has type
     * ANDROID and an empty error list, and is paired with the report's payload as it is at call
     * time. Repeating a call with the same strings adds a duplicate entry.
     */
    public final void addError(String errorClass, String errorMessage) {
        ErrorType type = ErrorType.ANDROID;
        ErrorReport report = this.report;
        ErrorEvent errorEvent = new ErrorEvent(errorClass, errorMessage, new ErrorList(new ArrayList()), type);
        PendingEvent pendingEvent = new PendingEvent(errorEvent, report.payload);
        report.pendingSessions.add(pendingEvent);
    }

    public final void addMetadata(String section, String key, Object value) {
        report.metadata.addMetadata(section, key, value);
    }

    /**
     * The wrapper writes nothing of its own, so the JSON output is exactly the report's.
     */
    @Override
    public final void toStream(JsonStreamWriter writer) {
        report.toStream(writer);
    }

    public BugsnagReportWrapper(ErrorReport report, ErrorReporter errorReporter) {
        this.report = report;
    }
}
