package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumerFunction implements Function1 {
    public final byte kind;
    public final StatementBinder holder;

    public ConsumerFunction(StatementBinder statementBinder, byte b) {
        this.kind = b;
        this.holder = statementBinder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Cursor2 c = (Cursor2) obj;
                c.getClass();
                this.holder.getMapper().invoke(c);
                return Unit.INSTANCE;
            default:
                Cursor2 c2 = (Cursor2) obj;
                c2.getClass();
                this.holder.getMapper().invoke(c2);
                return Unit.INSTANCE;
        }
    }
}
