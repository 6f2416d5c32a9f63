package unnamed;

import com.fasterxml.jackson.core.Base64Variant;

public abstract class Base64Constants {
    public static final Base64Variant STANDARD;

    static {
        Base64Variant mime = new Base64Variant("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        STANDARD = new Base64Variant(mime, "", 0x7FFFFFFF);
        new Base64Variant(mime, "", true, '=', 0x40);
        StringBuilder builder = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        builder.setCharAt(builder.indexOf("+"), '-');
        builder.setCharAt(builder.indexOf("/"), '_');
        new Base64Variant("MODIFIED-FOR-URL", builder.toString(), false, '\u0000', 0x7FFFFFFF);
    }
}
