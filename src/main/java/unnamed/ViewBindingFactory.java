/*
 * One Function0 class whose kind byte, set at construction, selects one of six branches acting on
 * the captured view. Kind 0 builds a repeating rotation wobble animator. Kinds 1 and 3 bind a
 * row's child views into AvatarNameViews or AvatarTextViews. Kinds 2 and 4 turn off the drawing
 * cache on views that are not ImageViews, and any other kind invalidates the view. The binding
 * branches return null after reporting the first required child that is absent; the others return
 * the animator or Unit.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.NameTextView;

public final class ViewBindingFactory implements Function0 {
    public final byte kind;
    public final View view;

    public ViewBindingFactory(View view, byte b) {
        this.kind = b;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        View view = this.view;
        // Holds the id of the first missing child in the binding branches; it is used to build the
        // error message.
        int i = 0;
        switch (b) {
            case 0:
                AnimationDefaults springSystem = ViewUtils2.springSystem;
                view.getClass();
                // Rotates through 0, -1, 0, 1 and 0 degrees: a one-degree wobble either side of
                // rest.
                ObjectAnimator animatorDelegate = ObjectAnimator.ofFloat(view, "rotation", 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
                // -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the wobble runs back and
                // forth until cancelled, 450 ms per pass; the animator is returned unstarted.
                animatorDelegate.setRepeatCount(-1);
                animatorDelegate.setRepeatMode(2);
                animatorDelegate.setDuration(450);
                return animatorDelegate;
            case 1:
                // Children are checked in the order avatar_view, center_space, name, name_desc,
                // name_tv, and the first null one decides which id is reported. center_space is
                // only checked for presence and is not stored in the result.
                AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatar_view);
                if (avatarView != null) {
                    if (((Space) ViewBindings.findChildViewById(view, R.id.center_space)) != null) {
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (textView != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.name_desc);
                            if (textView2 != null) {
                                NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(view, R.id.name_tv);
                                if (nameTextView != null) {
                                    RelativeLayout rootView = (RelativeLayout) view;
                                    return new AvatarNameViews(avatarView, textView, textView2, nameTextView);
                                }
                                i = R.id.name_tv;
                            } else {
                                i = R.id.name_desc;
                            }
                        } else {
                            i = R.id.name;
                        }
                    } else {
                        i = R.id.center_space;
                    }
                } else {
                    i = R.id.avatar_view;
                }
                // The message carries the full resource name looked up from the view's Resources,
                // and null is then returned.
                Errors2.t("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                return null;
            case 2:
                int i3 = MediaPagerActivity.$stable;
                if (!(view instanceof ImageView)) {
                    // Only views that are not ImageViews have the drawing cache turned off;
                    // ImageViews are left as they are.
                    view.setDrawingCacheEnabled(false);
                }
                return Unit.INSTANCE;
            case 3:
                // Same pattern as kind 1, but center_space is checked first, then two children by
                // raw id, then text_view. The root must be a RelativeLayout, or the cast below
                // throws.
                if (((Space) ViewBindings.findChildViewById(view, R.id.center_space)) != null) {
                    AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, 2131362868);
                    if (avatarView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362876);
                        if (textView3 != null) {
                            NameTextView nameTextView2 = (NameTextView) ViewBindings.findChildViewById(view, R.id.text_view);
                            if (nameTextView2 != null) {
                                RelativeLayout rootView2 = (RelativeLayout) view;
                                return new AvatarTextViews(avatarView2, textView3, nameTextView2);
                            }
                            i = R.id.text_view;
                        } else {
                            i = 2131362876;
                        }
                    } else {
                        i = 2131362868;
                    }
                } else {
                    i = R.id.center_space;
                }
                Errors2.t("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                return null;
            case 4:
                int i5 = TranscriptMediaPagerActivity.$stable;
                if (!(view instanceof ImageView)) {
                    view.setDrawingCacheEnabled(false);
                }
                return Unit.INSTANCE;
            default:
                // Any other kind value just requests a redraw.
                view.invalidate();
                return Unit.INSTANCE;
        }
    }
}
