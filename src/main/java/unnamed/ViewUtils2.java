/*
 * Static view helpers: attaching and detaching window overlays, short animations, keyboard
 * control, inflation, lifecycle and color checks, navigation, outline clipping, spring
 * registration, saving a view as a PNG, and scroll or shake effects. They keep no per-view state;
 * the only shared state is a lazily created spring system and a fixed spring configuration set at
 * class load, both read by registerSpring. Exceptions from window-manager and navigation calls are
 * logged rather than rethrown, and saving an image returns its failure instead of throwing.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;

public abstract class ViewUtils2 {
   public static final Lazy springSystem$delegate;
   public static final SignalLevel springConfig;

   public static final void addOrReplaceWindowView(final WindowManager windowManager, final FrameLayout layout, final WindowManager.LayoutParams params) {
      if (layout != null) {
         try {
            // A view already attached is removed first so addView never sees it twice; any
            // exception from either call is logged and dropped, and a null layout does nothing.
            if (layout.getWindowToken() != null || layout.getParent() != null) {
               windowManager.removeView(layout);
            }

            windowManager.addView(layout, params);
         } catch (Exception e) {
            Logger.treeRoot.e(StringBuilderFactory.concat("add/remove view from windowManager meet ", ThrowableFormatters.format(e)));
         }
      }
   }

   public static final void removeWindowView(final WindowManager windowManager, final View view) {
      try {
         // Exceptions, such as removing a view that is not attached, are logged and swallowed.
         windowManager.removeView(view);
      } catch (Exception e) {
         Logger.treeRoot.e(StringBuilderFactory.concat("remove view from windowManager meet ", ThrowableFormatters.format(e)));
      }
   }

   public static void animateIntValue(final View view, final int from, final int to, Function0 onEnd, final int mask) {
      DecelerateInterpolator interpolator = new DecelerateInterpolator();
      // Bit 32 of mask drops onEnd, so the end listener is built without a callback.
      if ((mask & 32) != 0) {
         onEnd = null;
      }

      // Runs from from to to over 260 ms with deceleration; the start listener receives from, and
      // the end listener receives to and onEnd.
      ValueAnimator animator = ValueAnimator.ofInt(new int[]{from, to});
      animator.setDuration(260L);
      animator.setInterpolator(interpolator);
      animator.addUpdateListener(new AnimatorUpdateDispatcher((byte)18, view));
      animator.addListener(new VisibilityAnimatorListener(to, view, onEnd));
      animator.addListener(new VisibilityStartListener(view, from));
      animator.start();
   }

   public static void fadeIn(final View view) {
      // Made visible at alpha 0 first so the fade starts fully transparent even if the view was
      // hidden.
      view.setVisibility(View.VISIBLE);
      view.setAlpha(0.0F);
      ViewAnimatorCompat animator = ViewCompatHelper2.animate(view);
      animator.alpha(1.0F);
      animator.setDuration(260L);
      animator.setListener(new LayoutHelper((byte)18));
      animator.start();
   }

   public static void fadeOut(final View view) {
      view.setAlpha(1.0F);
      ViewAnimatorCompat animator = ViewCompatHelper2.animate(view);
      animator.alpha(0.0F);
      // viewRef may already be cleared, in which case the start-delay reset is skipped.
      View target = (View)animator.viewRef.get();
      if (target != null) {
         target.animate().setStartDelay(0L);
      }

      animator.setDuration(260L);
      animator.setListener(new ConversationKey((byte)18));
   }

   public static final void hideKeyboard(final View view) {
      // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
      Object service = view.getContext().getSystemService("input_method");
      ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

   public static final View inflateLayout(final ViewGroup parent, final int layoutId, final boolean attachToRoot) {
      // With attachToRoot false the parent only supplies layout params and the inflated view
      // itself is returned.
      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
      return view;
   }

   public static final boolean isContextAlive(final View view) {
      Context context = view.getContext();
      boolean alive;
      // A null context counts as dead, any non-activity context as alive, and an activity as alive
      // only while it is neither destroyed nor finishing.
      if (context == null) {
         alive = false;
      } else {
         alive = true;
         if (context instanceof Activity) {
            if (((Activity)context).isDestroyed()) {
               return false;
            }

            if (((Activity)context).isFinishing()) {
               return false;
            }
         }
      }

      return alive;
   }

   public static final boolean isDarkColor(final int color) {
      boolean dark;
      // Luminance below 0.5 counts as dark, e.g. black at 0 is dark and white at 1 is not.
      if (ThreadLocalHolder.calculateLuminance(color) < (double)0.5F) {
         dark = true;
      } else {
         dark = false;
      }

      return dark;
   }

   public static void navigateTo(final View view, final int destinationId, final Bundle args) {
      try {
         // An IllegalArgumentException from navigate is silently ignored; an IllegalStateException
         // is logged as a missing NavController.
         NavigationHelper.findController(view).navigate(destinationId, args, null);
      } catch (IllegalArgumentException e) {
         // ignored
      } catch (IllegalStateException e) {
         Logger.treeRoot.w("View " + view + " does not have a NavController set");
      }
   }

   public static final void roundCorners(final View view, final float radius) {
      // Clipping to the outline makes the rounded shape cut the content itself, not just the
      // shadow.
      view.setOutlineProvider(new RoundOutlineProvider(radius));
      view.setClipToOutline(true);
   }

   public static final void roundSelectedCorners(final float radius, final View view, final boolean topCorners, final boolean bottomCorners) {
      // Only the corners chosen by the two flags are rounded.
      view.setOutlineProvider(new PartialRoundOutlineProvider(radius, view, topCorners, bottomCorners));
      view.setClipToOutline(true);
   }

   public static final void registerSpring(final View view) {
      SpringAnimator springSystem = (SpringAnimator)springSystem$delegate.getValue();
      SpringEntry spring = new SpringEntry(springSystem);
      HashMap springs = springSystem.springs;
      String name = spring.name;
      // Springs are keyed by name; a duplicate name is reported and nothing else happens.
      if (!springs.containsKey(name)) {
         springs.put(name, spring);
         SignalLevel config = springConfig;
         if (config == null) {
            // Without a configuration the spring stays registered but gets no config or listener.
            ErrorReporter.report("springConfig is required");
         } else {
            spring.config = config;
            SpringViewListener listener = new SpringViewListener(view);
            CopyOnWriteArraySet listeners = spring.listeners;
            listeners.add(listener);
            // Activation is skipped only when the target is already 1.0 and the spring is at rest;
            // otherwise the target becomes 1.0 and the owner activates the spring by name.
            if (spring.targetValue != (double)1.0F || !spring.isAtRest()) {
               spring.targetValue = (double)1.0F;
               spring.owner.activateSpring(name);
            }
         }
      } else {
         ErrorReporter.report("spring is already registered");
      }

   }

   public static final Serializable saveViewAsImage(final Context context, final View view) {
      Serializable result;
      try {
         // The name is IMAGE_ followed by date, time and milliseconds formatted under Locale.US,
         // so the digits stay ASCII whatever the device locale.
         File file = FileLocator.createFile(FileLocator.picturesDir(context), "IMAGE_" + (new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US)).format(new Date()), ".png", false);
         ImageFiles.save(ViewBitmaps.capture(view), file);
         // Scanning adds the saved file to the media index so gallery apps can find it.
         MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
         result = file.getAbsolutePath();
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      // The result is the absolute path as a String on success, or a FailureResult holding the
      // throwable; a failure is also reported before returning.
      Throwable error = AsyncResult.exceptionOrNull(result);
      if (error != null) {
         ExceptionReporter.report(error);
      }

      return result;
   }

   public static final void scrollToCheckedRadio(final HorizontalScrollView scrollView, final RadioGroup group) {
      int checkedId = group.getCheckedRadioButtonId();
      // -1 means no button is checked, in which case nothing scrolls.
      if (checkedId != -1) {
         View checked = group.findViewById(checkedId);
         if (checked != null) {
            // Posted so the scroll runs after the pending layout pass, when the checked button's
            // position is known.
            scrollView.post(new DispatchRunnable8(scrollView, checked, (byte)25));
         }
      }
   }

   public static final void shakeView(final View view) {
      float large = DimenUtils.dpToPx(20);
      float medium = DimenUtils.dpToPx(10);
      float small = DimenUtils.dpToPx(5);
      // Alternates left and right at 20, 10 and 5 dp, then ends at 0 so the view settles where it
      // started, all over 600 ms.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", new float[]{-large, large, -large, large, -medium, medium, -small, small, 0.0F});
      animator.setDuration(600L);
      animator.start();
   }

   public static final void showKeyboard(final View view) {
      // The keyboard is requested only if the view actually takes focus; flag 1 asks for an
      // implicit show.
      if (view.requestFocus()) {
         Object service = view.getContext().getSystemService("input_method");
         ((InputMethodManager)service).showSoftInput(view, 1);
      }

   }

   public static final void translateViewX(final View view, final float translationX) {
      ViewAnimatorCompat animator = ViewCompatHelper2.animate(view);
      animator.setDuration(260L);
      // Translation is set on the underlying animator only while the view is still referenced;
      // start runs either way.
      View target = (View)animator.viewRef.get();
      if (target != null) {
         target.animate().translationX(translationX);
      }

      animator.start();
   }

   static {
      // The spring system is built on the first registerSpring call, not at class load.
      springSystem$delegate = LazyKt.lazy(new SpringSystemFactory((byte)2));
      springConfig = SignalLevel.create(80.0, 4.0);
   }
}
