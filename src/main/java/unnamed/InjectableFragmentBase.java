/*
 * Gives one shared dependency-injection base to many fragment kinds, chosen by the variant byte
 * passed to the constructor, which also picks the layout resource handed to BaseFragment2. On
 * attach, each variant builds one ComponentContextWrapper around the base context through its
 * ensure method, then injects once under the injected flag, either inline or through
 * injectIfNecessary. getContext returns that kept wrapper, and onGetLayoutInflater makes a fresh
 * wrapper per inflater, so context lookups and inflated views see the component-aware context.
 * generatedComponent lazily builds one FragmentComponentHolder under componentLock, and injection
 * casts its result to FragmentInjector and Web3FragmentInjector to reach providers. Fifteen
 * numbered cases plus a default branch appear in every switch, and the default branch also takes
 * any unlisted byte.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import one.mixin.android.job.MixinJobManager;
import one.mixin.android.job.TipCounterSyncedLiveData;
import one.mixin.android.ui.address.TransferDestinationInputFragment;
import one.mixin.android.ui.home.web3.trade.TradeFragment;
import one.mixin.android.ui.setting.MnemonicPhraseBackupFragment;

/**
 * Shared injection base for several fragments; {@code variant} selects which fragment
 * this instance belongs to.
 */
public abstract class InjectableFragmentBase extends BaseFragment2 implements GeneratedComponent {
    /**
     * Set as soon as the first injection attempt starts, in either onAttach overload or in
     * injectIfNecessary, and never cleared afterwards, so injection runs at most once per instance
     * even across repeated attaches.
     */
    public boolean injected;
    /**
     * Null until the first ensure call, then kept for the life of the instance. getContext returns
     * it, and onAttach(Activity) compares its unwrapped context with each newly attached activity.
     */
    public ComponentContextWrapper componentContext;
    /**
     * Fixed at construction, and every switch in the class reads it. A value with no case of its
     * own takes the default branch, which pairs with ensureComponentContextVariant15.
     */
    public final byte variant;
    /**
     * False until an ensure method runs. It becomes true only if xkm.b accepted super.getContext() at that
     * moment. When it is true, componentContext is already non-null, because both are set in the
     * same block.
     */
    public boolean contextReady;
    // Guards the lazy creation of componentManager
    public final Object componentLock;
    /**
     * Volatile so that a thread which sees a non-null value in generatedComponent() outside the lock also sees the
     * e67 fully constructed.
     */
    public volatile FragmentComponentHolder componentManager;
    /**
     * The subclass constructor chooses the variant, and it cannot change later; it fixes the
     * layout id, the casts done during injection, and which ensure method runs.
     */
    public InjectableFragmentBase(byte variant) {
        // layoutResId is static and takes the parameter because Java requires the super call
        // first, so the variant field is not yet assigned when the superclass constructor runs.
        super(layoutResId(variant));
        this.variant = variant;
        // Starts false, so before attach, while the base context is null, getContext returns null
        // rather than building a wrapper.
        contextReady = false;
        // A separate lock object, used in this class only by generatedComponent to serialize
        // creation of componentManager.
        componentLock = new Object();
        // Cleared here so every new instance injects on its first attach.
        injected = false;
    }

    // Variants 2, 3, 6, 9, 11 and 14 have no content layout.
    private static int layoutResId(byte variant) {
        // Maps each variant to a layout id for BaseFragment2. Variants 5 and 7 share one id.
        // Variant 0, variant 15 and any byte without a case, negatives included, get the default
        // id.
        switch (variant) {
            case 1:
                return 2131558506;
            case 2:
            case 3:
            case 6:
            case 9:
            case 11:
            case 14:
                return 0;
            case 4:
                return 2131558550;
            case 5:
            case 7:
                return 2131558845;
            case 8:
                return 2131558525;
            case 10:
                return 2131558603;
            case 12:
                return 2131558617;
            case 13:
                return 2131558642;
            case 15:
                return 2131558496;
            default:
                // Reached by variant 0, variant 15 and every unlisted value, so adding a case for
                // one of them changes only that variant's layout.
                return 2131558505;
        }
    }

