/*
 * Gathers unrelated static helpers that share no state with one another. updateThemeColors runs
 * inside a composer restart group, keeps one remembered ai3 whose state fields are refreshed on
 * every pass, derives selection colours from a contrast search, and hands six provided values to
 * a4p.b. toJvmDescriptor maps a type to a descriptor object by recursing through wrappers, bounds
 * and array elements, and calls toInternalName to build class names joined with slashes and dollar
 * signs. The remaining methods are a rectangle-path hit test, an ellipse test on packed radii, and
 * two null checks that report through error helpers.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TypeUtils
{
    public static boolean isEnabled;
    public static int counter;
    public static final Object lock;
    
    static {
        lock = new Object();
    }
    
    /**
     * The restart group opened here is closed at the end on both branches. The body runs only when
     * shouldExecute allows it; otherwise the passed styles and shapes are reused unchanged.
     */
    public static final void updateThemeColors(final ai3 colorScheme, final fjk styles, final gnh shapes, final fm3 content, final xi7 composer, final int changed) {
        final sxd onError = colorScheme.l;
        final sxd onBackground = colorScheme.j;
        final sxd onSecondary = colorScheme.i;
        final sxd onPrimary = colorScheme.h;
        final sxd error = colorScheme.g;
        final sxd secondaryVariant = colorScheme.d;
        final sxd secondary = colorScheme.c;
        final sxd primaryVariant = colorScheme.b;
        composer.startRestartGroup(53836214);
        // dirty merges the caller's changed flags with 4 when composer.changed reports a new
        // colorScheme and 2 otherwise, plus fixed bits. Only its low bit and the 0x493 mask feed
        // the decision below.
        int dirty = changed | (composer.changed(colorScheme) ? 4 : 2) | 0x90;
        fjk currentStyles;
        gnh currentShapes;
        if (ComposerHelper.shouldExecute(composer, dirty & 0x1, (dirty & 0x493) != 0x492)) {
            composer.startDefaults();
            // The passed styles and shapes are kept only when bit 1 of changed is set and
            // composer.getDefaultsInvalid() is false. Otherwise both are read from hjk.b and hnh.a.
            if ((changed & 0x1) != 0x0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                currentStyles = styles;
                currentShapes = shapes;
            }
            else {
                currentStyles = (fjk) composer.consume(hjk.b);
                currentShapes = (gnh) composer.consume(hnh.a);
            }
            composer.endDefaults();
            // The remembered slot holds the ai3 across passes. up3.a marks an empty slot, so a new
            // ai3 is built and stored only on the first pass, and later passes reuse the same
            // instance.
            Object cachedColors = composer.rememberedValue();
            final hd3 emptySlot = up3.a;
            if (cachedColors == emptySlot) {
                // The arguments follow the same order as the a to m fields set below, so the first
                // pass and later refreshes store identical values.
                final ai3 createdColors = new ai3(colorScheme.c(), ((hh3) primaryVariant.getValue()).a, ((hh3) secondary.getValue()).a, ((hh3) secondaryVariant.getValue()).a, colorScheme.a(), colorScheme.d(), ((hh3) error.getValue()).a, ((hh3) onPrimary.getValue()).a, ((hh3) onSecondary.getValue()).a, ((hh3) onBackground.getValue()).a, colorScheme.b(), ((hh3) onError.getValue()).a, colorScheme.e());
                composer.updateRememberedValue(createdColors);
                cachedColors = createdColors;
            }
            final ai3 themeColors = (ai3) cachedColors;
            // copy the current values into the remembered instance
            themeColors.a.setValue(new hh3(colorScheme.c()));
            final hh3 primaryVariantValue = (hh3) primaryVariant.getValue();
            themeColors.b.setValue(primaryVariantValue);
            final hh3 secondaryValue = (hh3) secondary.getValue();
            themeColors.c.setValue(secondaryValue);
            final hh3 secondaryVariantValue = (hh3) secondaryVariant.getValue();
            themeColors.d.setValue(secondaryVariantValue);
            themeColors.e.setValue(new hh3(colorScheme.a()));
            themeColors.f.setValue(new hh3(colorScheme.d()));
            final hh3 errorValue = (hh3) error.getValue();
            themeColors.g.setValue(errorValue);
            final hh3 onPrimaryValue = (hh3) onPrimary.getValue();
            themeColors.h.setValue(onPrimaryValue);
            final hh3 onSecondaryValue = (hh3) onSecondary.getValue();
            themeColors.i.setValue(onSecondaryValue);
            final hh3 onBackgroundValue = (hh3) onBackground.getValue();
            themeColors.j.setValue(onBackgroundValue);
            themeColors.k.setValue(new hh3(colorScheme.b()));
            final hh3 onErrorValue = (hh3) onError.getValue();
            themeColors.l.setValue(onErrorValue);
            // m takes colorScheme.e() directly rather than a wrapped hh3, matching the last
            // constructor argument above.
            themeColors.m.setValue(colorScheme.e());
            final lbg localIndication = yag.a(7, false);
            // primaryColor and backgroundColor are read back from the refreshed instance, so they
            // match the values just stored.
            final long primaryColor = themeColors.c();
            final long backgroundColor = themeColors.a();
            composer.startReplaceGroup(-2060762245);
            final long resolvedContent = bi3.a(themeColors, backgroundColor);
            // When bi3.a returns 16L for this background, the long held by the current f04.a is
            // used as the content colour instead.
            final long contentColor = resolvedContent == 16L ? ((hh3) composer.consume(f04.a)).a : resolvedContent;
            composer.endReplaceGroup();
            final long localContent = ((hh3) composer.consume(f04.a)).a;
            // The factor is 0.74 when the y1p.u test passes and 0.6 otherwise. The test flips with
            // the consumed colours' e(): if e() is true, a y1p.u value above 0.5 passes, otherwise
            // a value below 0.5 passes. For example, e() false and y1p.u of 0.3 gives 0.74.
            final long selectionBackground = hh3.b(contentColor, (((ai3) composer.consume(bi3.a)).e() ? y1p.u(localContent) > 0.5 : y1p.u(localContent) < 0.5) ? 0.74f : 0.6f);
            // Bitwise | rather than || makes all three changed calls run on every pass, so the
            // composer sees the same call sequence whether or not an earlier input changed.
            final boolean inputsChanged = composer.changed(primaryColor) | composer.changed(backgroundColor) | composer.changed(selectionBackground);
            Object cachedSelection = composer.rememberedValue();
            // The selection colours are rebuilt when any of the three inputs changed or the slot
            // is empty; otherwise the stored k8j is reused.
            if (inputsChanged || cachedSelection == emptySlot) {
                final long handleColor = themeColors.c();
                // There are three cases. If dkp.a at alpha 0.4 is at least 4.5, alpha 0.4 is kept.
                // If the value at 0.2 is below 4.5, alpha settles at 0.2. Otherwise the alpha is
                // searched between the two.
                final float contrastHigh = dkp.a(0.4f, primaryColor, selectionBackground, backgroundColor);
                final float contrastLow = dkp.a(0.2f, primaryColor, selectionBackground, backgroundColor);
                float high = 0.4f;
                if (!(contrastHigh >= 4.5f)) {
                    float low = 0.2f;
                    if (!(contrastLow < 4.5f)) {
                        // bisect the alpha until the contrast ratio lies just above 4.5
                        float middle = 0.4f;
                        // middle starts at 0.4, whose ratio is already known to be negative, so
                        // step one only sets high to 0.4 and moves middle to 0.3. Each later step
                        // halves the interval: a ratio above 0.01 at 0.3 gives low 0.3 and middle
                        // 0.35. The loop stops early once dkp.a lands between 4.5 and 4.545, or
                        // else after seven steps.
                        for (int step = 0; step < 7; step++) {
                            final float ratio = dkp.a(middle, primaryColor, selectionBackground, backgroundColor) / 4.5f - 1.0f;
                            if (0.0f <= ratio && ratio <= 0.01f) {
                                break;
                            }
                            if (ratio < 0.0f) {
                                high = middle;
                            }
                            else {
                                low = middle;
                            }
                            middle = (high + low) / 2.0f;
                        }
                        // Whether the loop broke early or ran all seven steps, the last middle
                        // becomes the alpha.
                        high = middle;
                    }
                    else {
                        high = 0.2f;
                    }
                }
                // handleColor keeps the unmodified primary colour, while the selection colour is
                // the primary colour combined with the chosen alpha through hh3.b.
                final long selectionColor = hh3.b(primaryColor, high);
                cachedSelection = new k8j(handleColor, selectionColor);
                composer.updateRememberedValue(cachedSelection);
            }
            final k8j selectionColors = (k8j) cachedSelection;
            final hr5 colorsLocal = bi3.a;
            final nif colorsValue = colorsLocal.a(themeColors);
            final hr5 alphaLocal = zz3.a;
            final long currentContent = ((hh3) composer.consume(f04.a)).a;
            // Six values are provided together: the colours; an alpha of 1.0 or 0.87, chosen by
            // the same y1p.u test as above but on the current f04.a; the indication; the resolved
            // shapes; the selection colours; and the resolved styles. The content runs inside an
            // n45 that also captures the styles.
            a4p.b(new nif[] { colorsValue, alphaLocal.a((((ai3) composer.consume(colorsLocal)).e() ? y1p.u(currentContent) > 0.5 : y1p.u(currentContent) < 0.5) ? 1.0f : 0.87f), ns8.a.a(localIndication), hnh.a.a(currentShapes), l8j.a.a(selectionColors), hjk.b.a(currentStyles) }, e3p.f(496803446, new n45(currentStyles, content, (byte) 25), composer), composer, 48);
        }
        else {
            // Skipping keeps the caller's styles and shapes, so the restart object below captures
            // them as they were given.
            composer.skipToGroupEnd();
            currentStyles = styles;
            currentShapes = shapes;
        }
        final ntf endRestartGroup = composer.endRestartGroup();
        // A non-null restart scope gets a q8c holding changed, the colour scheme, the resolved
        // styles and shapes, and the content, so a restart uses the values this pass settled on.
        if (endRestartGroup != null) {
            endRestartGroup.d = new q8c((byte) 11, changed, colorScheme, currentStyles, currentShapes, content);
        }
    }
    
    /**
     * Builds a slash-separated name in which package segments become directories and nested
     * classes join with $. With package a.b, outer class Outer and nested class Inner, the result
     * is a/b/Outer$Inner.
     */
    public static final String toInternalName(final lgc descriptor) {
        // getClass() is called only so that a null descriptor throws NullPointerException; the
        // same holds for the container below.
        descriptor.getClass();
        final ix4 container = descriptor.g_4();
        container.getClass();
        final duc name = descriptor.getName();
        // A missing name, or one whose e flag is set, is replaced by k4i.c before the string is
        // taken.
        final String simpleName = (name == null || name.e ? k4i.c : name).c();
        if (container instanceof lrd) {
            final c57 packageName = ((mrd) (lrd) container).w;
            // When d() holds for the package, the class name stands alone with no prefix.
            if (packageName.d()) {
                return simpleName;
            }
            return new StringBuilder(packageName.b().replace('.', '/')).append('/').append(simpleName).toString();
        }
        lgc parent;
        if (container instanceof lgc) {
            parent = (lgc) container;
        }
        else {
            parent = null;
        }
        if (parent != null) {
            // The recursion climbs through enclosing classes until a package container ends it.
            return toInternalName(parent) + "$" + simpleName;
        }
        // Any other kind of container is reported through pwk.m, and null is returned only if that
        // call comes back.
        pwk.m("Unexpected container: ", container, " for ", descriptor);
        return null;
    }
    
    /**
     * The point counts as inside when a square of side 0.01 centred on it overlaps region at all.
     * For x = 10 and y = 20 the square spans 9.995 to 10.005 across and 19.995 to 20.005 down.
     */
    public static final boolean isPointInRegion(final float x, final float y, final q20 region) {
        final float left = x - 0.005f;
        final float top = y - 0.005f;
        final float right = x + 0.005f;
        final float bottom = y + 0.005f;
        final q20 probe = t20.a();
        // NaN coordinates are reported through t20.b, and the rectangle is still built afterwards
        // if that call returns.
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            t20.b("Invalid rectangle, make sure no value is NaN");
        }
        RectF bounds;
        // probe.b is created lazily and then reused, so a RectF is allocated only when none is
        // present.
        if ((bounds = probe.b) == null) {
            bounds = new RectF();
            probe.b = bounds;
        }
        bounds.set(left, top, right, bottom);
        final Path probePath = probe.a;
        final RectF probeBounds = probe.b;
        probeBounds.getClass();
        probePath.addRect(probeBounds, Path.Direction.CCW);
        final q20 intersection = t20.a();
        // intersection.g combines region and probe with mode 1, and only whether the resulting
        // path is empty is used.
        intersection.g(region, probe, 1);
        final boolean empty = intersection.a.isEmpty();
        // The emptiness is captured before i() runs on both q20 objects.
        intersection.i();
        probe.i();
        // empty ^ true is plain negation, so any overlap returns true.
        return empty ^ true;
    }
    
    /**
     * The radii arrive packed in one long: the high 32 bits hold the float bits of the X radius
     * and the low 32 bits those of the Y radius. The point is inside when (dx/rx)² + (dy/ry)² is
     * at most 1, boundary included. With radii 2 and 1 centred at the origin, (2, 0) is accepted
     * because 4/4 + 0 = 1.
     */
    public static final boolean isPointInEllipse(final float x, final float y, final long packed, final float centerX, final float centerY) {
        final float dx = x - centerX;
        final float dy = y - centerY;
        final float radiusX = Float.intBitsToFloat((int)(packed >> 32));
        final float radiusY = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
        // With a zero radius that term becomes infinite or NaN, so the test is false for every
        // point.
        return 1.0f >= dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX);
    }
    
    /**
     * Resolves in stages. Types for which ekn.l holds are rewritten and retried first, and
     * primitive and built-in cases are tried next. The intersection, error, array, unwrapping,
     * class, type parameter and qd5 cases then follow in that order. Recursive calls pass either
     * the same mode or a derived one, and unsupported shapes are reported through error helpers
     * followed by return null.
     */
    public static final Object toJvmDescriptor(final kv9 type, final nhk mode) {
        type.getClass();
        mode.getClass();
        // When ekn.l holds, the type is rebuilt with one extra trailing parameter and a new return
        // type, and that rebuilt type is converted instead of the original.
        if (ekn.l(type)) {
            ekn.l(type);
            final vu9 builtIns = fjo.f(type);
            final yb0 annotations = type.getAnnotations();
            final kv9 receiverType = ekn.h(type);
            final List contextReceivers = ekn.e(type);
            final Iterable valueParameters = ekn.j(type);
            final ArrayList parameterTypes = new ArrayList<>(zg3.q(valueParameters, 10));
            for (final zhk parameter : (Iterable<zhk>) valueParameters) {
                parameterTypes.add(parameter.b());
            }
            hgk.e.getClass();
            final hgk attributes = hgk.i;
            final qgk continuationConstructor = xri.a.m();
            ekn.k(type);
            // The original result comes from the last type argument, and it becomes the argument
            // of the extra parameter built below.
            final kv9 returnType = ((zhk) CollectionsKt.lastOrNull(type.U())).b();
            returnType.getClass();
            // The extra parameter is x0p.i built from hgk.i, the constructor xri.a.m() and a
            // single aik wrapping the old result. The return type becomes fjo.f(type).n(), and the
            // nullability from h0() is kept.
            return toJvmDescriptor(ekn.c(builtIns, annotations, receiverType, contextReceivers,
                    CollectionsKt.plus(parameterTypes, x0p.i(attributes, continuationConstructor, xg3.c(new aik(1, returnType)), false)), fjo.f(type).n(), false)
                    .o0_2(type.h0()), mode);
        }
        // forAnnotations is read once here and controls the array argument modes and the
        // java/lang/Class special case further down.
        final boolean forAnnotations = mode.c;
        // nyo.g is tried first. For a flexible type, nyo.Q supplies the marker. If both yield
        // nothing, the final getClass() throws on null.
        lvh marker = nyo.g(type);
        if (marker == null) {
            final pt6 flexible = nyo.f(type);
            if (flexible != null) {
                marker = nyo.Q(flexible);
                if (marker == null) {
                    marker = nyo.g(type);
                    marker.getClass();
                }
            }
            else {
                marker = nyo.g(type);
                marker.getClass();
            }
        }
        final qgk constructor = nyo.b0(marker);
        Object primitive;
        // Inside this labelled block primitive is set on every path. break resolvePrimitive leaves
        // early with null when a built-in class must go through the general handling below.
        resolvePrimitive: {
            // In each lookup below, a constructor that is not a qgk is reported through k02.p and
            // then treated as having no match.
            if (nyo.B(constructor)) {
                constructor.getClass();
                u7f primitiveType;
                if (constructor instanceof qgk) {
                    final nb3 declaration = ((qgk) constructor).b();
                    declaration.getClass();
                    primitiveType = vu9.s((lgc) declaration);
                }
                else {
                    final StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                            .append(", ");
                    final Class<?> constructorClass = constructor.getClass();
                    k02.p(sc1.i(nzf.a, constructorClass, builder));
                    primitiveType = null;
                }
                if (primitiveType != null) {
                    hn9 jvmPrimitive;
                    // Ordinals 0 to 7 map in order onto in9.a to in9.h; any other ordinal calls
                    // ai4.b and returns null.
                    switch (primitiveType.ordinal()) {
                        case 0: {
                            jvmPrimitive = in9.a;
                            break;
                        }
                        case 1: {
                            jvmPrimitive = in9.b;
                            break;
                        }
                        case 2: {
                            jvmPrimitive = in9.c;
                            break;
                        }
                        case 3: {
                            jvmPrimitive = in9.d;
                            break;
                        }
                        case 4: {
                            jvmPrimitive = in9.e;
                            break;
                        }
                        case 5: {
                            jvmPrimitive = in9.f;
                            break;
                        }
                        case 6: {
                            jvmPrimitive = in9.g;
                            break;
                        }
                        case 7: {
                            jvmPrimitive = in9.h;
                            break;
                        }
                        default: {
                            ai4.b();
                            return null;
                        }
                    }
                    // The primitive is marked nullable when nyo.K holds or the type carries the
                    // ml9.p annotation.
                    boolean nullable;
                    if (!nyo.K(type)) {
                        final c57 enhancedNullability = ml9.p;
                        enhancedNullability.getClass();
                        if (!nyo.x(type, enhancedNullability)) {
                            nullable = false;
                        }
                        else {
                            nullable = true;
                        }
                    }
                    else {
                        nullable = true;
                    }
                    primitive = vio.b(jvmPrimitive, nullable);
                }
                else {
                    constructor.getClass();
                    u7f arrayPrimitiveType;
                    if (constructor instanceof qgk) {
                        final nb3 declaration = ((qgk) constructor).b();
                        declaration.getClass();
                        arrayPrimitiveType = vu9.q((lgc) declaration);
                    }
                    else {
                        final StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(constructor).append(", ");
                        final Class<?> constructorClass = constructor.getClass();
                        k02.p(sc1.i(nzf.a, constructorClass, builder));
                        arrayPrimitiveType = null;
                    }
                    if (arrayPrimitiveType != null) {
                        // mm9.v1 maps each array primitive kind to an mm9 whose i string is
                        // appended after "[". A missing entry ends in a throw.
                        final mm9 jvmType = (mm9) mm9.v1.get(arrayPrimitiveType);
                        if (jvmType == null) {
                            mm9.a(4);
                            throw null;
                        }
                        primitive = hd3.h("[".concat(jvmType.i));
                    }
                    else {
                        constructor.getClass();
                        boolean isBuiltInClass;
                        if (constructor instanceof qgk) {
                            final nb3 declaration = ((qgk) constructor).b();
                            if (declaration != null && vu9.H(declaration)) {
                                isBuiltInClass = true;
                            }
                            else {
                                isBuiltInClass = false;
                            }
                        }
                        else {
                            final StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(constructor).append(", ");
                            final Class<?> constructorClass = constructor.getClass();
                            k02.p(sc1.i(nzf.a, constructorClass, builder));
                            isBuiltInClass = false;
                        }
                        // Only built-in classes reach the class-id lookup; for anything else
                        // primitive stays null.
                        if (isBuiltInClass) {
                            constructor.getClass();
                            d57 fqName;
                            if (constructor instanceof qgk) {
                                final nb3 declaration = ((qgk) constructor).b();
                                declaration.getClass();
                                final lgc classDescriptor = (lgc) declaration;
                                fqName = kc5.g(classDescriptor);
                                fqName.getClass();
                            }
                            else {
                                final StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                        .append(constructor).append(", ");
                                final Class<?> constructorClass = constructor.getClass();
                                k02.p(sc1.i(nzf.a, constructorClass, builder));
                                fqName = null;
                            }
                            final ma3 classId = tb9.g(fqName);
                            if (classId != null) {
                                checkMapped: {
                                    // When mode.g is false and tb9.n lists an sb9 whose a equals
                                    // classId, primitive is left null and the block ends.
                                    // Otherwise, including when the list is empty, the class id is
                                    // mapped through yl9.b to an internal name.
                                    if (!mode.g) {
                                        final List mappings = tb9.n;
                                        if (mappings == null || !mappings.isEmpty()) {
                                            final Iterator iterator = mappings.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break checkMapped;
                                                }
                                            } while (!((sb9) iterator.next()).a.equals(classId));
                                            primitive = null;
                                            break resolvePrimitive;
                                        }
                                    }
                                }
                                final String internalName = yl9.b(classId).e();
                                internalName.getClass();
                                primitive = new gn9(internalName);
                            }
                            else {
                                primitive = null;
                            }
                        }
                        else {
                            primitive = null;
                        }
                    }
                }
            }
            else {
                primitive = null;
            }
        }
        // Any result from the block is passed through vio.b with mode.a before being returned.
        if (primitive != null) {
            final Object boxed = vio.b(primitive, mode.a);
            return boxed;
        }
        final qgk typeConstructor = type.f0();
        // An intersection type is converted through its alternative when one exists; otherwise
        // k02.k reports the member types, joined with commas.
        if (typeConstructor instanceof z39) {
            final z39 intersection = (z39) typeConstructor;
            final kv9 alternative = intersection.a;
            if (alternative != null) {
                return toJvmDescriptor(fjo.j(alternative), mode);
            }
            k02.k("There should be no intersection type in existing descriptors, but found: "
                    .concat(CollectionsKt.joinToString(intersection.b, ", ", "", "", -1, "...", null)));
            return null;
        }
        final nb3 descriptor = typeConstructor.b();
        if (descriptor != null) {
            // Error descriptors map to the fixed name error/NonExistentClass rather than failing.
            if (i76.f(descriptor)) {
                return new gn9("error/NonExistentClass");
            }
            if (descriptor instanceof lgc) {
                if (vu9.x(type)) {
                    // Arrays must have exactly one type argument; any other count is reported
                    // through dq6.j.
                    if (type.U().size() == 1) {
                        final zhk argument = (zhk) type.U().get(0);
                        final kv9 elementType = argument.b();
                        elementType.getClass();
                        Object elementDescriptor;
                        // An argument whose a() is 2 becomes java/lang/Object without recursing,
                        // and an a() of 0 throws.
                        if (argument.a() == 2) {
                            elementDescriptor = new gn9("java/lang/Object");
                        }
                        else {
                            final int variance = argument.a();
                            if (variance == 0) {
                                throw null;
                            }
                            nhk argumentMode;
                            // Outside annotations, the element's mode depends on jf4.E of the
                            // variance: ordinal 0 takes mode.i, 1 takes mode.h and any other takes
                            // mode.f, each falling back to the current mode when null. In
                            // annotation mode the current mode passes unchanged.
                            if (!forAnnotations) {
                                final int ordinal = jf4.E(variance);
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        argumentMode = mode.f;
                                        if (argumentMode == null) {
                                            argumentMode = mode;
                                        }
                                    }
                                    else {
                                        argumentMode = mode.h;
                                        if (argumentMode == null) {
                                            argumentMode = mode;
                                        }
                                    }
                                }
                                else {
                                    argumentMode = mode.i;
                                    if (argumentMode == null) {
                                        argumentMode = mode;
                                    }
                                }
                            }
                            else {
                                argumentMode = mode;
                            }
                            elementDescriptor = toJvmDescriptor(elementType, argumentMode);
                        }
                        // The element descriptor from the recursion is prefixed with "[" after
                        // hd3.D, so nested arrays gain one "[" per level.
                        return hd3.h("[".concat(hd3.D((in9) elementDescriptor)));
                    }
                    dq6.j("arrays must have one type argument");
                    return null;
                }
                // When nu8.a holds and mode.b is not yet set, pn2.h unwraps the type using a fresh
                // HashSet. The retry uses a copy of the mode with true in b's position, so the
                // unwrapped result is not unwrapped again. A null from pn2.h falls through to
                // ordinary class handling.
                if (nu8.a(descriptor) && !mode.b) {
                    final kv9 underlyingType = (kv9) pn2.h(type, new HashSet<>());
                    if (underlyingType != null) {
                        return toJvmDescriptor(underlyingType, new nhk(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, 512));
                    }
                }
                gn9 classType;
                // In annotation mode, a class matching l8i.P maps to java/lang/Class.
                if (forAnnotations && vu9.b((lgc) descriptor, l8i.P)) {
                    classType = new gn9("java/lang/Class");
                }
                else {
                    lgc classDescriptor = (lgc) descriptor;
                    classDescriptor.X_2().getClass();
                    // A class whose I() is 4 is replaced by its container before naming, and X_2()
                    // then supplies the descriptor whose internal name is used.
                    if (classDescriptor.I() == 4) {
                        final ix4 container = classDescriptor.g_4();
                        container.getClass();
                        classDescriptor = (lgc) container;
                    }
                    final lgc original = classDescriptor.X_2();
                    original.getClass();
                    final String internalName = toInternalName(original);
                    classType = new gn9(internalName);
                }
                return classType;
            }
            if (descriptor instanceof rhk) {
                // A type parameter becomes its upper bound from fjo.g; when h0() holds, the bound
                // is passed through kik.g first.
                kv9 upperBound = fjo.g((rhk) descriptor);
                if (type.h0()) {
                    upperBound = kik.g(upperBound);
                    upperBound.getClass();
                }
                return toJvmDescriptor(upperBound, mode);
            }
            // qd5 descriptors are followed through J0() only when mode.j is set; otherwise they
            // fall through to the unknown-type report.
            if (descriptor instanceof qd5 && mode.j) {
                return toJvmDescriptor(((qd5) descriptor).J0(), mode);
            }
            e6j.l(type, "Unknown type ");
            return null;
        }
        // A type constructor without a descriptor is reported, and null is returned.
        e6j.l(type, "no descriptor for type constructor of ");
        return null;
    }
    
    public static void checkProvidesNotNull(final Object o) {
        if (o != null) {
            return;
        }
        pwk.u("Cannot return null from a non-@Nullable @Provides method");
    }
    
    /**
     * String.valueOf turns a null canonical name, which local and anonymous classes give, into the
     * text null, so the message is always built.
     */
    public static void checkFieldNotNull(final Class<?> clazz, final Object o) {
        if (o != null) {
            return;
        }
        k02.l(String.valueOf(clazz.getCanonicalName()).concat(" must be set"));
    }
}
