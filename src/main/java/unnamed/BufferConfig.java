package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * A thread-local whose initial value per thread depends on the kind given by its holder:
 * 14 the AES-GCM cipher (AesGcmKey), 17 a PathMeasure and 18/19 scratch Paths (GraphicsUtils2's
 * path trimming), 20 a four-float point buffer (GraphicsUtils2), 25 the log call's recursion
 * counter (RecursionDepth). Kinds 4, 16 and 24 (FrameChoreographer, Defaults8,
 * ReleasableCounter) are read by no file yet and start empty (null).
 */
public final class BufferConfig extends ThreadLocal {
    public final byte kind;

    public BufferConfig(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (this.kind) {
            case 14:
                try {
                    return Cipher.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 17:
                return new PathMeasure();
            case 18:
            case 19:
                return new Path();
            case 20:
                return new float[4];
            case 25:
                return new RecursionDepth();
            default:
                return super.initialValue();
        }
    }
}
