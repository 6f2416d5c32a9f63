/*
 * An annotation giving a field's protobuf tag, which is required, and its integer encoding, which
 * defaults to IntEncoding.DEFAULT.
 */
package unnamed;

public @interface ProtoField {
    IntEncoding intEncoding() default IntEncoding.DEFAULT;

    int tag();
}
