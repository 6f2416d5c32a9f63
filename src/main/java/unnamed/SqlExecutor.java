/*
 * Static helpers for running one SQL statement, wrapping a flow in a listener, remembering a
 * callback holder in Compose, and chaining scroll-related modifiers.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function0;

public abstract class SqlExecutor {
  public static final int NONE = 0;

  /**
   * Prepares the statement and steps it once. On failure the statement is closed with the
   * throwable passed along and then the original throwable is rethrown; on success it is closed
   * with null.
   */
  public static final void executeStatement(SqlConnection connection, String sql) {
    SQLiteStatement statement = connection.prepare(sql);
    try {
      statement.step();
    } catch (Throwable th) {
      try {
        throw th;
      } finally {
        TransactionUtils.closeFinally(statement, th);
      }
    }
    TransactionUtils.closeFinally(statement, null);
  }

  public static final ConversationListener toFlowable(FlowOwner2 owner) {
    return FlowScopes.listenerFor(owner.flow());
  }

  public static final BufferHolder rememberCallback(Composer composer) {
    final Object[] args = new Object[0];
    final boolean changed = composer.changed(0);
    Object rememberedValue = composer.rememberedValue();
    // A new CachedLambda is created and stored only when the composer reports a change for 0 or
    // holds nothing yet; otherwise the same function is reused across recompositions.
    if (changed || rememberedValue == ComposerSentinel.EMPTY) {
      rememberedValue = new CachedLambda((byte) 24);
      composer.updateRememberedValue(rememberedValue);
    }
    final Function0 init = (Function0) rememberedValue;
    return (BufferHolder) ComposeRuntime.emit(args, BufferHolder.FACTORY, init, composer, 0);
  }

  public static Modifier applyOrientedModifiers(Modifier modifiers, BufferHolder state, boolean isVertical) {
    ScrollOrientation orientation = isVertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal;
    EventChannel channel = state.channel;
    ScrollOrientation flowableDirection = ScrollOrientation.Vertical;
    Modifier base = Modifier.Companion;
    // The clip chosen by orientation is applied first, then the list element, then the scroll
    // modifier, in that order.
    return modifiers.then(orientation == flowableDirection
            ? ModifierChains.combine(base, ScrollClips.VERTICAL)
            : ModifierChains.combine(base, ScrollClips.HORIZONTAL))
        .then(new MessageListElement(null, null, null, channel, orientation, state, true, true))
        .then(new ScrollModifier(state, isVertical));
  }

  public static Modifier applyVerticalModifiers(Modifier modifiers, BufferHolder state) {
    return applyOrientedModifiers(modifiers, state, true);
  }

  public static boolean isSuccessCode(int code) {
    // Inclusive 200 through 299: 204 gives true and 300 gives false.
    return code >= 200 && code < 300;
  }
}
