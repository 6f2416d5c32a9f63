/*
 * Composable body for a settings-style row. Unless the composer allows skipping, it remembers a
 * click action built from the style, title and subtitle, and a toggle action built from the
 * enabled flag and style. It then renders the row with icon, label and a tinted content lambda.
 * Remembered values are read one slot at a time in a fixed order, so the two remember blocks must
 * keep their order across recompositions.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableArgs implements Function2 {
  public final int iconRes;
  public final int labelRes;
  public final RowStyle style;
  public final String title;
  public final String subtitle;
  public final boolean enabled;
  public final int tint;
  public ComposableArgs(int iconRes, int labelRes, RowStyle style, String title, String subtitle, boolean enabled, int tint) {
    this.iconRes = iconRes;
    this.labelRes = labelRes;
    this.style = style;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.tint = tint;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer)composerObject;
    int changed = (Integer)changedObject;
    // shouldExecute decides from the low bits of changed; when it returns false the whole group is
    // skipped.
    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
      RowStyle style = this.style;
      boolean styleChanged = composer.changedInstance(style);
      String title = this.title;
      // The non-short-circuit | makes every changed call run, because each one reads its own slot;
      // || would skip slots and misalign the reads that follow.
      boolean titleChanged = styleChanged | composer.changedValue(title);
      String subtitle = this.subtitle;
      boolean invalid = titleChanged | composer.changedValue(subtitle);
      Object action = composer.rememberedValue();
      Object empty = ComposerConstants.EMPTY;
      // EMPTY marks a slot that was never written, so the first composition always creates the
      // action.
      if (invalid || action == empty) {
        action = new MultiCaseAction(style, title, subtitle, (byte)2);
        composer.updateRememberedValue(action);
      }

      Function0 onClick = (Function0)action;
      boolean enabled = this.enabled;
      // The toggle is rebuilt when either the enabled flag or the style instance changes,
      // independent of the title and subtitle.
      boolean toggleInvalid = composer.changed(enabled) | composer.changedInstance(style);
      Object toggle = composer.rememberedValue();
      if (toggleInvalid || toggle == empty) {
        toggle = new ToggleAction(enabled, style, (byte)5);
        composer.updateRememberedValue(toggle);
      }

      Function0 onToggle = (Function0)toggle;
      ComposableLambda content = LambdaFactory.create(232207641, new ModeLambda((byte)5, this.tint), composer);
      ItemRows.render(2131231051, this.iconRes, this.labelRes, null, onClick, onToggle, content, null, false, composer, 1572864, 392);
    } else {
      composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
