/*
 * A single Function0 whose invoke acts according to a byte kind chosen at construction. Some kinds
 * return the stored source cast to a fragment or host type, some call invoke on a nested producer,
 * often another ViewBindingFactory2, and cast the result to ViewModelOwner, and others inflate a
 * layout from the source's LayoutInflater and build a binding from its required children. Layout
 * kinds report the first missing child through Errors2.report and return null. Any kind outside 0
 * to 28 falls to the default, which returns the source as a DefaultUiController.
 */
package unnamed;

import one.mixin.android.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.conversation.ConversationFragment;
import one.mixin.android.ui.oldwallet.biometric.BiometricLayout;
import one.mixin.android.ui.setting.diagnosis.DiagnosisActivity;
import one.mixin.android.widget.BottomSheetLinearLayout;
import one.mixin.android.widget.BottomSheetRelativeLayout;
import one.mixin.android.widget.Keyboard;
import one.mixin.android.widget.RoundTitleView;
import one.mixin.android.widget.SearchView;
import one.mixin.android.widget.TitleView;
import one.mixin.android.widget.picker.TimeIntervalPicker;

public final class ViewBindingFactory2 implements Function0 {
    /**
     * Selects the branch in invoke; as a byte it ranges from -128 to 127, and every value not
     * listed in the switch, negatives included, takes the default branch.
     */
    public final byte kind;
    /**
     * Its expected type depends on kind; a source of the wrong type makes the cast in invoke throw
     * ClassCastException when invoked, not when constructed.
     */
    public final Object source;

