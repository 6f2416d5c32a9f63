package unnamed;

/**
 * A fresh holder TupleResultDelegate puts first in each result; its users read no member of it.
 */
public final class ResultHolder {
}
