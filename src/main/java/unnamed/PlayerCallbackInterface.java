/*
 * Declares the callbacks a Binder peer invokes to report player events, including lifecycle,
 * surface, size, index, mute, volume, rate, track, position, duration and error changes. Every
 * method takes the caller's RemoteCallback first, followed by event values as ints, longs, floats,
 * booleans, Bundles, Surfaces or IBinders. As with any IInterface method, each one may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.view.Surface;

/**
 * Binder interface; every call passes the caller's {@link RemoteCallback} first.
 */
public interface PlayerCallbackInterface extends IInterface {

    void onAudioReady(RemoteCallback token, int fileIndex) throws RemoteException;

    void onDetached(RemoteCallback token, int exitStatus) throws RemoteException;

    /**
     * One of the two callbacks that carry a Surface; this one pairs it with a reason code.
     */
    void onSurfaceChanged(RemoteCallback token, int reason, Surface newSurface) throws RemoteException;

    void onSizeChanged(RemoteCallback token, int width, int height) throws RemoteException;

    void onExtrasUpdated(RemoteCallback token, int newIndex, Bundle data) throws RemoteException;

    void onFlagChanged(RemoteCallback token, int status, boolean premium) throws RemoteException;

    void onStarted(RemoteCallback token, int finalState) throws RemoteException;

    void onIndexChanged(RemoteCallback token, int channel, int newIndex) throws RemoteException;

    void onMuteChanged(RemoteCallback token, int player, boolean muted) throws RemoteException;

    /**
     * The Bundle describes the unit at unitIndex, and the boolean is reported alongside it.
     */
    void onMediaLoaded(RemoteCallback token, int unitIndex, Bundle unitData, boolean indicators) throws RemoteException;

    void onConnected(RemoteCallback token) throws RemoteException;

    void onInfoReceived(RemoteCallback token, int unit, Bundle pages) throws RemoteException;

    /**
     * Carries two Bundles for the item at itemIndex, curInfo and validInfo.
     */
    void onPairReceived(RemoteCallback token, int itemIndex, Bundle curInfo, Bundle validInfo) throws RemoteException;

    void onQueueUpdated(RemoteCallback token, int queueSize, Bundle payload) throws RemoteException;

    /**
     * Delivers a Surface together with its width, height and a nonce int in a single call.
     */
    void onSurfaceSized(RemoteCallback token, int nonce, Surface surface, int w, int h) throws RemoteException;

    void onTimeout(RemoteCallback token, int trigger) throws RemoteException;

    void onEventReceived(RemoteCallback token, int unitIndex, Bundle unitInfo) throws RemoteException;

    /**
     * The only callback that sends a Bundle together with a long timestamp.
     */
    void onTimedEvent(RemoteCallback token, int identifier, Bundle params, long timestampMs) throws RemoteException;

    void onAborted(RemoteCallback token, int errorCode) throws RemoteException;

    void onDisposed(RemoteCallback token, int code) throws RemoteException;

    /**
     * Reports a request's outcome: two Bundles plus a success flag, all tied to requestId.
     */
    void onRequestResult(RemoteCallback token, int requestId, Bundle dims, Bundle buffer, boolean success) throws RemoteException;

    /**
     * One of the two callbacks that pass an IBinder; this one adds an int, a version and long
     * flags.
     */
    void onBinderReady(RemoteCallback token, int serviceBinder, IBinder descriptor, int version, long flags) throws RemoteException;

    void onPaused(RemoteCallback token, int position) throws RemoteException;

    void onVolumeChanged(RemoteCallback token, int errorCode, float volume) throws RemoteException;

    void onNotified(RemoteCallback token, int actionId) throws RemoteException;

    void onRateChanged(RemoteCallback token, int errorCode, float speed) throws RemoteException;

    void onStateChanged(RemoteCallback token, int errorCode, Bundle stateSnapshot) throws RemoteException;

    /**
     * Passes an IBinder for a media session along with an error code and hasToken.
     */
    void onTokenChanged(RemoteCallback token, int errorCode, IBinder mediaSession, boolean hasToken) throws RemoteException;

    void onTrackChanged(RemoteCallback token, int trackId) throws RemoteException;

    void onTrackEnded(RemoteCallback token, int trackId) throws RemoteException;

    void onUpdated(RemoteCallback token, int newIndex) throws RemoteException;

    /**
     * Reports a data chunk index, a new maximum size and a time in milliseconds together.
     */
    void onPositionChanged(RemoteCallback token, int dataChunk, int newMaxSize, long timeMs) throws RemoteException;

    void onWarning(RemoteCallback token, int warningCode) throws RemoteException;

    /**
     * Reports a width and a height together with an error code.
     */
    void onSizeReported(RemoteCallback token, int formatWidth, int formatHeight, int errorCode) throws RemoteException;

    void onExited(RemoteCallback token, int reason) throws RemoteException;

    void onDurationChanged(RemoteCallback token, int id, long durationMs) throws RemoteException;

    void onErrorReceived(RemoteCallback token, int errorCode, Bundle herror) throws RemoteException;

}
