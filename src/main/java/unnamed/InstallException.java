/*
 * Builds a StatusException for a Play install error code, using a message from the code's name and
 * a reference link when both are known; the second constructor wraps an existing Status unchanged.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends StatusException {
    public InstallException(int errorCode) {
        String errorName;
        String errorDetails;
        HashMap errorCodes = InstallErrorCodes.names;
        Integer errorAsInteger = errorCode;
        // Details are filled in only when the code has both a name and an anchor; if either is
        // missing they stay empty, giving a message like "Install Error(42): ".
        if (errorCodes.containsKey(errorAsInteger)) {
            if (InstallErrorCodes.anchors.containsKey(errorAsInteger)) {
                errorName = (String) errorCodes.get(errorAsInteger);
                errorDetails = (String) InstallErrorCodes.anchors.get(errorAsInteger);
                errorDetails = MessageFormatter.concat(errorName, " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#", errorDetails, ")");
            } else {
                errorDetails = "";
            }
        } else {
            errorDetails = "";
        }

        super(new Status(errorCode, String.format(Locale.getDefault(), "Install Error(%d): %s", errorCode, errorDetails), null, null));

        // Zero is rejected only after the superclass is built; if Errors.fail returns, throw null
        // raises a NullPointerException.
        if (errorCode == 0) {
            Errors.fail("errorCode should not be 0.");
            throw null;
        }
    }

    public InstallException(Status status) {
        super(status);
    }
}
