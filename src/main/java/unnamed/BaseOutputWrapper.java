package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

public abstract class BaseOutputWrapper extends FilterOutputStream {
    public final byte kind;

    public BaseOutputWrapper(OutputStream out, byte kind) {
        super(out);
        this.kind = kind;
    }
}
