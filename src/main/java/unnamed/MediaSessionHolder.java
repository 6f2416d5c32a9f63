/*
 * Holds state for a media session built from a MusicService and an ExoPlayer. The constructor
 * stores the service's application context and the player, with getClass calls that throw on null.
 * It sets a default callback and starts three state lists that share one empty list. The session
 * activity, notification and started flag start unset; the static instanceRef starts empty.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicReference;

import one.mixin.android.ui.player.MusicService;

public final class MediaSessionHolder {

  public static final AtomicReference instanceRef = new AtomicReference<>(null);

  public final Bundle playbackExtras;

  public PendingIntent sessionActivity;

  public final Context context;

  public final ExoPlayer player;

  /**
   * Starts as a CacheHolder built with kind 3 and can be replaced, since the field is not final.
   */
  public AppFlagSource callback;

  public boolean started;

  public final Bundle extras = new Bundle();

  public final ImmutableObjectList2 defaultState;

  public final ImmutableObjectList2 currentState;

  public final ImmutableObjectList2 pendingState;

  public SourceLoader notification;

  public MediaSessionHolder(MusicService service, ExoPlayer player) {
    CacheHolder cache = new CacheHolder((byte) 3);
    Context applicationContext = service.getApplicationContext();
    // getClass on a null reference throws NullPointerException, so these calls reject a null
    // context or player.
    applicationContext.getClass();
    this.context = applicationContext;
    player.getClass();
    this.player = player;
    this.callback = cache;
    this.playbackExtras = new Bundle();
    CueGroupTag tag = CueGroup.DEFAULT_TAG;
    ImmutableObjectList2 empty = ImmutableObjectList2.EMPTY;
    ImmutableObjectList2 list = empty;
    // defaultState, currentState and pendingState all refer to the same ImmutableObjectList2.EMPTY
    // instance at first.
    this.defaultState = list;
    this.currentState = list;
    this.pendingState = list;
  }
}
