/*
 * Holds references to the views of an inflated layout, so other code reaches them through fields
 * instead of repeated lookups. Two constructors fill the same eighteen fields from two different
 * sets of concrete widget classes, which is why most fields use broad types such as View,
 * ViewGroup or TextView. Only rootView, recyclerView, titleView and subtitleView receive the same
 * class from both constructors.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;

import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.CallButton;
import one.mixin.android.widget.NameTextView;
import one.mixin.android.widget.PrevNextView;
import one.mixin.android.widget.imageeditor.ImageEditorView;

public final class ChatLayoutBinding implements u2l {

    /**
     * Every field is final and set once by a constructor. Each declared type must stay a supertype
     * of what both constructors pass: actionBar must accept both NameTextView and PrevNextView,
     * and headerContainer must accept both CallButton and LinearLayoutCompat.
     */
    public final RelativeLayout rootView;
    public final View voiceCallButton;
    public final View videoCallButton;
    public final View shareButton;
    public final RecyclerView recyclerView;
    public final ViewGroup headerContainer;
    public final ViewGroup infoContainer;
    public final ViewGroup bottomContainer;
    public final ViewGroup contentContainer;
    public final TextView titleView;
    public final ViewGroup footerContainer;
    public final View backButton;
    public final View moreButton;
    public final View searchButton;
    public final View muteButton;
    public final View pinButton;
    public final TextView subtitleView;
    public final LinearLayoutCompat actionBar;



    /**
     * The parameters come in a different order from the field declarations and are matched by
     * position, so callers must follow this list. Among other classes, this form takes CallButton,
     * AvatarView, NameTextView and ConstraintLayout widgets.
     */
    public ChatLayoutBinding(RelativeLayout rootView, CallButton voiceCallButton, AvatarView infoContainer, LinearLayout bottomContainer, ConstraintLayout contentContainer, TextView titleView, ImageButton muteButton, TextView subtitleView, CallButton videoCallButton, ImageButton pinButton, CallButton shareButton, NameTextView actionBar, TextView backButton, TextView moreButton, TextView searchButton, ConstraintLayout footerContainer, RecyclerView recyclerView, CallButton headerContainer) {
        this.rootView = rootView;
        this.voiceCallButton = voiceCallButton;
        this.infoContainer = infoContainer;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.muteButton = muteButton;
        this.subtitleView = subtitleView;
        this.videoCallButton = videoCallButton;
        this.pinButton = pinButton;
        this.shareButton = shareButton;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.searchButton = searchButton;
        this.footerContainer = footerContainer;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
    }


    /**
     * This form lists its parameters in field declaration order. It takes ImageView buttons,
     * LinearLayoutCompat sections, an ImageEditorView as contentContainer, an IndicatorSeekBar as
     * backButton, and PrevNextView widgets for pinButton and actionBar.
     */
    public ChatLayoutBinding(RelativeLayout rootView, ImageView voiceCallButton, ImageView videoCallButton, ImageView shareButton, RecyclerView recyclerView, LinearLayoutCompat headerContainer, LinearLayoutCompat infoContainer, LinearLayoutCompat bottomContainer, ImageEditorView contentContainer, TextView titleView, LinearLayoutCompat footerContainer, IndicatorSeekBar backButton, LinearLayoutCompat moreButton, LinearLayoutCompat searchButton, RelativeLayout muteButton, PrevNextView pinButton, TextView subtitleView, PrevNextView actionBar) {
        this.rootView = rootView;
        this.voiceCallButton = voiceCallButton;
        this.videoCallButton = videoCallButton;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.headerContainer = headerContainer;
        this.infoContainer = infoContainer;
        this.bottomContainer = bottomContainer;
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.footerContainer = footerContainer;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.searchButton = searchButton;
        this.muteButton = muteButton;
        this.pinButton = pinButton;
        this.subtitleView = subtitleView;
        this.actionBar = actionBar;
    }


}
