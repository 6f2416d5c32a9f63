package unnamed;

import kotlin.Unit;

public final class ErrorConstantExpression extends ValueWrapper {
    public final String value4;

    public ErrorConstantExpression(String str) {
        super(Unit.INSTANCE);
        this.value4 = str;
    }

    @Override
    public final TypeBase resolveType(ClassDescriptor3 classDescriptor3) {
        classDescriptor3.getClass();
        String[] arguments = {this.value4};
        return EmptyList3.createErrorType(DiagnosticCode.ERROR_CONSTANT_VALUE, arguments);
    }

    @Override
    public final Object getValue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String toString() {
        return this.value4;
    }
}
