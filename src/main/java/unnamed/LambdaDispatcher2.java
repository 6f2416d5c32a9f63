/*
 * One Function1 class stands in for many small lambdas, chosen by the byte $id set at
 * construction. invoke casts obj to the type each case expects. The cases format bytes, pick list
 * keys and labels, build and release views, and discard Throwables. Any $id outside 0 to 28 takes
 * the default branch and returns ValueHolder.value. Case 7 builds another instance with $id 14 to
 * map each list element.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import one.mixin.android.R;
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;
import one.mixin.android.vo.UserItem;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.lottie.RLottieDrawable;
import one.mixin.android.widget.lottie.RLottieImageView;

public final class LambdaDispatcher2 implements Function1 {
    public final byte $id;

    public LambdaDispatcher2(byte b) {
        this.$id = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                // The byte is boxed into a one-element varargs array. "%02x" prints two lowercase
                // hex digits, so 10 becomes "0a", and -1 becomes "ff" because a negative Byte is
                // formatted as unsigned.
                Object[] objArr = {(Byte) obj};
                return String.format("%02x", Arrays.copyOf(objArr, objArr.length));
            case 1:
                // Cases 1 to 4 differ only in the call and its first argument: 1 and 3 call c, 2
                // and 4 call f, and cases 1 and 2 pass 0 while cases 3 and 4 pass 1. All four
                // share the same st9.X arguments and a TransitionLambdas with id 11.
                final var it = (v70) obj;
                MnemonicPhraseBackupFragmentCompanion logTag = MnemonicPhraseBackupFragment.Companion;
                Intrinsics.checkNotNullParameter(it, "$this$null");
                return it.c(0, st9.X(300, 0, null, 6), new TransitionLambdas((byte) 11));
            case 2:
                final var it2 = (v70) obj;
                MnemonicPhraseBackupFragmentCompanion logTag2 = MnemonicPhraseBackupFragment.Companion;
                Intrinsics.checkNotNullParameter(it2, "$this$null");
                return it2.f(0, st9.X(300, 0, null, 6), new TransitionLambdas((byte) 11));
            case 3:
                final var it3 = (v70) obj;
                MnemonicPhraseBackupFragmentCompanion logTag3 = MnemonicPhraseBackupFragment.Companion;
                Intrinsics.checkNotNullParameter(it3, "$this$null");
                return it3.c(1, st9.X(300, 0, null, 6), new TransitionLambdas((byte) 11));
            case 4:
                final var it4 = (v70) obj;
                MnemonicPhraseBackupFragmentCompanion logTag4 = MnemonicPhraseBackupFragment.Companion;
                Intrinsics.checkNotNullParameter(it4, "$this$null");
                return it4.f(1, st9.X(300, 0, null, 6), new TransitionLambdas((byte) 11));
            case 5:
                final var it5 = (Integer) obj;
                // 9 maps to "empty", 11 to "delete", and any other integer, such as 3, to "digit".
                // The Integer is unboxed, so null would throw.
                return it5 != 9 ? it5 != 11 ? "digit" : "delete" : "empty";
            case 6:
                final var it6 = (ao5) obj;
                Intrinsics.checkNotNullParameter(it6, "$this$Stroke");
                float w = it6.A0(4.0f);
                List colors = yg3.j(new hh3[]{new hh3(y1p.b(0)), new hh3(hh3.b(y1p.d(4278190080L), 0.05f))});
                // gradient strip of height w drawn just above the top edge
                long start = Float.floatToRawIntBits(-w) & 0xffffffffL;
                // The third argument repeats that packing. The fourth pairs the float in the high
                // half of it6.h() with w in the low half.
                ao5.l(it6, new oba(start, 0L, colors), Float.floatToRawIntBits(-w) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (it6.h() >> 32))) << 32
                                | Float.floatToRawIntBits(w) & 0xffffffffL, 0.0f, null, 120);
                return Unit.INSTANCE;
            case 7:
                final var it7 = (List) obj;
                Intrinsics.checkNotNullParameter(it7, "$this$null");
                // Elements are mapped through case 14 to their KeyPart.value and joined with ":"
                // and no prefix or suffix. A limit of -1 cuts nothing, so "..." never appears.
                return CollectionsKt.joinToString(it7, ":", "", "", -1, "...", new LambdaDispatcher2((byte) 14));
            case 8:
                Intrinsics.checkNotNullParameter((List) obj, "$this$null");
                // Cases 8, 10 and 12 ignore their argument and return a fixed key. Case 9 puts
                // "favorite:" before the message id, and case 11 returns the id alone.
                return "internal_bot_row";
            case 9:
                final var it8 = (MessageItem) obj;
                Intrinsics.checkNotNullParameter(it8, "$this$null");
                return "favorite:" + it8.getId();
            case 10:
                Intrinsics.checkNotNullParameter((MessageItem) obj, "$this$null");
                return "bot_row";
            case 11:
                final var it9 = (MessageItem) obj;
                Intrinsics.checkNotNullParameter(it9, "$this$null");
                return it9.getId();
            case 12:
                Intrinsics.checkNotNullParameter((MessageItem) obj, "$this$null");
                return "bot_row";
            case 13:
                final var it10 = (Context) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                // Cases 13, 15 and 18 build the same NameTextView with its inner text at size 16.
                // Case 19 accepts such a view and does nothing with it.
                final var nameTextView = new NameTextView(it10);
                nameTextView.getTextView().setTextSize(16.0f);
                return nameTextView;
            case 14:
                final var it11 = (KeyPart) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                return it11.value;
            case 15:
                final var it12 = (Context) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                final var nameTextView2 = new NameTextView(it12);
                nameTextView2.getTextView().setTextSize(16.0f);
                return nameTextView2;
            case 16:
                final var it13 = (Context) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                var giftAnimation = new RLottieImageView(it13);
                // o is 30dp in pixels and serves as both drawable dimensions. autoRepeatCount set
                // to Integer.MAX_VALUE keeps the animation repeating.
                int o = ActivityUtils.dpToPx(it13, 30.0f);
                var rLottieDrawable = new RLottieDrawable(R.raw.ic_referral, "referral", o, o, true);
                rLottieDrawable.autoRepeat = true;
                rLottieDrawable.autoRepeatCount = Integer.MAX_VALUE;
                giftAnimation.setAnimation(rLottieDrawable);
                // o2 is 24dp minus 30dp, so it is negative. If 30dp is 60px, 24dp is 48px and 2dp
                // is 4px, then o2 is -12 and the image moves 6px left and 2px up. Half of o2
                // centres the larger drawable, and the extra 2dp shifts it down.
                float o2 = (float) (ActivityUtils.dpToPx(it13, 24.0f) - o);
                // setImageMatrix only takes effect with the MATRIX scale type.
                giftAnimation.setScaleType(ImageView.ScaleType.MATRIX);
                var rect = new Matrix();
                rect.setTranslate(o2 / 2, ActivityUtils.dpToPx(it13, 2.0f) + (o2 / 2.0f));
                giftAnimation.setImageMatrix(rect);
                giftAnimation.playAnimation();
                return giftAnimation;
            case 17:
                final var it14 = (RLottieImageView) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                // The animated drawable is captured before setImageDrawable(null) clears the view,
                // so it can still be recycled afterwards.
                RLottieDrawable animatedDrawable = it14.getAnimatedDrawable();
                RLottieDrawable rLottieDrawable2 = it14.lottieDrawable;
                if (rLottieDrawable2 != null) {
                    rLottieDrawable2.attached = false;
                }
                it14.lottieDrawable = null;
                it14.setImageDrawable(null);
                if (animatedDrawable != null) {
                    animatedDrawable.recycle(true);
                }
                return Unit.INSTANCE;
            case 18:
                final var it15 = (Context) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                final var safetyNumberFp = new NameTextView(it15);
                safetyNumberFp.getTextView().setTextSize(16.0f);
                return safetyNumberFp;
            case 19:
                Intrinsics.checkNotNullParameter((NameTextView) obj, "it");
                return Unit.INSTANCE;
            case 20:
                final var it16 = (v9g) obj;
                Intrinsics.checkNotNullParameter(it16, "$this$$receiver");
                it16.q(4.0f);
                it16.r(deg.a(2.0f));
                it16.e(true);
                return Unit.INSTANCE;
            case 21:
                final var kw = (IndexRange) obj;
                return ErrorMessages.format(kw.start, kw.end, "[", ", ", ")");
            case 22:
                final var it17 = (Throwable) obj;
                // Cases 22, 24, 27 and 28 take a Throwable, discard it and return Unit.
                return Unit.INSTANCE;
            case 23:
                final var it18 = (ListItem) obj;
                Intrinsics.checkNotNullParameter(it18, "it");
                // Cases 23 and 25 test for UserItem and case 26 for AppItem. A null item fails the
                // not-null check first.
                return Boolean.valueOf(it18 instanceof UserItem);
            case 24:
                final var it19 = (Throwable) obj;
                return Unit.INSTANCE;
            case 25:
                final var it20 = (ListItem) obj;
                Intrinsics.checkNotNullParameter(it20, "it");
                return Boolean.valueOf(it20 instanceof UserItem);
            case 26:
                final var it21 = (ListItem) obj;
                Intrinsics.checkNotNullParameter(it21, "it");
                return Boolean.valueOf(it21 instanceof AppItem);
            case 27:
                final var it22 = (Throwable) obj;
                return Unit.INSTANCE;
            case 28:
                final var it23 = (Throwable) obj;
                return Unit.INSTANCE;
            default:
                final var status = (ValueHolder) obj;
                return status.value;
        }
    }
}