    /**
     * For each variant this overload runs super.onAttach, then that variant's ensure method, then
     * one injection. Cases 0, 8, 9, 13, 14 and default use injectIfNecessary, and the other ten
     * cases inject inline. Unlike the Activity overload, it does not compare the kept
     * componentContext with the new context, and it is not final.
     */
    @Override
    public void onAttach(Context context) {
        // The ensure step reads super.getContext() and keeps the result for good. If it ran before the
        // super call, the component context would be built from whatever super.getContext() returned at
        // that earlier point.
        switch (variant) {
            // Variant 0 injects through injectIfNecessary, which stores a job manager into the
            // BackupHostFragment field.
            case 0: {
                super.onAttach(context);
                ensureComponentContextVariant0();
                injectIfNecessary();
                break;
            }
            // For variant 1, inline injection consists of the FragmentInjector cast and a cast
            // checking that this instance is a ListItemFragment.
            case 1: {
                super.onAttach(context);
                ensureComponentContextVariant1();
                // The flag is set before generatedComponent() and the casts run. If generatedComponent() or a cast throws, the flag
                // stays true and a later attach does not try again.
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ListItemFragment fragment = (ListItemFragment) this;
                }
                break;
            }
            // Variant 2 also resolves the tip counter LiveData from the component reached through
            // Web3FragmentInjector, so that provider's get runs during attach.
            case 2: {
                super.onAttach(context);
                ensureComponentContextVariant2();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    TipCounterFragment fragment = (TipCounterFragment) this;
                    // Two casts chain here: the injector to Web3FragmentInjector, then the
                    // provider result to TipCounterSyncedLiveData. Either mismatch throws
                    // ClassCastException out of onAttach.
                    TipCounterSyncedLiveData data = (TipCounterSyncedLiveData) ((Web3FragmentInjector) injector).component.tipCounterSyncedProvider.get();
                }
                break;
            }
            // Variant 3 checks that this instance is a ViewModelState. Its layout id is 0.
            case 3: {
                super.onAttach(context);
                ensureComponentContextVariant3();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ViewModelState fragment = (ViewModelState) this;
                }
                break;
            }
            // For variant 4, the inline block checks the FragmentInjector cast and that this
            // instance is a ConversationFragment2.
            case 4: {
                super.onAttach(context);
                ensureComponentContextVariant4();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ConversationFragment2 fragment = (ConversationFragment2) this;
                }
                break;
            }
            // Variant 5 checks that this instance is a RecyclerViewFragment. Its layout id is
            // shared with variant 7.
            case 5: {
                super.onAttach(context);
                ensureComponentContextVariant5();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    RecyclerViewFragment fragment = (RecyclerViewFragment) this;
                }
                break;
            }
            // Variant 6 casts this to ChatViewModel2, so any subclass built with variant 6 has to
            // be one or attach throws.
            case 6: {
                super.onAttach(context);
                ensureComponentContextVariant6();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ChatViewModel2 fragment = (ChatViewModel2) this;
                }
                break;
            }
            // Variant 7 checks that this instance is a WebFragment.
            case 7: {
                super.onAttach(context);
                ensureComponentContextVariant7();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    WebFragment fragment = (WebFragment) this;
                }
                break;
            }
            // Variant 8 uses injectIfNecessary to fill
            // MnemonicPhraseBackupFragment.phraseBackupService.
            case 8: {
                super.onAttach(context);
                ensureComponentContextVariant8();
                injectIfNecessary();
                break;
            }
            // Variant 9 uses injectIfNecessary, which fills three CoroutineHostFragment fields
            // from the component.
            case 9: {
                super.onAttach(context);
                ensureComponentContextVariant9();
                injectIfNecessary();
                break;
            }
            // Variant 10 checks that this instance is an AppFragment.
            case 10: {
                super.onAttach(context);
                ensureComponentContextVariant10();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    AppFragment fragment = (AppFragment) this;
                }
                break;
            }
            // Variant 11 checks that this instance is a TransactionsFragment. Like variants 2, 3,
            // 6, 9 and 14, it has layout id 0.
            case 11: {
                super.onAttach(context);
                ensureComponentContextVariant11();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    TransactionsFragment fragment = (TransactionsFragment) this;
                }
                break;
            }
            // Variant 12 checks that this instance is a BtcFragment.
            case 12: {
                super.onAttach(context);
                ensureComponentContextVariant12();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    BtcFragment fragment = (BtcFragment) this;
                }
                break;
            }
            // Variant 13 uses injectIfNecessary to set TransferHostFragment.jobManager.
            case 13: {
                super.onAttach(context);
                ensureComponentContextVariant13();
                injectIfNecessary();
                break;
            }
            // Variant 14 uses injectIfNecessary to set TradeFragment.tradeDependency.
            case 14: {
                super.onAttach(context);
                ensureComponentContextVariant14();
                injectIfNecessary();
                break;
            }
            // Variant 15 and any unlisted value use ensureComponentContextVariant15 and the
            // default branch of injectIfNecessary, which casts this to
            // TransferDestinationInputFragment.
            default: {
                super.onAttach(context);
                ensureComponentContextVariant15();
                injectIfNecessary();
                break;
            }
        }
    }

    /**
     * Final, so no subclass can override it and skip the retained-fragment check. Each case runs
     * super, then the check, then the same ensure and injection as that variant's case in the
     * Context overload.
     */
    @Override
    public final void onAttach(Activity activity) {
        switch (variant) {
            case 0: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                // Read before the ensure call below. On a first attach it is still null and the
                // check passes; on a later attach it holds the wrapper built the first time.
                ComponentContextWrapper componentContext = this.componentContext;

                // Example: if unwrapContext of the kept wrapper yields activity A, re-attaching to
                // A passes. Attaching to a different activity B fails the reference comparison,
                // and the check stops before ensure and injection run.
                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                // Builds the wrapper only on the first attach. On a repeat attach it does nothing,
                // because componentContext is already set.
                ensureComponentContextVariant0();
                // Does nothing on a repeat attach, because injected stays true after the first
                // attempt.
                injectIfNecessary();
                break;
            }
            // Variant 1 runs the same check, then the inline ListItemFragment cast.
            case 1: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant1();
                // injected is shared with the Context overload, so whichever overload reaches this
                // point first performs the injection and the other skips it.
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ListItemFragment fragment = (ListItemFragment) this;
                }
                break;
            }
            // Variant 2 runs the check, then the inline casts that also fetch the tip counter
            // LiveData.
            case 2: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant2();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    TipCounterFragment fragment = (TipCounterFragment) this;
                    TipCounterSyncedLiveData data = (TipCounterSyncedLiveData) ((Web3FragmentInjector) injector).component.tipCounterSyncedProvider.get();
                }
                break;
            }
            // Variant 3 runs the check, then the ViewModelState cast.
            case 3: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant3();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ViewModelState fragment = (ViewModelState) this;
                }
                break;
            }
            // Variant 4 runs the check, then the ConversationFragment2 cast.
            case 4: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant4();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ConversationFragment2 fragment = (ConversationFragment2) this;
                }
                break;
            }
            // Variant 5 runs the check, then the RecyclerViewFragment cast.
            case 5: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant5();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    RecyclerViewFragment fragment = (RecyclerViewFragment) this;
                }
                break;
            }
            // Variant 6 runs the check, then the ChatViewModel2 cast.
            case 6: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant6();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ChatViewModel2 fragment = (ChatViewModel2) this;
                }
                break;
            }
            // Variant 7 runs the check, then the WebFragment cast.
            case 7: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant7();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    WebFragment fragment = (WebFragment) this;
                }
                break;
            }
            // Variant 8 runs the check, then injectIfNecessary fills phraseBackupService.
            case 8: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant8();
                injectIfNecessary();
                break;
            }
            // Variant 9 runs the check, then injectIfNecessary fills the three
            // CoroutineHostFragment fields.
            case 9: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant9();
                injectIfNecessary();
                break;
            }
            // Variant 10 runs the check, then the AppFragment cast.
            case 10: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant10();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    AppFragment fragment = (AppFragment) this;
                }
                break;
            }
            // Variant 11 runs the check, then the TransactionsFragment cast.
            case 11: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant11();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    TransactionsFragment fragment = (TransactionsFragment) this;
                }
                break;
            }
            // Variant 12 runs the check, then the BtcFragment cast.
            case 12: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant12();
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    BtcFragment fragment = (BtcFragment) this;
                }
                break;
            }
            // Variant 13 runs the check, then injectIfNecessary sets
            // TransferHostFragment.jobManager.
            case 13: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant13();
                injectIfNecessary();
                break;
            }
            // Variant 14 runs the check, then injectIfNecessary sets
            // TradeFragment.tradeDependency.
            case 14: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant14();
                injectIfNecessary();
                break;
            }
            // Variant 15 and unlisted values run the check, then the default injection into
            // TransferDestinationInputFragment.
            default: {
                // Check for multiple calls to onAttach() with different Contexts to ensure
                // we catch errors related to incorrectly retaining a Fragment.
                super.onAttach(activity);

                ComponentContextWrapper componentContext = this.componentContext;

                dagger.hilt.internal.Preconditions.checkState(
                    componentContext == null
                        || FragmentComponentHolder.unwrapContext(componentContext) ==
                                    activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );

                ensureComponentContextVariant15();
                injectIfNecessary();
                break;
            }
        }
    }

    /**
     * Final. It returns the kept ComponentContextWrapper instead of the base context. Example:
     * before attach, a null base context with contextReady false gives null. After attach, it
     * gives the wrapper. Once the base context is null again, it gives null if contextReady is
     * false and the wrapper if it is true.
     */
    @Override
    public final Context getContext() {
        switch (variant) {
            case 0: {
                // The early return keeps the ensure method from wrapping a null base context. If
                // contextReady is already true, componentContext exists, so it is returned even
                // after super.getContext() has gone null.
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                // May create componentContext here when getContext is reached before onAttach but
                // the base context is already non-null.
                ensureComponentContextVariant0();
                // Non-null at this point, since ensure has either just built it or found it set.
                return componentContext;
            }
            case 1: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                // Each case pairs with the ensure method of the same number, which both onAttach
                // overloads also use for that variant.
                ensureComponentContextVariant1();
                return componentContext;
            }
            case 2: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant2();
                return componentContext;
            }
            case 3: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant3();
                return componentContext;
            }
            case 4: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant4();
                return componentContext;
            }
            case 5: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant5();
                return componentContext;
            }
            case 6: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant6();
                return componentContext;
            }
            case 7: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant7();
                return componentContext;
            }
            case 8: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant8();
                return componentContext;
            }
            case 9: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant9();
                return componentContext;
            }
            case 10: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant10();
                return componentContext;
            }
            case 11: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant11();
                return componentContext;
            }
            case 12: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant12();
                return componentContext;
            }
            case 13: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant13();
                return componentContext;
            }
            case 14: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                ensureComponentContextVariant14();
                return componentContext;
            }
            default: {
                if (super.getContext() == null && !contextReady) {
                    return null;
                }
                // Variant 15 and every unlisted value use ensureComponentContextVariant15,
                // matching the default branches of both onAttach overloads.
                ensureComponentContextVariant15();
                return componentContext;
            }
        }
    }

    /**
     * All variants do the same thing. The inflater from super is cloned into a new ComponentContextWrapper built from
     * that inflater and this fragment. Views inflated through it see that context. A new ComponentContextWrapper is
     * made on every call; the cached componentContext is not reused.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        switch (variant) {
            case 0: {
                // Super runs first, so the wrapper is built around the inflater the base class
                // produced for this saved state.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // cloneInContext returns a new inflater bound to the wrapper and leaves the
                // inflater from super as it was.
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 1: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 2: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 3: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 4: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 5: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 6: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 7: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 8: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 9: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 10: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 11: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 12: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 13: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            case 14: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
            // Variant 15 and unlisted values take this branch, which does the same as all the
            // others.
            default: {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
            }
        }
    }

    /**
     * Lazily creates the single e67 for this fragment and returns its generatedComponent() result. Injection casts
     * this result to the per-variant injector type, so a mismatch throws ClassCastException at the
     * attach call.
     */
    @Override
    public final Object generatedComponent() {
        switch (variant) {
            case 0: {
                // Checked without the lock first, so after creation each call costs one volatile
                // read and no locking.
                if (componentManager == null) {
                    // Only creation is serialized. componentLock is not held during the
                    // generatedComponent call on the holder below.
                    synchronized (componentLock) {
                        // Re-checked under the lock because two threads can both pass the outer
                        // check. Without it, the second would replace the first thread's holder,
                        // and the two could end up with different components.
                        if (componentManager == null) {
                            // The holder is built from this fragment.
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                // This class only ever assigns componentManager a new holder and never null, so it
                // is non-null here.
                return componentManager.generatedComponent();
            }
            // Same double-checked creation as variant 0. All variants share the single
            // componentManager and componentLock.
            case 1: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 2: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 3: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 4: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 5: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 6: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 7: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 8: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 9: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 10: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 11: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 12: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 13: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            case 14: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
            // Variant 15 and unlisted values share the same lazily created holder logic.
            default: {
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentHolder(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            }
        }
    }

    /**
     * Public, and guarded by injected, so a second call does nothing. Only variants 0, 8, 9, 13
     * and 14 have their own case. Every other value, including variants whose onAttach injects
     * inline, falls to default and casts this to TransferDestinationInputFragment.
     */
    public final void injectIfNecessary() {
        switch (variant) {
            case 0: {
                // If generatedComponent or a cast below fails, later calls skip this block and the
                // target field keeps whatever value it had.
                if (!injected) {
                    injected = true;
                    // This injector is then cast to Web3FragmentInjector to reach its component's
                    // jobManagerProvider, whose result becomes BackupHostFragment.jobManager.
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ((BackupHostFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
                }
                break;
            }
            // Variant 8 writes one field, phraseBackupService, from phraseBackupServiceProvider.
            case 8: {
                if (!injected) {
                    injected = true;
                    // The following assignment casts this to MnemonicPhraseBackupFragment, so a
                    // different subclass built with variant 8 throws ClassCastException.
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ((MnemonicPhraseBackupFragment) this).phraseBackupService = (PhraseBackupService) ((Web3FragmentInjector) injector).component.phraseBackupServiceProvider.get();
                }
                break;
            }
            // Variant 9 assigns three fields in order: jobManager, coroutineHostService, then
            // hostDependency. If a later lookup throws, the earlier fields stay set and injected
            // is already true.
            case 9: {
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    CoroutineHostFragment fragment = (CoroutineHostFragment) this;
                    // The component is read once and reused for all three lookups.
                    BaseJobInjector singletonComponent = ((Web3FragmentInjector) injector).component;
                    fragment.jobManager = (MixinJobManager) singletonComponent.jobManagerProvider.get();
                    fragment.coroutineHostService = (CoroutineHostService) singletonComponent.coroutineHostServiceProvider.get();
                    // hostDependency comes from a provide method on the component rather than from
                    // a Provider field's get.
                    fragment.hostDependency = singletonComponent.provideCoroutineHostDependency();
                }
                break;
            }
            // Variant 13 sets TransferHostFragment.jobManager the same way variant 0 sets
            // BackupHostFragment.jobManager.
            case 13: {
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ((TransferHostFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
                }
                break;
            }
            // Variant 14 assigns tradeDependency from provideTradeDependency and also calls
            // jobManagerProvider.get on the same component.
            case 14: {
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    TradeFragment fragment = (TradeFragment) this;
                    BaseJobInjector singletonComponent = ((Web3FragmentInjector) injector).component;
                    fragment.tradeDependency = singletonComponent.provideTradeDependency();
                    MixinJobManager manager = (MixinJobManager) singletonComponent.jobManagerProvider.get();
                }
                break;
            }
            // Reached by variant 15 and by any variant without a case here, such as 1 or 10. Such
            // an instance would then have to be a TransferDestinationInputFragment, or the cast
            // throws.
            default: {
                if (!injected) {
                    injected = true;
                    FragmentInjector injector = (FragmentInjector) generatedComponent();
                    ((TransferDestinationInputFragment) this).jobManager = (MixinJobManager) ((Web3FragmentInjector) injector).component.jobManagerProvider.get();
                }
                break;
            }
        }
    }

    /**
     * Final. Every variant returns DefaultViewModelFactories.getFragmentFactory applied to this
     * fragment and to the factory from super.getDefaultViewModelProviderFactory(). The super call
     * takes the base class's factory directly, so no subclass override of that method is consulted
     * here.
     */
    @Override
    public final b5l q() {
        switch (variant) {
            case 0: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 3: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 4: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 5: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 6: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 7: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 8: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 9: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 10: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 11: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 12: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 13: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 14: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
            // Variant 15 and unlisted values use the same expression as every other case.
            default: {
                return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
    }

    /**
     * All sixteen ensure methods have identical bodies. The component context is created only on
     * the first call; later calls keep the existing one, even if super.getContext() has changed since.
     */
    public final void ensureComponentContextVariant0() {
        // The null check makes creation happen once per instance. contextReady and
        // componentContext are only written inside this block.
        if (componentContext == null) {
            // InjectableFragmentBase.super.getContext() calls the base implementation rather than
            // this class's getContext. That override calls this ensure method, which would recurse
            // while componentContext is still null.
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            // Written after componentContext, so whenever contextReady is true the wrapper already
            // exists. The base context is read a second time for this flag check.
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Same body as variant 0, used by case 1 of both onAttach overloads and of getContext. The
     * variants share no code, so changing one ensure method leaves the others as they are.
     */
    public final void ensureComponentContextVariant1() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 2 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant2() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 3 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant3() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 4 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant4() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 5 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant5() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 6 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant6() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 7 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant7() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 8 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant8() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 9 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant9() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 10 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant10() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 11 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant11() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 12 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant12() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 13 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant13() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by case 14 of both onAttach overloads and of getContext.
     */
    public final void ensureComponentContextVariant14() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }

    /**
     * Used by the default case of both onAttach overloads and of getContext, so it serves variant
     * 15 and any unlisted value.
     */
    public final void ensureComponentContextVariant15() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(
                InjectableFragmentBase.super.getContext(), this);
            contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(InjectableFragmentBase.super.getContext());
        }
    }
}
