/*
 * Pairs the parser and key held by BaseProperty with a fixed value.
 */
package unnamed;

public final class ObjectValueProperty
   extends BaseProperty
{
    protected final Object value;
    
    public ObjectValueProperty(final StreamParser parser, final String key, final Object value)
    {
       super(parser, key);
       this.value = value;
    }
}
