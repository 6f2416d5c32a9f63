/*
 * Marker type that joins a raw List with RandomAccess and declares no members.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList2 extends List, RandomAccess {
}
