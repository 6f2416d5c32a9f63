/*
 * Extends StateValue so that a PayloadValue can be read through getPayload.
 */
package unnamed;

public interface PayloadSource extends StateValue {
    PayloadValue getPayload();
}
