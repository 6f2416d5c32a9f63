/*
 * Sets up Compose content for the PIN setup fragment from two nested lambda bodies chosen by
 * caseIndex. The outer body wraps the inner one in the theme resolved from the fragment's context
 * and supplies it as a remembered composable lambda. The inner body creates a navigation
 * controller, two remembered string states that start empty, four transition functions and a graph
 * builder, then starts a NavHost at the route "Setup". The builder receives the controller, the
 * view model, both states and the fragment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.landing.SetupPinFragment;

/**
 * Which constructor was called sets caseIndex: fragment first gives 0, view model first gives 1.
 */
public final class SetupPinContentLambda implements Function2 {
    public final byte caseIndex;
    public final ContentSlot viewModel;
    public final SetupPinFragment fragment;

    public SetupPinContentLambda(SetupPinFragment fragment, ContentSlot viewModel) {
        this.caseIndex = 0;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public SetupPinContentLambda(ContentSlot viewModel, SetupPinFragment fragment) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        byte caseIndex = this.caseIndex;
        SetupPinFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
                    // Creates the inner lambda with the arguments swapped so it gets caseIndex 1.
                    // rememberComposableLambda uses a fixed key, keeping the same wrapper across
                    // passes.
                    ThemeDefaults.ThemedContent(ActivityNavigator.themeFor(fragment.requireContext()), ComposableLambdas.rememberComposableLambda(-923684413, new SetupPinContentLambda(this.viewModel, fragment), composer), composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                SetupPinFragment.Companion companion = SetupPinFragment.Companion;
                boolean shouldRun = ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2);
                if (shouldRun) {
                    MobiusDispatcherImpl navController = FragmentFactory.rememberController(new NavigatorType[0], composer);
                    // Slots are read in a fixed order: two states, four transitions, then the
                    // graph builder. Each rememberedValue call reads the next slot, so this order
                    // must stay the same on every pass.
                    Object remembered = composer.rememberedValue();
                    if (remembered == EmptyMarker.EMPTY) {
                        // Each state starts as an empty string and is created only when its slot
                        // is unfilled, so its value survives recomposition.
                        remembered = StateFactory.mutableStateOf("");
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState firstState = (MutableState) remembered;
                    Object secondRemembered = composer.rememberedValue();
                    if (secondRemembered == EmptyMarker.EMPTY) {
                        secondRemembered = StateFactory.mutableStateOf("");
                        composer.updateRememberedValue(secondRemembered);
                    }
                    MutableState secondState = (MutableState) secondRemembered;
                    Object transition = composer.rememberedValue();
                    if (transition == EmptyMarker.EMPTY) {
                        // The transitions have no inputs, so each is stored once and never
                        // rebuilt; the four DispatchFunction13 instances differ only in their byte
                        // argument.
                        DispatchFunction13 enter = new DispatchFunction13((byte) 26);
                        composer.updateRememberedValue(enter);
                        transition = enter;
                    }
                    Function1 enterTransition = (Function1) transition;
                    transition = composer.rememberedValue();
                    if (transition == EmptyMarker.EMPTY) {
                        DispatchFunction13 exit = new DispatchFunction13((byte) 27);
                        composer.updateRememberedValue(exit);
                        transition = exit;
                    }
                    Function1 exitTransition = (Function1) transition;
                    transition = composer.rememberedValue();
                    if (transition == EmptyMarker.EMPTY) {
                        DispatchFunction13 popEnter = new DispatchFunction13((byte) 28);
                        composer.updateRememberedValue(popEnter);
                        transition = popEnter;
                    }
                    Function1 popEnterTransition = (Function1) transition;
                    transition = composer.rememberedValue();
                    if (transition == EmptyMarker.EMPTY) {
                        DispatchFunction13 popExit = new DispatchFunction13((byte) 29);
                        composer.updateRememberedValue(popExit);
                        transition = popExit;
                    }
                    Function1 popExitTransition = (Function1) transition;
                    // The view model is compared with changed, while the controller and fragment
                    // are compared by instance with changedInstance. Any difference, or an empty
                    // slot, builds a new graph builder.
                    boolean controllerChanged = composer.changedInstance(navController);
                    boolean viewModelChanged = controllerChanged | composer.changed(this.viewModel);
                    boolean anyChanged = (viewModelChanged) | (composer.changedInstance(fragment));
                    remembered = composer.rememberedValue();
                    if (anyChanged || remembered == EmptyMarker.EMPTY) {
                        MultiActionLambda graphBuilder = new MultiActionLambda(navController, viewModel, firstState, secondState, fragment, (byte) 10);
                        composer.updateRememberedValue(graphBuilder);
                        remembered = graphBuilder;
                    }
                    // Starts navigation at "Setup" with the remembered transitions, passing the
                    // remembered builder as the graph definition.
                    ComposeUtils2.NavHost(navController, "Setup", null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, null, (Function1) remembered, composer, 115015680, 3612);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
