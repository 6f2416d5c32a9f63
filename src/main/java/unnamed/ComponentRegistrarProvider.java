/*
 * Contract for producing a component list from a ComponentRegistrar, with a shared MiscDispatcher
 * constant.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
   MiscDispatcher FACTORY = new MiscDispatcher((byte) 10);

   List getComponents(ComponentRegistrar componentRegistrar);
}
