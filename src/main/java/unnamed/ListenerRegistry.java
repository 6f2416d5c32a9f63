/*
 * Contract for a registry of Consumer listeners: list them, remove one, or add one together with a
 * FragmentActivity owner and an Executor.
 */
package unnamed;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.fragment.app.FragmentActivity;

public interface ListenerRegistry {
    List getListeners();

    void removeListener(Consumer listener);

    void addListener(FragmentActivity owner, Executor executor, Consumer listener);

}
