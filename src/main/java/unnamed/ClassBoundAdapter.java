/*
 * Fixes BaseClassAdapter's type to Object and passes the class to its constructor.
 */
package unnamed;

public final class ClassBoundAdapter extends BaseClassAdapter<Object> {
    public ClassBoundAdapter(Class cls) {
        super(cls);
    }
}
