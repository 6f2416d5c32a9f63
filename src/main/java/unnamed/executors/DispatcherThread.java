/*
 * A Thread carrying a mutable Dispatcher reference, which is null until assigned.
 */
package unnamed.executors;

public class DispatcherThread extends Thread {
    public Dispatcher dispatcher;
}
