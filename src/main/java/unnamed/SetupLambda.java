/*
 * A Function1 that configures a sheet in two steps chosen by kind. Kind 0 hands the received sheet
 * a new kind 1 instance that shares the same host and items. Any other kind fills the received bub
 * with a title from host.P, a vaf built on the host, and the item list.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetupLambda implements Function1 {
    public final byte kind;
    public final dbf host;
    public final List items;

    public SetupLambda(dbf dbf, List list, byte b) {
        this.kind = b;
        this.host = dbf;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                jub sheet = (jub) obj;
                sheet.a(new SetupLambda(this.host, this.items, (byte) 1));
                return Unit.INSTANCE;
            default:
                bub title = (bub) obj;
                // The resource-style number is passed to host.P unchanged, and the resolved text
                // becomes the title's a field.
                String text = this.host.P(2132017749);
                title.a = text;
                title.d = new vaf(this.host, (byte) 3);
                title.f = this.items;
                return Unit.INSTANCE;
        }
    }
}
