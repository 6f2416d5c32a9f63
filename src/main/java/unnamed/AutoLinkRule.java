/*
 * Immutable record of one auto-linked span: its start and end offsets, the matched text and its
 * AutoLinkMode.
 */
package unnamed;

import one.mixin.android.widget.linktext.AutoLinkMode;

public final class AutoLinkRule {

  public final int start;

  public final int end;

  public final String text;
  public final AutoLinkMode mode;

  public AutoLinkRule(int start, int end, String text, AutoLinkMode mode) {
    this.start = start;
    this.end = end;
    this.text = text;
    this.mode = mode;
  }
}
