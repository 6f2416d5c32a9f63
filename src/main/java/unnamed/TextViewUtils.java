package unnamed;

import android.graphics.Paint;
import android.util.LruCache;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextViewUtils {
    public static final LruCache variationCache = new LruCache(30);
    public static Paint sharedPaint;

    public static void applyFontVariation(TextView view, String str) {
        // Clear first so that setting the same value again takes effect
        if (Objects.equals(view.getFontVariationSettings(), str)) {
            view.setFontVariationSettings("");
        }
        view.setFontVariationSettings(str);
    }
}
