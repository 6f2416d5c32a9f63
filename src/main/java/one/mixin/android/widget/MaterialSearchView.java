package one.mixin.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.SearchClearClickListener;
import unnamed.SearchViewAnimatorListener;
import unnamed.SearchViewHolder2;

import one.mixin.android.R;

/**
 * The search bar of the home and sticker screens: a closed bar that opens into a text field with
 * a back button (closes the search) and a clear button (empties the field).
 */
public class MaterialSearchView extends FrameLayout {
    // Static markers its callers read before they use the class (the compiled form of a companion
    // access); reading one makes sure the class is loaded.
    public static final int DEFAULT_STATE = 0;
    public static final int stable = 0;
    public static final int v1 = 0;
    public static final int initMarker = 0;
    public static final int CLASS_FLAGS = 0;

    private static final long FADE_DURATION = 150L;

    public final SearchViewHolder2 binding;

    /** True while the text field is open. */
    public boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_material_search, this, true);
        binding = SearchViewHolder2.bind(this);
        binding.container.setOnClickListener(v -> openSearch());
        binding.backBtn.setOnClickListener(new SearchClearClickListener(this, (byte) 0));
        binding.actionButton.setOnClickListener(new SearchClearClickListener(this, (byte) 1));
    }

    /** Opens the text field over the bar. */
    public void openSearch() {
        if (searchOpen) {
            return;
        }
        searchOpen = true;
        binding.expandLayout.setAlpha(0f);
        binding.expandLayout.animate()
                .alpha(1f)
                .setDuration(FADE_DURATION)
                .setListener(new SearchViewAnimatorListener(this, (byte) 1))
                .start();
        binding.editText.requestFocus();
    }

    /** Closes the text field, emptying it; the panel hides once its fade ends. */
    public void closeSearch() {
        if (!searchOpen) {
            return;
        }
        searchOpen = false;
        binding.editText.setText("");
        binding.editText.clearFocus();
        binding.expandLayout.animate()
                .alpha(0f)
                .setDuration(FADE_DURATION)
                .setListener(new SearchViewAnimatorListener(this, (byte) 0))
                .start();
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }
}
