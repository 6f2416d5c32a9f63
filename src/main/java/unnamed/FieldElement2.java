/*
 * Abstract element with field operations (add, subtract, multiply, divide, invert, negate, square)
 * left to subclasses. Combined operations, bit queries and fixed-width byte output are built from
 * those operations and toBigInteger. The class also holds static helpers that share no state with
 * the element methods: a Compose function that wires TipExportViewModel calls into the mnemonic
 * verify screen, structural equality checks for type models, an entry lookup and a coordinate
 * formatter.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;

import android.content.Context;

import java.math.BigInteger;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.landing.components.MnemonicState;

public abstract class FieldElement2 implements AlgebraicElement {
    // Selects the toString form; 2 prints the value in hex.
    public final byte kind;

    public FieldElement2() {
        kind = 2;
    }

    /**
     * Each argument has a 3-bit slot in the dirty mask: 4 marks it changed and 2 marks it
     * unchanged. The pairs are words 4/2, onBack 32/16, onComplete 256/128, modifier 2048/1024 and
     * title 16384/8192.
     */
    public static final void verifyMnemonicContent(List words, Function0 onBack, Function1 onComplete, Modifier modifier, String title, Composer composer, int changed) {
        composer.startRestartGroup(1300563174);
        int dirty = changed | (composer.changed(words) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedInstance(onComplete) ? 256 : 128)
                | (composer.changedInstance(modifier) ? 2048 : 1024) | (composer.changed(title) ? 16384 : 8192);
        // 0x2493 keeps bit 0 plus the unchanged bit of each slot. The result equals 9362 only when
        // all five arguments are unchanged and bit 0 is clear. For example, changed 0 with nothing
        // changed gives dirty 9362.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AlignmentHolder.context);
            StoreOwner owner = StoreOwnerLocal.current(composer);
            // Without a store owner the ViewModel can't be fetched, so the function reports an
            // error and stops here.
            if (owner == null) {
                Logger3.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelFactory factory = ModelFactories.create(StoreOwners.factoryOf(owner), composer);
            ModelExtras extras = StoreOwners.extrasOf(owner);
            TipExportViewModel viewModel = (TipExportViewModel) ViewModels.get(TypeRegistry.instance.kotlinClass(TipExportViewModel.class), owner, factory, extras, composer);
            MnemonicState state = MnemonicState.Verify;
            // Remembered slots are positional, so the reads and writes must keep this order on
            // every pass. A function reference is rebuilt only when the ViewModel instance changed
            // or the slot still holds the empty marker.
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object saltExportValue = composer.rememberedValue();
            EmptyValue empty = RememberDefaults.empty;
            if (viewModelChanged || saltExportValue == empty) {
                saltExportValue = new SuspendFunctionRef2(2, viewModel, TipExportViewModel.class, "saltExport",
                        "saltExport(Lone/mixin/android/api/response/ExportRequest;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, (byte) 5);
                composer.updateRememberedValue(saltExportValue);
            }
            CallableRef saltExport = (CallableRef) saltExportValue;
            boolean viewModelChangedAgain = composer.changedInstance(viewModel);
            Object tipBodyValue = composer.rememberedValue();
            if (viewModelChangedAgain || tipBodyValue == empty) {
                tipBodyValue = new SuspendFunctionRef3(3, viewModel, TipExportViewModel.class, "getEncryptedTipBody",
                        "getEncryptedTipBody(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0, (byte) 2);
                composer.updateRememberedValue(tipBodyValue);
            }
            CallableRef tipBody = (CallableRef) tipBodyValue;
            // 0x380 is the onComplete slot and 0xe is the words slot. The callback is rebuilt when
            // either slot has its changed bit (256 or 4) set.
            int callbackChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) != 4 ? 0 : 1);
            Object callbackValue = composer.rememberedValue();
            if (callbackChanged != 0 || callbackValue == empty) {
                callbackValue = new WordsCallback((byte) 1, words, onComplete);
                composer.updateRememberedValue(callbackValue);
            }
            Function1 onWordsVerified = (Function1) callbackValue;
            ComposableBlock topBar = ComposableBlocks.create(-708121981, new ContextAction(onBack, context, (byte) 17), composer);
            Function2 saltExportCall = (Function2) saltExport;
            SuspendCall3 tipBodyCall = (SuspendCall3) tipBody;
            // Shifting by 3 moves each slot one argument along: words' 0xe becomes 0x70,
            // modifier's 0x1c00 becomes 0xe000 and title's 0xe000 becomes 0x70000. These match the
            // argument positions in mnemonicScreen.
            int shifted = dirty << 3;
            MnemonicLayouts.mnemonicScreen(state, words, onWordsVerified, null, modifier, title, null, topBar, null, null, false, null, saltExportCall, tipBodyCall, composer,
                    shifted & 0x70 | 0xc08006 | 0xe000 & shifted | shifted & 0x70000, 0, 3912);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        // The restart block captures the original arguments and changed value, so this group can
        // be recomposed on its own.
        if (scope != null) {
            scope.block = new VerifyRestartBlock(words, onBack, onComplete, modifier, title, changed);
        }
    }

    /**
     * source must be an EntrySourceImpl, or the cast throws ClassCastException. The lookup gets a
     * null third argument.
     */
    public static Entry find(EntrySource source, Integer key, String name) {
        return ((EntrySourceImpl) source).lookup(key, name, null);
    }

    /**
     * Two simple types match when argument count, nullable mark, definitely-not-null status and
     * constructor all agree. If identicalArguments fails, arguments are compared pairwise: two
     * star projections match, a star never matches a non-star, and other pairs need equal variance
     * and recursively equal types.
     */
    public static boolean sameSimpleTypes(TypeCheckerContext context, SimpleTypeModel first, SimpleTypeModel second) {
        if (context.argumentsCount(first) == context.argumentsCount(second) && context.isMarkedNullable(first) == context.isMarkedNullable(second)
                && (context.asDefinitelyNotNull(first) == null ? 1 : 0) == (context.asDefinitelyNotNull(second) == null ? 1 : 0)
                && context.sameTypeConstructors(context.typeConstructor(first), context.typeConstructor(second))) {
            if (!context.identicalArguments(first, second)) {
                int count = context.argumentsCount(first);
                for (int index = 0; index < count; index++) {
                    TypeArgumentModel argument = context.getArgument(first, index);
                    TypeArgumentModel otherArgument = context.getArgument(second, index);
                    if (context.isStarProjection(argument) != context.isStarProjection(otherArgument)
                            || !context.isStarProjection(argument) && (context.getVariance(argument) != context.getVariance(otherArgument)
                            || !sameTypes(context, context.getType(argument), context.getType(otherArgument)))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Identical references match at once, and two simple types go to sameSimpleTypes. Otherwise
     * both must be flexible with matching lower and upper bounds; if either side isn't flexible,
     * the result is false.
     */
    public static boolean sameTypes(TypeCheckerContext context, TypeModel first, TypeModel second) {
        if (first != second) {
            SimpleTypeValue simple = context.asSimpleType(first);
            SimpleTypeValue otherSimple = context.asSimpleType(second);
            if (simple != null && otherSimple != null) {
                return sameSimpleTypes(context, simple, otherSimple);
            }
            FlexibleTypeModel flexible = context.asFlexibleType(first);
            FlexibleTypeModel otherFlexible = context.asFlexibleType(second);
            if (flexible == null || otherFlexible == null
                    || !sameSimpleTypes(context, context.lowerBound(flexible), context.lowerBound(otherFlexible))
                    || !sameSimpleTypes(context, context.upperBound(flexible), context.upperBound(otherFlexible))) {
                return false;
            }
        }
        return true;
    }

    public static boolean appendCoordinates(int mode, Coordinates coordinates, StringBuilder builder) {
        // Appends only in mode 1 with coordinates other than NONE, in the form first.second:third.
        // For example, 4, 2 and 7 give 4.2:7. Returns whether anything was written.
        if (mode - 1 == 0 && coordinates != Coordinates.NONE) {
            builder.append(coordinates.first());
            builder.append('.');
            builder.append(coordinates.second());
            builder.append(':');
            builder.append(coordinates.third());
            return true;
        }
        return false;
    }

    /**
     * Degree is bitLength, so 1 has degree 1 and 0 has degree 0.
     */
    public int degree() {
        return toBigInteger().bitLength();
    }

    public final byte[] toPaddedBytes() {
        // Output width is fieldBits rounded up to whole bytes: 113 bits gives (113+7)/8 = 15
        // bytes.
        int length = (fieldBits() + 7) / 8;
        BigInteger value = toBigInteger();
        BigInteger bigInteger = BigIntegerUtils.cached;
        byte[] value2 = value.toByteArray();
        if (value2.length == length) {
            return value2;
        }
        int i = 0;
        // toByteArray can prepend a zero sign byte; for example, 255 gives 0x00 0xFF. That byte is
        // skipped unless it is the only byte.
        if (value2[0] == 0 && value2.length != 1) {
            i = 1;
        }
        int length2 = value2.length - i;
        // Shorter values are right-aligned in a zero-filled array, so 5 comes back as 14 zero
        // bytes followed by 0x05. Values still longer than the width are rejected.
        if (length2 <= length) {
            byte[] bArr = new byte[length];
            System.arraycopy(value2, i, bArr, length - length2, length2);
            return bArr;
        }
        Logger3.illegalArgument("standard length exceeded for value");
        return null;
    }

    public int fieldBits() {
        return 113;
    }

    /**
     * For a non-negative value, bitLength 1 holds only for the value 1.
     */
    public boolean isOne() {
        return degree() == 1;
    }

    public boolean isZero() {
        return toBigInteger().signum() == 0;
    }

    /**
     * Computes this*value + value2*value3 using only the subclass's multiply and add.
     */
    public FieldElement2 mulAdd(FieldElement2 value, FieldElement2 value2, FieldElement2 value3) {
        return multiply(value).add(value2.multiply(value3));
    }

    public FieldElement2 mulSub(FieldElement2 value, FieldElement2 value2, FieldElement2 value3) {
        return multiply(value).subtract(value2.multiply(value3));
    }

    public FieldElement2 identity() {
        return this;
    }

    /**
     * Computes this squared minus value*value2.
     */
    public FieldElement2 squareSub(FieldElement2 value, FieldElement2 value2) {
        return square().subtract(value.multiply(value2));
    }

    /**
     * Squares i times, giving this raised to 2^i; for example, i = 3 gives this^8. An i of 0 or
     * less returns this unchanged.
     */
    public FieldElement2 squareRepeated(int i) {
        FieldElement2 value = this;
        for (int i2 = 0; i2 < i; i2++) {
            value = value.square();
        }
        return value;
    }

    @Override
    public final String toString() {
        // kind is set only by the constructor, always to 2, so the hex branch is the one taken
        // here.
        switch (kind) {
            case 2:
                return toBigInteger().toString(16);
            default:
                return super.toString();
        }
    }

    public boolean isOdd() {
        return toBigInteger().testBit(0);
    }

    public abstract FieldElement2 subtract(FieldElement2 value);

    public abstract FieldElement2 invert();

    public abstract FieldElement2 divide(FieldElement2 value);

    public abstract FieldElement2 negate();

    public abstract FieldElement2 multiply(FieldElement2 value);

    public abstract FieldElement2 twice();

    public abstract FieldElement2 square();

    public abstract FieldElement2 add(FieldElement2 value);

    public abstract BigInteger toBigInteger();
}
