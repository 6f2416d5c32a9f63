/*
 * Wraps a Jackson BeanPropertyWriter so that a property is written only when the active
 * serialization view is one of the listed classes or a subclass of one. With no active view, the
 * property is always written. Serializer assignment goes to the delegate, and rename wraps the
 * renamed delegate with the same class list, so the filtering carries over. A filtered field goes
 * through the delegate's omitted-field path, while a filtered element is skipped.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

final class TypeFilteredSerializer
	extends BeanPropertyWriter
{
    protected final BeanPropertyWriter _delegate;

    protected final Class<?>[] _types;

    public TypeFilteredSerializer(BeanPropertyWriter delegate, Class<?>[] types)
    {
        super(delegate);
        _delegate = delegate;
        _types = types;
    }

    @Override
    public final void assignSerializer(JsonSerializer<Object> visitor) {
        // Serializers are installed on the delegate because the delegate does all the writing.
        _delegate.assignSerializer(visitor);
    }

    @Override
    public final void assignNullSerializer(JsonSerializer<Object> visitor) {
        _delegate.assignNullSerializer(visitor);
    }
    
    @Override
    public final BeanPropertyWriter rename(NameTransformer transformer)
    {
        return new TypeFilteredSerializer(_delegate.rename(transformer), _types);
    }

	@Override
	public final void serializeAsField(Object value, JsonGenerator g, SerializerProvider provider) throws Exception
	{
	    Class<?> cc = provider.getActiveView();
	    boolean ok = true;
	    // With a non-null view and an empty class list, nothing passes the check. With list
	    // {Public} and active view Internal extending Public, the property is written; with view
	    // Object, it is not.
	    if (cc != null) {
	    	ok = false;
	        for (Class<?> t : _types) {
	            // Subtypes of a listed type are accepted as well
	            if (t.isAssignableFrom(cc)) {
	                ok = true;
	                break;
	            }
	        }
	    }
	    if (ok) {
	        _delegate.serializeAsField(value, g, provider);
	    } else {
	        // The omission is handed to the delegate, so its own handling of omitted fields still
	        // applies.
	        _delegate.serializeAsOmittedField(value, g, provider);
	    }
	}

	@Override
	public final void serializeAsElement(Object value, JsonGenerator g, SerializerProvider ctxt) throws Exception
	{
	    Class<?> cc = ctxt.getActiveView();
	    boolean ok = true;
	    if (cc != null) {
	    	ok = false;
	        for (Class<?> t : _types) {
	            // Subtypes of a listed type are accepted as well
	            if (t.isAssignableFrom(cc)) {
	                ok = true;
	                break;
	            }
	        }
	    }
	    // Elements that are filtered out are skipped
	    if (ok) {
	        // A filtered element produces no output at all.
	        _delegate.serializeAsElement(value, g, ctxt);
	    }
	}
}
