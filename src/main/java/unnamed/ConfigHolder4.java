package unnamed;

public final class ConfigHolder4 {
    public ScaleSpec spec;
}
