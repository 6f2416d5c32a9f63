/*
 * Wraps a source Column and a TypeInfo descriptor. It copies the descriptor's name once, at
 * construction, for matchesName, and keeps a resolved Column that stays null until setResolved
 * assigns it.
 */
package unnamed;

final class BindingInfo {
    public BindingInfo(Column source, TypeInfo descriptor) {
        this.source = source;
        this.descriptor = descriptor;
        this.name = descriptor.getName();
    }

    public String getTypeName() {
        TypeInfo typeInfo = this.descriptor;
        Class<?> type = typeInfo.getType();
        // A descriptor without a type yields null; otherwise the descriptor's own name resolver
        // maps the type, with null as the second argument.
        if (type == null) {
            return null;
        }
        return typeInfo.getNameResolver().resolve(type, null);
    }

    private final TypeInfo descriptor;
    private final Column source;
    private Column resolved = null;
    private final String name;


    public Column getSource() {
        return this.source;
    }

    public Column getResolved() {
        return this.resolved;
    }

    public String getName() {
        return this.name;
    }

    public boolean isRequired() {
        return this.descriptor.isRequired();
    }

    public boolean matchesName(String name) {
        return name.equals(this.name);
    }

    public void setResolved(Column resolved) {
        this.resolved = resolved;
    }
}
