/*
 * Receives a Float progress value as a Kotlin Function1 callback and fades a progress ring by the
 * same scaled amount, setting both the ring view's alpha and the host arc's angle. When
 * secondaryAlpha is positive, it also fades the binding's container, and faster. The four
 * constructor values stay fixed for each instance, and every value of kind takes the same steps.
 */
package unnamed;

import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FadeUpdateListener implements Function1 {
    public final byte kind;
    public final ProgressHost host;
    public final float maxAlpha;
    public final float secondaryAlpha;

    public FadeUpdateListener(float maxAlpha, ProgressHost progressHost, float secondaryAlpha, byte kind) {
        this.kind = kind;
        this.maxAlpha = maxAlpha;
        this.host = progressHost;
        this.secondaryAlpha = secondaryAlpha;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        float secondaryAlpha = this.secondaryAlpha;
        ProgressHost host = this.host;
        float maxAlpha = this.maxAlpha;
        float value = ((Float) obj).floatValue();
        switch (kind) {
            case 0: {
                // For maxAlpha 1 and value 0.25, the ring alpha and arc angle become 0.75. The
                // container gets (1 - clamp(0.625)) * secondaryAlpha = 0.375 * secondaryAlpha, and
                // it reaches 0 once value is 0.4 or more.
                float appliedValue = maxAlpha * (1.0F - value);
                ProgressBinding binding = host.binding;
                binding.ringView.setAlpha(appliedValue);

                host.arc.setAngle(appliedValue);
                if (secondaryAlpha > 0) {
                    ((FrameLayout) binding.container).setAlpha((1.0F - MathUtils.clamp(2.5F * value, 0.0F, 1.0F)) * secondaryAlpha);
                }

                return Unit.INSTANCE;
            }
            default: {
                float fraction = maxAlpha * (1.0F - value);
                ProgressBinding binding = host.binding;
                binding.ringView.setAlpha(fraction);

                host.arc.setAngle(fraction);
                if (secondaryAlpha > 0) {
                    ((FrameLayout) binding.container).setAlpha((1.0F - MathUtils.clamp(2.5F * value, 0.0F, 1.0F)) * secondaryAlpha);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
