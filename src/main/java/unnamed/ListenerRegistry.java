package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

import androidx.fragment.app.FragmentActivity;

/**
 * A listener is added with an owning activity and an executor, but removed by the listener alone.
 */
public interface ListenerRegistry {
    List getListeners();

    void removeListener(ResultConsumerInterface listener);

    void addListener(FragmentActivity owner, Executor executor, ResultConsumerInterface listener);

}
