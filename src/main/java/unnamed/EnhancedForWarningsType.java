/*
 * Flexible type that keeps another flexible type as its delegate, sharing its bounds, plus a
 * separate enhancement type. Most queries and refinements go to the delegate. The enhancement is
 * carried along and rewrapped after each change; getValue returns it, and it is rendered in place
 * of the delegate when the renderer's flag is set.
 */
package unnamed;

import java.util.Objects;

public final class EnhancedForWarningsType extends FlexibleType implements ExpressionSource {
    public final FlexibleType delegate;
    public final TypeBase enhancement;

    public EnhancedForWarningsType(FlexibleType type, TypeBase base) {
        super(type.lowerBound, type.upperBound);
        base.getClass();
        this.delegate = type;
        this.enhancement = base;
    }

    @Override
    public final ClassDescriptorRef getRoot() {
        return this.delegate;
    }

    @Override
    public final TypeBase replaceAttributes(InstanceHolder holder) {
        // The holder is ignored; the copy has the same delegate and enhancement.
        TypeBase type = Objects.requireNonNull(this.enhancement);
        return new EnhancedForWarningsType(this.delegate, type);
    }

    @Override
    public final ClassDescriptorRef makeNullableAsSpecified(boolean nullable) {
        // The same nullability is applied to both the delegate and the enhancement's type
        // constructor before they are wrapped together again.
        return ComposeHelpers3.wrapRecursively(
                this.delegate.makeNullableAsSpecified(nullable),
                this.enhancement.getTypeConstructor().makeNullableAsSpecified(nullable));
    }

    @Override
    public final ClassDescriptorRef replaceAnnotations(InstanceHolder holder) {
        TypeBase type = Objects.requireNonNull(this.enhancement);
        return new EnhancedForWarningsType(this.delegate, type);
    }

    @Override
    public final ClassDescriptorRef refineType(TypeKeyedMap kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        // Only the delegate is refined; the enhancement is kept as it was.
        return ComposeHelpers3.wrapRecursively(this.delegate.refineType(kotlinTypeRefiner), this.enhancement);
    }

    @Override
    public final NavigatorHost getArgumentsInfo() {
        return this.delegate.getArgumentsInfo();
    }

    @Override
    public final String renderType(RendererFactory2 renderer, RendererFactory2 options) {
        // When the flag is true only the enhancement is rendered, and the delegate is skipped.
        if ((Boolean) options.options.flags.value) {
            return renderer.renderEnhancement(this.enhancement);
        }
        return this.delegate.renderType(renderer, options);
    }

    @Override
    public final TypeBase getValue() {
        return this.enhancement;
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.enhancement + ")] " + this.delegate;
    }
}
