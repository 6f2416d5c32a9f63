package unnamed.modifiers;

/** Open base of DefaultInstanceHolder (the tree's PaddingModifier is a final padding node). */
public abstract class PaddingModifier {
}
