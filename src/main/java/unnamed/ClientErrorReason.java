/*
 * Two error reasons; getCode gives 0 for the one built with code 0 and 1 otherwise.
 */
package unnamed;

public enum ClientErrorReason implements CodedEnum {
    NETWORK_CLIENT_ERROR_REASON_UNKNOWN(0),
    GENERIC_CLIENT_ERROR(1);

    public final boolean nonZero;

    ClientErrorReason(int code) {
        this.nonZero = code != 0;
    }

    @Override
    public final int getCode() {
        return nonZero ? 1 : 0;
    }
}
