/*
 * Shows an ON, OFF or ERROR swirl icon in an ImageView. The state can come from a styled attribute
 * at inflation, applied without animation, or from setState, which animates. applyState picks a
 * drawable id from the new state, and when animating also from the old one. It loads the drawable
 * as an animated vector with a static fallback, starts any animation, and only then records the
 * new state.
 */
package com.welnoro.swirl;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import unnamed.SwirlStyleable;
import unnamed.Errors;
import unnamed.SwirlState;

public final class SwirlView extends ImageView {
   public SwirlState state = SwirlState.OFF;

   public SwirlView(Context context) {
      this(context, null);
   }

   public SwirlView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray typed = context.obtainStyledAttributes(attrs, SwirlStyleable.attrs);
      // Attribute index 0 holds the state's enum ordinal, and -1 marks it absent so the default
      // state stays.
      int ordinal = typed.getInteger(0, -1);
      if (ordinal != -1) {
         this.applyState(SwirlState.values()[ordinal], false);
      }

      typed.recycle();
   }

   /**
    * Does nothing when the requested state equals the current one, so repeated calls neither
    * reload the image nor restart an animation.
    */
   public final void applyState(SwirlState state, boolean transition) {
      if (state != this.state) {
         SwirlState oldState = this.state;
         android.graphics.drawable.Drawable drawable = null;
         // Drawable resource id for the new state; 0 clears the image.
         int drawableRes;
         switch (state) {
            case ERROR:
               drawableRes = 2131232578;
               if (transition) {
                  if (oldState == SwirlState.ON) {
                     drawableRes = 2131232591;
                  } else if (oldState == SwirlState.OFF) {
                     drawableRes = 2131232582;
                  }
               }
               break;
            case ON:
               drawableRes = 2131232583;
               if (transition) {
                  if (oldState == SwirlState.OFF) {
                     drawableRes = 2131232587;
                  } else if (oldState == SwirlState.ERROR) {
                     drawableRes = 2131232589;
                  }
               }
               break;
            case OFF:
               // OFF has no static image: it resolves to 0 and clears the view, unless an animated
               // transition from ON or ERROR applies.
               drawableRes = 0;
               if (transition) {
                  if (oldState == SwirlState.ON) {
                     drawableRes = 2131232585;
                  } else if (oldState == SwirlState.ERROR) {
                     drawableRes = 2131232580;
                  }
               }
               break;
            default:
               // This branch returns before the state is updated, so the stored state stays as it
               // was.
               Errors.fail(state, "Unknown state: ");
               return;
         }
         if (drawableRes == 0) {
            this.setImageDrawable(null);
         } else {
            // Animated loading is tried only for transitions. If it returns null, or no transition
            // was requested, the same id is loaded as a static VectorDrawableCompat using the
            // context theme.
            if (transition) {
               drawable = AnimatedVectorDrawableCompat.create(this.getContext(), drawableRes);
            }
            if (drawable == null) {
               Resources res = this.getResources();
               Resources.Theme theme = this.getContext().getTheme();
               drawable = VectorDrawableCompat.create(res, drawableRes, theme);
            }
            this.setImageDrawable(drawable);
            if (drawable instanceof Animatable) {
               ((Animatable)drawable).start();
            }
         }
         this.state = state;
      }
   }

   public void setState(SwirlState state) {
      this.applyState(state, true);
   }
}
