package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The scope a button's row content gets: it gives a modifier the row's weight, filling its share
 * or not (ScaleTransform, with weight 1).
 */
public interface ModifierTransform {
    Modifier apply(Modifier modifier, boolean fill);
}
