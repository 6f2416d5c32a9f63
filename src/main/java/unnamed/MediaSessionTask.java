/*
 * Packs one payload and one boolean into an object that serves four callback roles. Each role
 * casts the payload to the type it needs: audio attributes for accept, a bundle or binder for
 * resolveItems, player state for invoke and a context for onSuccess. Callers must build it with
 * the payload that matches the role they use, or the cast throws ClassCastException. resolveItems
 * turns the payload into media items and asks the session to set them, starting either from
 * scratch or at the player's current item and position. onSuccess stores the boolean under the
 * proxy_retention preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;

public final class MediaSessionTask implements LifecycleEventMapper, ActionCallback3, RemoteCallback2, SuccessCallback
{
  /**
   * Only resolveItems reads this: 1 selects the single-bundle path, and any other value, including
   * 0, selects the binder-list path.
   */
  public final byte kind;
  public final Object payload;
  public final boolean proxyRetention;

  public MediaSessionTask(PlayerState payload, int proxyRetention)
  {
    this.kind = 0;
    this.payload = payload;
    // Any nonzero int counts as true, so 2 gives true and 0 gives false.
    this.proxyRetention = proxyRetention != 0;
  }

  public MediaSessionTask(Object payload, boolean proxyRetention, byte kind)
  {
    this.kind = kind;
    this.payload = payload;
    this.proxyRetention = proxyRetention;
  }

  @Override
  public final void accept(Object event)
  {
    AudioAttributesWrapper attributes = (AudioAttributesWrapper)this.payload;
    ((ServiceImpl)((Event2)event).target).setAudioAttributes(attributes, this.proxyRetention);
  }

  // Turns the payload (a single item bundle, or a binder carrying a bundle list) into media items
  // and hands them to the session; a malformed bundle yields a failed future.
  @Override
  public final Object resolveItems(SessionImpl session, EventContext controller, int seq)
  {
    Object payload = this.payload;
    boolean resetPosition = this.proxyRetention;
    switch (this.kind) {
      default: {
        IBinder binder = (IBinder)payload;

        ImmutableObjectList mediaItems;
        FutureBase result;
        try {
          List mediaItemList = BundleListBinder.getList(binder);
          ObjectArrayWriter itemsBuilder = ImmutableItemList.builder();

          for (int index = 0; index < mediaItemList.size(); ++index) {
            Bundle mediaItemBundle = (Bundle)mediaItemList.get(index);
            // Turns a null list element into a NullPointerException; as a RuntimeException it is
            // caught below and fails the whole request.
            mediaItemBundle.getClass();
            ExoMediaConfig mediaSpec = ExoMediaConfig.inject(controller.version, mediaItemBundle);
            itemsBuilder.add(mediaSpec);
          }

          mediaItems = itemsBuilder.buildArray();

        } catch (RuntimeException e) {
          CommonUtils2.logWarnWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
          result = new ResultFuture();
          result.setException(e);
          return result;
        }

        int startIndex;
        long startPositionMs;
        // When the flag is false, the new items start at the player's current index and position,
        // each read after an application-thread check. When it is true, index -1 and the constant
        // position are passed instead.
        if (!resetPosition) {
          session.verifyApplicationThread();
          startIndex = session.playerWrapper.getCurrentMediaItemIndex();
          session.verifyApplicationThread();
          startPositionMs = session.playerWrapper.getCurrentPosition();
        } else {
          startPositionMs = -9223372036854775807L;
          startIndex = -1;
        }

        // Reached only if every bundle parsed, because any parse failure has already returned a
        // failed future.
        result = session.setMediaItems(controller, mediaItems, startIndex, startPositionMs);
        return result;
      }

      case 1: {
        Bundle bundle = (Bundle)payload;

        ExoMediaConfig mediaSpec;
        FutureBase result;
        try {
          mediaSpec = ExoMediaConfig.inject(controller.version, bundle);
        } catch (RuntimeException e) {
          CommonUtils2.logWarnWithThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
          result = new ResultFuture();
          result.setException(e);
          return result;
        }
        ImmutableObjectList mediaItems = ImmutableItemList.of(mediaSpec);

        long startPositionMs;
        int startIndex;
        if (!resetPosition) {
          session.verifyApplicationThread();
          startIndex = session.playerWrapper.getCurrentMediaItemIndex();
          session.verifyApplicationThread();
          startPositionMs = session.playerWrapper.getCurrentPosition();
        } else {
          startPositionMs = -9223372036854775807L;
          startIndex = -1;
        }

        result = session.setMediaItems(controller, mediaItems, startIndex, startPositionMs);
        return result;
      }

    }
  }

  @Override
  public final void invoke(Object listener)
  {
    // The flag reaches the listener as 1 for true and 0 for false.
    PlayerState state = (PlayerState)this.payload;
    ((PlayerEventListener)listener).onTimelineRefreshed(state.timeline, this.proxyRetention ? 1 : 0);
  }

  @Override
  public final void onSuccess(Object result)
  {
    Context context = (Context)this.payload;
    Void unused = (Void)result;
    SharedPreferences.Editor editor = PreferenceStore.getPreferences(context).edit();
    editor.putBoolean("proxy_retention", this.proxyRetention);
    // apply queues the write asynchronously and reports no failure to the caller.
    editor.apply();
  }
}
