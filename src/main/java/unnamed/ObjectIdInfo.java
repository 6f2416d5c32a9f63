package unnamed;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

/**
 * Settings for writing and resolving Object Ids: property name, scope, optional generator,
 * always-as-id flag and resolver type.
 */
public final class ObjectIdInfo
{
    /**
     * Shared default: no property name, scope Object, no generator, not always-as-id, and the
     * default resolver.
     */
    private final static ObjectIdInfo DEFAULT = new ObjectIdInfo(PropertyName.NO_NAME, Object.class, null, false, null);

    /**
     * Name of the Object Id property.
     */
    protected final PropertyName propName;

    /**
     * Marker for scope.
     */
    protected final Class<?> scope;

    /**
     * Optional Object Id generator type.
     */
    protected final Class<? extends ObjectIdGenerator<?>> generatorType;

    /**
     * Flag used to indicate that if Object Id is used, it must always
     * be written as Object Id.
     */
    protected final boolean alwaysAsId;

    /**
     * Object Id resolver type; defaults to {@link SimpleObjectIdResolver}.
     */
    protected final Class<? extends ObjectIdResolver> resolverType;

    public ObjectIdInfo(PropertyName prop, Class<?> scope,
            Class<? extends ObjectIdGenerator<?>> gen, boolean alwaysAsId, Class<? extends ObjectIdResolver> resolver)
    {
        propName = prop;
        this.scope = scope;
        generatorType = gen;
        this.alwaysAsId = alwaysAsId;
        // A null resolver is replaced with SimpleObjectIdResolver.class, so resolverType is never null.
        if (resolver == null) {
            resolver = SimpleObjectIdResolver.class;
        }
        this.resolverType = resolver;
    }

    public static ObjectIdInfo getDefault() { return DEFAULT; }

    /*
    /**********************************************************************
    /* Accessors
    /**********************************************************************
     */

    public Class<? extends ObjectIdGenerator<?>> getGeneratorType() { return generatorType; }
    public PropertyName getPropertyName() { return propName; }
    public Class<?> getScope() { return scope; }

    /**
     * Method for accessing indication that Object Id is to be always
     * serialized as an Object Id.
     */
    public boolean isAlwaysAsId() { return alwaysAsId; }

    /*
    /**********************************************************************
    /* Overridden standard methods
    /**********************************************************************
     */

    @Override
    public String toString() {
        // resolverType is not printed, so two instances that differ only in resolver print the
        // same text.
        return "ObjectIdInfo: propName="+propName
            +", scope="+ClassUtil.nameOf(scope)
            +", generatorType="+ClassUtil.nameOf(generatorType)
            +", alwaysAsId="+alwaysAsId;
    }
}
