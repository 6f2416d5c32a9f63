package unnamed;

/**
 * The app's Compose palette: ThemeDefaults.buildColors (light) and ThemedContent (dark) build it
 * with 31 colours (packed longs, androidx Color values) in this order, and composables read it
 * from ThemeDefaults.defaultTheme. The compiled callers read the slots by their letter (a..E) or
 * by a name of the role they use them in; each such name below is the slot with that role.
 */
public final class ColorScheme2 {
    /** FFFFFFFF / FF2C3136: the screen background */
    public final long background;
    public final long a;
    public final long backgroundPrimary;
    public final long backgroundColor;
    public final long cardBackground;
    /** FF3D75E3: the accent (buttons, links, progress) */
    public final long accent;
    public final long pressedText;
    public final long b;
    public final long accentColor;
    public final long primary;
    public final long primaryColor;
    public final long buttonColor;
    public final long highlight;
    public final long highlightColor;
    public final long actionName;
    public final long gradientStart;
    /** black / white: titles and primary text */
    public final long textPrimary;
    public final long onTransferColor;
    public final long c;
    public final long textColor;
    public final long primaryText;
    public final long title;
    public final long titleColor;
    public final long titleText;
    public final long headerText;
    public final long onSurfaceColor;
    public final long priceText;
    /** FF888888 / FF7F878F: secondary text and labels */
    public final long textSecondary;
    public final long d;
    public final long secondaryText;
    public final long secondaryTextColor;
    public final long subtitle;
    public final long bodyColor;
    public final long secondary;
    public final long hintColor;
    /** FF333333 / FFD3D4D5: values beside labels */
    public final long textMinor;
    public final long e;
    /** FFB3B3B3 / FF6E7073: assisting, dimmed and inactive text */
    public final long textAssist;
    public final long f;
    public final long muted;
    public final long inactive;
    public final long dimmedColor;
    public final long disabledColor;
    /** black / FFEAEAEB: icons */
    public final long iconPrimary;
    public final long g;
    public final long iconColor;
    /** FFD2D4DA / FF808691: secondary icons and disabled buttons */
    public final long iconSecondary;
    public final long h;
    public final long buttonDisabled;
    /** FFF6F7FA / FF23272B: the secondary background */
    public final long backgroundSecondary;
    public final long i;
    /** white / FF2C3136: cards, sheets and button containers */
    public final long surface;
    public final long j;
    public final long surfaceColor;
    /** FF999999 / FF121212: the window behind sheets */
    public final long backgroundWindow;
    public final long k;
    /** FFF5F7FA / FF3B3F44: tags, badges and inputs */
    public final long backgroundGray;
    public final long l;
    public final long tagBackground;
    public final long badgeBackground;
    public final long badgeFill;
    /** FFE5E5E5 / FF3B3F44: borders and outlines */
    public final long border;
    public final long m;
    public final long borderColor;
    public final long outline;
    public final long outlineColor;
    public final long cardBorder;
    public final long badgeBorder;
    /** red (ThemeDefaults.errorColor): errors and falling values */
    public final long red;
    public final long fallColor;
    public final long n;
    public final long error;
    public final long errorColor;
    public final long textError;
    public final long negative;
    /** green (ThemeDefaults.infoColor): success and rising values */
    public final long green;
    public final long riseColor;
    public final long o;
    public final long positive;
    /** red (ThemeDefaults.errorColor): the wallet's falling quotes */
    public final long walletRed;
    public final long p;
    /** green (ThemeDefaults.infoColor): the wallet's rising quotes */
    public final long walletGreen;
    public final long q;
    /** FFECECEC */
    public final long shadow;
    public final long r;
    /** FFFBF1F0 / FF3E373B: behind error messages */
    public final long errorBackground;
    public final long s;
    /** FFE86B67: error tags */
    public final long errorText;
    public final long t;
    public final long tagText;
    /** FFE5E8EE / white at 20%: dividers */
    public final long divider;
    public final long u;
    /** FFF6F7FA / white at 12%: pressed rows */
    public final long backgroundPressed;
    public final long v;
    /** white / FF2C3136: dialogs */
    public final long backgroundDialog;
    public final long w;
    /** FFE7EFFF / FF1C2029: behind accent content and selected items */
    public final long accentBackground;
    public final long x;
    public final long selectedBackground;
    public final long primaryContainerColor;
    public final long gradientEnd;
    public final long iconBackground;
    /** FFE5E8EE / FF6E7073: disabled controls */
    public final long disabled;
    public final long y;
    /** FF1A73E8 / FF64B5F6: links */
    public final long linkColor;
    public final long z;
    /** FFFFC107 / FFFFEE58: warnings */
    public final long warningColor;
    public final long A;
    /** FF9C27B0 / FFBA68C8: special marks */
    public final long specialColor;
    public final long B;
    /** FFDB454F / FFF67070: dangerous actions */
    public final long dangerColor;
    public final long C;
    /** FFF5F7FA / FF3B3F44: input fields */
    public final long backgroundInput;
    public final long D;
    /** FFD6D6D6: behind disabled content */
    public final long bgDisabled;
    public final long E;

