/*
 * Wraps another MatcherBase and chooses per method, by its kind byte, whether to forward to the
 * delegate or fall back to the base class. Kind 0 forwards matching, fixedness, application and
 * skipping, reports itself optional, and wraps resolved constraints with the type's lookup target;
 * other kinds forward only application, resolution, fixedness and skipping.
 */
package unnamed;

public final class DelegatingMatcher extends MatcherBase {

    public final MatcherBase delegate;
    public final byte kind;

    public DelegatingMatcher(MatcherBase baseMatcher, byte b) {
        this.kind = b;
        // Kind 1 accepts a null delegate; every other kind rejects null with NullPointerException
        // through getClass.
        switch (b) {
            case 1:
                this.delegate = baseMatcher;
                return;
            default:
                baseMatcher.getClass();
                this.delegate = baseMatcher;
                return;
        }
    }

    @Override
    public final boolean isMatching() {
        // Only kind 0 asks the delegate; other kinds use the base class answer.
        switch (this.kind) {
            case 0:
                return this.delegate.isMatching();
            default:
                return super.isMatching();
        }
    }

    @Override
    public final boolean isOptional() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isOptional();
        }
    }

    @Override
    public final ElementCollection apply(ElementCollection elementCollection) {
        // A null collection is rejected before the kind is examined.
        elementCollection.getClass();
        switch (this.kind) {
            case 0:
                return this.delegate.apply(elementCollection);
            default:
                return this.delegate.apply(elementCollection);
        }
    }

    @Override
    public final VersionConstraint resolve(TypeBase typeBase) {
        typeBase.getClass();
        switch (this.kind) {
            case 0: {
                VersionConstraint constraint = this.delegate.resolve(typeBase);
                Lookup lookup = null;
                // A null constraint is returned as is, without wrapping.
                if (constraint == null) {
                    return null;
                } else {
                    VersionedSource classifier = typeBase.getClassifier();
                    LookupTarget target = classifier.getTarget();
                    // The classifier's target is passed on only when it is a Lookup; otherwise
                    // wrap receives null.
                    if (target instanceof Lookup) {
                        lookup = (Lookup) target;
                    }
                    return AnnotationTypes.wrap(constraint, lookup);
                }
            }
            default:
                return this.delegate.resolve(typeBase);
        }
    }

    @Override
    public final boolean isFixed() {
        switch (this.kind) {
            case 0:
                return this.delegate.isFixed();
            default:
                return this.delegate.isFixed();
        }
    }

    @Override
    public final TypeBase skip(int i, TypeBase typeBase) {
        typeBase.getClass();
        switch (this.kind) {
            case 0:
                // A count of zero throws NullPointerException in both kinds, so callers must pass
                // a non-zero count.
                if (i == 0) {
                    throw null;
                }
                return this.delegate.skip(i, typeBase);
            default:
                if (i == 0) {
                    throw null;
                }
                return this.delegate.skip(i, typeBase);
        }
    }
}
