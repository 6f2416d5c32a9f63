package unnamed;

public abstract class Base64Constants {
    public static final Base64Encoding STANDARD;

    static {
        Base64Encoding mime = new Base64Encoding("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);
        STANDARD = new Base64Encoding(mime);
        new Base64Encoding(mime, "", true, '=', 0x40);
        StringBuilder builder = new StringBuilder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        builder.setCharAt(builder.indexOf("+"), '-');
        builder.setCharAt(builder.indexOf("/"), '_');
        new Base64Encoding("MODIFIED-FOR-URL", builder.toString(), false, '\u0000', 0x7FFFFFFF);
    }
}
