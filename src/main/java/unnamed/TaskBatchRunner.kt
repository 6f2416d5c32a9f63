package unnamed

/** Runs the steps through the host's adapter on the given connection. */
class TaskBatchRunner(private val host: TaskHost, private val steps: Array<TaskStep>) {

    /**
     * Declared as a member extension, so callers need both a runner and a Database receiver.
     */
    suspend fun Database.runSteps() {
        TaskHost.adapterOf(host).execute(this, steps)
    }
}
