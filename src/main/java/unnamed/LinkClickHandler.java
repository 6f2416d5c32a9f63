/*
 * Routes a click on a piece of text to one of two callbacks: text that ChatDetailHelpers.isUrl
 * accepts goes to onLinkClick, and any other text goes to onTextClick.
 */
package unnamed;

import android.view.View;

public final class LinkClickHandler extends LinkHandler {
   public final TextCallback onLinkClick;
   public final TextCallback onTextClick;

   public LinkClickHandler(TextCallback onLinkClick, TextCallback onTextClick) {
      super((byte) 2);
      this.onLinkClick = onLinkClick;
      this.onTextClick = onTextClick;
   }

   @Override
   public final void openLink(View view, String text) {
      // A null view or text throws NullPointerException here, before either callback runs.
      view.getClass();
      text.getClass();
      if (ChatDetailHelpers.isUrl(text)) {
         this.onLinkClick.invoke(text);
         return;
      }
      this.onTextClick.invoke(text);
   }
}
