package unnamed;

/**
 * The request a PendingRequestState keeps (its request field); its users read no member of it.
 */
public interface RequestTarget {
}
