/*
 * Binds gallery album rows from a Cursor to list items. newView inflates the item layout, and
 * bindView reads an Album from the current row. It fills in the name and count and loads a cover
 * thumbnail sized by a dimension resource, with a placeholder drawable. The adapter starts with no
 * cursor and no auto-requery.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import one.mixin.android.R;
import one.mixin.android.widget.gallery.ui.GalleryActivity;

public final class GalleryAdapter extends CursorAdapter {
    /**
     * A color of -1 is opaque white, shown until the thumbnail loads; one drawable is shared by
     * every item.
     */
    public final ColorDrawable placeholder = new ColorDrawable(-1);

    public GalleryAdapter(GalleryActivity galleryActivity) {
        super((Context) galleryActivity, (Cursor) null, false);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // A GIF album shows the localized GIF label instead of its display name. The count is
        // turned into text so it is not taken as a string resource id.
        Album album = Album.fromCursor(cursor);
        ((TextView) view.findViewById(2131361942)).setText(album.isGif() ? context.getString(R.string.gif) : album.displayName);
        ((TextView) view.findViewById(2131361941)).setText(String.valueOf(album.count));
        GalleryConfig config = GalleryConfig.INSTANCE;
        MapOptions imageLoader = config.imageLoader;
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.picker_album_photo_size);
        ImageView imageView = (ImageView) view.findViewById(2131361940);
        Uri fromFile = Uri.fromFile(new File(album.coverPath));
        // getClass only checks that the configured loader is not null; the thumbnail itself is
        // loaded through the static MapOptions.loadThumbnail.
        imageLoader.getClass();
        MapOptions.loadThumbnail(context, dimensionPixelSize, this.placeholder, imageView, fromFile);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return LayoutInflater.from(context).inflate(R.layout.item_gallery, viewGroup, false);
    }
}