    /**
     * Stores kind and source without checking that they fit each other; only the casts in invoke
     * enforce the pairing.
     */
    public ViewBindingFactory2(byte kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so repeated calls take the same branch each time, though layout
        // kinds inflate fresh views on every call.
        byte kind = this.kind;
        Object source = this.source;

        switch (kind) {
            // Delegates to the producer and casts its result; nothing is cached, so each invoke
            // calls the producer again.
            case 0:
                return (ViewModelOwner) ((OwnerProducer) source).invoke();

            // Identity kinds like this one return the source itself, checked only by the cast.
            case 1:
                return (ConversationCircleFragment) source;

            // Chaining kind: runs the nested factory's invoke, whatever its own kind, and requires
            // the result to be a ViewModelOwner. For example, an outer kind 2 wrapping an inner
            // kind 0 returns what the inner OwnerProducer yields.
            case 2:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 3:
                return (ComponentWrapper) source;

            case 4:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 5:
                return (OwnerFragment) source;

            case 6:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 7:
                return (AssetsFragment) source;

            case 8:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            // Inflates layout_biometric without a parent and checks five children in order:
            // biometric_container, icon_biometric, tv_hint, key_board, then title_view.
            case 9: {
                View inflate = ((Repository) source).getLayoutInflater().inflate(R.layout.layout_biometric, null, false);
                BiometricLayout biometricLayout = (BiometricLayout) ViewBindings.findChildViewById(inflate, R.id.biometric_container);
                if (biometricLayout != null) {
                    // These four children must exist, but only the root and the BiometricLayout
                    // are handed to BiometricBinding.
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.icon_biometric)) != null) {
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_hint)) != null) {
                            if (((Keyboard) ViewBindings.findChildViewById(inflate, R.id.key_board)) != null) {
                                if (((RoundTitleView) ViewBindings.findChildViewById(inflate, R.id.title_view)) != null) {
                                    // The root is cast to LinearLayout, so the layout's root
                                    // element must be one.
                                    return new BiometricBinding((LinearLayout) inflate, biometricLayout);
                                }
                                // Each failure branch reports the prefix plus the resource name
                                // for a numeric id and returns null, so the caller receives null
                                // rather than a binding.
                                String str = "Missing required view with ID: ";
                                String resourceName = inflate.getResources().getResourceName(2131363959);
                                Errors2.report(str.concat(resourceName));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362954)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362902)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362846)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131362113)));
                return null;
            }

            case 10:
                return (HostComponent) source;

            case 11:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 12:
                return (OwnerHostFragment) source;

            case 13:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 14:
                return (ConversationFragment) source;

            case 15:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            // Same delegation as kind 0, but through a ComponentProvider.
            case 16:
                return (ViewModelOwner) ((ComponentProvider) source).invoke();

            case 17:
                // Inflates fragment_contact_bottom_sheet unattached; the bottom_sheet child is
                // read as an ImageView and line as a plain View.
                View inflate2 = ((HostFragment) source).getLayoutInflater().inflate(R.layout.fragment_contact_bottom_sheet, null, false);
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.bottom_sheet);
                if (imageView != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.contacts_rv);
                    if (recyclerView != null) {
                        View findChildViewById = ViewBindings.findChildViewById(inflate2, R.id.line);
                        if (findChildViewById != null) {
                            SearchView searchView = (SearchView) ViewBindings.findChildViewById(inflate2, R.id.search_view);
                            if (searchView != null) {
                                // This child is looked up by a numeric id rather than an R.id name
                                // and must be a RelativeLayout; it is checked but not passed to
                                // BottomSheetBinding.
                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate2, 2131363934)) != null) {
                                    // The root must be a BottomSheetRelativeLayout for this cast
                                    // to succeed.
                                    return new BottomSheetBinding((BottomSheetRelativeLayout) inflate2, imageView, recyclerView, findChildViewById, searchView);
                                }
                                Errors2.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131363934)));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131363634)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131362500)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131362392)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(2131362306)));
                return null;

            case 18:
                return (VerificationFragment) source;

            case 19:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 20:
                LayoutInflater inflate3 = ((InflaterHost) source).getLayoutInflater();
                // getClass on the inflater throws NullPointerException if getLayoutInflater
                // returned null, so that failure happens before ClosedBinding.inflate runs.
                inflate3.getClass();
                return ClosedBinding.inflate(inflate3);

            // Delegates to a SimpleViewResolver and casts its result.
            case 21:
                return (ViewModelOwner) ((SimpleViewResolver) source).invoke();

            case 22:
                // Inflates view_list_item; five children are required, and all five go to
                // ListItemBinding along with the LinearLayout root.
                View inflate4 = ((ListHost) source).getLayoutInflater().inflate(R.layout.view_list_item, null, false);
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate4, R.id.badge_rv);
                if (recyclerView2 != null) {
                    // Looked up by a numeric id; the failure message uses the same id, so the
                    // reported name matches the view that was sought.
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate4, 2131362270);
                    if (textView != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate4, R.id.status);
                        if (textView2 != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, R.id.status_right_iv);
                            if (imageView2 != null) {
                                View findChildViewById2 = ViewBindings.findChildViewById(inflate4, R.id.vertical_line);
                                if (findChildViewById2 != null) {
                                    return new ListItemBinding((LinearLayout) inflate4, recyclerView2, textView, textView2, imageView2, findChildViewById2);
                                }
                                Errors2.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131363384)));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131362297)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131362271)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131362270)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(2131362013)));
                return null;

            case 23:
                // Inflates view_title; img must exist but is not stored, while action, the
                // numerically identified TextView, vertical_line and the TitleView are passed on.
                View inflate5 = ((TitleHost) source).getLayoutInflater().inflate(R.layout.view_title, null, false);
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate5, R.id.action);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate5, 2131362444);
                    if (textView4 != null) {
                        if (((ImageView) ViewBindings.findChildViewById(inflate5, R.id.img)) != null) {
                            View findChildViewById3 = ViewBindings.findChildViewById(inflate5, R.id.vertical_line);
                            if (findChildViewById3 != null) {
                                TitleView titleView = (TitleView) ViewBindings.findChildViewById(inflate5, R.id.title_view);
                                if (titleView != null) {
                                    // Here the root is cast to RelativeLayout.
                                    return new TitleBinding((RelativeLayout) inflate5, textView3, textView4, findChildViewById3, titleView);
                                }
                                Errors2.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131363959)));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131363384)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131363034)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131362444)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(2131362027)));
                return null;

            case 24: {
                // Same null check as kind 20 before the inflater is handed to
                // DiagnosisBinding.inflate.
                LayoutInflater layoutInflater = ((DiagnosisActivity) source).getLayoutInflater();
                layoutInflater.getClass();
                return DiagnosisBinding.inflate(layoutInflater);
            }
            case 25:
                return (ScopedHostFragment) source;

            case 26:
                return (ViewModelOwner) ((ViewBindingFactory2) source).invoke();

            case 27:
                // Inflates layout_time_period_picker with a ConstraintLayout root; unit and
                // title_view must exist, but only picker, select_iv and a numerically identified
                // TextView reach the binding.
                View inflate6 = ((TimeHost) source).getLayoutInflater().inflate(R.layout.layout_time_period_picker, null, false);
                TimeIntervalPicker timeIntervalPicker = (TimeIntervalPicker) ViewBindings.findChildViewById(inflate6, R.id.picker);
                if (timeIntervalPicker != null) {
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate6, R.id.select_iv);
                    if (imageView4 != null) {
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate6, 2131363586);
                        if (textView5 != null) {
                            if (((TextView) ViewBindings.findChildViewById(inflate6, R.id.unit)) != null) {
                                // In this layout title_view is expected to be a RelativeLayout,
                                // unlike kinds 9 and 23, where the same id is cast to
                                // RoundTitleView or TitleView.
                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate6, R.id.title_view)) != null) {
                                    return new TimeIntervalPickerBinding((ConstraintLayout) inflate6, timeIntervalPicker, imageView4, textView5);
                                }
                                Errors2.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131363959)));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131363957)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131363586)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131362976)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(2131362924)));
                return null;

            case 28: {
                // Inflates view_input_bottom_sheet; six children are checked, and all but
                // title_layout are stored in InputBinding with the BottomSheetLinearLayout root.
                View inflate7 = ((InputDialogFragment) source).getLayoutInflater().inflate(R.layout.view_input_bottom_sheet, null, false);
                TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.agree_tv);
                if (textView6 != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate7, R.id.desc_et);
                    if (textInputEditText != null) {
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.disagree_tv);
                        if (textView7 != null) {
                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate7, R.id.fee_tv);
                            if (textView8 != null) {
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate7, R.id.input_layout);
                                if (textInputLayout != null) {
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate7, R.id.title_layout)) != null) {
                                        return new InputBinding((BottomSheetLinearLayout) inflate7, textView6, textInputEditText, textView7, textView8, textInputLayout);
                                    }
                                    Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131363307)));
                                    return null;
                                }
                                Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131362914)));
                                return null;
                            }
                            Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131362558)));
                            return null;
                        }
                        Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131362556)));
                        return null;
                    }
                    Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131362553)));
                    return null;
                }
                Errors2.report("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(2131362552)));
                return null;
            }
            // Catches every kind not listed, so an unexpected kind is not reported; it just
            // returns the source cast to DefaultUiController.
            default:
                return (DefaultUiController) source;
        }
    }
}
