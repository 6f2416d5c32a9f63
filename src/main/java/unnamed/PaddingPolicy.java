/*
 * Three policies for padding: forbidden, required or allowed.
 */
package unnamed;

public enum PaddingPolicy {
    PADDING_FORBIDDEN,
    PADDING_REQUIRED,
    PADDING_ALLOWED;
}
