/*
 * A value object holding one ProfilingTrigger; its string form, equality and hash all come from
 * that trigger alone.
 */
package unnamed;

public final class ProfilingInfo extends BaseProfilingInfo {
    public final ProfilingTrigger profilingTrigger;

    public ProfilingInfo(ProfilingTrigger profilingTrigger) {
        this.profilingTrigger = profilingTrigger;
    }

    @Override
    public final String toString() {
        return "ProfilingManagerInfo{profilingTrigger=" + this.profilingTrigger + "}";
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BaseProfilingInfo) {
            ProfilingTrigger otherTrigger = ((ProfilingInfo) object).profilingTrigger;
            // A null trigger on this instance throws NullPointerException here.
            return this.profilingTrigger.equals(otherTrigger);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs a fixed constant with the trigger's hash, so equal triggers give equal hashes.
        return 0xf4243 ^ this.profilingTrigger.hashCode();
    }
}
