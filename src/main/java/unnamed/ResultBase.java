package unnamed;

// Stand-in base for WorkManager's ListenableWorker.Result, whose constructor is package-private.
public abstract class ResultBase {
}
