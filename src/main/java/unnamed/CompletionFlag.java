package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionFlag {
    private final AtomicBoolean completed;

    public CompletionFlag(boolean completed) {
        this.completed = new AtomicBoolean(completed);
    }

    public boolean markCompleted() {
        return completed.compareAndSet(false, true);
    }
}
