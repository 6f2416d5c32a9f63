package unnamed.sticker;

import android.content.Context;
import android.content.Intent;

import one.mixin.android.ui.sticker.StickerActivity;

/**
 * The stickers screen's opener of the multi-role AppHelper (unnamed, left out): its openSticker
 * piece, built here under the same name. The tree's one caller, ClickActionHandler kind 16 (as
 * StickerNavigator.open), sits in a sticker page that no file creates.
 */
public final class AppHelper {
    private AppHelper() {
    }

    /**
     * Mask bits 2 and 4 null the album id and URL, which are still put as null extras. Bit 8 turns
     * showAdd off.
     */
    public static void openSticker$default(Context context, String albumId, String url, int mask) {
        if ((mask & 2) != 0) {
            albumId = null;
        }
        if ((mask & 4) != 0) {
            url = null;
        }
        boolean showAdd = (mask & 8) == 0;
        Intent intent = new Intent(context, (Class<?>) StickerActivity.class);
        intent.putExtra("args_personal_album_id", albumId);
        intent.putExtra("args_url", url);
        intent.putExtra("args_show_add", showAdd);
        context.startActivity(intent);
    }
}
