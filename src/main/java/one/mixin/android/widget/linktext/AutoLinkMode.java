package one.mixin.android.widget.linktext;

/** The kinds of text an AutoLinkTextView turns into links. */
public enum AutoLinkMode {
    MODE_URL,
    MODE_MENTION,
    MODE_BOT,
    MODE_PHONE,
    MODE_EMAIL
}
