/*
 * Serves as a zero-argument Kotlin function whose result is chosen by the kind code fixed at
 * construction. Layout kinds inflate a layout, look up each required child and assemble a binding
 * object from them. Other kinds return target cast to a fixed type, or call invoke on target,
 * another Function0 implementation, and cast the result to ViewModelStoreOwner. Kinds that chain
 * to another BindingSupplier recurse until some supplier yields a concrete value. Since kind and
 * target are final, every call on one instance takes the same branch.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.perps.PerpsPositionShareBottomFragment;
import one.mixin.android.ui.oldwallet.biometric.AssetBalanceLayout;
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout;
import one.mixin.android.ui.oldwallet.biometric.ScrollableBottomSheetLayout;
import one.mixin.android.widget.AvatarView;
import one.mixin.android.widget.AvatarsView;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.RoundTitleView;
import one.mixin.android.widget.linktext.AutoLinkTextView;

public final class BindingSupplier implements Function0 {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own case and any other byte,
     * including negatives, takes the default branch.
     */
    public final byte kind;
    /**
     * Interpreted according to kind and cast to a different type in each branch; a target of the
     * wrong type makes invoke throw ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without checks, so a mismatch between kind and the type of obj only surfaces
     * when invoke runs.
     */
    public BindingSupplier(byte b, Object obj) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Returns a new binding, the target itself, or the value of a nested supplier, depending on
     * kind; layout branches return null after Errors2.fail if a required child is absent and fail
     * returns.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The inflater is taken from the target host, which must be a SelectionHost for
                // this kind.
                LayoutInflater layoutInflater = ((SelectionHost) this.target).getLayoutInflater();
                // getClass() on a null inflater throws NullPointerException, so a missing inflater
                // fails here before any inflation.
                layoutInflater.getClass();
                // i4 is set to each ID just before that ID is looked up, so when a lookup returns
                // null the error message can name exactly that ID.
                int i4 = 2131361993;
                // Inflated with a null root and attachToRoot false, so the tree is detached; its
                // root must be a ScrollableBottomSheetLayout or the cast at the return throws.
                View inflate = layoutInflater.inflate(2131558580, null, false);
                // findChildViewById returns null when the ID is absent from the tree; each found
                // view gates the next lookup, so checking stops at the first absent child.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131361993);
                if (imageView != null) {
                    i4 = 2131361996;
                    // This child, like several others below, is only checked for presence and
                    // never handed to the binding, so the layout must still contain it.
                    if ((AssetBalanceLayout) ViewBindings.findChildViewById(inflate, 2131361996) != null) {
                        i4 = 2131362113;
                        BiometricLayout biometricLayout = (BiometricLayout) ViewBindings.findChildViewById(inflate, 2131362113);
                        if (biometricLayout != null) {
                            i4 = 2131362347;
                            if ((TextView) ViewBindings.findChildViewById(inflate, 2131362347) != null) {
                                i4 = 2131362846;
                                if ((ImageView) ViewBindings.findChildViewById(inflate, 2131362846) != null) {
                                    i4 = 2131362954;
                                    if ((Keyboard) ViewBindings.findChildViewById(inflate, 2131362954) != null) {
                                        i4 = 2131363520;
                                        AvatarsView avatarsView = (AvatarsView) ViewBindings.findChildViewById(inflate, 2131363520);
                                        if (avatarsView != null) {
                                            i4 = 2131363681;
                                            AvatarsView avatarsView2 = (AvatarsView) ViewBindings.findChildViewById(inflate, 2131363681);
                                            if (avatarsView2 != null) {
                                                i4 = 2131363813;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131363813);
                                                if (textView2 != null) {
                                                    i4 = 2131363934;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363934);
                                                    if (textView3 != null) {
                                                        i4 = 2131363959;
                                                        if ((RoundTitleView) ViewBindings.findChildViewById(inflate, 2131363959) != null) {
                                                            // Reached only when all eleven lookups succeed; six
                                                            // of the found views plus the cast root go into the
                                                            // binding.
                                                            return new AssetSheetBinding((ScrollableBottomSheetLayout) inflate, imageView, biometricLayout, avatarsView, avatarsView2, textView2, textView3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returned null; getResourceName turns the stored ID into
                // its resource name for the message. For example, if the first two lookups succeed
                // and the third returns null, i4 holds the third ID and only that one is named.
                Errors2.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                // Only reached if Errors2.fail returns normally, in which case the caller receives
                // null instead of a binding.
                return null;
            case 1:
                // Kind 1 calls a ViewBindingSupplier and casts its result; a result that is not a
                // ViewModelStoreOwner throws ClassCastException.
                return (ViewModelStoreOwner) ((ViewBindingSupplier) this.target).invoke();
            case 2:
                // Kinds 2, 4, 6 and 13 return target itself after a cast, so the supplier only
                // defers access to an object that already exists.
                return (DualDataSource) this.target;
            case 3:
                // Kinds 3, 5, 7, 12, 14, 21 and 28 chain to another BindingSupplier; that
                // supplier's own kind decides what comes back, and the result must be a
                // ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 4:
                return (ValueHolder2) this.target;
            case 5:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 6:
                return (ListHolder) this.target;
            case 7:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 8:
                // Kind 8 repeats the layout pattern of kind 0 for an AvatarsHostFragment target,
                // with a different layout and thirteen required children, producing a
                // WalletSheetBinding.
                LayoutInflater layoutInflater2 = ((AvatarsHostFragment) this.target).getLayoutInflater();
                layoutInflater2.getClass();
                // i6 plays the role i4 plays in kind 0, naming the child whose lookup failed.
                int i6 = 2131361993;
                // Each layout kind inflates a fresh tree on every invoke, so calling the same
                // supplier twice yields two independent bindings.
                View inflate2 = layoutInflater2.inflate(2131558585, null, false);
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131361993);
                if (imageView3 != null) {
                    i6 = 2131362113;
                    BiometricLayout biometricLayout2 = (BiometricLayout) ViewBindings.findChildViewById(inflate2, 2131362113);
                    if (biometricLayout2 != null) {
                        i6 = 2131362347;
                        if ((TextView) ViewBindings.findChildViewById(inflate2, 2131362347) != null) {
                            i6 = 2131362846;
                            if ((ImageView) ViewBindings.findChildViewById(inflate2, 2131362846) != null) {
                                i6 = 2131362954;
                                if ((Keyboard) ViewBindings.findChildViewById(inflate2, 2131362954) != null) {
                                    i6 = 2131363272;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363272);
                                    if (textView5 != null) {
                                        i6 = 2131363274;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate2, 2131363274);
                                        if (imageView5 != null) {
                                            i6 = 2131363275;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363275);
                                            if (textView6 != null) {
                                                i6 = 2131363276;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363276);
                                                if (textView7 != null) {
                                                    i6 = 2131363520;
                                                    AvatarsView avatarsView3 = (AvatarsView) ViewBindings.findChildViewById(inflate2, 2131363520);
                                                    if (avatarsView3 != null) {
                                                        i6 = 2131363681;
                                                        AvatarsView avatarsView4 = (AvatarsView) ViewBindings.findChildViewById(inflate2, 2131363681);
                                                        if (avatarsView4 != null) {
                                                            i6 = 2131363934;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate2, 2131363934);
                                                            if (textView8 != null) {
                                                                i6 = 2131363959;
                                                                if ((RoundTitleView) ViewBindings.findChildViewById(inflate2, 2131363959) != null) {
                                                                    // The root plus nine of the thirteen found views go
                                                                    // into the binding; the other four lookups are
                                                                    // presence checks only.
                                                                    return new WalletSheetBinding((ScrollableBottomSheetLayout) inflate2, imageView3, biometricLayout2, textView5, imageView5, textView6, textView7, avatarsView3, avatarsView4, textView8);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as kind 0: the last ID assigned to i6 is the one that was not
                // found.
                Errors2.fail("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i6)));
                return null;
            case 9:
                // Kind 9 inflates a smaller layout from a ButtonBindingProvider target; five
                // children are required and the root must be a LinearLayout.
                LayoutInflater layoutInflater3 = ((ButtonBindingProvider) this.target).getLayoutInflater();
                layoutInflater3.getClass();
                // As in the other layout kinds, i8 is reassigned before each lookup so the failure
                // message names the child that was absent.
                int i8 = 2131362177;
                View inflate3 = layoutInflater3.inflate(2131558586, null, false);
                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate3, 2131362177);
                if (textView9 != null) {
                    i8 = 2131362329;
                    Button button = (Button) ViewBindings.findChildViewById(inflate3, 2131362329);
                    if (button != null) {
                        i8 = 2131363140;
                        TextView textView10 = (TextView) ViewBindings.findChildViewById(inflate3, 2131363140);
                        if (textView10 != null) {
                            i8 = 2131363957;
                            TextView textView11 = (TextView) ViewBindings.findChildViewById(inflate3, 2131363957);
                            if (textView11 != null) {
                                i8 = 2131364136;
                                if ((ImageView) ViewBindings.findChildViewById(inflate3, 2131364136) != null) {
                                    // The last lookup, an ImageView, only gates construction; the
                                    // four views before it and the root form the binding.
                                    return new SimpleRowBinding((LinearLayout) inflate3, textView9, button, textView10, textView11);
                                }
                            }
                        }
                    }
                }
                Errors2.fail("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i8)));
                return null;
            case 10:
                // Kind 10 builds an AvatarRowBinding for a
                // NonMessengerUserBottomSheetDialogFragment target; its root must be a
                // LinearLayoutCompat and five children are required.
                LayoutInflater layoutInflater4 = ((NonMessengerUserBottomSheetDialogFragment) this.target).getLayoutInflater();
                layoutInflater4.getClass();
                int i9 = 2131362044;
                View inflate4 = layoutInflater4.inflate(2131558587, null, false);
                // The first lookup also sets the starting value of i9, so a layout missing this
                // AvatarView is reported under its ID.
                AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(inflate4, 2131362044);
                if (avatarView != null) {
                    i9 = 2131362457;
                    AutoLinkTextView autoLinkTextView = (AutoLinkTextView) ViewBindings.findChildViewById(inflate4, 2131362457);
                    if (autoLinkTextView != null) {
                        i9 = 2131363227;
                        TextView textView12 = (TextView) ViewBindings.findChildViewById(inflate4, 2131363227);
                        if (textView12 != null) {
                            i9 = 2131363624;
                            // This LinearLayout is checked for presence only; the other four
                            // children go into the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(inflate4, 2131363624) != null) {
                                i9 = 2131363934;
                                // Kinds 0, 8 and 18 cast the view under this same ID to TextView;
                                // here the found view must be a RoundTitleView or the cast throws.
                                RoundTitleView roundTitleView3 = (RoundTitleView) ViewBindings.findChildViewById(inflate4, 2131363934);
                                if (roundTitleView3 != null) {
                                    return new AvatarRowBinding((LinearLayoutCompat) inflate4, avatarView, autoLinkTextView, textView12, roundTitleView3);
                                }
                            }
                        }
                    }
                }
                Errors2.fail("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i9)));
                return null;
            case 11:
                // Kinds 11, 20 and 27 return fragment targets directly, so the caller receives the
                // fragment itself as the value.
                return (NotificationsFragment) this.target;
            case 12:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 13:
                return (SessionHolder) this.target;
            case 14:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 15:
                // Kinds 15, 16 and 17 get their value from an ActionHolder or RouteHolder target's
                // invoke, with the same cast to ViewModelStoreOwner; kinds 16 and 17 behave
                // identically.
                return (ViewModelStoreOwner) ((ActionHolder) this.target).invoke();
            case 16:
                return (ViewModelStoreOwner) ((RouteHolder) this.target).invoke();
            case 17:
                return (ViewModelStoreOwner) ((RouteHolder) this.target).invoke();
            case 18:
                // Kind 18 inflates a layout for an AssetConfirmBottomSheet target into a
                // SheetTitleBinding rooted at a ScrollableBottomSheetLayout; nine children are
                // required.
                LayoutInflater layoutInflater5 = ((AssetConfirmBottomSheet) this.target).getLayoutInflater();
                layoutInflater5.getClass();
                int i10 = 2131361996;
                View inflate5 = layoutInflater5.inflate(2131558594, null, false);
                // The first child is a presence check only, which is why i10 starts at its ID and
                // no variable keeps the view.
                if ((AssetBalanceLayout) ViewBindings.findChildViewById(inflate5, 2131361996) != null) {
                    i10 = 2131362113;
                    BiometricLayout biometricLayout3 = (BiometricLayout) ViewBindings.findChildViewById(inflate5, 2131362113);
                    if (biometricLayout3 != null) {
                        i10 = 2131362347;
                        if ((TextView) ViewBindings.findChildViewById(inflate5, 2131362347) != null) {
                            i10 = 2131362846;
                            if ((ImageView) ViewBindings.findChildViewById(inflate5, 2131362846) != null) {
                                i10 = 2131362954;
                                if ((Keyboard) ViewBindings.findChildViewById(inflate5, 2131362954) != null) {
                                    i10 = 2131363112;
                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(inflate5, 2131363112);
                                    if (textView14 != null) {
                                        i10 = 2131363813;
                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(inflate5, 2131363813);
                                        if (textView15 != null) {
                                            i10 = 2131363934;
                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(inflate5, 2131363934);
                                            if (textView16 != null) {
                                                i10 = 2131363959;
                                                if ((RoundTitleView) ViewBindings.findChildViewById(inflate5, 2131363959) != null) {
                                                    // Four of the nine found views are passed on:
                                                    // biometricLayout3 and three TextViews, alongside
                                                    // the cast root.
                                                    return new SheetTitleBinding((ScrollableBottomSheetLayout) inflate5, biometricLayout3, textView14, textView15, textView16);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Errors2.fail("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i10)));
                return null;
            case 19:
                // Kind 19 builds a ConstraintRowBinding from a RowBindingProvider target; the root
                // must be a ConstraintLayout and six children are required, five of which enter
                // the binding.
                LayoutInflater layoutInflater6 = ((RowBindingProvider) this.target).getLayoutInflater();
                layoutInflater6.getClass();
                int i12 = 2131362029;
                View inflate6 = layoutInflater6.inflate(2131558596, null, false);
                TextView textView17 = (TextView) ViewBindings.findChildViewById(inflate6, 2131362029);
                if (textView17 != null) {
                    i12 = 2131362130;
                    if ((LinearLayout) ViewBindings.findChildViewById(inflate6, 2131362130) != null) {
                        i12 = 2131362902;
                        TextView textView18 = (TextView) ViewBindings.findChildViewById(inflate6, 2131362902);
                        if (textView18 != null) {
                            i12 = 2131363033;
                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(inflate6, 2131363033);
                            if (imageView8 != null) {
                                i12 = 2131363227;
                                TextView textView19 = (TextView) ViewBindings.findChildViewById(inflate6, 2131363227);
                                if (textView19 != null) {
                                    i12 = 2131363535;
                                    TextView textView20 = (TextView) ViewBindings.findChildViewById(inflate6, 2131363535);
                                    if (textView20 != null) {
                                        return new ConstraintRowBinding((ConstraintLayout) inflate6, textView17, textView18, imageView8, textView19, textView20);
                                    }
                                }
                            }
                        }
                    }
                }
                // i12 names the child that was missing when the chain stopped early.
                Errors2.fail("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i12)));
                return null;
            case 20:
                return (AuthorizationFragment) this.target;
            case 21:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            case 22:
                // Kinds 22 to 26 do the same through DelayedTask, RetryTask and ObserverTask
                // targets, calling their invoke each time this supplier is invoked.
                return (ViewModelStoreOwner) ((DelayedTask) this.target).invoke();
            case 23:
                return (ViewModelStoreOwner) ((DelayedTask) this.target).invoke();
            case 24:
                return (ViewModelStoreOwner) ((RetryTask) this.target).invoke();
            case 25:
                return (ViewModelStoreOwner) ((RetryTask) this.target).invoke();
            case 26:
                return (ViewModelStoreOwner) ((ObserverTask) this.target).invoke();
            case 27:
                return (ComposeBottomSheetFragment) this.target;
            case 28:
                return (ViewModelStoreOwner) ((BindingSupplier) this.target).invoke();
            default:
                // Every kind without its own case, that is 29 and above or any negative byte, is
                // treated as a PerpsPositionShareBottomFragment target and inflates a layout with
                // eighteen required children into a ShareSheetBinding.
                LayoutInflater layoutInflater7 = ((PerpsPositionShareBottomFragment) this.target).getLayoutInflater();
                layoutInflater7.getClass();
                int i3 = 2131362130;
                View inflate7 = layoutInflater7.inflate(2131558598, null, false);
                if ((LinearLayout) ViewBindings.findChildViewById(inflate7, 2131362130) != null) {
                    i3 = 2131362297;
                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(inflate7, 2131362297);
                    if (imageView9 != null) {
                        i3 = 2131362347;
                        // Kinds 0, 8 and 18 look up this same ID as a TextView; here it is
                        // expected to be a LinearLayout, and a view of another type makes the cast
                        // throw.
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131362347);
                        if (linearLayout4 != null) {
                            i3 = 2131362370;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131362370);
                            if (linearLayout5 != null) {
                                i3 = 2131363151;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131363151);
                                if (linearLayout6 != null) {
                                    i3 = 2131363152;
                                    TextView textView21 = (TextView) ViewBindings.findChildViewById(inflate7, 2131363152);
                                    if (textView21 != null) {
                                        i3 = 2131363408;
                                        // The two AppCompatRadioButton lookups only confirm the
                                        // buttons exist; the RadioGroup found between them is what
                                        // the binding receives.
                                        if ((AppCompatRadioButton) ViewBindings.findChildViewById(inflate7, 2131363408) != null) {
                                            i3 = 2131363416;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate7, 2131363416);
                                            if (frameLayout != null) {
                                                i3 = 2131363417;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate7, 2131363417);
                                                if (progressBar != null) {
                                                    i3 = 2131363418;
                                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate7, 2131363418);
                                                    if (viewPager2 != null) {
                                                        i3 = 2131363474;
                                                        if ((HorizontalScrollView) ViewBindings.findChildViewById(inflate7, 2131363474) != null) {
                                                            i3 = 2131363490;
                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate7, 2131363490);
                                                            if (radioGroup != null) {
                                                                i3 = 2131363589;
                                                                if ((AppCompatRadioButton) ViewBindings.findChildViewById(inflate7, 2131363589) != null) {
                                                                    // Unlike the other layout kinds, the root is cast
                                                                    // midway through the lookups and is passed as the
                                                                    // tenth constructor argument rather than the first.
                                                                    LinearLayout linearLayout7 = (LinearLayout) inflate7;
                                                                    i3 = 2131363607;
                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131363607);
                                                                    if (linearLayout8 != null) {
                                                                        i3 = 2131363620;
                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(inflate7, 2131363620);
                                                                        if (nestedScrollView != null) {
                                                                            i3 = 2131363624;
                                                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131363624);
                                                                            if (linearLayout9 != null) {
                                                                                i3 = 2131363686;
                                                                                LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(inflate7, 2131363686);
                                                                                if (linearLayout10 != null) {
                                                                                    i3 = 2131363957;
                                                                                    if ((TextView) ViewBindings.findChildViewById(inflate7, 2131363957) != null) {
                                                                                        // Thirteen found views plus the root reach the
                                                                                        // binding; the five lookups whose results are not
                                                                                        // stored serve only as presence checks.
                                                                                        return new ShareSheetBinding(imageView9, linearLayout4, linearLayout5, linearLayout6, textView21, frameLayout, progressBar, viewPager2, radioGroup, linearLayout7, linearLayout8, nestedScrollView, linearLayout9, linearLayout10);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Failure path shared with the other layout kinds: i3 holds the ID of the first
                // absent child.
                Errors2.fail("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i3)));
                return null;
        }
    }
}
