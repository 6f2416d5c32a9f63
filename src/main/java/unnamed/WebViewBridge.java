/*
 * Exposes a getContext method to page JavaScript in a WebView, returning a context string built by
 * SignBridge.Builder. With an app id it passes the conversation and app ids; otherwise it derives
 * a conversation id from the signed-in account id and a fixed UUID, or passes null when no account
 * is signed in.
 */
package unnamed;

import android.content.Context;
import android.webkit.JavascriptInterface;

public final class WebViewBridge {
   public final Context context;
   /** A bot's page (WebActivity): the conversation it was opened from and the bot's app; null on the support page. */
   public final String conversationId;
   public final String appId;

   public WebViewBridge(Context context) {
      context.getClass();
      this.context = context;
      this.conversationId = null;
      this.appId = null;
   }

   public WebViewBridge(Context context, String conversationId, String appId) {
      context.getClass();
      this.context = context;
      this.conversationId = conversationId;
      this.appId = appId;
   }

   @JavascriptInterface
   public final String getContext() {
      // Bot pages take this branch; the support page has no appId and falls through.
      if (appId != null) {
         return new SignBridge.Builder(context, conversationId, false, appId, null, null, null, null, null, null, null, null).getContext();
      }
      String clientSecret = Session.getAccountId();
      String hashed;
      if (clientSecret != null) {
         // The same account always yields the same id, as generateId gets the same two inputs.
         hashed = ConversationFactory.INSTANCE.generateId(clientSecret, "773e5e77-4107-45c2-b648-8fc722ed77f5");
      } else {
         hashed = null;
      }

      return (new SignBridge.Builder(this.context, hashed, false, null, null, null, null, null, null, null, null, null, 4088, null)).getContext();
   }
}
