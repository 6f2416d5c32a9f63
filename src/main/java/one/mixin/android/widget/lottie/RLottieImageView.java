package one.mixin.android.widget.lottie;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of stickers and animations (the native animation renderer is absent: a plain image view). */
public class RLottieImageView extends AppCompatImageView {
    public RLottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
