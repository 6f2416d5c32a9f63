package unnamed;

/**
 * What s3h.r is given to continue loading; its users read no member of it.
 */
public interface eia {
}
