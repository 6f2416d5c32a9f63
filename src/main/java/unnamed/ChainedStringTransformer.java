/*
 * Composes two StringTransformer instances by applying second to the input and then first to that
 * result, so transform("x") returns first.transform(second.transform("x")).
 */
package unnamed;

import java.io.Serializable;

public final class ChainedStringTransformer extends StringTransformer implements Serializable
{
    protected final StringTransformer first;

    protected final StringTransformer second;
    public ChainedStringTransformer(StringTransformer first, StringTransformer second)
    {
        super(0);
        this.first = first;
        this.second = second;
    }

    @Override
    public final String transform(String input) {
        // The order matters: second always runs before first.
        input = second.transform(input);
        return first.transform(input);
    }

    @Override
    public final String toString()
    {
        return "[ChainedTransformer(" + first + ", " + second + ")]";
    }
}
