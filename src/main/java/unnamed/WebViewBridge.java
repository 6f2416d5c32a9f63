package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

public final class WebViewBridge {
   public final Context context;

   public WebViewBridge(Context context) {
      context.getClass();
      this.context = context;
   }

   /**
    * Callable from page JavaScript. With no stored client secret, the builder receives a null
    * hash.
    */
   @JavascriptInterface
   public final String getContext() {
      String clientSecret = Session.getAccountId();
      String hashed;
      if (clientSecret != null) {
         hashed = ConversationFactory.INSTANCE.generateId(clientSecret, "773e5e77-4107-45c2-b648-8fc722ed77f5");
      } else {
         hashed = null;
      }

      return (new SignBridge.Builder(this.context, hashed, false, null, null, null, null, null, null, null, null, null, 4088, null)).getContext();
   }
}
