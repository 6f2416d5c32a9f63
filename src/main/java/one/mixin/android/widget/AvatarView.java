package one.mixin.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.BreakIterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A round avatar: the picture at the avatar url, or, when there is none, the first letter of the
 * name on a colour picked from the owner's id (also when the picture fails to load).
 */
public class AvatarView extends FrameLayout {
    private final CircleImageView avatarSimple;
    private final TextView avatarTv;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarSimple = new CircleImageView(context);
        addView(avatarSimple, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        avatarTv = new TextView(context);
        avatarTv.setGravity(Gravity.CENTER);
        avatarTv.setTextColor(Color.WHITE);
        addView(avatarTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInfo(String name, String url, String id) {
        if (url != null && !url.isEmpty()) {
            avatarTv.setVisibility(View.GONE);
            avatarSimple.setVisibility(View.VISIBLE);
            // A picture that fails to load shows the name's letter instead of a blank circle.
            Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    showLetter(name, id);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            }).into(avatarSimple);
            return;
        }
        // A row reused from a picture drops its pending load, so the old picture does not come back.
        Glide.with(this).clear(avatarSimple);
        showLetter(name, id);
    }

    private void showLetter(String name, String id) {
        avatarSimple.setVisibility(View.GONE);
        avatarTv.setVisibility(View.VISIBLE);
        avatarTv.setText(initial(name));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(placeholderColor(getContext(), id));
        avatarTv.setBackground(bg);
    }

    /** The placeholder's letter: the name's first character after any spaces (a full-width one too) and invisible marks (e.g. a right-to-left mark), a whole emoji (e.g. a flag's two code points), upper-cased ("" for no name). */
    public static String initial(String name) {
        String trimmed = name == null ? "" : kotlin.text.StringsKt.trim((CharSequence) name, c -> kotlin.text.CharsKt.isWhitespace(c) || Character.getType(c) == Character.FORMAT).toString();
        BreakIterator characters = BreakIterator.getCharacterInstance();
        characters.setText(trimmed);
        return trimmed.isEmpty() ? "" : trimmed.substring(0, characters.next()).toUpperCase();
    }

    /** The placeholder's colour, picked from the owner's id. */
    public static int placeholderColor(Context context, String id) {
        int[] colors = context.getResources().getIntArray(one.mixin.android.R.array.array_7f030001);
        int index = id == null || colors.length == 0 ? 0 : Math.floorMod(id.hashCode(), colors.length);
        return colors.length == 0 ? Color.GRAY : colors[index];
    }

    /** A group's icon: the picture at its icon url (the file GenerateAvatarWorker drew), the placeholder while it has none. */
    public void setGroup(String url) {
        avatarTv.setVisibility(View.GONE);
        avatarSimple.setVisibility(View.VISIBLE);
        Glide.with(this).load(url).placeholder(one.mixin.android.R.drawable.ic_avatar_place_holder).into(avatarSimple);
    }

    public void bind(String name, String url, String id) {
        setInfo(name, url, id);
    }
}
