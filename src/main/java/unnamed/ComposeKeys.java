/*
 * Builds exactly five UiNodeSetter instances, one per ComposeUiNode.Companion setter, once when
 * the class initializes; every other field copies a reference to one of them, so any two names for
 * the same setter compare equal with ==. Static fields initialize in declaration order, and each
 * alias sits below its source, which it must: a simple-name forward reference would not compile.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * The layout-node setters of the compiled Layout code (ComposeUiNode.Companion.SetModifier,
 * SetMeasurePolicy, SetCompositeKeyHash, SetResolvedCompositionLocals, SetDensity), under each
 * name the callers use. Several names point at the same setter.
 */
public final class ComposeKeys {
    /**
     * Wraps the modifier setter; the six fields after it, including v, are the same object.
     */
    public static final UiNodeSetter SET_MODIFIER = new UiNodeSetter(ComposeUiNode.Companion.getSetModifier());
    public static final UiNodeSetter setModifier = SET_MODIFIER;
    public static final UiNodeSetter MODIFIER = SET_MODIFIER;
    public static final UiNodeSetter modifier = SET_MODIFIER;
    public static final UiNodeSetter modifierSetter = SET_MODIFIER;
    public static final UiNodeSetter SetModifier = SET_MODIFIER;
    public static final UiNodeSetter v = SET_MODIFIER;
    /**
     * The measure-policy setter; the seven names that follow, ending with x, refer to this one
     * instance.
     */
    public static final UiNodeSetter SET_MEASURE_POLICY = new UiNodeSetter(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final UiNodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final UiNodeSetter MEASURE_POLICY = SET_MEASURE_POLICY;
    public static final UiNodeSetter measurePolicy = SET_MEASURE_POLICY;
    public static final UiNodeSetter measurePolicySetter = SET_MEASURE_POLICY;
    public static final UiNodeSetter SetMeasurePolicy = SET_MEASURE_POLICY;
    public static final UiNodeSetter SET_POLICY = SET_MEASURE_POLICY;
    public static final UiNodeSetter x = SET_MEASURE_POLICY;
    /**
     * The composite-key-hash setter, shared by the twelve aliases below through y, including the
     * setCompoundKeyHash and SET_COMPOUND_HASH spellings.
     */
    public static final UiNodeSetter SET_COMPOSITE_KEY_HASH = new UiNodeSetter(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final UiNodeSetter SET_HASH = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter SET_KEY_HASH = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter KEY_HASH = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter keyHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter keyHashSetter = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter SetCompositeKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter setCompoundKeyHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter SET_COMPOUND_HASH = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter compositeHash = SET_COMPOSITE_KEY_HASH;
    public static final UiNodeSetter y = SET_COMPOSITE_KEY_HASH;
    /**
     * The resolved-composition-locals setter, shared by every field down to w.
     */
    public static final UiNodeSetter SET_LOCALS = new UiNodeSetter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final UiNodeSetter SET_LOCAL_MAP = SET_LOCALS;
    public static final UiNodeSetter setLocalMap = SET_LOCALS;
    public static final UiNodeSetter localMap = SET_LOCALS;
    public static final UiNodeSetter LOCAL_MAP = SET_LOCALS;
    /**
     * Despite its name this holds the resolved-composition-locals setter, as do SET_COMPOSITION
     * and setCompositionContext; no composition-context setter exists in this class.
     */
    public static final UiNodeSetter SET_COMPOSITION_CONTEXT = SET_LOCALS;
    public static final UiNodeSetter setLocalValues = SET_LOCALS;
    public static final UiNodeSetter SET_COMPOSITION = SET_LOCALS;
    public static final UiNodeSetter setCompositionContext = SET_LOCALS;
    public static final UiNodeSetter SET_COMPOSITION_LOCAL_MAP = SET_LOCALS;
    public static final UiNodeSetter localsSetter = SET_LOCALS;
    public static final UiNodeSetter SET_COMPOSITION_LOCALS = SET_LOCALS;
    public static final UiNodeSetter setLocals = SET_LOCALS;
    public static final UiNodeSetter localMapSetter = SET_LOCALS;
    public static final UiNodeSetter SetCompositionLocalMap = SET_LOCALS;
    public static final UiNodeSetter setCompositionLocals = SET_LOCALS;
    public static final UiNodeSetter setCompositionLocalMap = SET_LOCALS;
    public static final UiNodeSetter w = SET_LOCALS;
    /**
     * The density setter, created last and reachable under two names, SetDensity and setDensity.
     */
    public static final UiNodeSetter SetDensity = new UiNodeSetter(ComposeUiNode.Companion.getSetDensity());
    public static final UiNodeSetter setDensity = SetDensity;

    /**
     * Private and empty, so the class is never instantiated and only its static fields are used.
     */
    private ComposeKeys() {
    }
}
