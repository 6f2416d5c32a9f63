/*
 * Adapts a content capture session and its host view for reporting virtual views. Each method
 * checks for SDK 29 or later and otherwise does nothing or returns null. Callers create ids and
 * virtual structures here, then report them as appeared, disappeared or with changed text through
 * the same session.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureViewApi implements ContentCaptureCompat {
  public final Object session;
  public final View view;

  public ContentCaptureViewApi(ContentCaptureSession session, View view) {
    this.session = session;
    this.view = view;
  }

  public final void notifyViewsDisappeared2() {
    if (Build.VERSION.SDK_INT >= 29) {
      // Reports the host view's autofill id with a single virtual id of Long.MIN_VALUE.
      MiscDispatcher.asContentCaptureSession(session).notifyViewsDisappeared(view.getAutofillId(), new long[]{Long.MIN_VALUE});
    }
  }

  public final AutofillId newAutofillId2(long virtualId) {
    if (Build.VERSION.SDK_INT >= 29) {
      return MiscDispatcher.asContentCaptureSession(session).newAutofillId(view.getAutofillId(), virtualId);
    }
    return null;
  }

  public final ObfuscatedHolder newVirtualViewStructure2(AutofillId parentId, long virtualId) {
    if (Build.VERSION.SDK_INT >= 29) {
      ViewStructure structure = MiscDispatcher.asContentCaptureSession(session).newVirtualViewStructure(parentId, virtualId);
      // Wraps the new structure in a holder tagged 18 instead of returning it bare.
      return new ObfuscatedHolder((byte) 18, structure);
    }
    return null;
  }

  public final void notifyViewAppeared2(ViewStructure structure) {
    if (Build.VERSION.SDK_INT >= 29) {
      MiscDispatcher.asContentCaptureSession(session).notifyViewAppeared(structure);
    }
  }

  public final void notifyViewDisappeared2(AutofillId autofillId) {
    if (Build.VERSION.SDK_INT >= 29) {
      MiscDispatcher.asContentCaptureSession(session).notifyViewDisappeared(autofillId);
    }
  }

  public final void notifyViewTextChanged2(AutofillId autofillId, String text) {
    // Casts the session directly here instead of going through MiscDispatcher as the other methods
    // do.
    if (Build.VERSION.SDK_INT >= 29) {
      ((ContentCaptureSession) session).notifyViewTextChanged(autofillId, text);
    }
  }
}
