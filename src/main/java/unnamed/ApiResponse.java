package unnamed;

import one.mixin.android.api.ResponseError;

/**
 * The envelope of every API answer: the payload in {@code data}, or the server's error in
 * {@code error}. A response without an error is a success. Written in the Kotlin-compiled form
 * (getters plus the plain accessors some callers use) so Java and Kotlin callers both reach it.
 */
public class ApiResponse<T> {
    // Declared as T so that Gson decodes the payload as the type the API interface names.
    private final T data;
    private final ResponseError error;

    public ApiResponse() {
        this(null, null);
    }

    public ApiResponse(Object data) {
        this(data, null);
    }

    public ApiResponse(ResponseError error) {
        this(null, error);
    }

    @SuppressWarnings("unchecked")
    public ApiResponse(Object data, ResponseError error) {
        this.data = (T) data;
        this.error = error;
    }

    public final T getData() {
        return data;
    }

    public final T data() {
        return getData();
    }

    public final ResponseError getError() {
        return error;
    }

    public final ResponseError error() {
        return error;
    }

    public final boolean isSuccess() {
        return error == null;
    }

    public final boolean isSuccessful() {
        return isSuccess();
    }

    /** The error's code, 0 on success. */
    public final int getErrorCode() {
        return error != null ? error.getCode() : 0;
    }

    public final int errorCode() {
        return getErrorCode();
    }

    public final int code() {
        return getErrorCode();
    }

    /** The error's description, empty on success. */
    public final String getErrorDescription() {
        return error != null ? error.getDescription() : "";
    }

    public final String errorDescription() {
        return getErrorDescription();
    }

    @Override
    public String toString() {
        return "ApiResponse(data=" + data + ", error=" + error + ")";
    }
}
