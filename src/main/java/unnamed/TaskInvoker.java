/*
 * Function2 that casts its first argument to SearchResultContent. It shows that content through
 * TaskContent.show with the stored name, block, modifier, timeout and tag, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskInvoker implements Function2 {
    public final String name;
    public final Function1 block;
    public final Modifier scope;
    public final long timeout;
    public final String tag;

    public TaskInvoker(String name, Function1 block, Modifier scope, long timeout, String tag, int mask) {
        this.name=name;
        this.block=block;
        this.scope=scope;
        this.timeout=timeout;
        this.tag=tag;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SearchResultContent content = (SearchResultContent)p1;
        // The flags value comes from TypeCaptureUtils.mixBits(1) and is computed again on every
        // call.
        int flags = TypeCaptureUtils.mixBits(1);
        TaskContent.show(this.name, this.block, this.scope, this.timeout, this.tag, content, flags);
        return Unit.INSTANCE;
    }
}
