/*
 * Function2 whose body depends on kind. Kind 0 emits a column with a title, a description and a
 * themed surface built from the host's arguments. Kind 1 forwards the composer to
 * host.renderContent. The one-argument constructor selects kind 0 and the two-argument one kind 1.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsContentLambda implements Function2 {

    public final byte kind;

    public final MessageSheet host;

    public SettingsContentLambda(MessageSheet host) {
        this.kind = 0;
        this.host = host;
    }

    public SettingsContentLambda(MessageSheet host, int arity) {
        this.kind = 1;
        this.host = host;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                Composer p0 = (Composer) p1;
                int changed = (Integer) p2;
                // The low two bits of changed decide the call: changed 2 passes false as the third
                // argument and changed 3 passes true; when shouldExecute returns false, only
                // p0.V() runs and nothing else is emitted.
                if (ComposerHelper.shouldExecute(p0, changed & 1, (changed & 3) != 2)) {
                    DimensionSpec dimensionSpec0 = DimensionSpec.DEFAULT;
                    // Column modifier chain: full width, then applyOrientedModifiers with the
                    // callback from rememberCallback, then padding of 32.
                    Modifier dimensionSpec1 = DimensionHelper.fillMaxWidthFraction(dimensionSpec0, 1.0F);
                    Modifier modifier2In0 = SqlExecutor.applyOrientedModifiers(dimensionSpec1, SqlExecutor.rememberCallback(p0), true);
                    Modifier modifier2Q0 = DpValue.padding(modifier2In0, 32.0F);
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment0 = ina.z1;
                    androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicyA0 = ColumnPolicies.columnMeasurePolicy(ArrangementTop.DEFAULT, horizontalAlignment0, p0, 48);
                    int I0 = Long.hashCode(p0.T);
                    nie compositionLocalMapC0 = p0.m();
                    Modifier modifier2In1 = ModifierApplier.rememberWrapped(p0, modifier2Q0);
                    jn3.o.getClass();
                    p0.f0();
                    if (p0.S) {
                        p0.l(ComposeRoot.NODE_FACTORY);
                    } else {
                        p0.o0();
                    }
                    ComposerHelper.set(p0, columnMeasurePolicyA0, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(p0, compositionLocalMapC0, ComposeKeys.LOCAL_MAP);
                    ComposerHelper.set(p0, I0, ComposeKeys.KEY_HASH);
                    ComposeNodeOps.commit(p0);
                    ComposerHelper.set(p0, modifier2In1, ComposeKeys.MODIFIER);
                    // Both texts come from integer resource ids in the host's arguments under
                    // args_title and args_description, so a missing key yields whatever getInt
                    // returns by default; the title is set at 18sp, the description at 14sp with
                    // TextStyleFactory(3).
                    String s0 = StringResources.string(host.requireArgs().getInt("args_title"), p0);
                    long j0 = SpUnits.sp(18);
                    b17 fontWeight0 = b17.s;
                    ProvidableCompositionLocal compositionLocalKey0 = ThemeDefaults.defaultTheme;
                    long j1 = ((ie0) p0.k(compositionLocalKey0)).c;
                    g0j.b(s0, null, j1, j0, fontWeight0, null, 0L, null, 0L, 0, false, 0, 0, null, null, p0, 199680, 0, 131026);
                    // Spacers of 16 and 40 separate title, description and surface.
                    LoadingIndicator.spacer(p0, DimensionHelper.paddingVertical(dimensionSpec0, 16.0F));
                    String s1 = StringResources.string(host.requireArgs().getInt("args_description"), p0);
                    long j2 = SpUnits.sp(14);
                    long j3 = ((ie0) p0.k(compositionLocalKey0)).d;
                    g0j.b(s1, null, j3, j2, null, null, 0L, new TextStyleFactory(3), 0L, 0, false, 0, 0, null, null, p0, 3072, 0, 130546);
                    LoadingIndicator.spacer(p0, DimensionHelper.paddingVertical(dimensionSpec0, 40.0F));
                    // A new ComposeAction is built and stored through l0 only when i(host) is true
                    // or P() yields EmptyMarker.EMPTY; otherwise the stored object is reused, so
                    // the same Function0 instance reaches ThemedSurface across passes.
                    boolean z0 = p0.i(host);
                    Object objP0 = p0.P();
                    if (z0 || objP0 == EmptyMarker.EMPTY) {
                        objP0 = new ComposeAction((byte) 12, host);
                        p0.l0(objP0);
                    }
                    SurfaceComposables.ThemedSurface((Function0) objP0, DimensionHelper.fillMaxWidthFraction(dimensionSpec0, 1.0F), false, null, null, 0L, 0L, 0L, 0L, TextUiHelper.DEFAULT_STYLE, p0, 48, 1020);
                    p0.q(true);
                } else {
                    p0.V();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                host.renderContent(TypeCaptureUtils.mixBits(1), (Composer) p1);
                return Unit.INSTANCE;
        }
    }
}
