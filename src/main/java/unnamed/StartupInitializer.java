package unnamed;

public interface StartupInitializer {
    void initialize();
}
