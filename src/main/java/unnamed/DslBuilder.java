/*
 * Collects list items for a lazy layout: the constructor runs the given block against this
 * builder, and each add call appends an item to children.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;

public final class DslBuilder extends ItemListScope {
    public static final ItemSettings DEFAULT_SETTINGS = new ItemSettings((byte) 2);
    public final ItemScope builder;
    public final Holder children;
    public boolean built;

    /**
     * Both fields are set before block runs, because the block may call add during construction.
     */
    public DslBuilder(Function1 block){
        this.builder = new ItemScope(this);
        this.children = new Holder((byte) 22);

        block.invoke(this);
    }

    @Override
    public final Holder getChildren(){
        return children;
    }

    /**
     * Wraps the key, the shared default settings, the content provider and the lambda in one
     * DslItem, and passes it to appendRange with size.
     */
    public final void add(int size, ListItemKeyMapper key, Function1 contentHolderProvider, ComposableLambda colorScheme){
        Function1 contentHolderProvider2 = contentHolderProvider;
        ListItemKeyMapper key2 = key;
        ItemSettings settings = DEFAULT_SETTINGS;

        DslItem item = new DslItem(key2, settings, contentHolderProvider2, colorScheme);

        this.children.appendRange(size, item);
    }

    // Alias
    public static void addLayoutItem(DslBuilder builder, int i, ComposableLambda colorScheme) {
        // Adds an item with a null key and the NULL_NUMBER_A default provider.
        Function1 func = DefaultLambdas.NULL_NUMBER_A;
        builder.add(i, null, func, colorScheme);
    }
}
