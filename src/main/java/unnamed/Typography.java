/*
 * Immutable set of thirteen text styles (h1 to h6, two subtitles, two body styles, button, caption
 * and overline), each built once in the constructor from the same base style. Every style goes
 * through TextStyleCalls.copy with its own numeric values and a weight, then through
 * withDefaultFont, and is stored in a final field. equals, hashCode and toString each cover all
 * thirteen fields, so two instances compare equal exactly when every pair of their styles does.
 */
package unnamed;

public final class Typography {
    /**
     * All thirteen fields are set only in the constructor and all take part in equals and
     * hashCode.
     */
    public final androidx.compose.ui.text.TextStyle body1;
    public final androidx.compose.ui.text.TextStyle body2;
    public final androidx.compose.ui.text.TextStyle button;
    public final androidx.compose.ui.text.TextStyle caption;
    public final androidx.compose.ui.text.TextStyle h1;
    public final androidx.compose.ui.text.TextStyle h2;
    public final androidx.compose.ui.text.TextStyle h3;
    public final androidx.compose.ui.text.TextStyle h4;
    public final androidx.compose.ui.text.TextStyle h5;
    public final androidx.compose.ui.text.TextStyle h6;
    public final androidx.compose.ui.text.TextStyle overline;
    public final androidx.compose.ui.text.TextStyle subtitle1;
    public final androidx.compose.ui.text.TextStyle subtitle2;

