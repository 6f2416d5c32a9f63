/*
 * Abstract schema base whose only work is passing zero to its parcelable parent's constructor.
 */
package unnamed;

public abstract class AbstractSchema extends ParcelableStubBase implements Schema {
    public static final int DEFAULT_VALUE = 0;

    protected AbstractSchema() {
        super(0);
    }
}
