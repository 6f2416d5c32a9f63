/*
 * Enumerates nine value kinds; ordinals follow the alphabetical declaration order.
 */
package unnamed;

public enum JsonValueType {
    ARRAY,
    BINARY,
    BOOLEAN,
    MISSING,
    NULL,
    NUMBER,
    OBJECT,
    POJO,
    STRING;
}
