/*
 * Loads a Typeface for a given font weight and integer style.
 */
package unnamed;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

public interface TypefaceLoader
{
    Typeface loadTypeface(FontWeight fontStyles, int style);
}
