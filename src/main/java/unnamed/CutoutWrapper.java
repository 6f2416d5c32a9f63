package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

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

    public final Margins getSafeInsets() {
        if(Build.VERSION.SDK_INT >= 30) {
            return Margins.fromPlatform(CompatHelper.getWaterfallInsetsOf(this.cutout));
        }

        return Margins.NONE;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
