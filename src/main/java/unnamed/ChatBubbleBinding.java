/*
 * Keeps references to the views of several chat bubble layouts, and of other layouts, in ten
 * shared View fields, so callers reach them without repeated lookups. Four static factories each
 * inflate one layout without attaching it, look up every required child by id in a fixed order,
 * and pass the found views to a constructor. The first absent id stops the search, is reported by
 * its resource name, and makes the factory return null. Which view a field holds depends on the
 * constructor used, because each of the five constructors maps its arguments onto the fields
 * differently.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.CircleProgress;
import one.mixin.android.widget.FileHolderBottomLayout;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.PlayView2;
import one.mixin.android.widget.PorterShapeImageView;
import one.mixin.android.widget.QuoteLayout;
import one.mixin.android.widget.QuoteView;
import one.mixin.android.widget.ShadowLayout;
import one.mixin.android.widget.TitleView;
import one.mixin.android.widget.WaveformView;
import one.mixin.android.widget.bubble.TimeBubble;

public final class ChatBubbleBinding implements ViewBinding {
    /**
     * All ten fields are final and set once by whichever constructor built the object. Their names
     * don't fix the view type: root is the inflated ConstraintLayout in the factories, but a
     * TextView through the DefaultTimeBar constructor and a LinearLayout through the RecyclerView
     * one.
     */
    public final LinearLayout contentLayout;
    public final ImageView image;
    public final View title;
    public final View root;
    public final View secondary;
    public final View container;
    public final View nameView;
    public final View groupView;
    public final View divider;
    public final View bubble;

    /**
     * Stores rootView in root, quoteLayout in secondary, quoteStatus in image, statusLayout in
     * container, self in contentLayout, name in nameView, layout in groupView, expiredLayout in
     * divider, expiredCountdown in title and chatRoot in bubble. Parameter and field names differ,
     * so trace by position when adding a view.
     */
    public ChatBubbleBinding(ConstraintLayout rootView,
        ViewAnimator quoteLayout, ImageView quoteStatus,
        ViewGroup statusLayout, LinearLayout self, NameTextView name,
        ViewGroup layout, View expiredLayout, TextView expiredCountdown,
        View chatRoot) {
        this.root = rootView;
        this.secondary = quoteLayout;
        this.image = quoteStatus;
        this.container = statusLayout;
        this.contentLayout = self;
        this.nameView = name;
        this.groupView = layout;
        this.divider = expiredLayout;
        this.title = expiredCountdown;
        this.bubble = chatRoot;
    }

    /**
     * Inflates chat_bubble with parent supplying layout params only, since attachToRoot is false,
     * so the caller must add the returned root itself. The root is later cast to ConstraintLayout,
     * which throws ClassCastException if the layout's top element is anything else.
     */
    public static ChatBubbleBinding inflateTextBubble(LayoutInflater inflater,
        ViewGroup parent) {
        View root = inflater.inflate(R.layout.chat_bubble, parent, false);
        int id;
        // Each lookup writes its id into id before searching. Breaking out of this labeled block
        // therefore leaves id naming exactly the first missing view, and the later lookups never
        // run. Reaching the return inside the block means all ten lookups succeeded.
        missingId: {
            id = R.id.expired_countdown;
            TextView expiredCountdown = ViewBindings.findChildViewById(root, id);
            if (expiredCountdown == null) {
                break missingId;
            }
            id = R.id.expired_icon;
            ImageView expiredIcon = ViewBindings.findChildViewById(root, id);
            if (expiredIcon == null) {
                break missingId;
            }
            id = R.id.expired_layout;
            CircleProgress expiredLayout = ViewBindings.findChildViewById(root, id);
            if (expiredLayout == null) {
                break missingId;
            }
            // Numeric ids go through the same required-view check as the named R.id constants; on
            // failure getResourceName still gives a readable name for the message.
            id = 2131362024;
            WaveformView quoteLayout = ViewBindings.findChildViewById(root, id);
            if (quoteLayout == null) {
                break missingId;
            }
            id = 2131362231;
            ImageView quoteStatus = ViewBindings.findChildViewById(root, id);
            if (quoteStatus == null) {
                break missingId;
            }
            id = 2131362232;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(root, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.self;
            LinearLayout self = ViewBindings.findChildViewById(root, id);
            if (self == null) {
                break missingId;
            }
            id = R.id.name;
            NameTextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }
            id = 2131362243;
            ImageView nameIcon = ViewBindings.findChildViewById(root, id);
            if (nameIcon == null) {
                break missingId;
            }
            id = R.id.chatRoot;
            TimeBubble chatRoot = ViewBindings.findChildViewById(root, id);
            if (chatRoot == null) {
                break missingId;
            }
            // These argument types match the constructor taking a WaveformView. It stores
            // expiredCountdown in title, expiredIcon in image, expiredLayout in secondary,
            // quoteLayout in container, quoteStatus in nameView, statusLayout in groupView, self
            // in contentLayout, name in divider and chatRoot in bubble.
            return new ChatBubbleBinding((ConstraintLayout) root, expiredCountdown, expiredIcon,
                expiredLayout, quoteLayout, quoteStatus, statusLayout, self, name, chatRoot);
        }
        // Reached only through a break. The failing id is turned into its resource name and
        // reported through Errors2.reportError; if that call returns, the caller receives null
        // instead of a binding and must handle it.
        String missingId = root.getResources().getResourceName(id);
        Errors2.reportError("Missing required view with ID: " .concat(missingId));
        return null;
    }

    /**
     * Same lookup-then-construct pattern over chat_bubble_avatar, with twelve required children;
     * any absent one yields the report and a null result.
     */
    public static ChatBubbleBinding inflateAvatarBubble(LayoutInflater inflater,
        ViewGroup parent) {
        View root = inflater.inflate(R.layout.chat_bubble_avatar, parent, false);
        int id;
        missingId: {
            id = R.id.avatar;
            AvatarView avatar = ViewBindings.findChildViewById(root, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.avatar_margin;
            Space avatarMargin = ViewBindings.findChildViewById(root, id);
            if (avatarMargin == null) {
                break missingId;
            }
            id = 2131362231;
            ImageView nameIcon = ViewBindings.findChildViewById(root, id);
            if (nameIcon == null) {
                break missingId;
            }
            id = 2131362232;
            FrameLayout quoteStatus = ViewBindings.findChildViewById(root, id);
            if (quoteStatus == null) {
                break missingId;
            }
            id = R.id.self;
            LinearLayout self = ViewBindings.findChildViewById(root, id);
            if (self == null) {
                break missingId;
            }
            id = R.id.name;
            NameTextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.quote;
            QuoteView quote = ViewBindings.findChildViewById(root, id);
            if (quote == null) {
                break missingId;
            }
            id = 2131362242;
            QuoteLayout quoteLayout = ViewBindings.findChildViewById(root, id);
            if (quoteLayout == null) {
                break missingId;
            }
            id = 2131362243;
            ImageView statusIcon = ViewBindings.findChildViewById(root, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.chatRoot;
            TimeBubble chatRoot = ViewBindings.findChildViewById(root, id);
            if (chatRoot == null) {
                break missingId;
            }
            id = R.id.translation;
            TextView translation = ViewBindings.findChildViewById(root, id);
            if (translation == null) {
                break missingId;
            }
            id = 2131363238;
            NameTextView upload = ViewBindings.findChildViewById(root, id);
            if (upload == null) {
                break missingId;
            }
            // Views are matched to fields by position, so the order of these arguments, not the
            // order of the lookups above, decides where each view is stored.
            return new ChatBubbleBinding((ConstraintLayout) root, avatar, nameIcon,
                quoteStatus, self, name, quote, chatRoot, translation, upload);
        }
        String missingId = root.getResources().getResourceName(id);
        Errors2.reportError("Missing required view with ID: " .concat(missingId));
        return null;
    }

    /**
     * Same pattern over chat_bubble_file, from content_footer through status_progress; when
     * several views are missing, only the earliest in this order is reported.
     */
    public static ChatBubbleBinding inflateFileBubble(LayoutInflater inflater,
        ViewGroup parent) {
        View root = inflater.inflate(R.layout.chat_bubble_file, parent, false);
        int id;
        missingId: {
            id = R.id.content_footer;
            FileHolderBottomLayout contentFooter = ViewBindings.findChildViewById(root, id);
            if (contentFooter == null) {
                break missingId;
            }
            id = 2131362231;
            ImageView quoteIcon = ViewBindings.findChildViewById(root, id);
            if (quoteIcon == null) {
                break missingId;
            }
            id = 2131362232;
            ConstraintLayout quoteLayout = ViewBindings.findChildViewById(root, id);
            if (quoteLayout == null) {
                break missingId;
            }
            id = R.id.self;
            LinearLayout self = ViewBindings.findChildViewById(root, id);
            if (self == null) {
                break missingId;
            }
            id = R.id.name;
            NameTextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }
            id = 2131362243;
            ImageView nameIcon = ViewBindings.findChildViewById(root, id);
            if (nameIcon == null) {
                break missingId;
            }
            id = R.id.chatRoot;
            TimeBubble chatRoot = ViewBindings.findChildViewById(root, id);
            if (chatRoot == null) {
                break missingId;
            }
            id = 2131362682;
            ImageView statusIcon = ViewBindings.findChildViewById(root, id);
            if (statusIcon == null) {
                break missingId;
            }
            id = R.id.status_loading;
            TextView statusLoading = ViewBindings.findChildViewById(root, id);
            if (statusLoading == null) {
                break missingId;
            }
            id = R.id.status_progress;
            CircleProgress statusProgress = ViewBindings.findChildViewById(root, id);
            if (statusProgress == null) {
                break missingId;
            }
            return new ChatBubbleBinding((ConstraintLayout) root, contentFooter, quoteIcon,
                quoteLayout, self, name, chatRoot, statusIcon, statusLoading, statusProgress);
        }
        // The message names only the view that stopped the search, so fixing it may reveal the
        // next missing one on the following inflate.
        String missingId = root.getResources().getResourceName(id);
        Errors2.reportError("Missing required view with ID: " .concat(missingId));
        return null;
    }

    /**
     * Same pattern over chat_bubble_image, with ten required children.
     */
    public static ChatBubbleBinding inflateImageBubble(LayoutInflater inflater,
        ViewGroup parent) {
        View root = inflater.inflate(R.layout.chat_bubble_image, parent, false);
        int id;
        missingId: {
            id = R.id.content_iv;
            PorterShapeImageView contentIv = ViewBindings.findChildViewById(root, id);
            if (contentIv == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ShadowLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131362231;
            ImageView quoteStatus = ViewBindings.findChildViewById(root, id);
            if (quoteStatus == null) {
                break missingId;
            }
            id = 2131362232;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(root, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.name;
            NameTextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }
            id = 2131362243;
            ImageView nameIcon = ViewBindings.findChildViewById(root, id);
            if (nameIcon == null) {
                break missingId;
            }
            id = R.id.chatRoot;
            TimeBubble chatRoot = ViewBindings.findChildViewById(root, id);
            if (chatRoot == null) {
                break missingId;
            }
            id = R.id.type;
            LinearLayout type = ViewBindings.findChildViewById(root, id);
            if (type == null) {
                break missingId;
            }
            id = R.id.type_icon;
            ImageView typeIcon = ViewBindings.findChildViewById(root, id);
            if (typeIcon == null) {
                break missingId;
            }
            id = 2131363450;
            CircleProgress upload = ViewBindings.findChildViewById(root, id);
            if (upload == null) {
                break missingId;
            }
            // These argument types match the constructor taking a PorterShapeImageView: contentIv
            // goes to secondary, contentLayout to container, quoteStatus to image, statusLayout to
            // title, name to nameView, chatRoot to groupView, type to contentLayout, typeIcon to
            // divider and upload to bubble.
            return new ChatBubbleBinding((ConstraintLayout) root, contentIv, contentLayout,
                quoteStatus, statusLayout, name, chatRoot, type, typeIcon, upload);
        }
        String missingId = root.getResources().getResourceName(id);
        Errors2.reportError("Missing required view with ID: " .concat(missingId));
        return null;
    }

    /**
     * Assigns each argument to the field of the same name, so here root holds a TextView,
     * secondary a DefaultTimeBar, divider a PlayView2 and bubble a FrameLayout.
     */
    public ChatBubbleBinding(LinearLayout contentLayout, ImageView image, TextView title,
        TextView root, DefaultTimeBar secondary, ImageView container, TextView nameView,
        ImageView groupView, PlayView2 divider, FrameLayout bubble) {
        this.contentLayout = contentLayout;
        this.image = image;
        this.title = title;
        this.root = root;
        this.secondary = secondary;
        this.container = container;
        this.nameView = nameView;
        this.groupView = groupView;
        this.divider = divider;
        this.bubble = bubble;
    }

    /**
     * Also assigns by name: root is a LinearLayout, secondary a RecyclerView, container a
     * ViewAnimator, nameView and groupView radio buttons, divider a RadioGroup and bubble a
     * TitleView.
     */
    public ChatBubbleBinding(LinearLayout contentLayout, RecyclerView secondary,
        ViewAnimator container, LinearLayout root, TextView title, AppCompatRadioButton nameView,
        AppCompatRadioButton groupView, RadioGroup divider, ImageView image, TitleView bubble) {
        this.contentLayout = contentLayout;
        this.secondary = secondary;
        this.container = container;
        this.root = root;
        this.title = title;
        this.nameView = nameView;
        this.groupView = groupView;
        this.divider = divider;
        this.image = image;
        this.bubble = bubble;
    }

    /**
     * Assigns by name; inflateTextBubble uses it, so root is the inflated ConstraintLayout and
     * bubble the TimeBubble.
     */
    public ChatBubbleBinding(ConstraintLayout root, TextView title, ImageView image,
        CircleProgress secondary, WaveformView container, ImageView nameView,
        ConstraintLayout groupView, LinearLayout contentLayout, NameTextView divider,
        TimeBubble bubble) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.secondary = secondary;
        this.container = container;
        this.nameView = nameView;
        this.groupView = groupView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.bubble = bubble;
    }

    /**
     * Assigns by name; inflateImageBubble uses it, so groupView holds the TimeBubble and bubble a
     * CircleProgress.
     */
    public ChatBubbleBinding(ConstraintLayout root, PorterShapeImageView secondary,
        ShadowLayout container, ImageView image, ConstraintLayout title, NameTextView nameView,
        TimeBubble groupView, LinearLayout contentLayout, ImageView divider,
        CircleProgress bubble) {
        this.root = root;
        this.secondary = secondary;
        this.container = container;
        this.image = image;
        this.title = title;
        this.nameView = nameView;
        this.groupView = groupView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.bubble = bubble;
    }
}
