/*
 * Immutable value holding a primary and a secondary SurfaceEdge plus a list of output configs,
 * with field-wise equals, hashCode and toString. The constructor null-checks both edges;
 * outConfigs is stored as given.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

import java.util.ArrayList;

public final class SurfaceEdgeConfig {

    public SurfaceEdgeConfig(SurfaceEdge primarySurfaceEdge, SurfaceEdge secondarySurfaceEdge, ArrayList outConfigs) {
        if (primarySurfaceEdge == null) {
            Errors2.throwNullPointer("Null primarySurfaceEdge");
            throw null;
        }
        this.primarySurfaceEdge = primarySurfaceEdge;
        if (secondarySurfaceEdge == null) {
            Errors2.throwNullPointer("Null secondarySurfaceEdge");
            throw null;
        }
        this.secondarySurfaceEdge = secondarySurfaceEdge;
        this.outConfigs = outConfigs;
    }

    public final SurfaceEdge primarySurfaceEdge;
    public final SurfaceEdge secondarySurfaceEdge;

    public final ArrayList outConfigs;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The class is final, so this instanceof test matches only SurfaceEdgeConfig instances.
        if (o instanceof SurfaceEdgeConfig) {
            SurfaceEdgeConfig that = (SurfaceEdgeConfig) o;
            return (this.primarySurfaceEdge.equals(that.primarySurfaceEdge))
                    && (this.secondarySurfaceEdge.equals(that.secondarySurfaceEdge))
                    && (this.outConfigs.equals(that.outConfigs));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each step multiplies by 1000003 and then XORs in one field's hash, so starting from 1
        // the first step gives 1000003 XOR the primary edge's hash.
        h$ *= 1000003;
        h$ ^= primarySurfaceEdge.hashCode();
        h$ *= 1000003;
        h$ ^= secondarySurfaceEdge.hashCode();
        h$ *= 1000003;
        h$ ^= outConfigs.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "In{"
                + "primarySurfaceEdge=" + primarySurfaceEdge + ", "
                + "secondarySurfaceEdge=" + secondarySurfaceEdge + ", "
                + "outConfigs=" + outConfigs + "}";
    }
}
