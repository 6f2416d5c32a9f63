/*
 * One shared instance of a PaddingModifier subclass that adds no members.
 */
package unnamed;

import unnamed.modifiers.PaddingModifier;

public final class DefaultInstanceHolder extends PaddingModifier {

    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
