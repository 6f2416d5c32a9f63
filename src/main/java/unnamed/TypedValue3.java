/*
 * Tagged value whose typeCode chooses which payload toString prints after the label and a colon.
 */
package unnamed;

public final class TypedValue3 {
    public float floatValue;
    public int intValue;
    public String label;
    public short typeCode;

    @Override
    public final String toString() {
        // A null label prints as "null:".
        String text = new StringBuilder().append(this.label).append(':').toString();
        switch (this.typeCode) {
            case 900:
                text = new StringBuilder(text).append(this.intValue).toString();
                break;
            case 901:
                text = new StringBuilder(text).append(this.floatValue).toString();
                break;
            case 902:
                // Pads to at least eight hex digits and keeps the last eight; for example, 255
                // becomes "ff", then "000000ff", giving "label:#000000ff", and -1 gives
                // "#ffffffff".
                String hexString = "00000000" + Integer.toHexString(this.intValue);
                text = text.concat("#".concat(hexString.substring(hexString.length() - 8)));
                break;
            case 903:
                text = text.concat("null");
                break;
            default:
                // Any code other than 900 to 903 prints "????" in place of a payload.
                text = text.concat("????");
                break;
        }
        return text;
    }
}
