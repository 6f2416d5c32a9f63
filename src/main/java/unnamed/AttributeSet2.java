package unnamed;

/**
 * The item an ElementRenderer renders; its users read no member of it.
 */
public interface AttributeSet2 {
}
