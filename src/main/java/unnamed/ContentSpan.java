package unnamed;

/**
 * The span a ChainedIterator is made for (it does not keep it); its users read no member of it.
 */
public interface ContentSpan {
}
