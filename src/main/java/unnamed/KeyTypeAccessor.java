/*
 * Supplies the key and content type functions that a Compose lazy layout reads for one interval of
 * items. The composable lambda in extra is stored with them but has no getter here; callers read
 * it through the public field.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

public final class KeyTypeAccessor
   implements LazyLayoutIntervalContent.Interval
{
    public final Function1 key;
    
    public final Function1 type;
    
    public final ComposableLambda extra;
    
    public KeyTypeAccessor(final Function1 key, final Function1 type, final ComposableLambda extra)
    {
       this.key = key;
       this.type = type;
       this.extra = extra;
    }
    
    @Override
    public final Function1 getKey()
    {
       return key;
    }
    
    @Override
    public final Function1 getType()
    {
       return type;
    }
}
