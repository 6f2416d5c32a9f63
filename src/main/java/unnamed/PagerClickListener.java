/*
 * Click handler for the transcript media pager: mode 0 finishes the activity with its shared
 * transition, and any other mode applies a rotation. The activity is looked up through holder.host
 * on every click.
 */
package unnamed;

import android.view.View;

import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;

public final class PagerClickListener implements android.view.View.OnClickListener {
   public final byte mode;
   public final ActivityHolder holder;

   public PagerClickListener(ActivityHolder holder, byte initMode) {
      this.mode = initMode;
      this.holder = holder;
   }

   @Override
   public final void onClick(View v) {
      ActivityHolder item = this.holder;
      switch (this.mode) {
         case 0: {
            TranscriptMediaPagerActivity activity = (TranscriptMediaPagerActivity) item.host.activity;
            activity.finishAfterTransition();
            return;
         }

         default: {
            final TranscriptMediaPagerActivity activity = (TranscriptMediaPagerActivity) item.host.activity;
            // Landscape asks for rotation 0 and any other orientation for 270.
            int rotation = ActivityNavigator.isLandscape(activity) ? 0 : 270;
            int flags = TranscriptMediaPagerActivity.$stable;
            activity.applyRotation(rotation);
         }
      }
   }
}
