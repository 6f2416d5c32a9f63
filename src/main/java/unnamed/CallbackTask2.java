package unnamed;

public abstract class CallbackTask2 implements Runnable {
    public final TaskCompletionHelper completer;

    public abstract void doWork();

    public void onError(Exception e) {
        if (completer != null) {
            completer.trySetException(e);
        }

    }

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            onError(e);
        }

    }

    public CallbackTask2() {
        super();
        this.completer = null;
    }

    public CallbackTask2(TaskCompletionHelper completer) {
        super();
        this.completer = completer;
    }
}
