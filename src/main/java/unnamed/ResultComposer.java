/*
 * Composer2 that creates a further ResultComposer from parent, frame, query and cache.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface ResultComposer extends Composer2 {
  ResultComposer create(TypeBase parent, ArrayList frame, TypeBase query, Pair buildCache);
}
