package unnamed;

/** How an integer field is written: plain varint, zigzag (signed) varint, or fixed width. */
public enum FieldEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
