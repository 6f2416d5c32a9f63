/*
 * A Compose restart block that captures every argument of one MoneyInputField call and replays the
 * call with a new Composer. The constructor stores the arguments in fields, and invoke passes them
 * back in the callee's parameter order with adjusted change masks. It always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda2 implements Function2 {

  public final Function0 onDismiss;
  public final int $$changed;
  public final Modifier theme;
  public final String title;
  public final String label;
  public final boolean enabled;
  public final boolean visible;
  public final Function0 onClick;
  public final Function1 onChange;
  public final Function1 onLongClick;
  public final AssetInfo2 navigator;
  public final Integer count;
  public final Function1 onResult;
  public final String subtitle;
  public final ComposableLambda style;
  public final ComposableLambda textStyle;
  public final short heightDp;
  public final short widthDp;

  /**
   * Arguments land in fields by position, not by parameter name. The last two ints are narrowed to
   * short, so values above 32767 wrap around.
   */
  public ContentLambda2(Modifier theme, AssetInfo2 navigator, String title, String subtitle, boolean z, boolean z2, Function0 function0, Function1 previewContent, Function1 function02, Function0 expandedContent, String leadingContent, ComposableLambda trailingContent, ComposableLambda wallpaper, Integer il2CppMethodPointer, Function1 il2CppMethodPointer1, int i, int i2, int i3) {
    this.theme = theme;
    this.navigator = navigator;
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = z;
    this.visible = z2;
    this.onClick = function0;
    this.onChange = previewContent;
    this.onLongClick = function02;
    this.onDismiss = expandedContent;
    this.label = leadingContent;
    this.style = trailingContent;
    this.textStyle = wallpaper;
    this.count = il2CppMethodPointer;
    this.onResult = il2CppMethodPointer1;
    this.$$changed = i;
    this.widthDp = (short) i2;
    this.heightDp = (short) i3;
  }

  @Override
  public final Object invoke(Object composer, Object i) {
    Composer composer1 = (Composer) composer;
    ((Integer) i).getClass();
    // Sets the lowest bit of $$changed before mixBits. The second mask, widthDp, also goes through
    // mixBits, while heightDp is passed through unchanged.
    MoneyFieldUtils.MoneyInputField(this.theme, this.navigator, this.title, this.subtitle, this.enabled, this.visible, this.onClick, this.onChange, this.onLongClick, this.onDismiss, this.label, this.style, this.textStyle, this.count, this.onResult, composer1, TypeCaptureUtils.mixBits(this.$$changed | 1), TypeCaptureUtils.mixBits(this.widthDp), this.heightDp);
    return Unit.INSTANCE;
  }
}
