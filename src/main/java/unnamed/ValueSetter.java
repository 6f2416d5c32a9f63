/*
 * One Function1 whose action is chosen by the type byte set at construction; every case acts on
 * the shared ObservableState target and returns Unit. Most cases store the argument, or a
 * PackedSize built from a MixableBuffer's remaining count, with setValue. Cases 8, 11 and 12 read
 * a Function1 from target and pass the argument to it. Case 7 draws a line in the color target
 * holds. A wrong argument type throws ClassCastException at the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueSetter implements Function1 {
    public final byte type;
    public final ObservableState target;

    public ValueSetter(ObservableState target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            case 0: {
                String toast = (String) argument;
                // A null String throws NullPointerException here, so in cases 0, 4 and 9 null
                // never reaches target.
                toast.getClass();
                this.target.setValue(toast);
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 and 10 have no null check, so a null PackedSize is stored as given.
                PackedSize size = (PackedSize) argument;
                this.target.setValue(size);
                return Unit.INSTANCE;
            }
            case 2: {
                MixableBuffer value = (MixableBuffer) argument;
                value.getClass();
                // Cases 2 and 3 store the buffer's remaining count wrapped in a new PackedSize,
                // not the buffer itself.
                long remaining = value.getRemaining();
                this.target.setValue(new PackedSize(remaining));
                return Unit.INSTANCE;
            }
            case 3: {
                MixableBuffer buffer = (MixableBuffer) argument;
                buffer.getClass();
                long freeSpace = buffer.getRemaining();
                this.target.setValue(new PackedSize(freeSpace));
                return Unit.INSTANCE;
            }
            case 4: {
                String text3 = (String) argument;
                text3.getClass();
                this.target.setValue(text3);
                return Unit.INSTANCE;
            }
            case 5: {
                Boolean hasCrop = (Boolean) argument;
                // Unboxing throws NullPointerException on a null Boolean before setValue; the
                // boxed value is what gets stored.
                boolean cropped = hasCrop.booleanValue();
                this.target.setValue(hasCrop);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean zoomed = (Boolean) argument;
                boolean nonDefaultZoom = zoomed.booleanValue();
                this.target.setValue(zoomed);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeOwner composeOwner = (ComposeOwner) argument;
                long selectedColor = ColorPacking.unbox(this.target.getValue());

                float width = composeOwner.toPx(34.0f);
                float height = composeOwner.toPx(14.0f);
                float halfHeight = height / 2.0f;
                // Each point packs two floats into a long. The high 32 bits hold halfHeight for
                // start and width - halfHeight for end; the low 32 bits hold the float from the
                // low half of getSize(). If toPx returned 34 and 14, the high halves would be 7
                // and 27.
                long start = (Float.floatToRawIntBits(Float.intBitsToFloat((int) (composeOwner.getSize() & 0xFFFFFFFFL))) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(halfHeight) << 32);
                long end = (Float.floatToRawIntBits(Float.intBitsToFloat((int) (composeOwner.getSize() & 0xFFFFFFFFL))) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(width - halfHeight) << 32);

                ComposeOwner.drawLine(composeOwner, selectedColor, start, end, height, null, 480);

                return Unit.INSTANCE;
            }
            case 8: {
                EventPayload event = (EventPayload) argument;
                // Here target holds a callback, not a value; the event goes to whatever function
                // it currently stores.
                final Function1 focusBlocker = (Function1) this.target.getValue();
                focusBlocker.invoke(event);
                return Unit.INSTANCE;
            }
            case 9: {
                String item = (String) argument;
                item.getClass();
                this.target.setValue(item);
                return Unit.INSTANCE;
            }
            case 10: {
                PackedSize size = (PackedSize) argument;
                this.target.setValue(size);
                return Unit.INSTANCE;
            }
            case 11: {
                Integer value = (Integer) argument;
                // The argument is null-checked before the callback is read from target.
                value.getClass();
                Function1 onCheckedChanged = (Function1) this.target.getValue();
                onCheckedChanged.invoke(value);
                return Unit.INSTANCE;
            }
            case 12: {
                Integer zoomLevel = (Integer) argument;
                zoomLevel.getClass();
                Function1 onZoomChanged = (Function1) this.target.getValue();
                onZoomChanged.invoke(zoomLevel);
                return Unit.INSTANCE;
            }
            default: {
                // Any type byte outside 0 to 12 lands here and stores the argument as a String,
                // with no null check.
                String scheme = (String) argument;
                this.target.setValue(scheme);
                return Unit.INSTANCE;
            }
        }
    }
}
