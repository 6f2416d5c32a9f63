/*
 * Holds one atomic integer, starting at zero, that threads can update without locks.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
	
	public final AtomicInteger counter = new AtomicInteger();

}
