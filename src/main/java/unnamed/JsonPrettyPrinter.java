package unnamed;

import java.io.Serializable;

/**
 * Pretty-prints JSON. depth is the current nesting level and is passed to every indent call.
 * Objects indent through arrayIndenter and arrays through objectIndenter.
 */
public final class JsonPrettyPrinter
   implements IndentingPrinter, Serializable
{
    public static final CachedCharString SPACE = new CachedCharString(" ");
    
    protected Indenter objectIndenter = AlwaysTruePolicy.INSTANCE;
    
    protected IndentWriter arrayIndenter = IndentWriter.DEFAULT_INSTANCE;
    
    protected boolean objectIndenting = true;
    
    protected final String objectFieldValueSeparator;
    
    protected final CachedCharString rootSeparator;
    
    /**
     * Transient, so a deserialized printer starts at depth 0.
     */
    protected transient int depth;
    
    /**
     * Copies depth too, so the copy carries on at the source's nesting level.
     */
    public JsonPrettyPrinter(final JsonPrettyPrinter source)
    {
       CachedCharString root_sep = source.rootSeparator;
       
       objectIndenter = source.objectIndenter;
       arrayIndenter = source.arrayIndenter;
       objectIndenting = source.objectIndenting;
       
       depth = source.depth;
       objectFieldValueSeparator = source.objectFieldValueSeparator;
       rootSeparator = root_sep;
    }
    
    @Override
    public final void writeStartObject(final OutputWriter out)
    {
       out.writeRawChar('{');
       arrayIndenter.getClass();
       ++depth;
    }
    
    @Override
    public final void writeEndObject(final OutputWriter out, final int entries)
    {
       final IndentWriter arr_indenter = arrayIndenter;
       arr_indenter.getClass();
       // Depth drops before the indent so the closing brace lines up with its parent. An empty
       // object is written as "{ }".
       --depth;
       if(entries > 0) {
          arr_indenter.writeIndent(out, depth);
       } else {
          out.writeRawChar(' ');
       }
       out.writeRawChar('}');
    }
    
    @Override
    public final void writeRootValueSeparator(final OutputWriter out)
    {
       CachedCharString sep = rootSeparator;
       // With a null separator, consecutive root values are written with nothing between them.
       if(sep != null) {
          out.writeRawSerialized(sep);
       }
    }
    
    @Override
    public final void writeObjectFieldValueSeparator(final OutputWriter out)
    {
       // The default separator is " : ". Without object indenting only a bare colon is written.
       if(objectIndenting) {
          out.writeRawString(objectFieldValueSeparator);
       } else {
          out.writeRawChar(':');
       }
    }
    
    @Override
    public final void writeEndArray(final OutputWriter out, final int i)
    {
       final Indenter obj_indenter = objectIndenter;
       // Depth changes only for a non-inline indenter, matching writeStartArray. If the two checks
       // disagree, depth drifts.
       if(!obj_indenter.isInline()) {
          --depth;
       }
       if(i > 0) {
          obj_indenter.writeIndent(out, depth);
       } else {
          out.writeRawChar(' ');
       }
       out.writeRawChar(']');
    }
    
    @Override
    public final void writeArrayValueIndent(final OutputWriter out)
    {
       objectIndenter.writeIndent(out, depth);
    }
    
    @Override
    public final void writeStartArray(final OutputWriter out)
    {
       if(!objectIndenter.isInline()) {
          ++depth;
       }
       out.writeRawChar('[');
    }
    
    @Override
    public final void writeObjectEntrySeparator(final OutputWriter out)
    {
       out.writeRawChar(',');
       arrayIndenter.writeIndent(out, depth);
    }
    
    @Override
    public final void writeArrayValueSeparator(final OutputWriter out)
    {
       out.writeRawChar(',');
       objectIndenter.writeIndent(out, depth);
    }
    
    @Override
    public final void writeObjectEntryIndent(final OutputWriter out)
    {
       arrayIndenter.writeIndent(out, depth);
    }
    
    public JsonPrettyPrinter()
    {objectFieldValueSeparator = " : ";
    rootSeparator = SPACE;}
}
