/*
 * Adds nothing to AbstractComponent and only passes its host to the superclass.
 */
package unnamed;

public final class ComponentAdapter extends AbstractComponent {
   public ComponentAdapter(ComponentHost host) {
      super(host);
   }
}
