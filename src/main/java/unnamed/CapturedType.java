/*
 * Represents a captured type as an immutable value built from an argument projection, a
 * constructor, a nullability flag and an attribute set. Every method that changes something
 * returns a new instance and copies the untouched fields into it. The nullability methods return
 * the same instance when the requested flag already matches. Refinement applies the refiner only
 * to the projection and keeps the constructor, nullability and attributes.
 */
package unnamed;

public final class CapturedType extends SimpleTypeBase implements CapturedTypeTag {
    public final CapturedConstructor constructorRef;
    public final TypeArgumentProjection projection;
    public final boolean nullable;
    public final TypeAttributeSet attributes;

    public CapturedType(TypeArgumentProjection projection, CapturedConstructor constructorRef, boolean nullable, TypeAttributeSet attributes) {
        super();
        this.constructorRef = constructorRef;
        this.nullable = nullable;
        this.attributes = attributes;
        this.projection = projection;
    }

    @Override
    public TypeAttributeSet getAttributes() {
        return this.attributes;
    }

    @Override
    public TypeConstructorBase getConstructor() {
        return this.constructorRef;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override
    public KotlinTypeBase refine(TypeRefiner kotlinTypeRefiner) {
        // Only the projection is refined and the constructor is reused as is, so refine and
        // refineUnwrapped build the same result.
        TypeArgumentProjection newProjection = this.projection.refine(kotlinTypeRefiner);
        boolean isMarkedNullable = this.nullable;
        TypeAttributeSet attributes = this.attributes;
        return (new CapturedType(newProjection, this.constructorRef, isMarkedNullable, attributes));
    }

    @Override
    public UnwrappedTypeBase makeNullableAs(boolean newNullability) {
        // A matching flag returns this and makes no copy: a non-null type asked for false comes
        // back unchanged, while asked for true it yields a copy that differs only in nullability.
        if (newNullability == this.nullable) {
            return this;
        } else {
            CapturedConstructor constructor = this.constructorRef;
            TypeAttributeSet currentAttributes = this.attributes;
            SimpleTypeBase copy = new CapturedType(this.projection, constructor, newNullability, currentAttributes);

            return copy;
        }
    }

    @Override
    public UnwrappedTypeBase refineUnwrapped(TypeRefiner kotlinTypeRefiner) {
        TypeArgumentProjection newProjection = this.projection.refine(kotlinTypeRefiner);
        boolean isMarkedNullable = this.nullable;
        TypeAttributeSet attributes = this.attributes;
        return (new CapturedType(newProjection, this.constructorRef, isMarkedNullable, attributes));
    }

    @Override
    public UnwrappedTypeBase replaceAttributes(TypeAttributeSet newAttributes) {
        // Delegates to withAttributes, which keeps the projection, constructor and nullability.
        return this.withAttributes(newAttributes);
    }

    @Override
    public SimpleTypeBase withNullable(boolean newNullability) {
        if (newNullability == this.nullable) {
            return this;
        } else {
            CapturedConstructor constructor = this.constructorRef;
            TypeAttributeSet currentAttributes = this.attributes;
            SimpleTypeBase copy = new CapturedType(this.projection, constructor, newNullability, currentAttributes);

            return copy;
        }
    }

    @Override
    public SimpleTypeBase withAttributes(TypeAttributeSet newAttributes) {
        CapturedConstructor constructor = this.constructorRef;
        TypeArgumentProjection currentProjection = this.projection;
        boolean isMarkedNullable = this.nullable;
        SimpleTypeBase copy = new CapturedType(currentProjection, constructor, isMarkedNullable, newAttributes);

        return copy;
    }

    @Override
    public String toString() {
        // A nullable type whose projection prints as "out T" gives "Captured(out T)?"; a non-null
        // one drops the question mark.
        String description = "Captured(" + this.projection + ')' + (this.nullable ? "?" : "");

        return description;
    }
}
