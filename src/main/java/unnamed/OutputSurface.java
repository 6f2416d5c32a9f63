/*
 * Immutable value that pairs an EGL surface with its width and height, compared and hashed by all
 * three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        if (eglSurface == null) {
            Errors2.fail("Null eglSurface");
            // If fail returns, throwing null raises a NullPointerException, so no instance ever
            // holds a null surface.
            throw null;
        } else {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OutputSurface) {
            OutputSurface that = (OutputSurface) obj;
            // Surfaces are compared with equals and sizes by value, which matches the fields mixed
            // into hashCode below.
            return this.eglSurface.equals(that.eglSurface) && this.width == that.width && this.height == that.height;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = this.eglSurface.hashCode() ^ 1000003;
        // Multiplies by 1000003 and XORs each field in turn; int overflow wraps silently, which
        // does no harm to a hash.
        return ((((h * 1000003) ^ this.width) * 1000003) ^ this.height);
    }

    @Override
    public final String toString() {
        return "OutputSurface{eglSurface=" + this.eglSurface + ", width=" + this.width + ", height=" + this.height + "}";
    }
}
