/*
 * Reads and writes the primary clip of the ClipboardManager that the provider supplies, wrapping
 * ClipData in ClipItem.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

import kotlin.Unit;

public final class ClipboardAccessor implements ClipboardAccess {
    public final ClipboardProvider provider;

    public ClipboardAccessor(ClipboardProvider provider) {
        this.provider = provider;
    }

    public final ClipItem readClip() {
        ClipData clipData = this.provider.getClipboardManager().getPrimaryClip();
        if (clipData != null) {
            return new ClipItem(clipData);
        }
        // When there is no primary clip, the result is null rather than an empty item.
        return null;
    }

    public final Unit writeClip(ClipItem item) {
        if (item == null) {
            // A null item clears the clipboard. API 28 and later use ClipboardApi.clearClipboard;
            // older versions overwrite it with an empty plain-text clip.
            if (Build.VERSION.SDK_INT >= 28) {
                ClipboardApi.clearClipboard(this.provider.getClipboardManager());
            } else {
                this.provider.getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } else {
            this.provider.getClipboardManager().setPrimaryClip(item.clipData);
        }
        return Unit.INSTANCE;
    }
}
