package unnamed;

/**
 * A value its provider creates with no arguments; its users read no member of it.
 */
public final class ProvidedValue {
}
