/*
 * Declares three no-argument steps: run, cancel and finish.
 */
package unnamed;

public interface Callbacks2  {
    void run();

    void cancel();

    void finish();
}
