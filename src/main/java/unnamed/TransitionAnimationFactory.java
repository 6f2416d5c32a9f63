/*
 * Lazily creates one of five objects for a TransitionFragment, chosen by the kind byte. Kind 0
 * wraps the fragment's T0() result through ContextUtils4.create. Every other kind loads an
 * animation resource with the context from U0() and fixes its duration at 200 ms. Kinds 1, 2 and 3
 * each use their own resource, and any other value falls to the default resource. Each call builds
 * a new object.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.jvm.functions.Function0;

public final class TransitionAnimationFactory implements Function0 {
    public final byte kind;
    public final TransitionFragment fragment;

    public TransitionAnimationFactory(TransitionFragment transitionFragment, byte kind) {
        this.kind = kind;
        this.fragment = transitionFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TransitionFragment transitionFragment = this.fragment;
                JsonState jsonState = TransitionFragment.TAG;
                return ContextUtils4.create(transitionFragment.T0());
            case 1:
                TransitionFragment transitionFragment2 = this.fragment;
                JsonState jsonState2 = TransitionFragment.TAG;
                // Loading with the fragment's context resolves the resource against that context's
                // theme and resources.
                Animation loadAnimation = AnimationUtils.loadAnimation(transitionFragment2.U0(), 2130772043);
                // setDuration overrides whatever duration the resource declares, so all four
                // animations run for 200 ms.
                loadAnimation.setDuration(200L);
                return loadAnimation;
            case 2:
                TransitionFragment transitionFragment3 = this.fragment;
                JsonState jsonState3 = TransitionFragment.TAG;
                Animation loadAnimation2 = AnimationUtils.loadAnimation(transitionFragment3.U0(), 2130772045);
                loadAnimation2.setDuration(200L);
                return loadAnimation2;
            case 3:
                TransitionFragment transitionFragment4 = this.fragment;
                JsonState jsonState4 = TransitionFragment.TAG;
                Animation loadAnimation3 = AnimationUtils.loadAnimation(transitionFragment4.U0(), 2130772042);
                loadAnimation3.setDuration(200L);
                return loadAnimation3;
            default:
                // The default case covers kind 4 and any unmatched value.
                TransitionFragment transitionFragment5 = this.fragment;
                JsonState jsonState5 = TransitionFragment.TAG;
                Animation loadAnimation4 = AnimationUtils.loadAnimation(transitionFragment5.U0(), 2130772046);
                loadAnimation4.setDuration(200L);
                return loadAnimation4;
        }
    }
}
