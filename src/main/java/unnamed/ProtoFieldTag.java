/*
 * Carries a tag number as a ProtoField value that is built with new rather than read from a
 * declared annotation; intEncoding always gives DEFAULT, and annotationType reports ProtoField.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldTag implements ProtoField {
    public final int tag;

    public ProtoFieldTag(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtoField.class;
    }
}