    public Typography() {
        // One base for every style, so changing it shifts all thirteen at once.
        androidx.compose.ui.text.TextStyle textStyle = TextStyleDefaults.DEFAULT_TEXT_STYLE;

        // Light weight, used only by h1 and h2.
        androidx.compose.ui.text.font.FontWeight fontStyle = androidx.compose.ui.text.font.FontWeight.Companion.getLight();
        // The 0L, the two nulls and the trailing 16646009 are the same in every call; only the
        // four SpUnits values and the weight change from style to style.
        androidx.compose.ui.text.TextStyle h1 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(96), fontStyle, SpUnits.fromDouble(-1.5d), SpUnits.fromInt(112), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle h2 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(60), fontStyle, SpUnits.fromDouble(-0.5d), SpUnits.fromInt(72), null, null, 16646009)
        );
        // Normal weight, shared by h3, h4, h5, subtitle1, body1, body2, caption and overline.
        androidx.compose.ui.text.font.FontWeight fontStyle2 = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
        // Whole numbers go through fromInt and fractions through fromDouble, so h3 and h5 pass
        // fromInt(0) where the others pass a fraction.
        androidx.compose.ui.text.TextStyle h3 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(48), fontStyle2, SpUnits.fromInt(0), SpUnits.fromInt(56), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle h4 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(34), fontStyle2, SpUnits.fromDouble(0.25d), SpUnits.fromInt(36), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle h5 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(24), fontStyle2, SpUnits.fromInt(0), SpUnits.fromInt(24), null, null, 16646009)
        );
        // Medium weight, used by h6, subtitle2 and button.
        androidx.compose.ui.text.font.FontWeight fontStyle3 = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
        androidx.compose.ui.text.TextStyle h6 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(20), fontStyle3, SpUnits.fromDouble(0.15d), SpUnits.fromInt(24), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle subtitle1 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(16), fontStyle2, SpUnits.fromDouble(0.15d), SpUnits.fromInt(24), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle subtitle2 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(14), fontStyle3, SpUnits.fromDouble(0.1d), SpUnits.fromInt(24), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle body1 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(16), fontStyle2, SpUnits.fromDouble(0.5d), SpUnits.fromInt(24), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle body2 = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(14), fontStyle2, SpUnits.fromDouble(0.25d), SpUnits.fromInt(20), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle button = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(14), fontStyle3, SpUnits.fromDouble(1.25d), SpUnits.fromInt(16), null, null, 16646009)
        );
        androidx.compose.ui.text.TextStyle caption = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(12), fontStyle2, SpUnits.fromDouble(0.4d), SpUnits.fromInt(16), null, null, 16646009)
        );
        // overline has the smallest first value, 10, and is the last field that hashCode and
        // toString handle.
        androidx.compose.ui.text.TextStyle overline = TextStyleDefaults.withDefaultFont(
            TextStyleCalls.copy(textStyle, 0L, SpUnits.fromInt(10), fontStyle2, SpUnits.fromDouble(1.5d), SpUnits.fromInt(16), null, null, 16646009)
        );

        this.h1 = h1;
        this.h2 = h2;
        this.h3 = h3;
        this.h4 = h4;
        this.h5 = h5;
        this.h6 = h6;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.body1 = body1;
        this.body2 = body2;
        this.button = button;
        this.caption = caption;
        this.overline = overline;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true before any field is compared.
        if(this != obj) {
            if(!(obj instanceof Typography)) {
                return false;
            }
            Typography typography = (Typography)obj;
            // Stops at the first unequal pair, checking from h1 through overline.
            return this.h1.equals(typography.h1) && this.h2.equals(typography.h2) && this.h3.equals(typography.h3) && this.h4.equals(typography.h4) && this.h5.equals(typography.h5) && this.h6.equals(typography.h6) && this.subtitle1.equals(typography.subtitle1) && this.subtitle2.equals(typography.subtitle2) && this.body1.equals(typography.body1) && this.body2.equals(typography.body2) && this.button.equals(typography.button) && this.caption.equals(typography.caption) && this.overline.equals(typography.overline);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual chain with multiplier 0x1F (31), seeded with h1: with hash values h1 = 1, h2 =
        // 2 and h3 = 3 the first steps give 1*31+2 = 33 and 33*31+3 = 1026, continuing until
        // overline is added last without a multiplier. Overflow wraps silently, which still yields
        // a consistent value for equal objects.
        return this.overline.hashCode() + ((this.caption.hashCode() + ((this.button.hashCode() + ((this.body2.hashCode() + ((this.body1.hashCode() + ((this.subtitle2.hashCode() + ((this.subtitle1.hashCode() + ((this.h6.hashCode() + ((this.h5.hashCode() + ((this.h4.hashCode() + ((this.h3.hashCode() + ((this.h2.hashCode() + (this.h1.hashCode() * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F)) * 0x1F);
    }

    @Override
    public final String toString() {
        androidx.compose.ui.text.TextStyle h1 = this.h1;
        androidx.compose.ui.text.TextStyle h2 = this.h2;
        androidx.compose.ui.text.TextStyle h3 = this.h3;
        androidx.compose.ui.text.TextStyle h4 = this.h4;
        androidx.compose.ui.text.TextStyle h5 = this.h5;
        androidx.compose.ui.text.TextStyle h6 = this.h6;
        androidx.compose.ui.text.TextStyle subtitle1 = this.subtitle1;
        androidx.compose.ui.text.TextStyle subtitle2 = this.subtitle2;
        androidx.compose.ui.text.TextStyle body1 = this.body1;
        androidx.compose.ui.text.TextStyle body2 = this.body2;
        androidx.compose.ui.text.TextStyle button = this.button;
        androidx.compose.ui.text.TextStyle caption = this.caption;
        androidx.compose.ui.text.TextStyle overline = this.overline;
        // Output starts with Typography(h1= and is closed by the final parenthesis.
        StringBuilder sb = new StringBuilder("Typography(h1=");
        sb.append(h1);
        sb.append("");
        sb.append(h2);
        sb.append("");
        sb.append(h3);
        sb.append("");
        sb.append(h4);
        sb.append("");
        sb.append(h5);
        sb.append("");
        sb.append(h6);
        // From subtitle1 on, each value is preceded by a comma, a space and its name with an
        // equals sign.
        sb.append(", subtitle1=");
        sb.append(subtitle1);
        sb.append(", subtitle2=");
        sb.append(subtitle2);
        sb.append(", body1=");
        sb.append(body1);
        sb.append(", body2=");
        sb.append(body2);
        sb.append(", button=");
        sb.append(button);
        sb.append(", caption=");
        sb.append(caption);
        sb.append(", overline=");
        sb.append(overline);
        sb.append(")");
        return sb.toString();
        
    }
}
