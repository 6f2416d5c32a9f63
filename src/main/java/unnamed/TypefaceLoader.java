package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader
{
    Typeface loadTypeface(FontStyles fontStyles, int style);
}
