/*
 * Drawable.ConstantState whose kind picks the behavior. Kind 0 wraps another ConstantState and
 * builds a CallbackDrawable around each fresh inner drawable, kind 1 returns one fixed
 * PlainDrawable, kind 2 builds an ImageWrapper and kind 3 a DelegatingDrawable around this state.
 * Only kind 0 forwards canApplyTheme and changing configurations to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
   public final byte kind;
   public final Object delegate;

   /**
    * This constructor sets kind 1, so newDrawable hands back this same drawable instance rather
    * than a copy.
    */
   public WrappedConstantState(PlainDrawable drawable) {
      super();
      this.kind = (byte)1;
      this.delegate = drawable;
   }

   public WrappedConstantState(byte kind, Object delegate) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      if (this.kind == 0) {
         return ((Drawable.ConstantState)this.delegate).canApplyTheme();
      } else {
         return super.canApplyTheme();
      }
   }

   @Override
   public final int getChangingConfigurations() {
      return this.kind == 0 ? ((Drawable.ConstantState)this.delegate).getChangingConfigurations() : 0;
   }

   @Override
   public final Drawable newDrawable() {
      byte kind = this.kind;
      Object delegate = this.delegate;
      switch(kind) {
      case 0:
         // The inner drawable's callback is set to the wrapper's callback, so the inner drawable
         // reports to the wrapper rather than to whoever held it.
         CallbackDrawable wrapper = new CallbackDrawable((Drawable)null);
         Drawable inner = ((Drawable.ConstantState)delegate).newDrawable();
         (wrapper.drawable = inner).setCallback(wrapper.callback);
         return wrapper;
      case 1:
         return (PlainDrawable)delegate;
      case 2:
         return new ImageWrapper(this);
      // Kinds above 2 all build a DelegatingDrawable here.
      default:
         return new DelegatingDrawable(this);
      }
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      switch(this.kind) {
      case 0:
         CallbackDrawable wrapper = new CallbackDrawable((Drawable)null);
         Drawable inner = ((Drawable.ConstantState)this.delegate).newDrawable(resources);
         (wrapper.drawable = inner).setCallback(wrapper.callback);
         return wrapper;
      case 2:
         return new ImageWrapper(this);
      case 3:
         return new DelegatingDrawable(this);
      // Kind 1 and kinds above 3 fall to the ConstantState default, which by Android's contract
      // returns newDrawable().
      default:
         return super.newDrawable(resources);
      }
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      if (this.kind == 0) {
         CallbackDrawable wrapper = new CallbackDrawable((Drawable)null);
         Drawable inner = ((Drawable.ConstantState)this.delegate).newDrawable(resources, theme);
         (wrapper.drawable = inner).setCallback(wrapper.callback);
         return wrapper;
      } else {
         return super.newDrawable(resources, theme);
      }
   }
}
