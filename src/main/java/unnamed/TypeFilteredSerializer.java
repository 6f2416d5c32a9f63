package unnamed;

/**
 * Writes a property only when no view is active, or when the active view is one of _types or a
 * subtype of one.
 */
final class TypeFilteredSerializer
	extends BaseSerializer
{
    protected final BaseSerializer _delegate;

    protected final Class<?>[] _types;

    public TypeFilteredSerializer(BaseSerializer delegate, Class<?>[] types)
    {
        super(delegate);
        _delegate = delegate;
        _types = types;
    }

    @Override
    public final void acceptVisitor(ValueSerializer<Object> visitor) {
        _delegate.acceptVisitor(visitor);
    }

    @Override
    public final void acceptSchemaVisitor(ValueSerializer<Object> visitor) {
        _delegate.acceptSchemaVisitor(visitor);
    }
    
    @Override
    public final BaseSerializer rewrap(StringTransformer transformer)
    {
        // The view list is kept unchanged when the delegate is rewrapped.
        return new TypeFilteredSerializer(_delegate.rewrap(transformer), _types);
    }

	@Override
	public final void serializeField(Object value, JsonGenerator g, SerializationScope provider)
	{
	    // A null active view means no view filtering, so the field is always written.
	    Class<?> cc = provider.getActiveView();
	    boolean ok = true;
	    if (cc != null) {
	    	// With an empty _types array, every non-null view rejects the field.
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
	        _delegate.serializeField(value, g, provider);
	    } else {
	        // A rejected field goes through the delegate's omitted-field path rather than
	        // producing no output at all.
	        _delegate.serializeAsOmittedField(g, provider);
	    }
	}

	@Override
	public final void serializeAsElement(Object value, JsonGenerator g, SerializationScope ctxt)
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
	        _delegate.serializeAsElement(value, g, ctxt);
	    }
	}
}
