/*
 * Supplies a Boolean measurement flag picked by the kind byte and turns such a Boolean into a
 * priority weight. FIRST, SECOND and THIRD are shared instances for kinds 0, 1 and 2, and any kind
 * other than 0 or 1 takes the third branch.
 */
package unnamed;

import java.util.List;

public final class AttributionPriority implements MeasurementFlagSource, ValueSupplier, PriorityWeigher {

    public static final AttributionPriority FIRST = new AttributionPriority((byte) 0);
    public static final AttributionPriority SECOND = new AttributionPriority((byte) 1);
    public static final AttributionPriority THIRD = new AttributionPriority((byte) 2);
    public final byte kind;

    public AttributionPriority(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object supply() {
        switch (this.kind) {
            case 0:
                List list1 = FlagDefaults.FLAGS;
                PrimaryFlag flag0 = (PrimaryFlag) PrimaryFlagHolder.INSTANCE.supplier.value;
                Boolean result0 = (Boolean) PrimaryFlag.FLAG.get();
                return result0;
            case 1:
                List list2 = FlagDefaults.FLAGS;
                SecondaryFlag flag1 = (SecondaryFlag) SecondaryFlagHolder.INSTANCE.supplier.value;
                Boolean result1 = (Boolean) SecondaryFlag.FLAG.get();
                return result1;
            default:
                List list3 = FlagDefaults.FLAGS;
                TriggerUriFlagHolder.INSTANCE.get();
                // Builds this flag on each call from its name, the number 2 and a default of true,
                // then reads it.
                Boolean result2 = (Boolean) FlagBuilder.INSTANCE.create("measurement.rb.attribution.service.trigger_uris_high_priority", 2, true).get();
                return result2;
        }
    }

    @Override
    public final int weight(Object toWeigh) {
        // Unboxes the argument, so it must be a non-null Boolean; true weighs 3 and false weighs
        // 4.
        if ((Boolean) toWeigh) {
            return 3;
        }
        return 4;
    }

    @Override
    public final void run() {
        throw null;
    }
}
