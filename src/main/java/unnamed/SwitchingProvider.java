/*
 * Lazily supplies one of several objects each time invoke is called, chosen by the kind byte fixed
 * at construction. Most kinds just cast target to the expected type and return it. Others treat
 * target as another SwitchingProvider or an owner producer and return what its invoke yields as a
 * ViewModelStoreOwner, so providers can be chained. Kinds 2, 10 and 11 instead build a view
 * binding from the target fragment's layout inflater. Nothing is cached, so every call repeats the
 * cast, delegation or inflation.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.common.biometric.BiometricLayout;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.RoundTitleView;

public final class SwitchingProvider implements Function0 {
   public final byte kind;
   public final Object target;

   public SwitchingProvider(byte kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int missingId;
      // The kind must match what target actually is, since each case casts target; a mismatch
      // throws ClassCastException only when invoke runs.
      switch (this.kind) {
         case 0:
            // Pass-through kinds return target unchanged; the cast only checks its type.
            return (SettingsHolder)this.target;
         case 1:
            // Delegating kinds depend on the inner provider returning a ViewModelStoreOwner,
            // otherwise this cast fails.
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 2:
            // Inflates the layout and binds its required views, reporting the first missing one.
            LayoutInflater groupInflater = ((GroupInfoDialogFragment)this.target).getLayoutInflater();
            // Inflates with no parent and without attaching, so the root view stands alone and is
            // later cast to LinearLayout for the binding.
            View groupView = groupInflater.inflate(2131558563, null, false);
            // missingId is updated before each lookup, so when a lookup returns null it still
            // holds that lookup's ID; for example, if the avatar lookup fails, the message names
            // the second ID checked.
            missingId = 2131361919;
            // This lookup and the FrameLayout one below only confirm the view exists and are not
            // kept.
            if ((TextView)ViewBindings.findChildViewById(groupView, 2131361919) != null) {
               missingId = 2131362044;
               AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(groupView, 2131362044);
               if (avatarView != null) {
                  missingId = 2131362351;
                  LinearLayout iconLayout = (LinearLayout)ViewBindings.findChildViewById(groupView, 2131362351);
                  if (iconLayout != null) {
                     missingId = 2131363463;
                     ImageView firstImage = (ImageView)ViewBindings.findChildViewById(groupView, 2131363463);
                     if (firstImage != null) {
                        missingId = 2131363466;
                        if ((FrameLayout)ViewBindings.findChildViewById(groupView, 2131363466) != null) {
                           missingId = 2131363608;
                           ImageView secondImage = (ImageView)ViewBindings.findChildViewById(groupView, 2131363608);
                           if (secondImage != null) {
                              missingId = 2131363934;
                              RoundTitleView titleView = (RoundTitleView)ViewBindings.findChildViewById(groupView, 2131363934);
                              if (titleView != null) {
                                 // The binding receives the root, cast to LinearLayout, and the
                                 // five views kept from the lookups.
                                 return new GroupInfoLayoutBinding((LinearLayout)groupView, avatarView, iconLayout, firstImage, secondImage, titleView);
                              }
                           }
                        }
                     }
                  }
               }
            }

            // Reached only when some lookup returned null; the resource name of missingId
            // identifies the missing view in the failure message.
            Errors2.fail("Missing required view with ID: ".concat(groupView.getResources().getResourceName(missingId)));
            return null;
         case 3:
            // Kinds 3 to 5 delegate to a ViewModelOwnerProducer rather than to a nested provider.
            return (ViewModelStoreOwner)((ViewModelOwnerProducer)this.target).invoke();
         case 4:
            return (ViewModelStoreOwner)((ViewModelOwnerProducer)this.target).invoke();
         case 5:
            return (ViewModelStoreOwner)((ViewModelOwnerProducer)this.target).invoke();
         case 6:
            return (RecyclerViewFragment)this.target;
         case 7:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 8:
            return (OwnerViewModel)this.target;
         case 9:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 10:
            // Inflates the layout and binds its required views, reporting the first missing one.
            LayoutInflater biometricInflater = ((BiometricDialogFragment)this.target).getLayoutInflater();
            View biometricView = biometricInflater.inflate(2131558573, null, false);
            missingId = 2131362113;
            // Same first-missing scheme as kind 2: seven lookups in order, and the first one that
            // returns null is reported below.
            BiometricLayout biometricLayout = (BiometricLayout)ViewBindings.findChildViewById(biometricView, 2131362113);
            if (biometricLayout != null) {
               missingId = 2131362410;
               RelativeLayout container = (RelativeLayout)ViewBindings.findChildViewById(biometricView, 2131362410);
               if (container != null) {
                  missingId = 2131362954;
                  // The Keyboard, TextView and RoundTitleView lookups only confirm presence; the
                  // binding receives the root and four of the found views.
                  if ((Keyboard)ViewBindings.findChildViewById(biometricView, 2131362954) != null) {
                     missingId = 2131363174;
                     ImageView firstImage = (ImageView)ViewBindings.findChildViewById(biometricView, 2131363174);
                     if (firstImage != null) {
                        missingId = 2131363820;
                        ImageView secondImage = (ImageView)ViewBindings.findChildViewById(biometricView, 2131363820);
                        if (secondImage != null) {
                           missingId = 2131363934;
                           if ((TextView)ViewBindings.findChildViewById(biometricView, 2131363934) != null) {
                              missingId = 2131363959;
                              if ((RoundTitleView)ViewBindings.findChildViewById(biometricView, 2131363959) != null) {
                                 return new BiometricVerifyBinding((LinearLayout)biometricView, biometricLayout, container, firstImage, secondImage);
                              }
                           }
                        }
                     }
                  }
               }
            }

            Errors2.fail("Missing required view with ID: ".concat(biometricView.getResources().getResourceName(missingId)));
            return null;
         case 11:
            LayoutInflater pinInflater = ((PinVerifyDialogFragment)this.target).getLayoutInflater();
            // Kind 11 leaves view lookup to the binding class's own inflate method.
            return FragmentPinVerifyBinding.inflate(pinInflater);
         case 12:
            return (HostFragment)this.target;
         case 13:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 14:
            return (ChatViewModel2)this.target;
         case 15:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 16:
            return (WebBridge)this.target;
         case 17:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 18:
            return (SettingsPreferenceFragment)this.target;
         case 19:
            return (BaseBottomSheetDialogFragment)this.target;
         case 20:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 21:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 22:
            return (ThemeProvider)this.target;
         case 23:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 24:
            // Kinds 24 and 25 delegate to a FragmentOwnerProducer.
            return (ViewModelStoreOwner)((FragmentOwnerProducer)this.target).invoke();
         case 25:
            return (ViewModelStoreOwner)((FragmentOwnerProducer)this.target).invoke();
         case 26:
            return (UserDialogHandle)this.target;
         case 27:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
         case 28:
            return (SettingMobileContactFragment)this.target;
         // Any kind not listed, including values above 28 and negative bytes, is treated as
         // delegation to a nested SwitchingProvider.
         default:
            return (ViewModelStoreOwner)((SwitchingProvider)this.target).invoke();
      }
   }
}
