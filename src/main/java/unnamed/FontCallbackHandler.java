/*
 * Font retrieval callback whose mode byte chooses how target is treated. Mode 0 takes target as a
 * ToggleHost and, when a font arrives, resets its text, requests layout and invalidates it;
 * failures are ignored. Any other mode takes target as a FontRequest, marks it done and calls
 * onReady on its listener if the reference still holds one. For requests, a retrieved font counts
 * only when it is not a fallback typeface, while a failure always completes the request.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontCallbackHandler
    extends FontRetrievalCallback {

   public final byte mode;
   public final Object target;

   public FontCallbackHandler(byte mode, Object target) {
      super();
      this.mode = mode;
      this.target = target;
   }

   private final void onStepChanged(int step) {
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      switch (this.mode) {
         case 0:
            break;
         default:
            FontRequest request = (FontRequest)this.target;
            request.done = true;
            FontListener listener = (FontListener)request.listenerRef.get();
            if (listener != null) {
               listener.onReady();
            }
      }

   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean isTypefaceFallback) {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 0:
            ToggleHost host = (ToggleHost)target;
            ToggleState state = host.state;
            CharSequence text = state.useCustomText ? state.customText : host.getText();
            host.setText(text);
            host.requestLayout();
            host.invalidate();
            break;
         default:
            if (!isTypefaceFallback) {
               FontRequest request = (FontRequest)target;
               request.done = true;
               FontListener listener = (FontListener)request.listenerRef.get();
               if (listener != null) {
                  listener.onReady();
               }
            }
      }

   }
}
