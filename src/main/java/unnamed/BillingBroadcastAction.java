/*
 * Billing broadcast action kinds, each with a byte code that toString prints, so
 * PURCHASES_UPDATED_ACTION prints "1".
 */
package unnamed;

public enum BillingBroadcastAction {
    BROADCAST_ACTION_UNSPECIFIED(0),
    PURCHASES_UPDATED_ACTION(1),
    LOCAL_PURCHASES_UPDATED_ACTION(2),
    ALTERNATIVE_BILLING_ACTION(3);

    public final byte value;

    BillingBroadcastAction(int value) {
        this.value = (byte) value;
    }

    @Override
    public final String toString() {
        return Integer.toString(this.value);
    }
}
