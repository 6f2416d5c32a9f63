/*
 * A shared function that binds a settings layout whose root is a LinearLayout: it looks up
 * seventeen child views by resource ID in a fixed order and returns an AccountSession built from
 * thirteen of them. The views come in four groups of icon, progress bar, row layout and text view,
 * followed by a title; each group's text view must be present but is not passed on. Any lookup
 * that returns null falls through all the nested checks to a single failure that names the ID that
 * was being searched for.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.widget.TitleView;

public final class FragmentSettingConversationBinder extends FunctionReference2 implements Function1 {
    /**
     * Shared arity-1 instance; the owner class, method name and JVM signature go to the superclass
     * as reference metadata.
     */
    public static final FragmentSettingConversationBinder INSTANCE = new FragmentSettingConversationBinder(1, AccountSession.class, "bind", "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentSettingConversationBinding;", 0);

    public FragmentSettingConversationBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Throws NullPointerException straight away when the view is null, before any lookup.
        view.getClass();
        // id is reassigned just before each lookup, so when the chain stops it still holds the ID
        // of the view that was not found; for example a missing second progress bar leaves
        // 2131362596.
        int id = 2131362591;
        ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362591);
        if (firstIcon != null) {
            id = 2131362592;
            ProgressBar firstProgress = (ProgressBar) ViewBindings.findChildViewById(view, 2131362592);
            if (firstProgress != null) {
                id = 2131362593;
                RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362593);
                if (firstLayout != null) {
                    id = 2131362594;
                    // The first group's text view is checked for presence only and is not kept.
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362594) != null) {
                        id = 2131362595;
                        ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362595);
                        if (secondIcon != null) {
                            id = 2131362596;
                            ProgressBar secondProgress = (ProgressBar) ViewBindings.findChildViewById(view, 2131362596);
                            if (secondProgress != null) {
                                id = 2131362597;
                                RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362597);
                                if (secondLayout != null) {
                                    id = 2131362598;
                                    // Like the first, the second, third and fourth groups' text
                                    // views are presence checks only.
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131362598) != null) {
                                        id = 2131363217;
                                        ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363217);
                                        if (thirdIcon != null) {
                                            id = 2131363218;
                                            ProgressBar thirdProgress = (ProgressBar) ViewBindings.findChildViewById(view, 2131363218);
                                            if (thirdProgress != null) {
                                                id = 2131363219;
                                                RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363219);
                                                if (thirdLayout != null) {
                                                    id = 2131363220;
                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363220) != null) {
                                                        id = 2131363221;
                                                        ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363221);
                                                        if (fourthIcon != null) {
                                                            id = 2131363222;
                                                            ProgressBar fourthProgress = (ProgressBar) ViewBindings.findChildViewById(view, 2131363222);
                                                            if (fourthProgress != null) {
                                                                id = 2131363223;
                                                                RelativeLayout fourthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363223);
                                                                if (fourthLayout != null) {
                                                                    id = 2131363224;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363224) != null) {
                                                                        id = 2131363959;
                                                                        // The title is the last required view, so every
                                                                        // group must be found before it is looked up.
                                                                        TitleView titleView = (TitleView) ViewBindings.findChildViewById(view, 2131363959);
                                                                        if (titleView != null) {
                                                                            // The root view must be a LinearLayout or this cast
                                                                            // throws ClassCastException before the result is
                                                                            // built.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            // AccountSession receives the groups from first to
                                                                            // fourth, each as icon, progress bar and row layout,
                                                                            // followed by the title view.
                                                                            return new AccountSession(firstIcon, firstProgress, firstLayout, secondIcon, secondProgress, secondLayout, thirdIcon, thirdProgress, thirdLayout, fourthIcon, fourthProgress, fourthLayout, titleView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded ID into its
        // resource name for the message, and the null return is reached only if Errors2.fail
        // returns normally.
        Errors2.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
