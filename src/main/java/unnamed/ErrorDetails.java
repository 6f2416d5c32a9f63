/*
 * Three mutable, untyped slots: a message, a cause and a status.
 */
package unnamed;

public final class ErrorDetails {
    public Object message;
    public Object cause;
    public Object status;
}
