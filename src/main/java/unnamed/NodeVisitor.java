/*
 * The class holds three groups of code. First, a visitor base whose visit methods all walk a
 * node's children through visitChain. Only visitVariableNode and visitWithNode stay overridable,
 * so subclasses can act on those two node kinds and inherit plain traversal for the rest. Second,
 * Compose composables for a purchase dialog, a loading row and a retry prompt. They follow the
 * restart-group pattern: compute a dirty mask, skip when the inputs are unchanged, keep state in
 * remembered slots matched by call order, and register a lambda that recomposes with the same
 * arguments. Third, data-URI decoding and a point helper.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public abstract class NodeVisitor implements Visitor {
    /**
     * Log tag for the decodeDataUri messages.
     */
    private static final String TAG = "nep";
    private static final String BASE64_OPTION = "base64";
    private static final String CHARSET_OPTION_PREFIX = "charset=";
    public static final int MODE_NONE = 0;
    public static final int FLAG_NONE = 0;

    /**
     * The prefix test is case-sensitive, so "DATA:..." is not treated as a data URI.
     */
    public static boolean isDataUri(String uri) {
        return uri.startsWith("data:");
    }

    @Override
    public final void visitGenericNode(GenericNode aNode) {
        visitChain(aNode);
    }

    @Override
    public final void visitTopRuleNode(TopRuleNode aHRTop) {
        visitChain(aHRTop);
    }

    @Override
    public final void visitRuleNode(RuleNode aHR) {
        visitChain(aHR);
    }

    @Override
    public final void visitFlagRuleNode(FlagRuleNode aHRBoolean) {
        visitChain(aHRBoolean);
    }

    @Override
    public final void visitSectionNode(SectionNode aSD) {
        visitChain(aSD);
    }

    @Override
    public final void visitSlotNode(SlotNode aSlot) {
        visitChain(aSlot);
    }

    @Override
    public final void visitExtensionNode(ExtensionNode anExtension) {
        visitChain(anExtension);
    }

    @Override
    public final void visitStringNode(StringNode aString) {
        visitChain(aString);
    }

    /**
     * Unlike its final siblings, this method can be overridden so a subclass can handle variable
     * nodes; calling visitChain from an override keeps child traversal.
     */
    @Override
    public void visitVariableNode(VariableNode aVar) {
        visitChain(aVar);
    }

    @Override
    public final void visitSimpleNode(SimpleNode node) {
        visitChain(node);
    }

    @Override
    public final void visitEnvironmentNode(EnvironmentNode aEnv) {
        visitChain(aEnv);
    }

    @Override
    public final void visitUnpinUpperNode(UnpinUpperNode anUnpinUpper) {
        visitChain(anUnpinUpper);
    }

    @Override
    public final void visitUnpinImportNode(UnpinImportNode anUnpinImport) {
        visitChain(anUnpinImport);
    }

    @Override
    public final void visitNamespaceNode(NamespaceNode aNamespaceFatPtr) {
        visitChain(aNamespaceFatPtr);
    }

    @Override
    public final void visitOverrideNode(OverrideNode anOverridePatchType) {
        visitChain(anOverridePatchType);
    }

    @Override
    public final void visitWildcardNode(WildcardNode aWildcard) {
        visitChain(aWildcard);
    }

    @Override
    public final void visitCharNode(CharNode aChar) {
        visitChain(aChar);
    }

    @Override
    public final void visitLabelRuleNode(LabelRuleNode aHRLabel) {
        visitChain(aHRLabel);
    }

    @Override
    public final void visitUnpinAtNode(UnpinAtNode anUnpinAt) {
        visitChain(anUnpinAt);
    }

    @Override
    public final void visitUnaryOpNode(UnaryOpNode anUnaryOp) {
        visitChain(anUnaryOp);
    }

    @Override
    public final void visitIndirectExprNode(IndirectExprNode anUpperExprIndirect) {
        visitChain(anUpperExprIndirect);
    }

    @Override
    public final void visitUpperNode(UpperNode anUpper) {
        visitChain(anUpper);
    }

    /**
     * Can be overridden for the same reason as visitVariableNode; the default walks the children.
     */
    @Override
    public void visitWithNode(WithNode aWith) {
        visitChain(aWith);
    }

    // Visits each child in turn; the next sibling is read before the current child is visited
    public final void visitChain(Node2 parent) {
        Node2 next;
        for (Node2 p = parent.firstChild; p != null; p = next) {
            // Saving next first lets the loop go on even if accept detaches p or changes p.next.
            // As a result, a node inserted directly after p during its own visit is not visited. A
            // null parent throws before the loop begins.
            next = p.next;
            p.accept(this);
        }
    }

    public static final void PurchaseDialog(DependencyHolder crLookupViewModel, Function0 function0, Composer composer, int flags) {
        // Opens a restart group under a fixed key; every path below reaches the endRestartGroup
        // call that closes it.
        composer.startRestartGroup(1719758289);
        // Adds the change bits for the first parameter: 4 when the composer reports
        // crLookupViewModel as changed, 2 when it is the same.
        int dirty = flags | (composer.changed(crLookupViewModel) ? 4 : 2);
        // (dirty & 19) != 18 is false only when bit 0 is clear and bits 1 and 4 are set. For
        // example, flags 16 with an unchanged view model give dirty 18, so the body may be
        // skipped, while a changed view model gives 20, and 20 & 19 = 16 makes the body run.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 19) != 18)) {
            // Each rememberedValue call reads the next slot, and the empty sentinel means first
            // composition, so the value is created once and reused on later recompositions. Slots
            // are matched by call order, so these reads must keep the same order and count on
            // every pass.
            Object value = composer.rememberedValue();
            Object sessionHelper = ComposerConstants.empty;
            if (value == sessionHelper) {
                // mutableState starts false; its value decides below whether the dialog group is
                // shown.
                value = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(value);
            }
            MutableState mutableState = (MutableState) value;
            Object value2 = composer.rememberedValue();
            if (value2 == sessionHelper) {
                value2 = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(value2);
            }
            CoroutineScope coroutineScope = (CoroutineScope) value2;
            // The current Context is read from the composition local and is one of the inputs that
            // cause ConfirmAction to be rebuilt.
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            Object value3 = composer.rememberedValue();
            if (value3 == sessionHelper) {
                // mutableState2 starts false and is shared by the icon lambda and ConfirmAction.
                value3 = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(value3);
            }
            MutableState mutableState2 = (MutableState) value3;
            String string = StringResources.string(2132017448, composer);
            // The theme's highlightColor is a packed long and is boxed by ColorPacking before it
            // is passed to actionItem.
            long j = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).highlightColor;
            Composer paramComposer = composer;
            Object value4 = ComposableLambdas.rememberLambda(-703614237, new ComposeLambda6(mutableState2, (byte) 17), paramComposer);
            Object color2 = ColorPacking.box(j);
            Object value5 = paramComposer.rememberedValue();
            if (value5 == sessionHelper) {
                // Remembered only once, because it captures nothing but mutableState, which stays
                // the same object after first composition.
                value5 = new MutableStateAction(mutableState, (byte) 22);
                paramComposer.updateRememberedValue(value5);
            }
            MarketContent.actionItem(null, (ComposableLambda) value4, string, color2, null, (Function0) value5, paramComposer, 196656, 17);
            // Reading the state subscribes this scope, so flipping it recomposes the function and
            // shows or removes the dialog.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // The shown and hidden branches use replace groups with different keys, so their
                // slot contents stay separate.
                paramComposer.startReplaceGroup(-1344104143);
                String string2 = StringResources.string(2132017444, paramComposer);
                String string3 = StringResources.string(2132017295, paramComposer);
                Object value7 = paramComposer.rememberedValue();
                if (value7 == sessionHelper) {
                    value7 = new MutableStateAction(mutableState, (byte) 23);
                    paramComposer.updateRememberedValue(value7);
                }
                Function0 function02 = (Function0) value7;
                // When the dirty bits already hold 4 for the view model, that counts as a change
                // and the composer is not asked again. A change in scope, view model or context
                // rebuilds ConfirmAction, so the confirm handler never captures stale values.
                boolean changedAll = paramComposer.changed(coroutineScope) | ((dirty & 14) == 4 || paramComposer.changed(crLookupViewModel));
                Composer paramComposer2 = paramComposer;
                boolean contextChanged = paramComposer2.changed(context);
                Object value8 = paramComposer2.rememberedValue();
                if (changedAll || contextChanged || value8 == sessionHelper) {
                    Object obj = new ConfirmAction(mutableState, coroutineScope, mutableState2, crLookupViewModel, context, function0, (byte) 4);
                    paramComposer2.updateRememberedValue(obj);
                    value8 = obj;
                }
                DialogHelpers.ThemedSurface(null, function02, (Function0) value8, null, string2, string3, null, ComposableParts.dialogContent, paramComposer2, 12582960, 73);
                paramComposer2.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1343667663);
                composer.endReplaceGroup();
            }
        } else {
            // When the inputs are unchanged, the composer skips to the end of the group and keeps
            // its existing slots.
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a lambda that calls this composable again with the same arguments
        // and the original flags; here it is tagged 0, and RetryPrompt's is tagged 1.
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RecomposeLambda(crLookupViewModel, function0, flags, (byte) 0));
        }
    }

    public static final void LoadingIndicator(int i, Composer composer) {
        composer.startRestartGroup(1423576669);
        // Here i carries only composer flags. When i is 0 and bit 0 is clear, the body may be
        // skipped.
        if (!ComposerHelper.shouldExecute(composer, i & 1, i != 0)) {
            composer.skipToGroupEnd();
        } else {
            MarketContent.textItem(StringResources.string(2132017886, composer), false, null, ComposableParts.indicatorContent, composer, 3072, 6);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda receives i, so a recomposition reuses the same flags.
            recomposeScope.updateScope(new IntRecomposeLambda((byte) 0xB, i));
        }
    }

    public static final void RetryPrompt(DependencyHolder crLookupViewModel, Function0 function0, Composer composer, int flags) {
        composer.startRestartGroup(1820618299);
        // Same dirty-bit computation as PurchaseDialog, so the same skip rule applies.
        int dirty = flags | (composer.changed(crLookupViewModel) ? 4 : 2);
        if (!ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            Object value = composer.rememberedValue();
            Object sessionHelper = ComposerConstants.empty;
            if (value == sessionHelper) {
                // The controller is created once, and the getClass() call just below acts as a
                // null check on it.
                value = new RememberedController();
                composer.updateRememberedValue(value);
            }
            RememberedController controller = (RememberedController) value;
            controller.getClass();
            Object value2 = composer.rememberedValue();
            if (value2 == sessionHelper) {
                // Wraps the remembered controller once, giving a stable handle that ConfirmAction
                // receives.
                value2 = new ControllerAdapter(controller);
                composer.updateRememberedValue(value2);
            }
            ControllerHandle handle = (ControllerHandle) value2;
            Unit unit = Unit.INSTANCE;
            boolean controllerChanged = composer.changed(controller);
            Object value3 = composer.rememberedValue();
            if (controllerChanged || value3 == sessionHelper) {
                Object obj = new ControllerEffect((byte) 0x1C, controller);
                composer.updateRememberedValue(obj);
                value3 = obj;
            }
            // Keyed on Unit, the effect starts when this composable enters composition and is
            // disposed when it leaves; a rebuilt ControllerEffect alone does not restart it.
            androidx.compose.runtime.EffectsKt.DisposableEffect(unit, (Function1) value3, composer, 0);
            Object value4 = composer.rememberedValue();
            if (value4 == sessionHelper) {
                value4 = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(value4);
            }
            CoroutineScope coroutineScope = (CoroutineScope) value4;
            Object value5 = composer.rememberedValue();
            if (value5 == sessionHelper) {
                value5 = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(value5);
            }
            MutableState mutableState = (MutableState) value5;
            String string = StringResources.string(2132018339, composer);
            long j = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).primaryColor;
            Composer paramComposer = composer;
            Object value6 = ComposableLambdas.rememberLambda(-602754227, new ComposeLambda6(mutableState, (byte) 18), paramComposer);
            Object color2 = ColorPacking.box(j);
            // A change in context, handle, scope or view model rebuilds ConfirmAction so the retry
            // handler never holds stale values; the view model is tested the same way as in
            // PurchaseDialog.
            boolean changedAll2 = paramComposer.changed(context) | paramComposer.changed(handle) | paramComposer.changed(coroutineScope) | ((dirty & 14) == 4 || paramComposer.changed(crLookupViewModel));
            Object value7 = paramComposer.rememberedValue();
            if (changedAll2 || value7 == sessionHelper) {
                value7 = new ConfirmAction(context, handle, mutableState, coroutineScope, crLookupViewModel, function0, (byte) 5);
                paramComposer.updateRememberedValue(value7);
            }
            MarketContent.actionItem(null, (ComposableLambda) value6, string, color2, null, (Function0) value7, paramComposer, 48, 17);
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new RecomposeLambda(crLookupViewModel, function0, flags, (byte) 1));
        }
    }

    public static ByteArrayInputStream decodeDataUri(String uri) {
        try {
            // The prefix must be "data:" because the metadata slice below always starts at index
            // 5.
            CoreUtils.checkTrue(isDataUri(uri));
            int commaPos = uri.indexOf(',');
            if (commaPos == -1) {
                Log.e(TAG, "Comma not found in data URI: " + uri);
                throw new DataUriException(0x1);
            }

            String content = uri.substring(commaPos + 1);
            // Example: "data:image/png;charset=x;base64,..." gives the metadata
            // "image/png;charset=x;base64", split into [image/png, charset=x, base64].
            String metadata = uri.substring(5, commaPos);
            String[] parts = metadata.split(";");

            boolean isBase64 = false;

            // Index 0, the media type, is not examined. Every later part must equal "base64" or
            // start with "charset=", and any other part throws code 2.
            for (int i = 1; i < parts.length; ++i) {
                String part = parts[i];
                if (part.equals(BASE64_OPTION)) {
                    isBase64 = true;
                } else if (!part.startsWith(CHARSET_OPTION_PREFIX)) {
                    Log.e(TAG, "Unknown data-URI option '" + part + "' in " + uri);
                    throw new DataUriException(2);
                }
            }

            // If no part says base64, the URI throws code 3, so payloads that are not base64 are
            // never decoded.
            if (!isBase64) {
                Log.e(TAG, "We only understand base64-encoded data URIs: " + uri);
                throw new DataUriException(3);
            }

            byte[] decodedBytes;
            try {
                // Base64.decode throws IllegalArgumentException on a malformed payload, and that
                // case is reported as code 4.
                decodedBytes = Base64.decode(content, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "Invalid base64 payload in data URI: " + uri);
                throw new DataUriException(4);
            }

            Log.i(TAG, "Successfully decoded data uri: " + uri);
            return new ByteArrayInputStream(decodedBytes);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void addPoints(HandlerCallbackHolder handlerCallbackHolder, ScaledPoint scaledPoint) {
        // Each call pairs one holder coordinate with two long arrays from the scaled point. x and
        // z use the factor, while y uses the point's own z instead.
        ViewModelProviderKt.multiply((long[]) handlerCallbackHolder.x, (long[]) ((HandlerCallbackHolder) scaledPoint.point).x, (long[]) scaledPoint.factor);
        ViewModelProviderKt.multiply((long[]) handlerCallbackHolder.y, (long[]) ((HandlerCallbackHolder) scaledPoint.point).y, (long[]) ((HandlerCallbackHolder) scaledPoint.point).z);
        ViewModelProviderKt.multiply((long[]) handlerCallbackHolder.z, (long[]) ((HandlerCallbackHolder) scaledPoint.point).z, (long[]) scaledPoint.factor);
    }

    // Rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at runtime, so the original throwable is
        // thrown unchanged. The declared RuntimeException return only lets callers write "throw
        // sneakyThrow(...)"; nothing is ever returned.
        throw (T) thrown;
    }

}
