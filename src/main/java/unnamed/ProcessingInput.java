/*
 * Immutable value pairing a SurfaceEdge with a list of output configurations. Its equality, hash
 * and string form are all based on both fields.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

import java.util.List;

public final class ProcessingInput {
    public final SurfaceEdge surfaceEdge;
    public final List outConfigs;

    public ProcessingInput(SurfaceEdge surfaceEdge, List outConfigs) {
        // Both fields are required. A null argument is reported to Errors2, and then `throw null`
        // raises NullPointerException, so equals and hashCode can dereference the fields without
        // checks.
        if (surfaceEdge == null) {
            Errors2.reportNull("Null surfaceEdge");
            throw null;
        }
        this.surfaceEdge = surfaceEdge;
        if (outConfigs == null) {
            Errors2.reportNull("Null outConfigs");
            throw null;
        }
        this.outConfigs = outConfigs;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProcessingInput)) {
            return false;
        }
        ProcessingInput that = (ProcessingInput) other;
        return this.surfaceEdge.equals(that.surfaceEdge)
                && this.outConfigs.equals(that.outConfigs);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        // Multiplication binds tighter than ^, so each step is (1000003 * hash) ^ fieldHash.
        // Starting from 1, the first step gives 1000003 ^ surfaceEdge.hashCode().
        hash = 1000003 * hash ^ this.surfaceEdge.hashCode();
        hash = 1000003 * hash ^ this.outConfigs.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("In{surfaceEdge=");
        sb.append(this.surfaceEdge);
        sb.append(", outConfigs=");
        sb.append(this.outConfigs);
        sb.append("}");
        return sb.toString();
    }
}
