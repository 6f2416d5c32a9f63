/*
 * Walks a tag tree recursively. Each closed child goes to the handler the renderer registers for
 * its name, or is descended into when no handler exists. Subclasses implement apply for a tag and
 * report their types.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class NodeTraverser {
   public static void applyToChildren(EventRouter router, TagRenderer renderer, BlockTag block) {
      List children = block.children;
      Collection nodes;
      // Null children are treated as an empty list, so leaves end the recursion.
      if (children == null) {
         nodes = Collections.EMPTY_LIST;
      } else {
         nodes = Collections.unmodifiableList(children);
      }

      Iterator iterator = nodes.iterator();

      while(iterator.hasNext()) {
         BlockTag child = (BlockTag)iterator.next();
         // A child that is not closed is skipped together with its whole subtree.
         if (child.isClosed()) {
            NodeTraverser handler = renderer.tagHandler(child.name);
            if (handler != null) {
               // A handler takes over its child's subtree, and this walk does not descend into
               // that child itself.
               handler.apply(router, renderer, child);
            } else {
               applyToChildren(router, renderer, child);
            }
         }
      }

   }

   public abstract void apply(EventRouter router, TagRenderer renderer, HtmlTag tag);

   public abstract Collection getTypes();
}
