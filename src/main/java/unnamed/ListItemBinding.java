/*
 * Binds the child views of one list-item layout, whose root is a RelativeLayout, to final fields
 * so callers reach them without further lookups. bind looks each required id up in order. The
 * first id not found breaks out of the labelled block, and the id variable, still holding that id,
 * names the missing view in the failure message. The constructor only stores what bind found, and
 * getRoot hands back the same view that was passed to bind.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import one.mixin.android.widget.BadgeCircleImageView;
import one.mixin.android.widget.TitleView;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * When built by bind, each field is the non-null view found under its matching id.
     */
    public final BadgeCircleImageView avatarView;
    public final TextView actionSubtext;
    public final TextView actionText;
    public final LinearLayout actionLayout;
    public final TextView badgeSubtext;
    public final TextView badgeText;
    public final TextView badgeValue;
    public final LinearLayout badgeLayout;
    public final TextView detailText;
    public final TextView extraView;
    public final TextView footerText;
    public final LinearLayout footerLayout;
    /**
     * Typed as a plain View, matching its uncast lookup in bind.
     */
    public final View divider;
    public final TextView infoSubtext;
    public final TextView infoText;
    public final TextView infoValue;
    public final LinearLayout infoLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView statusText;
    public final LinearLayout headerLayout;
    public final TextView subtitleText;
    public final TitleView titleView;
    public final TextView timeText;
    public final TextView titleText;
    public final ViewAnimator switcher;
    /**
     * The view passed to bind, cast to RelativeLayout, and the value getRoot returns.
     */
    public final RelativeLayout rootLayout;

    public ListItemBinding(RelativeLayout rootLayout, BadgeCircleImageView avatarView, LinearLayout headerLayout,
        TextView titleText, TextView subtitleText, TextView detailText, LinearLayout footerLayout,
        TextView footerText, View divider, TextView valueText, TextView labelText, TextView statusText,
        TextView timeText, LinearLayout actionLayout, TextView actionText, TextView actionSubtext,
        ViewAnimator switcher, TitleView titleView, LinearLayout badgeLayout, TextView badgeText,
        TextView badgeSubtext, TextView badgeValue, LinearLayout infoLayout, TextView infoText,
        TextView infoSubtext, TextView infoValue, TextView extraView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.divider = divider;
        this.valueText = valueText;
        this.labelText = labelText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.actionSubtext = actionSubtext;
        this.switcher = switcher;
        this.titleView = titleView;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.badgeSubtext = badgeSubtext;
        this.badgeValue = badgeValue;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.infoSubtext = infoSubtext;
        this.infoValue = infoValue;
        this.extraView = extraView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each call repeats every lookup and builds a new binding; on the first missing id it passes
     * that id's resource name to Failures.fail instead of building one.
     */
    public static ListItemBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it identifies the view that was
        // missing.
        int id;
        // Every failed lookup breaks out of this labelled block to the error path below; only a
        // run in which all lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.avatar_view;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when no descendant has the id.
            BadgeCircleImageView avatarView = (BadgeCircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast happens only after the first three lookups succeed; a root that is not
            // a RelativeLayout throws ClassCastException here instead of reaching the missing-id
            // message.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.divider;
            // The lookup is not cast, so a view of any type under this id passes.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Required like every other id here; the same check guards status_layout,
            // avatar_layout and info_status_layout, which the constructor does not take.
            id = R.id.value_layout;
            LinearLayout valueLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (valueLayout == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.action_layout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.action_text;
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.action_subtext;
            TextView actionSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionSubtext == null) {
                break missingId;
            }

            id = R.id.switcher;
            // The cast requires the view under this id to be a ViewAnimator or a subclass; a view
            // of another type throws ClassCastException instead of being reported as a missing id.
            ViewAnimator switcher = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.title_view;
            // TitleView is a project widget, so the layout must use that class, not a plain view,
            // under title_view.
            TitleView titleView = (TitleView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.avatar_layout;
            FrameLayout avatarLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.badge_layout;
            LinearLayout badgeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            id = R.id.badge_text;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.badge_subtext;
            TextView badgeSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeSubtext == null) {
                break missingId;
            }

            id = R.id.badge_value;
            TextView badgeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (badgeValue == null) {
                break missingId;
            }

            id = R.id.info_layout;
            LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.info_status_layout;
            LinearLayout infoStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoStatusLayout == null) {
                break missingId;
            }

            id = R.id.info_subtext;
            TextView infoSubtext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoSubtext == null) {
                break missingId;
            }

            id = R.id.info_value;
            TextView infoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoValue == null) {
                break missingId;
            }

            id = R.id.extra_view;
            // Last lookup; reaching the return below means every required id resolved.
            TextView extraView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which differs from the order in
            // which the fields are declared; swapping two TextView arguments would still compile
            // but would bind the wrong views.
            return new ListItemBinding(rootLayout, avatarView, headerLayout, titleText, subtitleText, detailText, footerLayout, footerText,
                divider, valueText, labelText, statusText, timeText, actionLayout, actionText, actionSubtext, switcher, titleView, badgeLayout,
                badgeText, badgeSubtext, badgeValue, infoLayout, infoText, infoSubtext, infoValue, extraView);
        }
        // getResourceName gives the full package:type/entry name of the id whose lookup failed, so
        // a missing badge_text is reported by a name ending in id/badge_text.
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

}
