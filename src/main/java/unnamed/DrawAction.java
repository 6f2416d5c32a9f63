package unnamed;

/** Work to run once a view has drawn its first frame (OneShotDrawListener posts it). */
public interface DrawAction extends Runnable {
}
