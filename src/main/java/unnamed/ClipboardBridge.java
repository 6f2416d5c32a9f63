/*
 * Reads and writes the system clipboard's primary clip through a wrapper, and returns null when
 * nothing is on it.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;

import kotlin.Unit;

public final class ClipboardBridge implements tc3 {
    public final ty clipboard;

    public ClipboardBridge(ty clipboard) {
        this.clipboard = clipboard;
    }

    public final rc3 readClip() {
        ClipData primaryClip = this.clipboard.a().getPrimaryClip();
        if (primaryClip != null) {
            return new rc3(primaryClip);
        }
        return null;
    }

    public final Unit writeClip(rc3 clip) {
        ty clipboard = this.clipboard;
        // A null clip clears the clipboard. On API 28 and above the clipboard goes to g20.d. Below
        // that an empty plain-text clip is written.
        if (clip == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                g20.d(clipboard.a());
            } else {
                clipboard.a().setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } else {
            clipboard.a().setPrimaryClip(clip.a);
        }
        return Unit.INSTANCE;
    }
}
