/*
 * View binding for a layout built from TransferHeader, TransferErrorContent, TransferBottom and
 * plain views. inflate creates the layout without a parent and looks up each required child by
 * resource ID. When all of them are found, it builds the binding from the root and the views it
 * keeps. The lookups run in a fixed order and stop at the first missing view, whose ID goes into
 * the failure message. Two looked-up views, an ImageView and a TextView, are checked for presence
 * only and are not stored.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.ui.wallet.transfer.widget.TransferBottom;
import one.mixin.android.ui.wallet.transfer.widget.TransferErrorContent;
import one.mixin.android.ui.wallet.transfer.widget.TransferHeader;

public final class TransferLayoutBinding implements ViewBinding
{
    public final TransferBottom bottom;
    public final ConstraintLayout contentLayout;
    public final TransferErrorContent errorContent;
    public final FrameLayout feeContainer;
    public final TextView feeText;
    public final TransferHeader header;
    /**
     * The inflated root, which inflate casts to LinearLayout; the other fields are children found
     * inside it.
     */
    public final LinearLayout rootView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Stores the given views without checks; inflate is the path that makes sure none of them is
     * null.
     */
    public TransferLayoutBinding(final LinearLayout rootView, final TransferBottom bottom, final TransferErrorContent errorContent, final TextView titleText, final ConstraintLayout contentLayout, final TransferHeader header, final TextView subtitleText, final TextView feeText, final FrameLayout feeContainer, final TextView statusText) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.errorContent = errorContent;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.header = header;
        this.subtitleText = subtitleText;
        this.feeText = feeText;
        this.feeContainer = feeContainer;
        this.statusText = statusText;
    }

    public static final TransferLayoutBinding inflate(final LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the layout's own root comes back unattached,
        // so the caller must add it to a parent.
        final View inflate = layoutInflater.inflate(2131558649, null, false);
        // n always holds the ID currently being looked up, so when a lookup returns null the
        // message after the nested checks names exactly that view.
        int n = 2131362130;
        final TransferBottom transferBottom = (TransferBottom)ViewBindings.findChildViewById(inflate, 2131362130);
        if (transferBottom != null) {
            n = 2131362347;
            final TransferErrorContent transferErrorContent = (TransferErrorContent)ViewBindings.findChildViewById(inflate, 2131362347);
            if (transferErrorContent != null) {
                n = 2131362354;
                final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131362354);
                if (textView != null) {
                    n = 2131362585;
                    // This ImageView must exist but is not passed to the binding.
                    if ((ImageView)ViewBindings.findChildViewById(inflate, 2131362585) != null) {
                        n = 2131362587;
                        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate, 2131362587);
                        if (constraintLayout != null) {
                            n = 2131362807;
                            final TransferHeader transferHeader = (TransferHeader)ViewBindings.findChildViewById(inflate, 2131362807);
                            if (transferHeader != null) {
                                n = 2131362898;
                                // Likewise this TextView is required and looked up, then dropped.
                                if ((TextView)ViewBindings.findChildViewById(inflate, 2131362898) != null) {
                                    n = 2131363256;
                                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(inflate, 2131363256);
                                    if (textView3 != null) {
                                        n = 2131363414;
                                        final TextView textView4 = (TextView)ViewBindings.findChildViewById(inflate, 2131363414);
                                        if (textView4 != null) {
                                            n = 2131364128;
                                            final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131364128);
                                            if (frameLayout != null) {
                                                n = 2131364133;
                                                final TextView textView5 = (TextView)ViewBindings.findChildViewById(inflate, 2131364133);
                                                if (textView5 != null) {
                                                    // The binding is built only here, with every lookup
                                                    // non-null; the root is cast to LinearLayout, so a
                                                    // root of another type fails with
                                                    // ClassCastException.
                                                    return new TransferLayoutBinding((LinearLayout)inflate, transferBottom, transferErrorContent, textView, constraintLayout, transferHeader, textView3, textView4, frameLayout, textView5);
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
        // getResourceName turns the numeric ID into its resource name for the message; the null
        // return is reached only if Errors2.fail returns normally.
        Errors2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        return null;
    }
}
