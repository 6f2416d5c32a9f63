package unnamed;

import android.media.AudioManager;

/**
 * The focus listener of AudioSwitch's call focus request. A call keeps its audio route when focus
 * changes, so a change is only noted (lastFocusChange) and nothing else is done.
 */
public final class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    public volatile int lastFocusChange;

    @Override
    public final void onAudioFocusChange(int focusChange) {
        lastFocusChange = focusChange;
    }
}
