/*
 * Three protocol versions; their ordinal order is Legacy, V0, then V1.
 */
package unnamed;

public enum ProtocolVersion {
    Legacy,
    V0,
    V1;
}
