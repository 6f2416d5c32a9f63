package unnamed;

/**
 * The scheduler a KeyTracker is built with; its users read no member of it.
 */
public abstract class TaskScheduler {
}
