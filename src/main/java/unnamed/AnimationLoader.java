/*
 * Builds a value on demand from a stored selector byte and fragment. Selectors 1, 2, 3 and every
 * other byte each load a different animation resource and force its duration to 200 ms, while
 * selector 0 instead returns whatever FunctionTypeUtils.getTipBundle gives for the fragment. Each
 * invoke call does the work again, so every call yields a newly loaded Animation.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.jvm.functions.Function0;

public final class AnimationLoader implements Function0
{
    public final byte animationType;
    public final AnimatedFragment fragment;

    /**
     * The byte picks the branch in invoke; any value other than 0 to 3, including negatives, takes
     * the default resource.
     */
    public AnimationLoader(AnimatedFragment fragment, byte b)
    {
        this.animationType = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke()
    {
        byte animationType = this.animationType;
        androidx.fragment.app.Fragment fragment = this.fragment;
        switch (animationType)
        {
            // Reached for 4 and every unmatched byte.
            default:
                FragmentCompanion companion = AnimatedFragment.Companion;
                Animation animation= AnimationUtils.loadAnimation(fragment.U0(), 2130772046);
                // Overrides whatever duration the resource itself declares.
                animation.setDuration(200);
                return animation;

            case 3:
                FragmentCompanion companion3 = AnimatedFragment.Companion;
                Animation animation3 = AnimationUtils.loadAnimation(fragment.U0(), 2130772042);
                animation3.setDuration(200);
                return animation3;

            case 2:
                FragmentCompanion companion2 = AnimatedFragment.Companion;
                Animation animation2 = AnimationUtils.loadAnimation(fragment.U0(), 2130772045);
                animation2.setDuration(200);
                return animation2;

            case 1:
                FragmentCompanion companion1 = AnimatedFragment.Companion;
                Animation animation1 = AnimationUtils.loadAnimation(fragment.U0(), 2130772043);
                animation1.setDuration(200);
                return animation1;

            case 0:
                FragmentCompanion companion0 = AnimatedFragment.Companion;
                // This branch does not return an Animation, so callers must not cast every result
                // to Animation.
                return FunctionTypeUtils.getTipBundle(fragment.T0());
        }
    }
}
