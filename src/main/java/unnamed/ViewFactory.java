/*
 * Builds the views of a WebViewSheet on demand, with the type byte choosing which one. Type 0 is
 * the rounded outer container, 1 the header, 2 the close button, 3 the content frame, 4 the
 * progress bar, and anything else the WebView. The container and frames take their children from
 * the sheet's header, content, closeButton and progressBar values and from getWebView. Every
 * invoke returns a newly created view.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

public final class ViewFactory implements Function0 {
   public final byte type;
   public final WebViewSheet host;

   public ViewFactory(WebViewSheet host, byte type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final Object invoke() {
      WebViewSheet sheet = this.host;
      switch(this.type) {
         case 0: {
            Context context = sheet.context;
            LinearLayout layout = new LinearLayout(context);
            // Vertical orientation stacks the fixed 48dp header above the content. The white
            // background with a 12dp radius, plus outline clipping, rounds the children's corners
            // too.
            layout.setOrientation(1);
            GradientDrawable background = new GradientDrawable();
            background.setColor(-1);
            background.setCornerRadius(Function.dp(12));
            layout.setBackground(background);
            layout.setClipToOutline(true);
            FrameLayout header = (FrameLayout)sheet.header.getValue();
            int headerHeight = Function.dp(48);
            layout.addView(header, new LinearLayout.LayoutParams(-1, headerHeight));
            FrameLayout content = (FrameLayout)sheet.content.getValue();
            // Worked example, assuming dp(n) returns n: an 800px screen gives 680 - 48 = 632,
            // capped to 560, while a 400px screen gives 340 - 48 = 292, raised to 320.
            int reserved = Function.dp(48);
            // Content takes at most 85% of the screen minus the header, clamped to [320dp, 560dp]
            int height = Math.min(Function.dp(560), (int)(LandscapeUtil.screenHeight(context) * 0.85F) - reserved);
            // The minimum is applied after the maximum, so on short screens the content can exceed
            // 85% of the screen.
            int minHeight = Function.dp(320);
            if (height < minHeight) {
               height = minHeight;
            }

            layout.addView(content, new LinearLayout.LayoutParams(-1, height));
            return layout;
         }
         case 1: {
            Context context = sheet.context;
            FrameLayout layout = new FrameLayout(context);
            layout.setBackgroundColor(0);
            ImageView closeButton = (ImageView)sheet.closeButton.getValue();
            int width = Function.dp(48);
            // The close button is 48dp wide and full height, and gravity END|CENTER_VERTICAL pins
            // it to the trailing edge.
            layout.addView(closeButton, new FrameLayout.LayoutParams(width, -1, 8388629));
            return layout;
         }
         case 2: {
            Context context = sheet.context;
            ImageView view = new ImageView(context);
            view.setImageResource(2131231717);
            view.setBackgroundResource(2131232462);
            // 12dp padding on every side enlarges the touch area around the icon.
            view.setPadding(Function.dp(12), Function.dp(12), Function.dp(12), Function.dp(12));
            view.setContentDescription(view.getContext().getString(2132017295));
            // Click handling is delegated to a ClickAction built with type 22 and the sheet.
            view.setOnClickListener(new ClickAction((byte)22, sheet));
            return view;
         }
         case 3: {
            Context context = sheet.context;
            FrameLayout layout = new FrameLayout(context);
            layout.setBackgroundColor(-1);
            // The WebView fills the frame. The 2dp progress bar is added after it with TOP
            // gravity, so it draws over the page's top edge.
            layout.addView(sheet.getWebView(), new FrameLayout.LayoutParams(-1, -1));
            ProgressBar progressBar = (ProgressBar)sheet.progressBar.getValue();
            int barHeight = Function.dp(2);
            layout.addView(progressBar, new FrameLayout.LayoutParams(-1, barHeight, 48));
            return layout;
         }
         case 4: {
            Context context = sheet.context;
            ThemedContext themed = new ThemedContext(context, 2132083182);
            ProgressBar bar = new ProgressBar(themed, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setProgress(0);
            // Starts hidden (GONE) at 0 of 100; callers must show it and update its progress.
            bar.setVisibility(8);
            return bar;
         }
         default: {
            Context context = sheet.context;
            WebView view = new WebView(context);
            view.getSettings().setDefaultTextEncodingName("utf-8");
            view.getSettings().setJavaScriptEnabled(true);
            view.getSettings().setDomStorageEnabled(true);
            // Page scripts can call the sheet's exposed methods through the MixinContext object,
            // which relies on JavaScript being enabled above.
            view.addJavascriptInterface(sheet, "MixinContext");
            Context viewContext = view.getContext();
            viewContext.getClass();
            // Starts one screen height below its laid-out position, off-screen until the
            // translation is changed.
            view.setTranslationY(LandscapeUtil.screenHeight(viewContext));
            return view;
         }
      }
   }
}
