/*
 * Holds the child views of a message item layout in eleven fields, filled by one of four
 * constructors that map different widget classes onto the same fields. bind checks an existing
 * view hierarchy and inflate first creates one from a layout resource. Both look up twelve
 * required children by resource id in a fixed order and return a binding when all are found.
 * Otherwise they log the resource name of the first missing id and return null.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import one.mixin.android.widget.BarcodeView;
import one.mixin.android.widget.CircleProgress;
import one.mixin.android.widget.FileHolderBottomLayout;
import one.mixin.android.widget.InscriptionView;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.PendingView;
import one.mixin.android.widget.PercentView;
import one.mixin.android.widget.QuoteLayout;
import one.mixin.android.widget.QuoteView;
import one.mixin.android.widget.SendReceiveView;
import one.mixin.android.widget.Web3PendingView;
import one.mixin.android.widget.bubble.TimeBubble;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class ItemMessageBinding implements u2l {
    /**
     * Declared types must stay supertypes of every constructor's argument. mediaContainer, for
     * instance, receives ConstraintLayout in two constructors and PendingView in another.
     * bubbleLayout is the one field that always receives a LinearLayout.
     */
    public final ViewGroup mediaContainer;
    public final View actionContainer;
    public final View imageView;
    public final ViewGroup contentLayout;
    public final LinearLayout bubbleLayout;
    public final View nameView;
    public final View quoteView;
    public final View timeBubble;
    public final View linkTextView;
    public final View footerLayout;
    public final View progressView;

    /**
     * Takes a FrameLayout as contentLayout and fills each other field from a dedicated widget,
     * among them an AutoLinkTextView as linkTextView and a CircleProgress as progressView.
     */
    public ItemMessageBinding(FrameLayout contentLayout, ImageView imageView, FrameLayout mediaContainer, FrameLayout actionContainer, LinearLayout bubbleLayout, NameTextView nameView, QuoteView quoteView, TimeBubble timeBubble, AutoLinkTextView linkTextView, LinearLayout footerLayout, CircleProgress progressView) {
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.mediaContainer = mediaContainer;
        this.actionContainer = actionContainer;
        this.bubbleLayout = bubbleLayout;
        this.nameView = nameView;
        this.quoteView = quoteView;
        this.timeBubble = timeBubble;
        this.linkTextView = linkTextView;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
    }

    /**
     * The given view must itself be a LinearLayout, because it is cast to one and becomes
     * bubbleLayout; a view of another class fails with ClassCastException once all children are
     * found.
     */
    public static ItemMessageBinding bind(View view) {
        // i always holds the id about to be looked up, so when a lookup returns null the log names
        // exactly that child, and later ids are never looked up.
        int i = 2131362161;
        // This child and the next one are required but not kept; only their presence is checked.
        if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362161)) != null) {
            i = 2131362162;
            if (((TextView) ViewBindings.findChildViewById(view, 2131362162)) != null) {
                i = 2131363374;
                // The cast to a widget class throws ClassCastException if the id belongs to a view
                // of another class, while a null result passes the cast and is caught by the check
                // below.
                PendingView pendingView = (PendingView) ViewBindings.findChildViewById(view, 2131363374);
                if (pendingView != null) {
                    i = 2131363376;
                    PercentView percentView = (PercentView) ViewBindings.findChildViewById(view, 2131363376);
                    if (percentView != null) {
                        i = 2131363387;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131363387);
                        if (linearLayout != null) {
                            i = 2131363673;
                            SendReceiveView sendReceiveView = (SendReceiveView) ViewBindings.findChildViewById(view, 2131363673);
                            if (sendReceiveView != null) {
                                i = 2131363843;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363843);
                                if (textView != null) {
                                    i = 2131363983;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363983);
                                    if (textView2 != null) {
                                        i = 2131363986;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363986);
                                        if (textView3 != null) {
                                            i = 2131364140;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131364140);
                                            if (frameLayout != null) {
                                                i = 2131364141;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131364141);
                                                if (textView4 != null) {
                                                    i = 2131364146;
                                                    Web3PendingView web3PendingView = (Web3PendingView) ViewBindings.findChildViewById(view, 2131364146);
                                                    if (web3PendingView != null) {
                                                        // Maps the found views through the
                                                        // LinearLayout-first constructor: pendingView
                                                        // becomes mediaContainer, percentView becomes
                                                        // actionContainer, the inner LinearLayout becomes
                                                        // imageView, sendReceiveView becomes linkTextView
                                                        // and web3PendingView becomes progressView.
                                                        return new ItemMessageBinding((LinearLayout) view, pendingView, percentView, linearLayout, sendReceiveView, textView, textView2, textView3, frameLayout, textView4, web3PendingView);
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
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        Logger3.error("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Builds a new item view, then checks its children the same way bind does, with its own twelve
     * ids.
     */
    public static ItemMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the returned root is not added to viewGroup and the caller
        // must add it; viewGroup still supplies the layout parameters.
        View inflate = layoutInflater.inflate(2131558712, viewGroup, false);
        int i = 2131362141;
        FileHolderBottomLayout fileHolderBottomLayout = (FileHolderBottomLayout) ViewBindings.findChildViewById(inflate, 2131362141);
        if (fileHolderBottomLayout != null) {
            i = 2131362231;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131362231);
            if (imageView != null) {
                i = 2131362232;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362232);
                if (frameLayout != null) {
                    i = 2131362235;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362235);
                    if (linearLayout != null) {
                        i = 2131362236;
                        NameTextView nameTextView = (NameTextView) ViewBindings.findChildViewById(inflate, 2131362236);
                        if (nameTextView != null) {
                            i = 2131362241;
                            QuoteView quoteView = (QuoteView) ViewBindings.findChildViewById(inflate, 2131362241);
                            if (quoteView != null) {
                                i = 2131362242;
                                // The QuoteLayout and the ImageView after it only have to exist;
                                // neither one is stored.
                                if (((QuoteLayout) ViewBindings.findChildViewById(inflate, 2131362242)) != null) {
                                    i = 2131362243;
                                    if (((ImageView) ViewBindings.findChildViewById(inflate, 2131362243)) != null) {
                                        i = 2131362253;
                                        TimeBubble timeBubble = (TimeBubble) ViewBindings.findChildViewById(inflate, 2131362253);
                                        if (timeBubble != null) {
                                            i = 2131362682;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362682);
                                            if (imageView2 != null) {
                                                i = 2131362683;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362683);
                                                if (textView != null) {
                                                    i = 2131362684;
                                                    CircleProgress circleProgress = (CircleProgress) ViewBindings.findChildViewById(inflate, 2131362684);
                                                    if (circleProgress != null) {
                                                        // The inflated root must be a ConstraintLayout. With
                                                        // these argument classes, overload resolution picks
                                                        // the ConstraintLayout and FileHolderBottomLayout
                                                        // constructor, so the root becomes mediaContainer,
                                                        // fileHolderBottomLayout becomes actionContainer,
                                                        // frameLayout becomes contentLayout and imageView2
                                                        // becomes linkTextView.
                                                        return new ItemMessageBinding((ConstraintLayout) inflate, fileHolderBottomLayout, imageView, frameLayout, linearLayout, nameTextView, quoteView, timeBubble, imageView2, textView, circleProgress);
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
        // As in bind, i names the first child that could not be found.
        Logger3.error("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * This form stores a BarcodeView as actionContainer, an InscriptionView as quoteView, and
     * TextViews as footerLayout and progressView.
     */
    public ItemMessageBinding(ConstraintLayout mediaContainer, BarcodeView actionContainer, ConstraintLayout contentLayout, ImageView imageView, InscriptionView quoteView, ImageView linkTextView, LinearLayout bubbleLayout, NameTextView nameView, TextView footerLayout, TimeBubble timeBubble, TextView progressView) {
        this.mediaContainer = mediaContainer;
        this.actionContainer = actionContainer;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.quoteView = quoteView;
        this.linkTextView = linkTextView;
        this.bubbleLayout = bubbleLayout;
        this.nameView = nameView;
        this.footerLayout = footerLayout;
        this.timeBubble = timeBubble;
        this.progressView = progressView;
    }

    /**
     * Used by bind; here TextViews stand in for nameView, quoteView, timeBubble and footerLayout.
     */
    public ItemMessageBinding(LinearLayout bubbleLayout, PendingView mediaContainer, PercentView actionContainer, LinearLayout imageView, SendReceiveView linkTextView, TextView footerLayout, TextView nameView, TextView quoteView, FrameLayout contentLayout, TextView timeBubble, Web3PendingView progressView) {
        this.bubbleLayout = bubbleLayout;
        this.mediaContainer = mediaContainer;
        this.actionContainer = actionContainer;
        this.imageView = imageView;
        this.linkTextView = linkTextView;
        this.footerLayout = footerLayout;
        this.nameView = nameView;
        this.quoteView = quoteView;
        this.contentLayout = contentLayout;
        this.timeBubble = timeBubble;
        this.progressView = progressView;
    }

    /**
     * Used by inflate; its parameters follow the field declaration order.
     */
    public ItemMessageBinding(ConstraintLayout mediaContainer, FileHolderBottomLayout actionContainer, ImageView imageView, FrameLayout contentLayout, LinearLayout bubbleLayout, NameTextView nameView, QuoteView quoteView, TimeBubble timeBubble, ImageView linkTextView, TextView footerLayout, CircleProgress progressView) {
        this.mediaContainer = mediaContainer;
        this.actionContainer = actionContainer;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.bubbleLayout = bubbleLayout;
        this.nameView = nameView;
        this.quoteView = quoteView;
        this.timeBubble = timeBubble;
        this.linkTextView = linkTextView;
        this.footerLayout = footerLayout;
        this.progressView = progressView;
    }
}
