/*
 * Four constants with no fields or methods; their ordinals run 0 to 3 in declared order.
 */
package unnamed;

public enum StoreAndSendMode {
    STORE_ONLY,
    STORE_AND_FLUSH,
    STORE_AND_SEND,
    SEND_IMMEDIATELY;

    private StoreAndSendMode() {
    }
}
