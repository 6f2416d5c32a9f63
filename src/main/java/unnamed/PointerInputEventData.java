/*
 * An immutable value object for one pointer event: identity, timing, positions, press state,
 * pressure, pointer type, hover state, historical samples, scroll delta, and gesture scale and pan
 * values. Offset-like fields are held as longs and compared and printed through PointerEvent
 * helpers. The id goes through Equality helpers. equals, hashCode and toString all cover all
 * thirteen fields.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Data for a single pointer event: position, timing, pressure,
 * and gesture-specific data like scale and pan factors.
 */
public final class PointerInputEventData {

    public final long id;
    public final long uptime;
    /**
     * The position fields, scrollDelta and panGestureOffset are held as single long values and are
     * only read through PointerEvent.offsetEquals and offsetToString.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * Only the low 8 bits of the int passed to the constructor are kept, and toString renders the
     * value through PointerTypes.describe.
     */
    public final byte type;  // PointerType value
    public final boolean activeHover;
    /**
     * Stored as the list passed in, so later changes to that list show up in equals, hashCode and
     * toString.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * Every field is assigned directly from its argument; nothing is validated, so a null
     * historical list makes equals and hashCode throw NullPointerException.
     */
    public PointerInputEventData(
            final long id, final long uptime, final long positionOnScreen, final long position,
            final boolean down, final float pressure, final int type, final boolean activeHover,
            final ArrayList historical, final long scrollDelta, final float scaleGestureFactor,
            final long panGestureOffset, final long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = (byte) type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    // ========================================================================
    // equals / hashCode / toString
    // ========================================================================

    @Override
    public final boolean equals(final Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the floatToIntBits values used in hashCode.
        if (this == other) return true;
        if (!(other instanceof PointerInputEventData)) return false;

        final PointerInputEventData that = (PointerInputEventData) other;
        return Equality.idEquals(this.id, that.id) &&
               this.uptime == that.uptime &&
               PointerEvent.offsetEquals(this.positionOnScreen, that.positionOnScreen) &&
               PointerEvent.offsetEquals(this.position, that.position) &&
               this.down == that.down &&
               Float.compare(this.pressure, that.pressure) == 0 &&
               this.type == that.type &&
               this.activeHover == that.activeHover &&
               this.historical.equals(that.historical) &&
               PointerEvent.offsetEquals(this.scrollDelta, that.scrollDelta) &&
               Float.compare(this.scaleGestureFactor, that.scaleGestureFactor) == 0 &&
               PointerEvent.offsetEquals(this.panGestureOffset, that.panGestureOffset) &&
               PointerEvent.offsetEquals(this.originalEventPosition, that.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals with the usual 31 multiplier. Booleans map
        // to 1231 or 1237, the same values Boolean.hashCode uses.
        int result = Long.hashCode(id);
        result = 31 * result + Long.hashCode(uptime);
        result = 31 * result + Long.hashCode(positionOnScreen);
        result = 31 * result + Long.hashCode(position);
        result = 31 * result + (down ? 1231 : 1237);
        result = 31 * result + Float.floatToIntBits(pressure);
        result = 31 * result + (int) type;
        result = 31 * result + (activeHover ? 1231 : 1237);
        result = 31 * result + historical.hashCode();
        result = 31 * result + Long.hashCode(scrollDelta);
        result = 31 * result + Float.floatToIntBits(scaleGestureFactor);
        result = 31 * result + Long.hashCode(panGestureOffset);
        result = 31 * result + Long.hashCode(originalEventPosition);
        return result;
    }

    @Override
    public final String toString() {
        // The output reads PointerInputEventData(id=…, uptime=…, …), with offsets, the id and the
        // type shown through their helper formatters and all other fields appended raw.
        final StringBuilder sb = new StringBuilder();
        sb.append("PointerInputEventData(id=")
                .append(Equality.idToString(id))
                .append(", uptime=").append(uptime)
                .append(", positionOnScreen=").append(PointerEvent.offsetToString(positionOnScreen))
                .append(", position=").append(PointerEvent.offsetToString(position))
                .append(", down=").append(down)
                .append(", pressure=").append(pressure)
                .append(", type=").append(PointerTypes.describe(type))
                .append(", activeHover=").append(activeHover)
                .append(", historical=").append(historical)
                .append(", scrollDelta=").append(PointerEvent.offsetToString(scrollDelta))
                .append(", scaleGestureFactor=").append(scaleGestureFactor)
                .append(", panGestureOffset=").append(PointerEvent.offsetToString(panGestureOffset))
                .append(", originalEventPosition=").append(PointerEvent.offsetToString(originalEventPosition))
                .append(')');
        return sb.toString();
    }
}
