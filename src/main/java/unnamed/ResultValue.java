package unnamed;

/** The value a result carries; ResultHolder2 prints it. */
public interface ResultValue {
}
