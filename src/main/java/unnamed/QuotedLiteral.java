/*
 * A wrapped value treated as a string literal: its type is always the built-in string type, and
 * toString casts the value to String and renders it between double quotes.
 */
package unnamed;

public final class QuotedLiteral extends ValueWrapper {
    public QuotedLiteral(Object v) {
        super(v);
    }

    @Override
    public final TypeBase resolveType(TypeHolder typeHolder) {
        typeHolder.getClass();
        return typeHolder.getBuiltIns().getStringType();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("\"");
        String str = (String) this.value;
        return Helpers.appendWithSuffix(sb, str, '\"');
    }
}
