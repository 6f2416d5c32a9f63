/*
 * Measures a type by mapping it in with the outer mapper, passing that result with the constant 1
 * to the inner factory's h, and mapping the factory's result back out.
 */
package unnamed;

public final class ChainedMeasureModifier extends EscapeChecker {
    public final qbk innerFactory;
    public final TypeMapper outerNode;

    public ChainedMeasureModifier(TypeMapper outerNode, qbk innerFactory) {
        this.outerNode = outerNode;
        this.innerFactory = innerFactory;
    }

    @Override
    public final MappedType measure(ConversionContext context, Type2 type) {
        // These getClass calls throw NullPointerException for a null context or type before any
        // mapping runs.
        context.getClass();
        type.getClass();
        SimpleMappedType mapped = outerNode.mapIn(type);
        mapped.getClass();
        SimpleMappedType result = outerNode.mapOut(innerFactory.h(1, mapped));
        result.getClass();
        return result;
    }
}
