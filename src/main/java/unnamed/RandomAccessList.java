/*
 * A List marked with RandomAccess that also declares slice, which takes an int.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
	RandomAccessList slice(int capacity);
}
