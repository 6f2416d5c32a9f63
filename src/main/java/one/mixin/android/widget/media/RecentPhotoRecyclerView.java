package one.mixin.android.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The media selector's list of recent photos (ViewMediaSelectorBinding.recentPhotos). */
public class RecentPhotoRecyclerView extends RecyclerView {
    public RecentPhotoRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
