/*
 * Records named elements in four parallel lists, one index per element, holding the name, a
 * descriptor, an argument list and a flag that starts false. It rejects a second registration of
 * the same name.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class NamedRegistry {

    public final ArrayList<List> argLists;
    public final ArrayList flags;

    public final ArrayList<SerialDescriptor> handlers;

    public final ArrayList<String> names;
    /**
     * Guards uniqueness, while names keeps registration order.
     */
    public final HashSet nameSet;

    public final String name;
    public EmptyList2 state;

    public NamedRegistry(String name) {
        this.name = name;
        this.state = EmptyList2.EMPTY_LIST;
        this.names = new ArrayList();
        this.nameSet = new HashSet();
        this.handlers = new ArrayList();
        this.argLists = new ArrayList();
        this.flags = new ArrayList();
    }

    public final void register(String elementName, SerialDescriptor typeDescriptor, List list) {
        // HashSet.add returns false for a name already present, so a duplicate throws before any
        // list changes, and all four lists keep equal lengths.
        if (this.nameSet.add(elementName)) {
            this.names.add(elementName);
            this.handlers.add(typeDescriptor);
            this.argLists.add(list);
            this.flags.add(Boolean.FALSE);
            return;
        }
        throw new IllegalArgumentException(StringBuilderFactory.startWith("Element with name '", elementName, "' is already registered in ").append(this.name).toString());
    }
}
