/*
 * An abstract base with no members; LogRequestBatch is one subclass.
 */
package unnamed;

public abstract class LogRequest2 {
}
