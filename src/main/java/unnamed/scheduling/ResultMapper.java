package unnamed.scheduling;

import io.reactivex.disposables.Disposable;

/** Schedules a delayed observer's run (MaybeDelay's scheduler call); ResultMapper names an unrelated map in package unnamed. */
public interface ResultMapper {
    Disposable map(Runnable task);
}
