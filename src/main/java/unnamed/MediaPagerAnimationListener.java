/*
 * An animator listener shared by the media pager and the transcript media pager; kind 0 selects
 * the media pager and any other value the transcript pager. When the animation starts, it fades
 * out the top bar, the finish button and, if it is enabled, the reply button. When the animation
 * ends, it clears the activity's animating flag and gives the texture view to the shared player.
 * If the message passes MessageFilter and the player state is 1, it also sets the media source and
 * starts playback. Finally it dismisses the activity.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.TextureView;
import android.view.View;

import one.mixin.android.R;
import one.mixin.android.ui.media.pager.MediaPagerActivity;
import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;

public final class MediaPagerAnimationListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final View rootView;
    public final BaseActivity activity;
    public final TypedMessage message;
    public final TextureView textureView;

    public MediaPagerAnimationListener(View view, BaseActivity baseActivity, TypedMessage typedMessage, TextureView textureView, byte kind) {
        this.kind = kind;
        this.rootView = view;
        this.activity = baseActivity;
        this.message = typedMessage;
        this.textureView = textureView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                LogTag logTag = CanvasState.logTag;
                MediaPagerActivity mediaPagerActivity = (MediaPagerActivity) this.activity;
                // Cleared before any player work, so the flag is already false when dismiss runs.
                mediaPagerActivity.animating = false;
                Item item = (Item) this.message;
                // Playback is restarted only when both the message filter and the player state
                // check pass; otherwise the player just gets the texture view back.
                if (MessageFilter.matches(item) && ((MapController) logTag.getHolder().getPlayer()).getState() == 1) {
                    ConfigHolder12 mapConfig = logTag.getHolder();
                    String url = MessageUrlResolver.urlOf(item);
                    // The source is set before the texture view is attached and start is called,
                    // so playback begins on the new item.
                    mapConfig.setSource(url, item.getMediaData(), true);
                    ((MapController) logTag.getHolder().getPlayer()).setTextureView(this.textureView);
                    logTag.getHolder().start();
                } else {
                    ((MapController) logTag.getHolder().getPlayer()).setTextureView(this.textureView);
                }
                // Dismiss comes last, after the player already holds the texture view.
                mediaPagerActivity.dismiss();
                return;
            default:
                LogTag logTag2 = CanvasState.logTag;
                // Any kind other than 0 requires a TranscriptMediaPagerActivity and an ItemModel2
                // message; other types throw ClassCastException here or on the next cast.
                TranscriptMediaPagerActivity transcriptMediaPagerActivity = (TranscriptMediaPagerActivity) this.activity;
                transcriptMediaPagerActivity.animating = false;
                ItemModel2 item2 = (ItemModel2) this.message;
                if (MessageFilter.matches(item2) && ((MapController) logTag2.getHolder().getPlayer()).getState() == 1) {
                    ConfigHolder12 mapConfig2 = logTag2.getHolder();
                    String transcriptUrl = TranscriptUrlResolver.urlOf(item2);
                    mapConfig2.setSource(transcriptUrl, item2.getMediaData(), true);
                    ((MapController) logTag2.getHolder().getPlayer()).setTextureView(this.textureView);
                    logTag2.getHolder().start();
                } else {
                    ((MapController) logTag2.getHolder().getPlayer()).setTextureView(this.textureView);
                }
                transcriptMediaPagerActivity.dismiss();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        byte kind = this.kind;
        View view = this.rootView;
        switch (kind) {
            case 0:
                // Each view is looked up by id from the root view and faded out in turn.
                View viewById = view.findViewById(R.id.top_layout);
                ViewUtils2.fadeOut(viewById);
                View viewById2 = view.findViewById(R.id.finish);
                ViewUtils2.fadeOut(viewById2);
                // A disabled reply button is left as it is rather than faded out.
                if (view.findViewById(R.id.reply).isEnabled()) {
                    View viewById3 = view.findViewById(R.id.reply);
                    ViewUtils2.fadeOut(viewById3);
                    return;
                }
                return;
            default:
                // Any kind other than 0 requires the root view to be a BottomSheetView.
                BottomSheetView bottomSheetView = (BottomSheetView) view;
                View viewById4 = bottomSheetView.findViewById(R.id.top_layout);
                ViewUtils2.fadeOut(viewById4);
                View viewById5 = bottomSheetView.findViewById(R.id.finish);
                ViewUtils2.fadeOut(viewById5);
                if (bottomSheetView.findViewById(R.id.reply).isEnabled()) {
                    View viewById6 = bottomSheetView.findViewById(R.id.reply);
                    ViewUtils2.fadeOut(viewById6);
                    return;
                }
                return;
        }
    }
}
