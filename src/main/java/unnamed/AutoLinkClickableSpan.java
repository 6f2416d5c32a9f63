package unnamed;

import android.text.TextPaint;
import android.view.View;

import kotlin.jvm.functions.Function2;

import one.mixin.android.widget.linktext.AutoLinkMode;
import one.mixin.android.widget.linktext.AutoLinkTextView;

/**
 * Span for one auto-linked piece of text in an AutoLinkTextView: a click hands the rule's mode and
 * text to the view's click listener, and drawing applies the span's colors without an underline.
 */
public final class AutoLinkClickableSpan extends TouchableSpan {
   public final AutoLinkTextView textView;
   public final AutoLinkRule rule;

   public AutoLinkClickableSpan(int normalColor, AutoLinkTextView textView, AutoLinkRule rule, int pressedColor) {
      super(normalColor, pressedColor);
      this.textView = textView;
      this.rule = rule;
   }

   @Override
   public final void onClick(View view) {
      view.getClass();
      Function2 listener = this.textView.onAutoLinkClick;
      if (listener != null) {
         AutoLinkRule rule = this.rule;
         AutoLinkMode mode = rule.mode;
         mode.getClass();
         String text = rule.text;
         text.getClass();
         listener.invoke(mode, text);
      }

   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      paint.getClass();
      super.updateDrawState(paint);
      paint.setColor(this.textColor);
      int background;
      if (this.pressed) {
         background = this.pressedBackgroundColor;
      } else {
         background = 0;
      }

      paint.bgColor = background;
      paint.setUnderlineText(false);
   }
}
