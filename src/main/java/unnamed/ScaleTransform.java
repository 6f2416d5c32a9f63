/*
 * Stateless singleton that turns a Modifier and a flag into a new Modifier by calling
 * BuilderFinisher.create with a fixed value of 1.0.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ScaleTransform implements ModifierTransform {
    public static final ScaleTransform INSTANCE = new ScaleTransform();

    @Override // unnamed.ModifierTransform
    public final Modifier apply(Modifier modifier, boolean flag) {
        return BuilderFinisher.create(1.0f, flag, modifier);
    }
}
