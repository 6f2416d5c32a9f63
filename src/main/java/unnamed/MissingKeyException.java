/*
 * Unchecked exception holding the absent AppVersion. Its message is "Missing " followed by that
 * value's string form, or "Missing null".
 */
package unnamed;

public final class MissingKeyException extends UnsupportedOperationException {
    public final AppVersion missingKey;

    public MissingKeyException(AppVersion appVersion) {
        this.missingKey = appVersion;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return "Missing " + this.missingKey;
    }
}
