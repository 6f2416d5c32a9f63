/*
 * Abstract base that passes 0 to its superclass constructor for every subclass.
 */
package unnamed;

public abstract class BaseTypedDescriptor extends ParcelableStubBase implements TypedDescriptorMarker {
    public static final int DEFAULT_VALUE = 0;

    protected BaseTypedDescriptor() {
        super(0);
    }
}
