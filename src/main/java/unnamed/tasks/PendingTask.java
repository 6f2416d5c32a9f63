package unnamed.tasks;

/** Task TaskResultMapper finishes before passing its result on (PendingTask names unrelated things elsewhere). */
public interface PendingTask {
    void finish();
}
