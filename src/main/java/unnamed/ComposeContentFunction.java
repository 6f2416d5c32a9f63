/*
 * A Compose content lambda that renders a titled page from the state, callbacks and asset fields
 * captured at construction. When invoked with a composer and change flags, it either skips the
 * group or builds three composable lambdas (top bar, drawer and body) and passes them to
 * TitledPage.show. The top bar and the body share the same label and MutableState instance, so
 * both read one state. Most of the other fields are passed straight into the body content, and
 * only onConfirm and the context are used elsewhere.
 */
package unnamed;

import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    public final Function0 onConfirm;
    public final String label;
    public final MutableState state;
    public final Context context;
    public final MutableState viewModel;
    public final Navigator repository;
    public final MutableState session;
    public final TriFunction onAction;
    public final MutableState wallet;
    public final Function4 settings;
    public final String tag;
    public final Function2 content;
    public final String assetId;
    public final String assetName;
    public final String chain;
    public final String address;

    public ComposeContentFunction(Function0 onConfirm, String label, MutableState state, Context context, MutableState viewModel, Navigator repository, MutableState session, TriFunction onAction, MutableState wallet, Function4 settings, String tag, Function2 content, String assetId, String assetName, String chain, String address) {
        this.onConfirm = onConfirm;
        this.label = label;
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
        this.repository = repository;
        this.session = session;
        this.onAction = onAction;
        this.wallet = wallet;
        this.settings = settings;
        this.tag = tag;
        this.content = content;
        this.assetId = assetId;
        this.assetName = assetName;
        this.chain = chain;
        this.address = address;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int flags = (Integer) changed;
        // The second argument is false only when the low two bits of flags are exactly 2. For
        // example, flags 6 gives 6&3=2, which is false, and flags 7 gives 3, which is true. Bit 0
        // is passed on separately as the first argument.
        if (ComposerHelper.shouldExecute(composer1, flags & 1, (flags & 3) != 2)) {
            // The page title is read from a string resource through the current composer.
            String title = TextResources.text(2132017846, composer1);
            String label = this.label;
            MutableState state = this.state;
            ComposableLambda topBar = LambdaFactory.create(-707146701, new LabelStateContent(label, state, (byte) 2), composer1);
            ComposableLambda drawer = LambdaFactory.create(-1301217785, new ContextContent(this.context, (byte) 7), composer1);
            // The body receives every remaining captured field. It also receives the same label
            // and state as the top bar, so a change to that state is seen by both.
            ComposableLambda body = LambdaFactory.create(660559228, new BodyContent(this.viewModel, label, this.repository, this.session, this.context, this.onAction, this.wallet, this.settings, this.tag, this.content, this.assetId, this.assetName, this.chain, this.address, state), composer1);
            // onConfirm is passed as the page callback. The two trailing integers are forwarded
            // unchanged with the composer.
            TitledPage.show(title, topBar, false, this.onConfirm, null, drawer, 0, null, body, composer1, 100859952, 212);
        } else {
            // When execution is not needed, skipping to the end of the group keeps the output from
            // the previous composition.
            composer1.skipToGroupEnd();
        }
        // Function2 must return an Object, so Unit is returned on both paths.
        return Unit.INSTANCE;
    }
}