    public ColorScheme2(long background, long accent, long textPrimary, long textSecondary, long textMinor, long textAssist, long iconPrimary, long iconSecondary, long backgroundSecondary, long surface, long backgroundWindow, long backgroundGray, long border, long red, long green, long walletRed, long walletGreen, long shadow, long errorBackground, long errorText, long divider, long backgroundPressed, long backgroundDialog, long accentBackground, long disabled, long linkColor, long warningColor, long specialColor, long dangerColor, long backgroundInput, long bgDisabled) {
        this.background = background;
        this.a = background;
        this.backgroundPrimary = background;
        this.backgroundColor = background;
        this.cardBackground = background;
        this.accent = accent;
        this.pressedText = accent;
        this.b = accent;
        this.accentColor = accent;
        this.primary = accent;
        this.primaryColor = accent;
        this.buttonColor = accent;
        this.highlight = accent;
        this.highlightColor = accent;
        this.actionName = accent;
        this.gradientStart = accent;
        this.textPrimary = textPrimary;
        this.onTransferColor = textPrimary;
        this.c = textPrimary;
        this.textColor = textPrimary;
        this.primaryText = textPrimary;
        this.title = textPrimary;
        this.titleColor = textPrimary;
        this.titleText = textPrimary;
        this.headerText = textPrimary;
        this.onSurfaceColor = textPrimary;
        this.priceText = textPrimary;
        this.textSecondary = textSecondary;
        this.d = textSecondary;
        this.secondaryText = textSecondary;
        this.secondaryTextColor = textSecondary;
        this.subtitle = textSecondary;
        this.bodyColor = textSecondary;
        this.secondary = textSecondary;
        this.hintColor = textSecondary;
        this.textMinor = textMinor;
        this.e = textMinor;
        this.textAssist = textAssist;
        this.f = textAssist;
        this.muted = textAssist;
        this.inactive = textAssist;
        this.dimmedColor = textAssist;
        this.disabledColor = textAssist;
        this.iconPrimary = iconPrimary;
        this.g = iconPrimary;
        this.iconColor = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.h = iconSecondary;
        this.buttonDisabled = iconSecondary;
        this.backgroundSecondary = backgroundSecondary;
        this.i = backgroundSecondary;
        this.surface = surface;
        this.j = surface;
        this.surfaceColor = surface;
        this.backgroundWindow = backgroundWindow;
        this.k = backgroundWindow;
        this.backgroundGray = backgroundGray;
        this.l = backgroundGray;
        this.tagBackground = backgroundGray;
        this.badgeBackground = backgroundGray;
        this.badgeFill = backgroundGray;
        this.border = border;
        this.m = border;
        this.borderColor = border;
        this.outline = border;
        this.outlineColor = border;
        this.cardBorder = border;
        this.badgeBorder = border;
        this.red = red;
        this.fallColor = red;
        this.n = red;
        this.error = red;
        this.errorColor = red;
        this.textError = red;
        this.negative = red;
        this.green = green;
        this.riseColor = green;
        this.o = green;
        this.positive = green;
        this.walletRed = walletRed;
        this.p = walletRed;
        this.walletGreen = walletGreen;
        this.q = walletGreen;
        this.shadow = shadow;
        this.r = shadow;
        this.errorBackground = errorBackground;
        this.s = errorBackground;
        this.errorText = errorText;
        this.t = errorText;
        this.tagText = errorText;
        this.divider = divider;
        this.u = divider;
        this.backgroundPressed = backgroundPressed;
        this.v = backgroundPressed;
        this.backgroundDialog = backgroundDialog;
        this.w = backgroundDialog;
        this.accentBackground = accentBackground;
        this.x = accentBackground;
        this.selectedBackground = accentBackground;
        this.primaryContainerColor = accentBackground;
        this.gradientEnd = accentBackground;
        this.iconBackground = accentBackground;
        this.disabled = disabled;
        this.y = disabled;
        this.linkColor = linkColor;
        this.z = linkColor;
        this.warningColor = warningColor;
        this.A = warningColor;
        this.specialColor = specialColor;
        this.B = specialColor;
        this.dangerColor = dangerColor;
        this.C = dangerColor;
        this.backgroundInput = backgroundInput;
        this.D = backgroundInput;
        this.bgDisabled = bgDisabled;
        this.E = bgDisabled;
    }
}
