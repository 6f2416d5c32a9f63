/*
 * Holds one shared log tag for worker-factory messages, built when the class initializes.
 */
package unnamed;

public abstract class WorkerTags {
    public static final String WORKER_FACTORY_TAG = androidx.work.Logger.tagWithPrefix("WorkerFactory");
}
