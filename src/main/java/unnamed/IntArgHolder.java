package unnamed;

import java.lang.annotation.Annotation;

/**
 * The protobuf property of one encoded field, as a {@link Severity2} annotation value: the tag it
 * is written under (level) and its integer encoding (category, DEFAULT unless given). Field
 * registrations file it under an annotation type, see {@link FieldRegistry}.
 */
public class IntArgHolder implements Severity2 {
    public final int tag;
    public final FieldEncoding intEncoding;

    public IntArgHolder(int tag) {
        this(tag, FieldEncoding.DEFAULT);
    }

    public IntArgHolder(int tag, FieldEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int level() {
        return tag;
    }

    @Override
    public FieldEncoding category() {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Severity2.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Severity2)) {
            return false;
        }
        Severity2 that = (Severity2) other;
        return tag == that.level() && intEncoding.equals(that.category());
    }

    @Override
    public int hashCode() {
        // An annotation's hash: the sum over its members of (127 * name hash) ^ value hash.
        return ((127 * "level".hashCode()) ^ tag) + ((127 * "category".hashCode()) ^ intEncoding.hashCode());
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + tag + "intEncoding=" + intEncoding + ')';
    }
}
