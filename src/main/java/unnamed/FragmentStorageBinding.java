package unnamed;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import one.mixin.android.widget.TitleView;

/** Binding of the storage screen (fragment_storage): its list, progress bar and title under a LinearLayout root; built by StorageBindingFactory. */
public final class FragmentStorageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView rvStorage;
    public final ProgressBar progressBar;
    public final TitleView titleView;

    public FragmentStorageBinding(LinearLayout rootView, RecyclerView rvStorage, ProgressBar progressBar, TitleView titleView) {
        this.rootView = rootView;
        this.rvStorage = rvStorage;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
