/*
 * Adds tick-mark drawing and tinting to a SeekBarView on top of ProgressBarHelper.
 * applyIndeterminateDrawables reads the thumb, tick mark, tint list and tint mode from styled
 * attributes. applyTint then mutates the tick-mark drawable and applies whichever tint settings
 * were present. drawTickMarks stamps that drawable at every step along the track.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public final class SeekBarTickMarkHelper extends ProgressBarHelper
{
   //region Fields
   public final SeekBarView seekBar;
   //endregion
   
   //region Properties
   public ColorStateList tintList = null;

   public PorterDuff.Mode tintMode = null;

   public boolean hasTint = false;

   public boolean hasTintMode = false;

   public Drawable tickMark;
   //endregion

   //region Constructor
   public SeekBarTickMarkHelper(SeekBarView seekBar)
   {
      super(seekBar);
      this.seekBar = seekBar;
   }
   //endregion
   
   //region Public API
   public final void drawTickMarks(Canvas canvas) {
      if (this.tickMark != null) {
         SeekBarView seekBar = this.seekBar;
         int max = seekBar.getMax();
         // With max of 0 or 1 nothing is drawn; otherwise the loop below draws max + 1 marks, one
         // for each value from 0 to max.
         if (max > 1) {
            int width = this.tickMark.getIntrinsicWidth();
            int height = this.tickMark.getIntrinsicHeight();
            int halfWidth;
            // A negative intrinsic size means the drawable has no fixed size, so the half-extent
            // falls back to 1, giving a 2 by 2 box centred on the origin.
            if (width >= 0) {
               halfWidth = width / 2;
            } else {
               halfWidth = 1;
            }

            int halfHeight;
            if (height >= 0) {
               halfHeight = height / 2;
            } else {
               halfHeight = 1;
            }

            this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            int trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
            // Spacing divides the padded track evenly; for example, a 300 px track with max 5
            // gives 60 px steps and marks at 0, 60, 120, 180, 240 and 300.
            float spacing = (float)trackWidth / (float)max;
            // Saving here lets restoreToCount undo the origin move and every translation the loop
            // adds.
            int saveCount = canvas.save();
            // The origin moves to the left edge of the track at its vertical centre, where the
            // first mark is drawn.
            canvas.translate((float)seekBar.getPaddingLeft(), (float)(seekBar.getHeight() / 2));

            for(int i = 0; i <= max; ++i) {
               this.tickMark.draw(canvas);
               canvas.translate(spacing, 0.0F);
            }

            canvas.restoreToCount(saveCount);
         }
      }

   }

   /**
    * Reads the thumb (index 0), tick mark (1), tint list (2) and tint mode (3) from the
    * SeekBarStyleable attributes, ignoring the defStyleAttr argument.
    */
   @Override
   public final void applyIndeterminateDrawables(AttributeSet attrs, int defStyleAttr)
   {
      // always uses the seek bar's default style attribute
      super.applyIndeterminateDrawables(attrs, 2130970043);
      SeekBarView seekBar = this.seekBar;
      Context context = seekBar.getContext();
      int[] styleable = SeekBarStyleable.ATTRS;
      TintedAttributes attributes = TintedAttributes.obtain(context, attrs, styleable, 2130970043);
      TypedArray array = (TypedArray) attributes.wrapped;
      ViewAttributes.saveAttributeData(seekBar, seekBar.getContext(), styleable, attrs, (TypedArray) attributes.wrapped, 2130970043, 0);
      Drawable thumb = attributes.getDrawableIfKnown(0);
      if (thumb != null) {
         seekBar.setThumb(thumb);
      }

      Drawable newTickMark = attributes.getDrawable(1);
      Drawable previous = this.tickMark;
      // The replaced tick mark's callback is cleared so it stops invalidating the seek bar.
      if (previous != null) {
         previous.setCallback((Drawable.Callback)null);
      }

      this.tickMark = newTickMark;
      // A new tick mark is bound to the seek bar for invalidation and given its layout direction
      // and current drawable state before tinting.
      if (newTickMark != null) {
         newTickMark.setCallback(seekBar);
         newTickMark.setLayoutDirection(seekBar.getLayoutDirection());
         if (newTickMark.isStateful()) {
            newTickMark.setState(seekBar.getDrawableState());
         }

         // This tint uses whatever tint fields were set before this call, because the tint
         // attributes are read only further down.
         this.applyTint();
      }

      seekBar.invalidate();
      if (array.hasValue(3)) {
         // hasTintMode is set only when the attribute is present, so otherwise applyTint leaves
         // the drawable's own tint mode alone.
         this.tintMode = TintModeUtils.parseTintMode(array.getInt(3, -1), this.tintMode);
         this.hasTintMode = true;
      }

      if (array.hasValue(2)) {
         this.tintList = attributes.getColorStateList(2);
         this.hasTint = true;
      }

      // Attributes are recycled before the final applyTint, which needs only the fields already
      // copied out of them.
      attributes.recycle();
      this.applyTint();
   }

   public final void applyTint() {
      Drawable current = this.tickMark;
      // Nothing is changed unless a tick mark exists and at least one tint attribute was set.
      if (current != null && (this.hasTint || this.hasTintMode)) {
         // mutate keeps the tint from spreading to other drawables that share the same constant
         // state; the mutated copy replaces the field.
         Drawable mutated = current.mutate();
         this.tickMark = mutated;
         if (this.hasTint) {
            mutated.setTintList(this.tintList);
         }

         if (this.hasTintMode) {
            this.tickMark.setTintMode(this.tintMode);
         }

         // Stateful drawables get the seek bar's state again so the tint list resolves for the
         // current state.
         if (this.tickMark.isStateful()) {
            this.tickMark.setState(this.seekBar.getDrawableState());
         }
      }

   }
   //endregion
}
