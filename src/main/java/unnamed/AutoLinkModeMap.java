/*
 * Builds a table, indexed by AutoLinkMode ordinal, that gives case numbers 1 to 5 for the URL,
 * mention, bot, phone and email modes. Any other ordinal keeps 0.
 */
package unnamed;

import one.mixin.android.widget.linktext.AutoLinkMode;

/**
 * Maps {@link AutoLinkMode} ordinals to switch case numbers.
 */
public abstract class AutoLinkModeMap {
    public static final int[] $SwitchMap$one$mixin$android$widget$linktext$AutoLinkMode;

    static {
        // Sizing by values() keeps every ordinal in range, and the slots left at 0 fall to a
        // switch's default branch.
        int[] modes = new int[AutoLinkMode.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its slot stays
        // 0 instead of failing class initialization.
        try {
            modes[AutoLinkMode.MODE_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AutoLinkMode.MODE_MENTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AutoLinkMode.MODE_BOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AutoLinkMode.MODE_PHONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modes[AutoLinkMode.MODE_EMAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$one$mixin$android$widget$linktext$AutoLinkMode = modes;
    }
}
