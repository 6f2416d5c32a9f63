/*
 * Delivers an error code and message to a BiometricPromptFragment, deferred as a Runnable. Type 0
 * shows the error on the fragment, and any other type forwards it to the model's auth callback.
 */
package unnamed;

public final class TextRunnable implements Runnable {
   public final byte type;
   public final BiometricPromptFragment owner;
   public final int position;
   public final CharSequence text;

   public TextRunnable(BiometricPromptFragment owner, int position, CharSequence text, byte type) {
      this.type = type;
      this.owner = owner;
      this.position = position;
      this.text = text;
   }

   @Override
   public final void run() {
      switch(this.type) {
         case 0:
            this.owner.showError(this.position, this.text);
            return;
         default:
            BiometricPromptModel model = this.owner.model;
            AuthCallback callback = model.authCallback;
            // Creates a DefaultAuthCallback on first need and stores it in the model, so later
            // errors reuse the same callback.
            if (callback == null) {
               callback = new DefaultAuthCallback();
               model.authCallback = callback;
            }

            callback.onError(this.position, this.text);
      }
   }
}
