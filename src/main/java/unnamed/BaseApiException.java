package unnamed;

import java.io.IOException;

/** An I/O failure of an API call, with the HTTP status code that came with it. */
public class BaseApiException extends IOException {
    public final int statusCode;

    public BaseApiException(int statusCode, Throwable cause, String message) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
