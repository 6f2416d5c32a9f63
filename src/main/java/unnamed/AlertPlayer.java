/*
 * Plays a bundled raw alert sound through a MediaPlayer and holds the Vibrator system service,
 * both created by initialize, which the constructor calls. close, initialize and onError all lock
 * this instance. On a playback error, onError releases the player and builds a new one, so later
 * callers find a fresh player.
 */
package unnamed;

import one.mixin.android.R;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.Closeable;

import one.mixin.android.R;
import timber.log.Timber;

public final class AlertPlayer implements MediaPlayer.OnErrorListener, Closeable {
	public final Context context;

	public MediaPlayer player;

	public Vibrator vibrator;

	public boolean initialized;

	@Override
	public synchronized void close() {
		try {
			MediaPlayer player1 = player;
			// The field is set to null after release so that the next initialize builds a new
			// player. A failure in release is logged, not thrown.
			if (player1 != null) {
				player1.release();
				player = null;
			}
		} catch (Exception exception) {
			Timber.Forest.e(exception);
		}
	}

	public MediaPlayer createPlayer(Context context) {
		MediaPlayer newPlayer = new MediaPlayer();
		try {
			AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.error_alert);
			newPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
			newPlayer.setOnErrorListener(this);
			newPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			newPlayer.setLooping(false);
			// prepare runs synchronously, so a returned player is ready to start. A failure at any
			// step here, including opening the resource, reaches the catch.
			newPlayer.prepare();
			return newPlayer;
		} catch (Exception exception) {
			Timber.Forest.w(exception);
			// The half-built player is released and null is returned, so player can stay null
			// until initialize runs again.
			newPlayer.release();
			return null;
		}
	}

	public synchronized void initialize() {
		// A null from createPlayer leaves the field null, so the next call tries again.
		if (player == null) {
			player = createPlayer(context);
		}
		if (vibrator == null) {
			Object systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator = (Vibrator) systemService;
		}
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		synchronized (this) {
			AlertPlayer alertPlayer1 = this;
			close();
			synchronized (alertPlayer1) {
				alertPlayer1.initialize();
			}
		}
		// Returning true marks the error as handled, so MediaPlayer does not call its completion
		// listener.
		return true;
	}

	public AlertPlayer(Context context) {
		super();
		this.context = context;
		initialize();
	}
}
