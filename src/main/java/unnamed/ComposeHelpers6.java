/*
 * Composable helpers that place a content lambda inside a single layout node tied to a
 * ScopedHolder. ScopedContent resolves the default modifier, remembers one ScopedHolder for the
 * life of its group and hands its change flags on to ScopedContentImpl. ScopedContentImpl creates
 * or reuses the node, writes the holder's scope, the measure policy, the content, the composition
 * locals, the modifier and the key hash into it, and then registers a side effect built from the
 * holder. Both functions register a restart lambda that recalls them with the same arguments.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposeHelpers6 {
  public static final ConfigHolder7 DEFAULT_WRAPPER = new ConfigHolder7((byte) 13);

  public static final Object NULL_MARKER = new Object();

  public static final void ScopedContent(
      Modifier modifier,
      Function2 content,
      Composer composer,
      int i,
      int i2) {
    composer.startRestartGroup(-1298353104);
    // Bit 0 of i2 set means the caller left modifier out, so the default is used and its slot is
    // marked as static (6).
    int defaultModifier = i2 & 1;
    int i3;
    if (defaultModifier != 0) {
      i3 = i | 6;
    } else if ((i & 6) == 0) {
      // Otherwise the modifier slot takes 4 when it changed since the last composition and 2 when
      // it did not, unless the caller already filled it.
      i3 = (composer.changed(modifier) ? 4 : 2) | i;
    } else {
      i3 = i;
    }
    // The content slot uses bits 4 and 5 in the same way: 32 for changed, 16 for unchanged.
    if ((i & 48) == 0) {
      i3 |= composer.changedInstance(content) ? 32 : 16;
    }
    // (i3 & 19) != 18 is false only when bit 0 is clear and both slots read as unchanged (2 + 16);
    // then the body may be skipped.
    if (ComposerHelper.shouldExecute(composer, i3 & 1, (i3 & 19) != 18)) {
      if (defaultModifier != 0) {
        modifier = Modifier.Companion;
      }
      // The holder is created once, when the slot is empty, and the same instance is reused on
      // every later recomposition.
      Object objRememberedValue = composer.rememberedValue();
      if (objRememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
        objRememberedValue = new ScopedHolder(CommonHelper.tagSix);
        composer.updateRememberedValue(objRememberedValue);
      }
      ScopedHolder scope = (ScopedHolder) objRememberedValue;
      ScopedContentImpl(
          scope,
          modifier,
          content,
          composer,
          (i3 << 3) & 1008);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
    if (scopeUpdateScopeEndRestartGroup != null) {
      // The restart lambda keeps the original i and i2, so a restart resolves the default modifier
      // again.
      scopeUpdateScopeEndRestartGroup.updateScope(new ComposeLambda5(modifier, content, i, i2));
    }
  }

  public static final void ScopedContentImpl(
      ScopedHolder scope,
      Modifier modifier,
      Function2 content,
      Composer composer,
      int i) {
    int i2;
    composer.startRestartGroup(-511989831);
    // Each slot is checked only when the caller left it empty: scope uses 4/2, modifier 32/16,
    // content 256/128.
    if ((i & 6) == 0) {
      i2 = i | (composer.changedInstance(scope) ? 4 : 2);
    } else {
      i2 = i;
    }
    if ((i & 48) == 0) {
      i2 |= composer.changed(modifier) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      i2 |= composer.changedInstance(content) ? 256 : 128;
    }
    if (ComposerHelper.shouldExecute(composer, i2 & 1, (i2 & 147) != 146)) {
      int hash = composer.getCompoundKeyHash();
      MeasurePolicy policy = BoxMeasurer.rememberBoxMeasurePolicy(composer);
      Modifier wrappedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
      CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
      composer.startReusableNode();
      if (composer.getInserting()) {
        // A new node is created while inserting; on recomposition the existing node is reused
        // instead.
        composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        composer.useNode();
      }
      // The holder's scope, policy and content keys each receive their value; apply runs before
      // the modifier and hash are set.
      ComposerHelper.set(composer, scope, scope.scope);
      ComposerHelper.set(composer, policy, scope.state);
      ComposerHelper.set(composer, content, scope.content);
      androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
      ComposerHelper.set(composer, compositionContext, ComposeKeys.SET_COMPOSITION_CONTEXT);
      ComposerHelper.apply(composer);
      ComposerHelper.set(composer, wrappedModifier, ComposeKeys.MODIFIER);
      ComposerHelper.set(composer, hash, ComposeKeys.SET_HASH);
      composer.endNode();
      // The side effect is registered only when this pass actually composes the node; a skipping
      // pass opens an empty group with a different key.
      if (!composer.skipping()) {
        composer.startReplaceableGroup(-1259245908);
        boolean scopeChanged = composer.changedInstance(scope);
        Object effect = composer.rememberedValue();
        // A new supplier is built when the holder instance changes or nothing has been remembered
        // yet, so the effect always refers to the current holder.
        if (scopeChanged || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
          effect = new DispatchingSupplier((byte) 6, scope);
          composer.updateRememberedValue(effect);
        }
        Function0 block = (Function0) effect;
        androidx.compose.runtime.EffectsKt.SideEffect(block, composer, 0);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceableGroup(-1259187287);
        composer.endReplaceGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
    if (scopeUpdateScopeEndRestartGroup != null) {
      scopeUpdateScopeEndRestartGroup.updateScope(new ScopedContentUpdate(scope, modifier, content, i, (byte) 15));
    }
  }
}
