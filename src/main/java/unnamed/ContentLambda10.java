/*
 * Holds the arguments for one DialogHelpers.ThemedSurface call so that it can run later as a
 * two-argument function taking a Composer.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda10 implements Function2 {
    public final String title;

    public final Modifier owner;

    public final Function0 onLoad;

    public final Function0 onRetry;

    public final Function0 onDismiss;

    public final String subtitle;

    public final ComposableLambda leadingIcon;

    public final ComposableLambda trailingIcon;

    public final byte variant;

    public final int flags;

    public ContentLambda10(Modifier owner, Function0 onLoad, Function0 onRetry, Function0 onDismiss, String title, String subtitle, ComposableLambda leadingIcon, ComposableLambda trailingIcon, int flags, int variant) {
        super();
        this.owner = owner;
        this.onLoad = onLoad;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.flags = flags;
        // Stored as a byte, so a variant outside -128 to 127 wraps when it is narrowed here.
        this.variant = ((byte)variant);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is not used. The call passes the saved flags with the
        // lowest bit forced on, run through TypeCaptureUtils.mixBits.
        int updatedFlags = TypeCaptureUtils.mixBits(this.flags | 1);
        DialogHelpers.ThemedSurface(this.owner, this.onLoad, this.onRetry, this.onDismiss, this.title, this.subtitle, this.leadingIcon, this.trailingIcon, ((Composer)composer), updatedFlags, this.variant);
        // Always returns Unit, as a Kotlin Function2 callback does.
        return Unit.INSTANCE;
    }
}
