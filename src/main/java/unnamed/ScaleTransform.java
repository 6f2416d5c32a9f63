package unnamed;

public final class ScaleTransform implements ModifierTransform {
    public static final ScaleTransform INSTANCE = new ScaleTransform();

    @Override // unnamed.ModifierTransform
    public final Modifier2 apply(Modifier2 modifier, boolean flag) {
        return BuilderFinisher.create(1.0f, flag, modifier);
    }
}
