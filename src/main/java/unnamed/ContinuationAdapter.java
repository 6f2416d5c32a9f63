/*
 * A source that reports a fixed descriptor and PropertyKeys.PROPERTY, and reads a value by
 * treating the given property as UtcOffsetFields and converting it with toZoneOffset.
 */
package unnamed;

public final class ContinuationAdapter extends AbstractSource {
    public final Descriptor descriptor;

    public ContinuationAdapter(Descriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Property getProperty() {
        return PropertyKeys.PROPERTY;
    }

    @Override
    public final Object extractValue(Property property) {
        // A property of any other type fails this cast, and a null property fails at getClass.
        UtcOffsetFields utcOffset = (UtcOffsetFields) property;
        utcOffset.getClass();
        return utcOffset.toZoneOffset();
    }
}
