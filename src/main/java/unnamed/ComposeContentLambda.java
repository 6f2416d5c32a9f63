/*
 * Bundles eight two-argument lambda bodies into one Function2, chosen by kind and all reading the
 * same captured flag. Kind 0 forwards its two arguments with the flag to an external call, and
 * kind 2 turns two token strings and an optional referral id into a trade URL. Every other kind is
 * a composable body that receives a Composer and a change bitmask, then either emits UI or skips
 * its group. In those bodies the flag picks a string resource, a text or icon color, or whether an
 * icon is drawn.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import com.valtatix.android.CoreProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
   public final byte kind;
   public final boolean flag;

   public ComposeContentLambda(byte kind, boolean flag) {
      this.kind = kind;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      boolean flag = this.flag;
      // kind selects which of the bundled lambda bodies runs
      switch (this.kind) {
         case 0:
            // Both arguments are cast, so arguments of other types throw ClassCastException.
            return CoreProtocol.j(flag, (Definition)first, (DefinitionParameters)second);
         case 1: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            // Bit 0 of changed, and whether the two low bits differ from 2, go to the helper to
            // decide if the body runs; otherwise skipToGroupEnd keeps the earlier output of this
            // group.
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               // The flag chooses between two string resources, drawn at 14 sp in the theme's
               // secondary text color.
               TextComposables.text(StringResources.string(flag ? 2132019991 : 2132019387, composer), null, ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).textSecondary, SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(20), 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            String input = (String)first;
            String output = (String)second;
            String link;
            // Flag true builds the limit-order path with type=limit, and false builds the swap
            // path; both put input and output as given and end with the referral id.
            if (flag) {
               ActionResult account = DebugFlags.get();
               // With no account the referral is null, and StringBuilder.append of a null String
               // writes the four letters null.
               String referral = account != null ? account.getReferralId() : null;
               link = StringBuilderFactory.builderOf("https://trade.example/trade?type=limit&input=", input, "&output=", output, "&referral=").append(referral).toString();
            } else {
               ActionResult account = DebugFlags.get();
               String referral = account != null ? account.getReferralId() : null;
               link = StringBuilderFactory.builderOf("https://trade.example/swap?input=", input, "&output=", output, "&referral=").append(referral).toString();
            }
            // Returns the URL string rather than Unit, unlike the composable kinds.
            return link;
         }
         case 3: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               String label = StringResources.string(2132018478, composer);
               long fontSize = SpUnits.sp(16);
               long color;
               // The two branches use replace groups with different keys so their composition
               // slots stay apart; only the false branch reads the theme inside its group.
               if (flag) {
                  composer.startReplaceGroup(-26565975);
                  composer.endReplaceGroup();
                  color = Color2.accent;
               } else {
                  composer.startReplaceGroup(-26564946);
                  color = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).textSecondary;
                  composer.endReplaceGroup();
               }
               // The label is drawn at 16 sp in whichever color the flag selected.
               TextComposables.text(label, null, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               long fontSize = SpUnits.sp(16);
               // The flag picks which of two labels is shown at 16 sp; the color argument is left
               // at 0.
               TextComposables.text(StringResources.string(flag ? 2132018493 : 2132017873, composer), null, 0L, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               // Builds a centered Box by hand, so the measure policy, key hash, locals and
               // materialized modifier must all be set on the layout node between
               // startReusableNode and endNode.
               androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.center, false);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier modifier = Modifier.Companion;
               ComposedModifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
               composer.startReusableNode();
               // A new layout node is created only while inserting; on recomposition the existing
               // node is reused.
               if (composer.getInserting()) {
                  composer.createNode(ComposeUiNode.Companion.getConstructor());
               } else {
                  composer.useNode();
               }
               ComposerHelper.set(composer, measurePolicy, ComposeKeys.setMeasurePolicy);
               ComposerHelper.set(composer, localMap, ComposeKeys.setLocals);
               ComposerHelper.set(composer, keyHash, ComposeKeys.setCompositeKeyHash);
               // The node is updated before the modifier is set, matching the order the layout
               // node setters are applied.
               ComposerHelper.updateNode(composer);
               ComposerHelper.set(composer, materialized, ComposeKeys.setModifier);
               Painter painter = PainterResources.painterResource(2131232158, 0, composer);
               String description = StringResources.string(2132018392, composer);
               long tint;
               // The flag picks the primary or the secondary icon tint; both branches share the
               // endReplaceGroup after the if.
               if (flag) {
                  composer.startReplaceGroup(1522099956);
                  tint = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).iconPrimary;
               } else {
                  composer.startReplaceGroup(1522101017);
                  tint = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).iconSecondary;
               }
               composer.endReplaceGroup();
               ThemeState theme = MixinTheme.current;
               // The icon gets 18 padding on every side, and its content description comes from a
               // string resource.
               ImageComposable.icon(painter, description, LayoutModifiers.paddingAllRounded(modifier, 18.0F), tint, composer, 8, 0);
               // Closes the node opened by startReusableNode above.
               composer.endNode();
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               String label = StringResources.string(2132017375, composer);
               long color;
               if (flag) {
                  composer.startReplaceGroup(2127855967);
                  composer.endReplaceGroup();
                  color = Color2.accent;
               } else {
                  composer.startReplaceGroup(2127856996);
                  color = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).textSecondary;
                  composer.endReplaceGroup();
               }
               TextComposables.text(label, null, color, SpUnits.sp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)first;
            int changed = (Integer)second;
            if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
               // With the flag false only an empty replace group is emitted, so nothing is drawn
               // but the group structure stays the same.
               if (flag) {
                  composer.startReplaceGroup(-743195640);
                  ImageComposable.icon(PainterResources.painterResource(2131231710, 0, composer), null, null, ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).iconPrimary, composer, 56, 4);
                  composer.endReplaceGroup();
               } else {
                  composer.startReplaceGroup(-742964039);
                  composer.endReplaceGroup();
               }
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
