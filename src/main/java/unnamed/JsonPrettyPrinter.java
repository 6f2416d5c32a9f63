/*
 * Writes JSON structure tokens for Jackson with a configurable field separator and two indenters.
 * The field named arrayIndenter indents object entries and the field named objectIndenter indents
 * array values, and depth counts the current nesting for both. Objects always change depth; arrays
 * change it only when objectIndenter is not inline. With the defaults, {"a":[1,2]} becomes '{',
 * object indentation at depth 1, "a" : , '[', ' ', 1, ',', ' ', 2, ' ', ']', object indentation at
 * depth 0, '}', since the fixed-space indenter writes one space. depth is transient, so a
 * deserialized instance starts at 0.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.PrettyPrinter;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter.Indenter;
import java.io.IOException;
import java.io.Serializable;

public final class JsonPrettyPrinter
   implements PrettyPrinter, Serializable
{
    public static final CachedCharString SPACE = new CachedCharString(" ");
    
    protected Indenter objectIndenter = DefaultPrettyPrinter.FixedSpaceIndenter.instance;
    
    protected IndentWriter arrayIndenter = IndentWriter.DEFAULT_INSTANCE;
    
    protected boolean objectIndenting = true;
    
    protected final String objectFieldValueSeparator;
    
    protected final CachedCharString rootSeparator;
    
    protected transient int depth;
    
    /**
     * Copies every setting and the current depth, so a copy made mid-document continues at the
     * same nesting.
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
    public final void writeStartObject(final JsonGenerator out) throws IOException
    {
       out.writeRaw('{');
       arrayIndenter.getClass();
       ++depth;
    }
    
    @Override
    public final void writeEndObject(final JsonGenerator out, final int entries) throws IOException
    {
       final IndentWriter arr_indenter = arrayIndenter;
       arr_indenter.getClass();
       --depth;
       // An empty object gets a single space, so it prints as "{ }".
       if(entries > 0) {
          arr_indenter.writeIndentation(out, depth);
       } else {
          out.writeRaw(' ');
       }
       out.writeRaw('}');
    }
    
    @Override
    public final void writeRootValueSeparator(final JsonGenerator out) throws IOException
    {
       CachedCharString sep = rootSeparator;
       if(sep != null) {
          out.writeRaw(sep.getValue());
       }
    }
    
    @Override
    public final void writeObjectFieldValueSeparator(final JsonGenerator out) throws IOException
    {
       // When objectIndenting is false the configured separator is ignored and a bare colon is
       // written.
       if(objectIndenting) {
          out.writeRaw(objectFieldValueSeparator);
       } else {
          out.writeRaw(':');
       }
    }
    
    @Override
    public final void writeEndArray(final JsonGenerator out, final int i) throws IOException
    {
       final Indenter obj_indenter = objectIndenter;
       // An inline indenter, such as the default fixed-space one, never changed depth in
       // writeStartArray, so depth is left as it is here.
       if(!obj_indenter.isInline()) {
          --depth;
       }
       if(i > 0) {
          obj_indenter.writeIndentation(out, depth);
       } else {
          out.writeRaw(' ');
       }
       out.writeRaw(']');
    }
    
    @Override
    public final void beforeArrayValues(final JsonGenerator out) throws IOException
    {
       objectIndenter.writeIndentation(out, depth);
    }
    
    @Override
    public final void writeStartArray(final JsonGenerator out) throws IOException
    {
       if(!objectIndenter.isInline()) {
          ++depth;
       }
       out.writeRaw('[');
    }
    
    @Override
    public final void writeObjectEntrySeparator(final JsonGenerator out) throws IOException
    {
       out.writeRaw(',');
       arrayIndenter.writeIndentation(out, depth);
    }
    
    @Override
    public final void writeArrayValueSeparator(final JsonGenerator out) throws IOException
    {
       out.writeRaw(',');
       objectIndenter.writeIndentation(out, depth);
    }
    
    @Override
    public final void beforeObjectEntries(final JsonGenerator out) throws IOException
    {
       arrayIndenter.writeIndentation(out, depth);
    }
    
    /**
     * Defaults to " : " between names and values and one space between root-level values.
     */
    public JsonPrettyPrinter()
    {objectFieldValueSeparator = " : ";
    rootSeparator = SPACE;}
}
