/*
 * An ArrayList that starts with one element and also keeps that first element in a separate field.
 */
package unnamed;

import java.util.ArrayList;

final class SingletonArrayList extends ArrayList<Object> {
    final Object element;

    public SingletonArrayList(Object obj) {
        super();
        this.element = obj;
        add(obj);
    }
}
