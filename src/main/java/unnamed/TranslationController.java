package unnamed;

import android.view.View;

/**
 * Drives a view's horizontal translation; TranslateEndListener resets targetView and re-applies
 * the translation when the animation ends.
 */
public abstract class TranslationController {
    public View targetView;

    public abstract void applyTranslation(float translation, int offset, boolean forward);
}
