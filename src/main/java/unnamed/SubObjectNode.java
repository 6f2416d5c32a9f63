/*
 * Final subclass of saj that declares no members, so all its behaviour comes from saj.
 */
package unnamed;

public final class SubObjectNode extends saj {
}
