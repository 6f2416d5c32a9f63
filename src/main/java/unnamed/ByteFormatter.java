/*
 * Implements Kotlin's Function1 as one class whose byte kind selects one of many unrelated
 * callbacks in invoke. They cover view factories, list-key and id extractors, type filters, error
 * handlers that ignore their input, drawing and layer callbacks, and a view-model factory. The
 * cases share no state beyond kind, and one case (kind 1) builds another instance (kind 8) to map
 * list elements. Any kind without its own case, such as 29, falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.valtatix.sign.storage.data.dao.namespace.NamespaceDaoQueries;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import one.mixin.android.R;
import one.mixin.android.vo.UserItem;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.lottie.RLottieDrawable;
import one.mixin.android.widget.lottie.RLottieImageView;

public final class ByteFormatter implements Function1 {
    // Selects which of the bundled lambdas this instance runs.
    public final byte kind;

    public ByteFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // Each case casts input to the type it expects, so a mismatched kind and input fails with
        // ClassCastException.
        switch (this.kind) {
            case 7: {
                // The getClass call throws NullPointerException on a null context before any view
                // is built.
                Context context = (Context) input;
                context.getClass();
                // Kinds 7, 9 and 12 build the same NameTextView with 16-unit text.
                NameTextView nameTextView = new NameTextView(context);
                nameTextView.getTextView().setTextSize(16.0f);
                return nameTextView;
            }
            case 26: {
                // Kinds 26, 27 and 28 hand the input straight to NamespaceDaoQueries and return
                // its result unchanged.
                return NamespaceDaoQueries.b((Function1) input);
            }
            case 23: {
                return ((SelectionInfo) input).id;
            }
            case 8: {
                // Kind 8 maps a BotItem to its botId; kind 1 uses it as the element transform for
                // joinToString.
                BotItem botItem = (BotItem) input;
                botItem.getClass();
                return botItem.botId;
            }
            case 15: {
                RangePair pair = (RangePair) input;
                return StringUtils.formatRange(pair.start, pair.end, "[", ", ", ")");
            }
            case 22: {
                // Kinds 16, 18, 21, 22 and 24 accept a Throwable, ignore it and return Unit.
                Throwable error = (Throwable) input;
                return Unit.INSTANCE;
            }
            case 21: {
                Throwable error = (Throwable) input;
                return Unit.INSTANCE;
            }
            case 24: {
                Throwable error = (Throwable) input;
                return Unit.INSTANCE;
            }
            case 16: {
                Throwable error = (Throwable) input;
                return Unit.INSTANCE;
            }
            case 9: {
                Context context = (Context) input;
                context.getClass();
                NameTextView nameTextView = new NameTextView(context);
                nameTextView.getTextView().setTextSize(16.0f);
                return nameTextView;
            }
            case 18: {
                Throwable error = (Throwable) input;
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind not listed, building a SavedStateViewModel around a
                // handle created from the extras.
                ViewModelExtras extras = (ViewModelExtras) input;
                extras.getClass();
                return new SavedStateViewModel(SavedStateHandles.create(extras));
            }
            case 17: {
                // Kinds 17 and 19 both test for UserItem; kind 20 tests for TransferFilter
                // instead.
                ListItem it = (ListItem) input;
                it.getClass();
                return Boolean.valueOf(it instanceof UserItem);
            }
            case 0: {
                Canvas2 drawWithCache = (Canvas2) input;
                drawWithCache.getClass();
                // The shadow depth is 4 converted to pixels, e.g. 8 px at a scale of 2.
                float shadowSize = drawWithCache.toPx(4.0f);
                ColorUtils[] colors = new ColorUtils[2];
                long startColor = ColorUtils.TRANSPARENT;
                colors[0] = new ColorUtils(startColor);
                // The gradient runs from fully transparent to black at 5% alpha.
                long endColor = ColorUtils.copyWithAlpha(ColorUtils.BLACK, 0.05f);
                colors[1] = new ColorUtils(endColor);
                List stops = ListUtils.listOf(colors);
                float offset = -shadowSize;
                // High bits are zero here, so the gradient start is (0, -shadowSize) and its end,
                // 0L, is (0, 0).
                long gradientStart = Float.floatToRawIntBits(offset) & 0xffffffffL;
                // Offsets and sizes are two floats packed into one long (x in the high bits, y in the low bits).
                Canvas2.drawRect(drawWithCache, new GradientBrush(gradientStart, 0L, stops), Float.floatToRawIntBits(offset) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawWithCache.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(shadowSize) & 0xffffffffL, 0.0f, null, 120);
                // Taken together, a strip as wide as the canvas and shadowSize tall is drawn just
                // above y = 0, darkening toward the top edge; at 8 px it spans y = -8 to 0.
                return Unit.INSTANCE;
            }
            case 19: {
                ListItem it = (ListItem) input;
                it.getClass();
                return Boolean.valueOf(it instanceof UserItem);
            }
            case 20: {
                ListItem it = (ListItem) input;
                it.getClass();
                return Boolean.valueOf(it instanceof TransferFilter);
            }
            case 28: {
                return NamespaceDaoQueries.d((Function1) input);
            }
            case 12: {
                Context context = (Context) input;
                context.getClass();
                NameTextView nameTextView = new NameTextView(context);
                nameTextView.getTextView().setTextSize(16.0f);
                return nameTextView;
            }
            case 27: {
                return NamespaceDaoQueries.f((CursorRow) input);
            }
            case 1: {
                List list = (List) input;
                list.getClass();
                // A limit of -1 means no truncation, and each element becomes its botId, so bots
                // "a" and "b" join to "a:b".
                return CollectionsKt.joinToString(list, ":", "", "", -1, "...", new ByteFormatter((byte) 8));
            }
            case 25: {
                // Kind 25 returns its string unchanged.
                String it = (String) input;
                it.getClass();
                return it;
            }
            case 4: {
                // Kinds 4 and 6 return the same constant key whatever the entry, kind 2 returns
                // another constant for a list, and kind 3 prefixes the id with "favorite:".
                BotEntry it = (BotEntry) input;
                it.getClass();
                return "bot_row";
            }
            case 14: {
                // Sets an elevation of 4, a rounded shape with radius 2 and clipping on the given
                // layer.
                LayerScope layer = (LayerScope) input;
                layer.getClass();
                layer.setShadowElevation(4.0f);
                layer.setShape(DpSpacing.roundedCorner(2.0f));
                layer.setClip(true);
                return Unit.INSTANCE;
            }
            case 10: {
                Context context = (Context) input;
                context.getClass();
                RLottieImageView rLottieImageView = new RLottieImageView(context);
                // The animation is rendered at 30 dp but placed in a 24 dp box, so the offset is
                // negative.
                int size = ActivityUtils.dpToPx(context, 30.0f);
                RLottieDrawable rLottieDrawable = new RLottieDrawable(R.raw.anim_referral, "referral", size, size, true);
                rLottieDrawable.autoRepeat = true;
                // Together with autoRepeat this makes the animation loop without a practical end.
                rLottieDrawable.autoRepeatCount = Integer.MAX_VALUE;
                rLottieImageView.setAnimation(rLottieDrawable);
                float offset = (ActivityUtils.dpToPx(context, 24.0f) - size) / 2.0f;
                rLottieImageView.setScaleType(ImageView.ScaleType.MATRIX);
                Matrix matrix = new Matrix();
                // At a scale of 1 the offset is (24 - 30) / 2 = -3, so the image moves by (-3,
                // -1), with the vertical value adding 2 dp.
                matrix.setTranslate(offset, ActivityUtils.dpToPx(context, 2.0f) + offset);
                rLottieImageView.setImageMatrix(matrix);
                rLottieImageView.playAnimation();
                return rLottieImageView;
            }
            case 3: {
                BotEntry it = (BotEntry) input;
                it.getClass();
                return ErrorFactory.concat("favorite:", it.getId());
            }
            case 6: {
                BotEntry it = (BotEntry) input;
                it.getClass();
                return "bot_row";
            }
            case 2: {
                List list = (List) input;
                list.getClass();
                return "internal_bot_row";
            }
            case 13: {
                NameTextView view = (NameTextView) input;
                // Kind 13 only null-checks its view and changes nothing.
                view.getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                BotEntry it = (BotEntry) input;
                it.getClass();
                return it.getId();
            }
            case 11: {
                RLottieImageView view = (RLottieImageView) input;
                view.getClass();
                // The animated drawable is fetched before the view's drawable is cleared, so it
                // can still be recycled afterwards.
                RLottieDrawable animatedDrawable = view.getAnimatedDrawable();
                RLottieDrawable currentDrawable = view.lottieDrawable;
                if (currentDrawable != null) {
                    // The current drawable is marked as detached before the view drops its
                    // reference to it.
                    currentDrawable.attached = false;
                }
                view.lottieDrawable = null;
                view.setImageDrawable(null);
                if (animatedDrawable != null) {
                    animatedDrawable.recycle(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
