package unnamed;

/**
 * What a ClassWrapperFactory wraps an object in; its users here call no member of it.
 */
public interface ClassWrapper {
}
