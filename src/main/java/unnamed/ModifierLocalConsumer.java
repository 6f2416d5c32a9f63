/*
 * Lets a modifier node look up a local value by searching upward. findModifierLocal walks the
 * nodes above this one in its own chain, then the chains of each parent layout node from their
 * tail. It returns the value from the first ModifierLocalConsumer whose getDefaultValue map holds
 * the key, descending into the delegates of delegating nodes along the way. If nothing provides
 * the key, the local's defaultFactory supplies the result. A consumer that does not override
 * getDefaultValue provides nothing.
 */
package unnamed;

public interface ModifierLocalConsumer extends DelegatableModifierNode {
   default LocalValueMap getDefaultValue() {
      return EmptyLocalValueMap.INSTANCE;
   }

   default Object findModifierLocal(BindingResult local) {
      ModifierNode self = (ModifierNode)this;
      // The walk follows parent links of an attached chain, so an unattached node is reported
      // through NodeChecks first.
      if (!self.node.isAttached) {
         NodeChecks.failAccess("ModifierLocal accessed from an unattached node");
      }

      if (!self.node.isAttached) {
         NodeChecks.failTraversal("visitAncestors called on an unattached node");
      }

      ModifierNode ancestor = self.node.parent;
      Alignment layoutNode = ComposeLayoutUtils.requireLayoutNode(this);

      while(layoutNode != null) {
         // 32 is the kind bit of modifier-local nodes
         if ((((ModifierNode)layoutNode.nodes.head).aggregateChildKindSet & 32) != 0) {
            for(; ancestor != null; ancestor = ancestor.parent) {
               if ((ancestor.kindSet & 32) != 0) {
                  ModifierNode current = ancestor;
                  ObjectArrayBuffer stack = null;

                  while(current != null) {
                     if (current instanceof ModifierLocalConsumer) {
                        ModifierLocalConsumer consumer = (ModifierLocalConsumer)current;
                        if (consumer.getDefaultValue().contains(local)) {
                           return consumer.getDefaultValue().get(local);
                        }
                     } else if ((current.kindSet & 32) != 0 && current instanceof ModifierNodeBase) {
                        ModifierNode delegate = ((ModifierNodeBase)current).delegate;
                        int count = 0;

                        // Only delegates of that kind are followed. A single one replaces current
                        // directly; with two or more, the first (held in current) and the rest are
                        // all pushed onto the stack to be visited afterwards.
                        for(; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 32) != 0) {
                              if (++count == 1) {
                                 current = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new ObjectArrayBuffer(new ModifierNode[16]);
                                 }

                                 if (current != null) {
                                    stack.add(current);
                                    current = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     // The next node comes from lastNodeOrNull on the stack; this ancestor's inner
                     // loop ends when that yields null.
                     current = ComposeLayoutUtils.lastNodeOrNull(stack);
                  }
               }
            }
         }

         layoutNode = layoutNode.getParentNode();
         if (layoutNode != null) {
            NodeChain chain = layoutNode.nodes;
            if (chain != null) {
               // At a parent layout node the scan restarts at the tail of that node's chain.
               ancestor = (TailModifierNode)chain.tail;
               continue;
            }
         }

         ancestor = null;
      }

      return local.defaultFactory.invoke();
   }
}
