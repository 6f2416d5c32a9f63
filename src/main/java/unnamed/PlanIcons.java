/*
 * Composable functions that draw a subscription plan badge, plus static helpers that cache device
 * facts. showPlanIconByName and showPlanIconByType pick one of three icon composables (two static
 * drawables and one animation), or a separate drawable. Each wraps its output in a restart group
 * so it can be recomposed alone with the same arguments. showImage maps its defaults and changed
 * bits onto an async image call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.Plan;

public abstract class PlanIcons {
   public static Thread mainThread;
   public static volatile Handler mainHandler;
   public static Boolean isWatch;
   public static Boolean isGoogleCn;
   public static Boolean cachedDeviceFlag;
   public static Boolean cachedPlatformFlag;
   public static final Object lock = new Object();

   public static final void showBasicPlanIcon(Modifier modifier, Composer composer, int dirty) {
      composer.startRestartGroup(1955049349);
      int newDirty;
      // Bits 1 and 2 hold the caller's knowledge of the modifier; when both are zero the composer
      // is asked, giving 4 for changed and 2 for unchanged.
      if ((dirty & 6) == 0) {
         newDirty = (composer.changed(modifier) ? 4 : 2) | dirty;
      } else {
         newDirty = dirty;
      }

      // The second argument is false only when the modifier slot reads 2, unchanged, which lets
      // the composer skip the body.
      if (ComposerHelper.shouldExecute(composer, newDirty & 1, (newDirty & 3) != 2)) {
         // Shifting left by 6 and masking with 896 moves the modifier's bits 1 to 3 into bits 7 to
         // 9, its slot as the third argument of render; a value of 4 becomes 256.
         ImageComposable.render(PainterResources.load(2131231894, 0, composer), null, modifier, Color2.Unspecified, composer, 3128 | newDirty << 6 & 896, 0);
      } else {
         composer.skipToGroupEnd();
      }

      snf endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restarter keeps the modifier and the original dirty value, so a later recomposition
         // calls this function again with the same inputs.
         endRestartGroup.d = new ModifierRestarter(modifier, dirty, (byte) 1);
      }
   }

   public static final void showImage(Object model, Modifier modifier, PainterSource placeholder, PainterSource error, Function1 onState, ScaleMode contentScale, TintFilter colorFilter, Composer composer, int changed, int changed1, int defaults) {
      Function1 stateCallback;
      // Bit 0x80 of defaults means onState was left at its default, null; bit 0x1000 does the same
      // for colorFilter.
      if ((defaults & 0x80) != 0) {
         stateCallback = null;
      } else {
         stateCallback = onState;
      }
      TintFilter filter = (defaults & 0x1000) != 0 ? null : colorFilter;
      ImageLoaderHandle loader = ImageLoaderProvider.get((Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT));
      int shifted = changed << 3;
      // Repacks the caller's changed bits into the slot layout of AsyncImageComposable.content,
      // whose parameter list differs from this function's.
      int flags = changed & 0x7e | shifted & 0x1c00 | 0x8000 | shifted & 0xe000 | 0x40000 | shifted & 0x70000 | 0x200000 | shifted & 0x380000
            | shifted & 0x1c00000 | shifted & 0xe000000 | shifted & 0x70000000;
      int shifted1 = changed1 << 3;
      int flags1 = changed >> 27 & 0xe | shifted1 & 0x70 | shifted1 & 0x380 | shifted1 & 0x1c00 | 0xe000 & shifted1 | shifted1 & 0x70000;
      int flagsShifted = flags >> 3;
      ImageRequestModel request = new ImageRequestModel(model, (ImageSettings) composer.consume(ImageLocals.SETTINGS), loader);
      int filterQuality = ImageDefaults.FILTER_QUALITY;
      // the error painter also serves as the fallback painter
      Function1 transform = placeholder == null && error == null && error == null ? StateTransforms.DEFAULT : new StateTransform(placeholder, error, error, (byte) 0);
      StateCallback callback = stateCallback == null ? null : new StateCallback(stateCallback, (byte) 9);
      int flags2 = flags1 << 15;
      AsyncImageComposable.content(request, modifier, transform, callback, contentScale, filter, composer,
            flags & 0x70 | flagsShifted & 0x380 | flags2 & 0x70000 | 0x380000 & flags2 | 0x1c00000 & flags2 | 0xe000000 & flags2
            | flags2 & 0x70000000, flags1 >> 15 & 0xe);
   }

   public static final void showStandardPlanIcon(Modifier modifier, Composer composer, int dirty) {
      composer.startRestartGroup(529649430);
      int newDirty;
      if ((dirty & 6) == 0) {
         newDirty = (composer.changed(modifier) ? 4 : 2) | dirty;
      } else {
         newDirty = dirty;
      }

      if (ComposerHelper.shouldExecute(composer, newDirty & 1, (newDirty & 3) != 2)) {
         ImageComposable.render(PainterResources.load(2131231896, 0, composer), null, modifier, Color2.Unspecified, composer, 3128 | newDirty << 6 & 896, 0);
      } else {
         composer.skipToGroupEnd();
      }

      snf endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ModifierRestarter(modifier, dirty, (byte) 2);
      }
   }

   public static final void showPlanIconByName(String planName, Modifier modifier, Composer composer, int dirty) {
      planName.getClass();
      composer.startRestartGroup(-1295789328);
      // The name's change flag is always asked of the composer, whatever the caller set in dirty.
      int newDirty = (composer.changed(planName) ? 4 : 2) | dirty;

      // Mask 19 covers bit 0 and bits 1 and 4; the body is skippable only when bit 0 is clear and
      // bits 1 and 4 are both set.
      if (ComposerHelper.shouldExecute(composer, newDirty & 1, (newDirty & 19) != 18)) {
         if (planName.equals("basic")) {
            composer.startReplaceGroup(286974949);
            // Passing 6 fills bits 1 and 2, so the child skips its own changed query for the
            // modifier.
            showBasicPlanIcon(modifier, composer, 6);
            composer.endReplaceGroup();
         } else if (planName.equals("standard")) {
            composer.startReplaceGroup(286976355);
            showStandardPlanIcon(modifier, composer, 6);
            composer.endReplaceGroup();
         } else {
            // Any name other than basic or standard, unknown ones included, falls back to the
            // animated elite icon.
            composer.startReplaceGroup(286977517);
            showElitePlanIcon(modifier, composer, 6);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }

      snf endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new NamedRestarter(planName, modifier, dirty, (byte) 1);
      }
   }

   public static final void showPlanIconByType(Plan plan, Modifier modifier, Composer composer, int dirty) {
      plan.getClass();
      composer.startRestartGroup(551643336);
      int newDirty = (composer.changed(plan.ordinal()) ? 4 : 2) | dirty;
      // Bits 4 and 5 hold the modifier state; if the caller left both zero the composer is asked,
      // giving 32 or 16.
      if ((dirty & 48) == 0) {
         newDirty |= composer.changed(modifier) ? 32 : 16;
      }

      if (ComposerHelper.shouldExecute(composer, newDirty & 1, (newDirty & 19) != 18)) {
         // Plans and icons do not match by name: ADVANCE shows the basic icon, ELITE the standard
         // one and PROSPERITY the elite animation.
         switch (plan) {
            case ADVANCE:
               composer.startReplaceGroup(1848271901);
               // Shifting right by 3 and masking with 14 moves the modifier from bits 4 to 6 down
               // to the child's first slot; 32 becomes 4.
               showBasicPlanIcon(modifier, composer, newDirty >> 3 & 14);
               composer.endReplaceGroup();
               break;
            case ELITE:
               composer.startReplaceGroup(1848273307);
               showStandardPlanIcon(modifier, composer, newDirty >> 3 & 14);
               composer.endReplaceGroup();
               break;
            case PROSPERITY:
               composer.startReplaceGroup(1848274821);
               showElitePlanIcon(modifier, composer, newDirty >> 3 & 14);
               composer.endReplaceGroup();
               break;
            default:
               composer.startReplaceGroup(1461995631);
               // Any other plan draws its own drawable directly; shifting left by 3 moves bits 4
               // to 6 into bits 7 to 9, so 32 becomes 256.
               ImageComposable.render(PainterResources.load(2131231619, 0, composer), null, modifier, Color2.Unspecified, composer, 3128 | newDirty << 3 & 896, 0);
               composer.endReplaceGroup();
               break;
         }
      } else {
         composer.skipToGroupEnd();
      }

      snf endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new PlanRestarter(plan, modifier, dirty, (byte) 0);
      }
   }

   public static final void showElitePlanIcon(Modifier modifier, Composer composer, int dirty) {
      composer.startRestartGroup(10281047);
      int newDirty;
      if ((dirty & 6) == 0) {
         newDirty = (composer.changed(modifier) ? 4 : 2) | dirty;
      } else {
         newDirty = dirty;
      }

      if (ComposerHelper.shouldExecute(composer, newDirty & 1, (newDirty & 3) != 2)) {
         // Shifting left by 3 with mask 112 moves the modifier from the first slot into the
         // second, its place in animate; 4 becomes 32.
         AnimationComposable.animate((AnimationComposition) CompositionLoader.remember(new RawRes(2131951649), composer).result.getValue(), modifier, composer, (newDirty << 3 & 112) | 1572864);
      } else {
         composer.skipToGroupEnd();
      }

      snf endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.d = new ModifierRestarter(modifier, dirty, (byte) 3);
      }
   }

   public static boolean isGoogleWatch(Context context) {
      PackageManager packageManager = context.getPackageManager();
      // Feature lookups are cached in static fields on the first call, so later calls skip the
      // PackageManager query.
      if (isWatch == null) {
         isWatch = packageManager.hasSystemFeature("android.hardware.type.watch");
      }

      Boolean googleCn = isGoogleCn;
      if (googleCn == null) {
         googleCn = context.getPackageManager().hasSystemFeature("cn.google");
         isGoogleCn = googleCn;
      }

      // True only when the device reports the cn.google feature and runs API level 30 or higher.
      return googleCn && Build.VERSION.SDK_INT >= 30;
   }

   public static boolean isMainThread(Thread thread) {
      Thread main = mainThread;
      // The main looper's thread is cached on first use, and the check compares thread references.
      if (main == null) {
         main = Looper.getMainLooper().getThread();
         mainThread = main;
      }

      return thread == main;
   }

   public static boolean isValidUtf8Byte(byte value) {
      boolean result;
      // As a signed byte, -128 to -65 are 0x80 to 0xBF, the UTF-8 continuation bytes, so 'A' (65)
      // and 0xC3 (-61) give true while 0x80 (-128) gives false.
      if (value > -65) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
