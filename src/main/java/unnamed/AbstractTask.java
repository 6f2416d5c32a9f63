/*
 * Base task whose target, priority, policy, retry count, payload, delay and timeout are fixed at
 * construction in final fields, each with its own Cache built from the config.
 */
package unnamed;

public abstract class AbstractTask implements LifecycleCallbacks {

  public final Cache cache;
  public final Target2 target;
  public final byte priority;
  public final Policy policy;
  public final int retries;
  public final Object payload;
  public final long delayMillis;
  public final long timeoutMillis;
  public final long taskId;

  public AbstractTask(Scope2 config, Target2 target, int priority, Policy policy,
      int retries, Object payload, long delayMillis, long timeoutMillis, String tag) {
    this.cache = new Cache(config);
    this.target = target;
    // The int is narrowed to a byte, so values above 127 wrap, e.g. 200 becomes -56.
    this.priority = (byte)priority;
    this.policy = policy;
    this.retries = retries;
    this.payload = payload;
    this.delayMillis = delayMillis;
    this.timeoutMillis = timeoutMillis;
    // Each task draws the next id from a counter shared through MediaItemHolder.
    this.taskId = MediaItemHolder.idGenerator.getAndIncrement();
  }
}
