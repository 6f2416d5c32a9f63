/*
 * Acts as a Kotlin Function0 whose invoke result is chosen by kind, a byte fixed at construction
 * together with an untyped target. Twelve kinds hand back the target cast to an expected type,
 * while eleven others and the default expect the target to be a second DispatchingSupplier and
 * return its invoke result as a StoreOwner, so suppliers can be chained. Kind 0 builds a scope
 * from a type parameter, kinds 13, 23 and 24 inflate a layout into a view binding, and kind 22
 * resets media overlay views. A target of the wrong type surfaces as ClassCastException when
 * invoke runs.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.address.AddressBookFragment;
import one.mixin.android.ui.media.pager.overlay.MediaDismissLayout;
import one.mixin.android.widget.BottomSheetLinearLayout;
import one.mixin.android.widget.RoundTitleView;
import one.mixin.android.widget.SearchView;

public final class DispatchingSupplier implements Function0 {

    public final Object target;
    public final byte kind;

    /**
     * Constructs a multi-purpose delegating supplier wrapper.
     * The routing logic is determined by the kind parameter.
     */
    public DispatchingSupplier(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Invokes the target function using the logic defined by the wrapper kind.
     */
    @Override
    public final Object invoke() {
        int layoutId;
        int missingId;
        byte kind = this.kind;
        Object target = this.target;
        // A case only selects the type the target is cast to, and the cast performs no conversion.
        switch(kind) {
            case 0: {
                TypeParameterScope scope = (TypeParameterScope)target;
                // The scope name is the fixed prefix followed by the owner's name, e.g. an owner
                // named T gives "Scope for type parameter T".
                String str = "Scope for type parameter " + ((TypeParameterOwner)scope.owner).getName();
                return ScopeFactory.create(str, ((UpperBoundsHolder)scope.holder).getUpperBounds());
            }
            case 1: {
                return (Hierarchy)target;
            }
            case 2: {
                // Chains to the nested supplier: its invoke runs on every call of this one, and
                // its result must be a StoreOwner.
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 3: {
                return (ComponentPattern)target;
            }
            case 4: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 5: {
                return (AddressBookFragment)target;
            }
            case 6: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 7: {
                return (Model)target;
            }
            case 8: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 9: {
                return (OwnerScreen)target;
            }
            case 10: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 11: {
                return (HostScreen)target;
            }
            case 12: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 13: {
                LayoutInflater inflater = ((ListSheetFragment)target).getLayoutInflater();
                layoutId = 2131558500;
                // Inflating with a null parent and attachToRoot false leaves the root detached for
                // the caller to place, and the XML root's layout params are not applied.
                View view = inflater.inflate(layoutId, null, false);
                // missingId is reassigned before each lookup, so when a lookup returns null it
                // still holds that view's id for the error message below.
                missingId = 2131363536;
                RecyclerView bottomSheetRv = (RecyclerView)ViewBindings.findChildViewById(view, missingId);
                if(bottomSheetRv != null) {
                    missingId = 2131363971;
                    RoundTitleView bottomSheetTitle = (RoundTitleView)ViewBindings.findChildViewById(view, missingId);
                    if(bottomSheetTitle != null) {
                        // The root is cast to BottomSheetLinearLayout, so the layout's root
                        // element must be that type.
                        return new ListSheetBinding(((BottomSheetLinearLayout)view), bottomSheetRv, bottomSheetTitle);
                    }
                }
                // Reached only when a required child is absent, and getResourceName turns the
                // stored id into its resource name for the message.
                Checks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            case 14: {
                return (ParentScreen)target;
            }
            case 15: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 16: {
                return (DepartmentRow)target;
            }
            case 17: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 18: {
                return (BottomSheetFragmentDecorator)target;
            }
            case 19: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 20: {
                return (BinderBrowser)target;
            }
            case 21: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 22: {
                AnimationState state = (AnimationState)target;
                AnimationTargets targets = state.targets;
                // The background view and the tracked alpha value are both reset to fully opaque.
                targets.background.setAlpha(1f);
                state.alphaState.setValue(1f);
                ((FrameLayout)targets.container).setAlpha(!state.visible ? 0.0F : 1.0F);
                MediaDismissLayout mediaDismissLayout = (MediaDismissLayout)targets.dismissLayout;
                // 0 is View.VISIBLE, so the dismiss layout is shown before the end action, built
                // with action kind 2, is registered.
                mediaDismissLayout.setVisibility(0);
                byte actionKind = 2;
                AnimationEndAction endAction = new AnimationEndAction(mediaDismissLayout, state, actionKind);
                LayoutListenerUtil.doOnLayout(mediaDismissLayout, endAction);
                // Returns Unit because this branch acts on views instead of producing a value.
                return Unit.INSTANCE;
            }
            case 23: {
                LayoutInflater inflater1 = ((MessageDialogFragment)target).getLayoutInflater();
                layoutId = 2131558507;
                View viewBinding = inflater1.inflate(layoutId, null, false);
                missingId = 2131362357;
                TextView dialogTitle = (TextView)ViewBindings.findChildViewById(viewBinding, missingId);
                if(dialogTitle != null) {
                    missingId = 2131362777;
                    Button buttonCancel = (Button)ViewBindings.findChildViewById(viewBinding, missingId);
                    if(buttonCancel != null) {
                        missingId = 2131363969;
                        // The third view is only checked for presence: the layout must contain it,
                        // but MessageDialogBinding does not keep it.
                        if(!(((TextView)ViewBindings.findChildViewById(viewBinding, missingId)) == null)) {
                            // The argument order differs from the lookup order, with the cancel
                            // button first, then the root, then the title.
                            return new MessageDialogBinding(buttonCancel, ((LinearLayout)viewBinding), dialogTitle);
                        }
                    }
                }
                Checks.throwNullPointer("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(missingId)));
                return null;
            }
            case 24: {
                LayoutInflater inflater2 = ((SearchSheetFragment)target).getLayoutInflater();
                layoutId = 2131558509;
                View viewBinding = inflater2.inflate(layoutId, null, false);
                // Seven children are looked up in sequence, and the first missing one ends the
                // chain with its id left in missingId.
                missingId = 2131361990;
                Button btnCancel = (Button)ViewBindings.findChildViewById(viewBinding, missingId);
                if(btnCancel != null) {
                    missingId = 2131362567;
                    TextView tvTitle = (TextView)ViewBindings.findChildViewById(viewBinding, missingId);
                    if(tvTitle != null) {
                        missingId = 2131363460;
                        ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(viewBinding, missingId);
                        if(progress != null) {
                            missingId = 2131363536;
                            RecyclerView rvList = (RecyclerView)ViewBindings.findChildViewById(viewBinding, missingId);
                            if(rvList != null) {
                                missingId = 2131363558;
                                Button btnReserve = (Button)ViewBindings.findChildViewById(viewBinding, missingId);
                                if(btnReserve != null) {
                                    missingId = 2131363661;
                                    SearchView searchView = (SearchView)ViewBindings.findChildViewById(viewBinding, missingId);
                                    if(searchView != null) {
                                        missingId = 2131363971;
                                        RoundTitleView titleBar = (RoundTitleView)ViewBindings.findChildViewById(viewBinding, missingId);
                                        if(titleBar != null) {
                                            // The constructor takes the root first and then the
                                            // seven views in lookup order.
                                            return new SearchSheetBinding(((BottomSheetLinearLayout)viewBinding), btnCancel, tvTitle, progress, rvList, btnReserve, searchView, titleBar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Checks.throwNullPointer("Missing required view with ID: ".concat(viewBinding.getResources().getResourceName(missingId)));
                return null;
            }
            case 25: {
                return (ProducerScreen)target;
            }
            case 26: {
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
            case 27: {
                return (AudioPlayDelegate)target;
            }
            default: {
                // Any kind not listed above, including negative bytes, is treated as a chained
                // supplier.
                return (StoreOwner)((DispatchingSupplier)target).invoke();
            }
        }
    }
}
