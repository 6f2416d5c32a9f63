/*
 * Value object pairing a non-zero camera state type with an optional error; equality, hashing and
 * text are all built from both fields.
 */
package unnamed;

import androidx.camera.core.CameraState.StateError;

public final class CameraState2 {
    public final int type;
    public final StateError error;

    public CameraState2(int i, StateError cameraError) {
        // Type 0 is rejected: Logger3.fail runs and the constructor then throws, so no instance
        // holds type 0.
        if (i != 0) {
            this.type = i;
            this.error = cameraError;
            return;
        }
        Logger3.fail("Null type");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraState2) {
            CameraState2 cameraState = (CameraState2) obj;
            if (Checks.isSameType(this.type, cameraState.type)) {
                StateError cameraError = cameraState.error;
                StateError cameraError2 = this.error;
                // Errors match when both are null or are equal by equals, so a null error only
                // equals another null error.
                if (cameraError2 == null ? cameraError == null : cameraError2.equals(cameraError)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals: the type hash is mixed first, then XORed with the error's
        // hash, or with 0 when the error is null.
        int hash = (Checks.hashOf(this.type) ^ 1000003) * 1000003;
        StateError cameraError = this.error;
        return hash ^ (cameraError == null ? 0 : cameraError.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        return "CameraState{type=" + ErrorFactory.typeName(this.type) + ", error=" + this.error + "}";
    }
}
