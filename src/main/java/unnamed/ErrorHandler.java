/*
 * Callback contract that reacts to either an exception or an error event, each returning a
 * boolean.
 */
package unnamed;

public interface ErrorHandler
{
    boolean handleException(final Exception p0);
    
    boolean handleEvent(final ErrorEvent p0);
}
