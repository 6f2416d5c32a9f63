package unnamed.text;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/** LazyProvider2's two text-pattern kinds (24 and 25) that TextUtils2 builds; the merged lambda class itself is left out. */
public final class LazyProvider2 implements Function0 {
    public final byte kind;

    public LazyProvider2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 24:
                return Pattern.compile("@(\\S*)(?<!\\s)$");
            default:
                return Pattern.compile("[a-zA-z]+://[^\\s]*");
        }
    }
}
