/*
 * Compose and Android helpers: two arrangement constants, an address-fetch screen wrapped in a
 * theme, bitmap extraction and resource-id naming. It also builds a sibling sequence over tree
 * nodes and maps integers to Bitmap configurations.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

import one.mixin.android.ui.address.components.FetchAddressState;

public abstract class UiHelpers2 {
   public static final ArrangementStrategy left;
   public static final ArrangementStrategy top;

   static {
      left = new ArrangementStrategy((byte)0);
      top = new ArrangementStrategy((byte)1);
   }

   public static final void AddressFetchContent(FetchAddressState status, String address, Function0 onRetry, Function0 onConfirm, Composer composer, int changed) {
      composer.startRestartGroup(-401043464);
      // Each tracked parameter adds one of two bit values, changed or unchanged, at its own
      // position, and these are combined with the caller's flags.
      int dirty = (composer.changed(status.ordinal()) ? 4 : 2) | changed | (composer.changedValue(address) ? 32 : 16) | (composer.changedInstance(onRetry) ? 256 : 128);

      // shouldExecute gets bit 0 and whether the masked bits differ from 146, and decides from
      // these whether the body must run.
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 147) != 146)) {
         ThemeDefaults.ThemedContent(false, ComposableLambdas.create(-603641163, new AddressFetchBody(status, address, onRetry, (byte)0), composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart scope receives a callback holding the same arguments and flags, so
         // recomposition can call this function again.
         scope.updateScope(new SheetConfirmListener((byte)6, changed, status, address, onRetry, onConfirm));
      }
   }

   public static final Bitmap toBitmap(TransactionScope2 image) {
      Bitmap bitmap;
      // The instanceof test fails only for null, which is passed to throwUnsupported.
      if (image instanceof TransactionScope2) {
         bitmap = image.bitmap;
      } else {
         PlatformHelper2.throwUnsupported("Unable to obtain android.graphics.Bitmap");
         bitmap = null;
      }

      return bitmap;
   }

   public static String resourceNameOf(AdaptiveCodecFactory factory, int id) {
      String name;
      // Ids up to 16777215, the largest 24-bit value, are printed as numbers without any lookup,
      // and so are negative ids.
      if (id <= 16777215) {
         name = String.valueOf(id);
      } else {
         label29: {
            try {
               Context context = factory.context;
               name = context.getResources().getResourceName(id);
            } catch (Resources.NotFoundException e) {
               // An id above that bound that names no resource is also printed as its number.
               name = String.valueOf(id);
               break label29;
            }

            return name;
         }
      }

      return name;
   }

   public static Sequence siblings(TreeNode node) {
      // Produces a sequence seeded with node and stepped by the selector.
      return SequenceBuilders.generate(node, new NodeLinkSelector((byte)7));
   }

   public static final Bitmap.Config toBitmapConfig(int value) {
      // ARGB_8888 is the default, and every value outside 0 to 4 keeps it.
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      if (value == 0) {
         config = Bitmap.Config.ARGB_8888;
      } else if (value == 1) {
         config = Bitmap.Config.ALPHA_8;
      } else if (value == 2) {
         config = Bitmap.Config.RGB_565;
      } else if (value == 3) {
         config = Bitmap.Config.RGBA_F16;
      } else if (value == 4) {
         config = Bitmap.Config.HARDWARE;
      }

      return config;
   }
}
