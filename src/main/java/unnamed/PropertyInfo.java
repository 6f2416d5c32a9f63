/*
 * Plain mutable record of a property's name, type, nullability and two byte codes.
 */
package unnamed;

public final class PropertyInfo
{
    public String name;

    public d3n type;

    public boolean nullable;

    public byte kind;

    public byte mode;
}
