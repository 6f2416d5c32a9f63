/*
 * Contract for working with Node3 values: test one node, collect into a given ArrayList, or filter
 * through a Function1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

public interface NodeSelector {
    boolean matches(Node3 node);

    void collect(Node3 node, ArrayList arrayList);

    Collection filter(Node3 node, Function1 function1);
}
