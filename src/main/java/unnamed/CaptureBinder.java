/*
 * Binds an inflated capture-screen view to a FragmentCaptureBinding by looking up each required
 * child by resource id, failing with the resource name of the first one that is absent. INSTANCE
 * is a function reference of arity 1, so it can be passed wherever a Function1 from View to
 * binding is expected, and invoke is its only behaviour.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;

import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.qr.FocusView;
import one.mixin.android.widget.CameraOpView;
import one.mixin.android.widget.CaptureBorderView;
import one.mixin.android.widget.PseudoNotificationView;

public final class CaptureBinder extends FunctionReference2 implements Function1 {
    public static final CaptureBinder INSTANCE = new CaptureBinder(1, FragmentCaptureBinding.class, "bind",
            "bind(Landroid/view/View;)Lone/mixin/android/databinding/FragmentCaptureBinding;", 0);

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        View view = (View) p1;
        // Holds the id of the view currently being looked up, for the error message
        int id = 2131362142;
        // The lookups are nested so each later id is probed only after every earlier view was
        // found; id is set before each probe so that on a miss it holds the id that failed.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131362142);
        if (relativeLayout != null) {
            id = 2131362183;
            CaptureBorderView borderView = (CaptureBorderView) ViewBindings.findChildViewById(view, 2131362183);
            if (borderView != null) {
                id = 2131362272;
                Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, 2131362272);
                if (chronometer != null) {
                    id = 2131362273;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362273);
                    if (linearLayout != null) {
                        id = 2131362297;
                        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(view, 2131362297);
                        if (firstImageView != null) {
                            // The root view itself becomes the binding's root, so a root of
                            // another type throws ClassCastException here instead of reporting a
                            // missing view.
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            id = 2131362723;
                            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, 2131362723);
                            if (secondImageView != null) {
                                id = 2131362728;
                                // Presence-only check: the FocusView found here is not kept, and
                                // the same holds for the later ImageView, PseudoNotificationView
                                // and PreviewView checks.
                                if ((FocusView) ViewBindings.findChildViewById(view, 2131362728) != null) {
                                    id = 2131362762;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131362762) != null) {
                                        id = 2131363306;
                                        CameraOpView cameraOpView = (CameraOpView) ViewBindings.findChildViewById(view, 2131363306);
                                        if (cameraOpView != null) {
                                            id = 2131363461;
                                            if ((PseudoNotificationView) ViewBindings.findChildViewById(view, 2131363461) != null) {
                                                id = 2131363839;
                                                ImageView thirdImageView = (ImageView) ViewBindings.findChildViewById(view, 2131363839);
                                                if (thirdImageView != null) {
                                                    id = 2131364099;
                                                    if ((PreviewView) ViewBindings.findChildViewById(view, 2131364099) != null) {
                                                        // Of the twelve lookups, eight found views plus the
                                                        // root reach the constructor, in this order.
                                                        return new FragmentCaptureBinding(rootLayout, relativeLayout,
                                                                borderView, chronometer, linearLayout, firstImageView,
                                                                secondImageView, cameraOpView, thirdImageView);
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // name for the message, and null is returned only if fail comes back.
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * INSTANCE passes arity 1, the binding class as owner, the name bind and its JVM signature.
     */
    public CaptureBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
