/*
 * Value wrapper around a DisplayCutout whose equality, hash and text all come from the wrapped
 * cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

import androidx.core.graphics.Insets;

public final class CutoutWrapper {
    public final DisplayCutout cutout;

    public CutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }

        if(object0 != null && CutoutWrapper.class == object0.getClass()) {
            return this.cutout.equals(((CutoutWrapper)object0).cutout);
        }

        return false;
    }

    public final Insets getSafeInsets() {
        // Waterfall insets exist only from API 30; older versions report no insets.
        if(Build.VERSION.SDK_INT >= 30) {
            return Insets.toCompatInsets(this.cutout.getWaterfallInsets());
        }

        return Insets.NONE;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads DisplayCutoutCompat, not this class's name.
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
