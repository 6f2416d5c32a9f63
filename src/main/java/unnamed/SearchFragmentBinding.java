/*
 * Inflates the search_fragment layout and binds its views by id into one object with final fields.
 * inflate looks up each required view in turn inside a labelled block. The first missing view
 * breaks out while id still holds its resource id, so the failure path can name that view. When
 * every lookup succeeds, the constructor only stores the references, with the root cast to
 * RelativeLayout. top_action_layout must be present but is not kept.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import one.mixin.android.R;
import one.mixin.android.widget.SearchView;

/**
 * Built through inflate, none of these fields is null, because any missing view stops construction
 * before the constructor runs.
 */
public final class SearchFragmentBinding implements ViewBinding {
    /**
     * The inflated root itself; inflate casts it, so the layout's root must be a RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final Button clearButton;

    public final RelativeLayout emptyContainer;

    /**
     * divider and separator are bound as plain Views, so a view of any type passes under those
     * ids.
     */
    public final View divider;

    public final ImageButton backButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public final View separator;

    public final LinearLayout filterLayout;

    /**
     * Both filter buttons are looked up by their own ids on the root, not through filterGroup.
     */
    public final AppCompatRadioButton allFilterButton;

    public final RadioGroup filterGroup;

    public final AppCompatRadioButton recentFilterButton;

    public final Button confirmButton;

    /**
     * recyclerView, suggestionList and historyList have different ids, so they are three separate
     * lists.
     */
    public final RecyclerView suggestionList;

    public final ViewAnimator contentSwitcher;

    public final SearchView searchView;

    public final RecyclerView historyList;

    /**
     * Only stores references; nothing here looks views up or checks for null.
     */
    public SearchFragmentBinding(
            RelativeLayout rootView,
            RecyclerView recyclerView,
            Button clearButton,
            RelativeLayout emptyContainer,
            View divider,
            ImageButton backButton,
            TextView titleView,
            TextView subtitleView,
            ProgressBar progressBar,
            View separator,
            LinearLayout filterLayout,
            AppCompatRadioButton allFilterButton,
            RadioGroup filterGroup,
            AppCompatRadioButton recentFilterButton,
            Button confirmButton,
            RecyclerView suggestionList,
            ViewAnimator contentSwitcher,
            SearchView searchView,
            RecyclerView historyList) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.clearButton = clearButton;
        this.emptyContainer = emptyContainer;
        this.divider = divider;
        this.backButton = backButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.separator = separator;
        this.filterLayout = filterLayout;
        this.allFilterButton = allFilterButton;
        this.filterGroup = filterGroup;
        this.recentFilterButton = recentFilterButton;
        this.confirmButton = confirmButton;
        this.suggestionList = suggestionList;
        this.contentSwitcher = contentSwitcher;
        this.searchView = searchView;
        this.historyList = historyList;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the root unattached, with no layout params
        // taken from a parent.
        View rootView = inflater.inflate(R.layout.search_fragment, null, false);
        int id;
        // Each step sets id before its lookup; if that order changed, the error would name the
        // wrong view.
        missingId: {
            id = R.id.recycler_view;
            // A view found under an id but of another class throws ClassCastException at the cast
            // instead of taking the missing-view path.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.clear_button;
            Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.empty_container;
            RelativeLayout emptyContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            LinearLayout filterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (filterLayout == null) {
                break missingId;
            }

            id = R.id.all_filter_button;
            AppCompatRadioButton allFilterButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (allFilterButton == null) {
                break missingId;
            }

            id = R.id.filter_group;
            RadioGroup filterGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }

            id = R.id.recent_filter_button;
            AppCompatRadioButton recentFilterButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (recentFilterButton == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.suggestion_list;
            RecyclerView suggestionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionList == null) {
                break missingId;
            }

            id = R.id.content_switcher;
            ViewAnimator contentSwitcher = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
            if (contentSwitcher == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.top_action_layout;
            // Checked like the others, so a layout without it fails, although the view is not
            // stored or passed on.
            RelativeLayout topActionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (topActionLayout == null) {
                break missingId;
            }

            id = R.id.history_list;
            RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }

            // Reached only when all eighteen stored views and top_action_layout were found.
            return new SearchFragmentBinding((RelativeLayout) rootView, recyclerView, clearButton, emptyContainer, divider, backButton, titleView, subtitleView, progressBar, separator, filterLayout, allFilterButton, filterGroup, recentFilterButton, confirmButton, suggestionList, contentSwitcher, searchView, historyList);
        }
        // getResourceName turns the numeric id into its full resource name, one ending in
        // id/history_list for example, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // If raise returns, the caller gets null instead of a binding.
        Failures.raise("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
