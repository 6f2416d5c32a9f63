/*
 * Holds the views of the web sheet layout, a LinearLayout root with a RoundTitleView title and a
 * WebView, which bind looks up by id.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import one.mixin.android.R;
import one.mixin.android.widget.RoundTitleView;

public final class WebContainerBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final RoundTitleView titleView;
   public final WebView webView;

   public WebContainerBinding(LinearLayout rootView, RoundTitleView titleView, WebView webView) {
      this.rootView = rootView;
      this.titleView = titleView;
      this.webView = webView;
   }

   /** Binds the web sheet's layout (R.layout.web_container). */
   public static WebContainerBinding bind(View rootView) {
      // The cast expects the root to be a LinearLayout and throws ClassCastException for any other
      // view type.
      return new WebContainerBinding((LinearLayout) rootView, rootView.findViewById(R.id.title_view), rootView.findViewById(R.id.web_view));
   }
}
