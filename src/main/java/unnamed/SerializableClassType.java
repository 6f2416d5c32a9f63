/*
 * JavaTypeBase that stores a raw Class, given directly or taken from a ResolvedClassType, and
 * returns it from getRawClass; both constructors pass 0 upward.
 */
package unnamed;

import java.io.Serializable;

public class SerializableClassType extends JavaTypeBase implements Serializable
{
    protected final Class<?> _class;

    public SerializableClassType(ResolvedClassType t) {
        super(0);
        _class = t.getRawClass();
    }

    @Override
    public final Class<?> getRawClass() { return _class; }

    public SerializableClassType(Class<?> rawClass) {
        super(0);
        this._class = rawClass;
    }
}
