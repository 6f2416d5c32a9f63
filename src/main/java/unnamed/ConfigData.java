package unnamed;

/** Configuration data kept by ConfigHolder5. */
public interface ConfigData {
}
