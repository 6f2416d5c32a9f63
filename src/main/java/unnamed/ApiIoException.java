/*
 * Wraps an IOException as an API exception that also carries a status code.
 */
package unnamed;

import java.io.IOException;

public final class ApiIoException extends BaseApiException {
    public ApiIoException(int statusCode, IOException cause, String message) {
        super(statusCode, cause, message);
    }
}
