package unnamed;

import android.widget.Magnifier;

public class MagnifierWrapper implements ProgressListener2 {
    public final Magnifier magnifier;

    public MagnifierWrapper(Magnifier magnifier2) {
        this.magnifier = magnifier2;
    }

    @Override
    public void onProgress(float f, long j, long j2) {
        // The position is packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits
        this.magnifier.show(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 0xffffffffL)));
    }

    public final void dismiss() {
        this.magnifier.dismiss();
    }

    /**
     * Width goes in the high 32 bits and height in the low 32, e.g. 200x100 gives
     * 0x000000C8_00000064. The mask keeps the height's sign bits out of the width.
     */
    public final long getSize() {
        return (((long) this.magnifier.getWidth()) << 32) | (this.magnifier.getHeight() & 0xffffffffL);
    }

    public final void update() {
        this.magnifier.update();
    }
}
