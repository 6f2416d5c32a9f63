package unnamed;

import androidx.core.util.Consumer;

/**
 * Adds and removes consumers through paired attach and detach calls.
 */
public interface SessionListener {
    void onAttach(Consumer consumer);

    void onDetach(Consumer consumer);
}
