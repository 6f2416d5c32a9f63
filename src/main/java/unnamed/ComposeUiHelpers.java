/*
 * Holds Compose screen helpers and, separately, arithmetic on eight 32-bit words (least
 * significant first) modulo the 256-bit value for which 2^256 ≡ 2^32 + 977, plus two small
 * utilities. Each composable opens a restart group and folds per-parameter change bits into flags.
 * It skips its body when nothing changed, and keeps callbacks and state in remembered slots that
 * are rebuilt only when their inputs change. It then registers an updater that re-invokes it with
 * the same arguments. VisibilityOptions builds its two rows from ActionRow. Each multiply or
 * square produces a 16-word product and ends in reduceWide.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.lifecycle.ViewModelProvider;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.vo.MessageSource;

public abstract class ComposeUiHelpers {
   /**
    * Read by the final range checks in reduceWide and addSmallReduce to decide whether one more
    * reduction pass is needed.
    */
   public static final int[] NEG_MODULUS = new int[]{-977, -2, -1, -1, -1, -1, -1, -1};
   public static final int[] MODULUS_PLUS_TABLE = new int[]{954529, 1954, 1, 0, 0, 0, 0, 0, -1954, -3, -1, -1, -1, -1, -1, -1};
   public static final int[] NEG_MODULUS_PLUS_TABLE = new int[]{-954529, -1955, -2, -1, -1, -1, -1, -1, 1953, 2};

   public static final void ViewModelScreen(int changed, Composer composer) {
      composer.startRestartGroup(484021247);
      // The force bit and whether any change bits were passed go to ComposerHelper.shouldExecute,
      // which decides whether to run the body or skip it.
      if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
         ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
         // Without a store owner no view model can be obtained, so this logs the error and returns
         // without building the page.
         if (owner == null) {
            Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            return;
         }

         ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
         CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
         // Gets the MessageRepository3 view model through a Hilt factory and the owner's default
         // creation extras, then captures it in the page's content lambda.
         MessageRepository3 viewModel = (MessageRepository3)ViewModelProviderKt.viewModel(ReflectionRegistry.FACTORY.kotlinClass(MessageRepository3.class), owner, factory, extras, composer);
         MarketContent.page(StringResources.string(2132017403, composer), false, null, ComposableLambdas.rememberLambda(-947422488, new ComposeLambda2((byte)5, viewModel), composer), composer, 3072, 6);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Lets Compose re-run this function with the same changed value when the scope is
         // invalidated.
         scope.updateScope(new ViewModelScreenUpdater(changed));
      }

   }

   public static final void ActionRow(String title, boolean selected, boolean loading, Function0 onClick, Composer composer, int changed) {
      composer.startRestartGroup(-1433581608);
      // Each parameter uses a pair of bits: the higher bit (4, 32, 256, 2048) marks a changed
      // argument and the lower bit (2, 16, 128, 1024) an unchanged one.
      int flags = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(loading) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
      // 0x493 masks the force bit plus the four unchanged bits. It equals 1170 (2+16+128+1024)
      // only when every argument is unchanged and no run is forced, which lets the body be
      // skipped.
      if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x493) != 1170)) {
         ComposableBlock content = ComposableLambdas.rememberLambda(-185652118, new ActionRowContent(selected, loading), composer);
         // The click handler captures selected and onClick, so it is rebuilt only when one of them
         // changed (selected's pair reads 32, onClick's reads 2048); changes to title or loading
         // reuse it.
         int invalid = ((flags & 0x70) == 32 ? 1 : 0) | ((flags & 0x1c00) == 2048 ? 1 : 0);
         Object handler = composer.rememberedValue();
         if (invalid != 0 || handler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            handler = new ActionClickHandler(selected, onClick, (byte)2);
            composer.updateRememberedValue(handler);
         }

         // flags << 6 moves title's change bits from 0x6 to 0x180, inside the 0x380 slot
         // settingsItem reads for its third argument, where title is passed.
         MarketContent.settingsItem(null, content, title, null, null, (Function0)handler, composer, flags << 6 & 0x380 | 0x30, 25);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ActionRowUpdater(title, selected, loading, onClick, changed, (byte)0));
      }

   }

   public static final void LabelText(String label, Composer composer, int changed) {
      composer.startRestartGroup(1282333007);
      int flags = changed | (composer.changed(label) ? 4 : 2);
      // (flags & 3) equals 2 only when the label is unchanged and no run is forced; any other
      // value runs the body.
      if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 3) != 2)) {
         long fontSize = SpUnits.sp(12);
         // Text is drawn at 12 sp in the theme's minor text color, padded 16 on three sides and 8
         // at the bottom.
         long color = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).textMinor;
         Modifier modifier = ColorPacking.padding(Modifier.Companion, 16.0F, 16.0F, 16.0F, 8.0F);
         // flags & 0xe passes the label's change bits on as the state of text's first argument.
         TextComposables.text(label, modifier, color, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, flags & 0xe | 0xc30, 0, 131056);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new LabelTextUpdater(label, changed, (byte)4));
      }

   }

   public static final void StateTextField(MutableState state, String label, long background, SheetData height, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1341254950);
      // Nonzero changed & 6 means the caller already supplied state's change bits, so
      // composer.changed is asked only when they are missing; label is always compared.
      int flags = ((changed & 6) == 0 ? (composer.changed(state) ? 4 : 2) | changed : changed) | (composer.changed(label) ? 32 : 16);
      if ((changed & 0x180) == 0) {
         int backgroundFlag;
         // Bit 4 of defaults means background was omitted, so it is not compared and is reported
         // as unchanged.
         if ((defaults & 4) == 0 && composer.changed(background)) {
            backgroundFlag = 256;
         } else {
            backgroundFlag = 128;
         }

         flags |= backgroundFlag;
      }

      // Bit 8 of defaults means height was omitted; its bit pair is then set to 0xc00.
      int heightDefault = defaults & 8;
      SheetData currentHeight;
      if (heightDefault != 0) {
         flags |= 0xc00;
         currentHeight = height;
      } else if ((changed & 0xc00) == 0) {
         currentHeight = height;
         flags |= composer.changed(height) ? 2048 : 1024;
      } else {
         currentHeight = height;
      }

      if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x493) != 1170)) {
         composer.startDefaults();
         // A skipping recomposition with valid defaults keeps the passed values. Otherwise an
         // omitted background takes the theme's backgroundWindow and an omitted height becomes
         // SheetData(60).
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 4) != 0) {
               // Clearing 0x380 drops background's change bits, so a default background never
               // counts as a changed argument.
               flags &= ~0x380;
            }
         } else {
            if ((defaults & 4) != 0) {
               background = ((ColorScheme2)composer.consume(ThemeDefaults.defaultTheme)).backgroundWindow;
               flags &= ~0x380;
            }

            if (heightDefault != 0) {
               currentHeight = new SheetData(60.0F);
            }
         }

         composer.endDefaults();
         // Remembered slots are read in a fixed order: the ref, interaction source, dismiss
         // wrapper and value setter must be requested in the same sequence on every composition.
         Object ref = composer.rememberedValue();
         ComposerConstants empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (ref == empty) {
            ref = new RememberedRef();
            composer.updateRememberedValue(ref);
         }

         RememberedRef rememberedRef = (RememberedRef)ref;
         DismissCallback dismissCallback = (DismissCallback)composer.consume(ModifierKeys.dismissCallback);
         Object source = composer.rememberedValue();
         MutableInteractionSource eventChannel = (MutableInteractionSource)(source == empty ? BuilderFinisher.createSource(composer) : source);
         String value = (String)state.getValue();
         Modifier modifier = LayoutModifiers.fillWidth(Modifier.Companion, 1.0F);
         if (currentHeight != null) {
            LayoutModifiers.withHeight(modifier, currentHeight.height);
         }

         Modifier backgroundModifier = PaddingModifiers.background(RefModifiers.withRef(modifier, rememberedRef), background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
         // The wrapper around dismissCallback is rebuilt only when the consumed callback instance
         // changes.
         boolean callbackChanged = composer.changed(dismissCallback);
         Object signalCallback = composer.rememberedValue();
         if (callbackChanged || signalCallback == empty) {
            signalCallback = new SignalCallback(dismissCallback, (byte)0);
            composer.updateRememberedValue(signalCallback);
         }

         Modifier fieldModifier = RoundedHelpers.withCallback(backgroundModifier, (Function1)signalCallback);
         long fontSize = SpUnits.sp(14);
         CompositionKey themeKey = ThemeDefaults.defaultTheme;
         long textColor = ((ColorScheme2)composer.consume(themeKey)).textPrimary;
         TextStyle textStyle = TextStyleSpecs.of(textColor, fontSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
         SolidColor cursorBrush = new SolidColor(((ColorScheme2)composer.consume(themeKey)).accent);
         // (flags & 0xe) == 4 means state changed, so the setter bound to it is recreated.
         int stateChanged = (flags & 0xe) == 4 ? 1 : 0;
         Object setter = composer.rememberedValue();
         if (stateChanged != 0 || setter == empty) {
            setter = new ValueSetter(state, (byte)0);
            composer.updateRememberedValue(setter);
         }

         TextFieldHelper.textField(value, (Function1)setter, fieldModifier, false, false, textStyle, null, null, false, 0, 0, null, null, eventChannel, cursorBrush, ComposableLambdas.rememberLambda(-443256541, new LabelContent(state, label), composer), composer, 0, 199680, 8152);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The updater gets the resolved background and height together with the original changed
         // and defaults bits.
         scope.updateScope(new DeferredCall(state, label, background, currentHeight, changed, defaults));
      }

   }

   public static final void VisibilityOptions(Function0 initValue, Function2 onValueChanged, Composer composer, int changed) {
      composer.startRestartGroup(234721153);
      int flags = (composer.changedInstance(initValue) ? 4 : 2) | changed | (composer.changed(onValueChanged) ? 32 : 16);
      // 0x13 masks the force bit and both unchanged bits; 18 (2 + 16) means neither argument
      // changed.
      if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x13) != 18)) {
         Object remembered = composer.rememberedValue();
         ComposerConstants empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (remembered == empty) {
            // The coroutine scope is created once and kept in its slot, so the click handlers
            // launch in the same scope across recompositions.
            remembered = CoroutineScopes.createScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
         }

         CoroutineScope scope = (CoroutineScope)remembered;
         Object sourceValue = composer.rememberedValue();
         if (sourceValue == empty) {
            // initValue runs only when the slot is empty, so the StateSource it returns is reused
            // even if a different initValue is passed later.
            sourceValue = (StateSource)initValue.invoke();
            composer.updateRememberedValue(sourceValue);
         }

         StateSource source = (StateSource)sourceValue;
         AnimatedFloat current = StateHelpers.collectState(source, source.getInitialValue(), composer, 8);
         Object selectedValue = composer.rememberedValue();
         if (selectedValue == empty) {
            selectedValue = StateFactory.stateOf(null);
            composer.updateRememberedValue(selectedValue);
         }

         MutableState selectedState = (MutableState)selectedValue;
         // A non-null pending value overrides the collected one; for example, pending 1 with
         // collected 0 gives selected 1.
         Integer pending = (Integer)selectedState.getValue();
         Integer selected = pending == null ? (Integer)current.getValue() : pending;
         Object loadingValue = composer.rememberedValue();
         if (loadingValue == empty) {
            loadingValue = StateFactory.stateOf(Boolean.FALSE);
            composer.updateRememberedValue(loadingValue);
         }

         MutableState loadingState = (MutableState)loadingValue;
         String everybodyTitle = StringResources.string(2132017531, composer);
         int everybody = MessageSource.EVERYBODY.ordinal();
         // A row is selected only when selected is non-null and equals that MessageSource ordinal;
         // while both values are null, neither row is selected.
         boolean everybodySelected = selected != null && selected.intValue() == everybody;
         boolean loading = (Boolean)loadingState.getValue();
         boolean scopeChanged = composer.changedInstance(scope);
         int callbackFlags = flags & 0x70;
         // The non-short-circuit | runs every changed check, which keeps the composer's slot
         // sequence the same whatever the outcome. A handler is rebuilt when the scope,
         // onValueChanged (pair reads 32) or the StateSource changed. The two handlers differ only
         // in the trailing byte: 0 here, 1 for the second row.
         boolean invalid = scopeChanged | callbackFlags == 32 | composer.changedInstance(source);
         Object everybodyClick = composer.rememberedValue();
         if (invalid || everybodyClick == empty) {
            everybodyClick = new VisibilityClickHandler(scope, selectedState, loadingState, onValueChanged, source, (byte)0);
            composer.updateRememberedValue(everybodyClick);
         }

         // Passing 0 as changed makes ActionRow compare each of its own arguments.
         ActionRow(everybodyTitle, everybodySelected, loading, (Function0)everybodyClick, composer, 0);
         String contactsTitle = StringResources.string(2132017744, composer);
         int contacts = MessageSource.CONTACTS.ordinal();
         boolean contactsSelected = selected != null && selected.intValue() == contacts;
         boolean contactsLoading = (Boolean)loadingState.getValue();
         boolean contactsInvalid = composer.changedInstance(scope) | callbackFlags == 32 | composer.changedInstance(source);
         Object contactsClick = composer.rememberedValue();
         if (contactsInvalid || contactsClick == empty) {
            VisibilityClickHandler handler = new VisibilityClickHandler(scope, selectedState, loadingState, onValueChanged, source, (byte)1);
            composer.updateRememberedValue(handler);
            contactsClick = handler;
         }

         ActionRow(contactsTitle, contactsSelected, contactsLoading, (Function0)contactsClick, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new VisibilityOptionsUpdater(initValue, onValueChanged, changed, (byte)20));
      }

   }

   /**
    * Builds the full 16-word product in a scratch array, then folds it back to eight words.
    */
   public static void multiplyMod(int[] x, int[] y, int[] result) {
      int[] wide = new int[16];
      Field256Ops.multiply(x, y, wide);
      reduceWide(wide, result);
   }

   // Folds the upper eight words back into the lower ones using 2^256 = 2^32 + 977.
   public static void reduceWide(int[] wide, int[] result) {
      // A high word h at wide[8+i] stands for h·2^256 ≡ h·977 + h·2^32, so it adds 977·h at word i
      // and h at word i+1. Each sum collects both parts plus the low word and the carry. Example:
      // wide[8]=1, wide[0]=5 and all other words 0 give sum0 = 982 and sum1 = 1, which is 2^32 +
      // 982.
      long high0 = wide[8] & 0xffffffffL;
      long sum0 = 977L * high0 + (wide[0] & 0xffffffffL);
      // low0 to low3 are kept because the second fold rewrites the bottom four words.
      int low0 = result[0] = (int)sum0;
      long high1 = wide[9] & 0xffffffffL;
      long sum1 = 977L * high1 + high0 + (wide[1] & 0xffffffffL) + (sum0 >>> 32);
      int low1 = result[1] = (int)sum1;
      long high2 = wide[10] & 0xffffffffL;
      long sum2 = 977L * high2 + high1 + (wide[2] & 0xffffffffL) + (sum1 >>> 32);
      int low2 = result[2] = (int)sum2;
      long high3 = wide[11] & 0xffffffffL;
      long sum3 = 977L * high3 + high2 + (wide[3] & 0xffffffffL) + (sum2 >>> 32);
      int low3 = result[3] = (int)sum3;
      long high4 = wide[12] & 0xffffffffL;
      long sum4 = 977L * high4 + high3 + (wide[4] & 0xffffffffL) + (sum3 >>> 32);
      result[4] = (int)sum4;
      long high5 = wide[13] & 0xffffffffL;
      long sum5 = 977L * high5 + high4 + (wide[5] & 0xffffffffL) + (sum4 >>> 32);
      result[5] = (int)sum5;
      long high6 = wide[14] & 0xffffffffL;
      long sum6 = 977L * high6 + high5 + (wide[6] & 0xffffffffL) + (sum5 >>> 32);
      result[6] = (int)sum6;
      long high7 = wide[15] & 0xffffffffL;
      long sum7 = 977L * high7 + high6 + (wide[7] & 0xffffffffL) + (sum6 >>> 32);
      result[7] = (int)sum7;
      // The carry out of word 7, plus high7 (whose 2^32 share lands at word 8), is a second
      // overflow. It is folded into words 0 and 1 the same way, with overflowHigh covering the
      // part above 32 bits.
      long overflow = (sum7 >>> 32) + high7;
      long overflowLow = overflow & 0xffffffffL;
      long fold0 = 977L * overflowLow + (low0 & 0xffffffffL);
      result[0] = (int)fold0;
      long overflowHigh = overflow >>> 32;
      long fold1 = 977L * overflowHigh + overflowLow + (low1 & 0xffffffffL) + (fold0 >>> 32);
      result[1] = (int)fold1;
      long fold2 = overflowHigh + (low2 & 0xffffffffL) + (fold1 >>> 32);
      result[2] = (int)fold2;
      // Only words 0 to 3 are re-added here; any carry out of word 3 is pushed upward from word 4
      // by incrementAt.
      long fold3 = (fold2 >>> 32) + (low3 & 0xffffffffL);
      result[3] = (int)fold3;
      // Returns unless a carry left the 256 bits, or the top word is all ones and isAtLeast
      // against NEG_MODULUS holds; either case gets one more addSmallTo pass with 977.
      if ((fold3 >>> 32 == 0L ? 0 : FieldOps.incrementAt(8, 4, result)) == 0 && (result[7] != -1 || !Field256Ops.isAtLeast(result, NEG_MODULUS))) {
         return;
      }

      FieldOps.addSmallTo(8, 977, result);
   }

   /**
    * Adds carry·2^256 to an eight-word value using the same identity: carry·977 at word 0 and
    * carry at word 1. For example, carry 1 adds 977 to words[0] and 1 to words[1], and carries
    * ripple upward. A zero carry goes straight to the final range check.
    */
   public static void addSmallReduce(int[] words, int carry) {
      if (carry != 0) {
         long carryWord = carry & 0xffffffffL;
         long sum0 = 977L * carryWord + (words[0] & 0xffffffffL);
         words[0] = (int)sum0;
         long sum1 = carryWord + (words[1] & 0xffffffffL) + (sum0 >>> 32);
         words[1] = (int)sum1;
         long sum2 = (sum1 >>> 32) + (words[2] & 0xffffffffL);
         words[2] = (int)sum2;
         if ((sum2 >>> 32 != 0L ? FieldOps.incrementAt(8, 3, words) : 0) != 0) {
            FieldOps.addSmallTo(8, 977, words);
            return;
         }
      }

      if (words[7] != -1 || !Field256Ops.isAtLeast(words, NEG_MODULUS)) {
         return;
      }

      FieldOps.addSmallTo(8, 977, words);
   }

   /**
    * Works like multiplyMod with x as both factors, but uses the dedicated wide squaring routine.
    */
   public static void square(int[] x, int[] result) {
      int[] wide = new int[16];
      Field256Ops.squareWide(x, wide);
      reduceWide(wide, result);
   }

   /**
    * Squares repeatedly, so times = 3 gives x^8. Each round reduces into result, then squares
    * result back into wide. At least one squaring happens even when times ≤ 0, because times is
    * checked only after the first.
    */
   public static void squareRepeated(int times, int[] x, int[] result) {
      int[] wide = new int[16];
      Field256Ops.squareWide(x, wide);

      while(true) {
         reduceWide(wide, result);
         --times;
         if (times <= 0) {
            return;
         }

         Field256Ops.squareWide(result, wide);
      }
   }

   public static void addMod(int[] x, int[] y, int[] result) {
      // addWords returns the carry out of the 256-bit sum. Only then is the value folded with
      // foldSmall, so a sum that fits in 256 bits is left as it is.
      if (Field256Ops.addWords(x, y, result) != 0) {
         FieldOps.foldSmall(8, 977, result);
      }

   }

   /**
    * Writes the most significant byte first: 0x01020304 is written as 01, 02, 03, 04.
    */
   public static void writeIntBigEndian(int value, ByteSink sink) {
      sink.write((byte)(value >>> 24));
      sink.write((byte)(value >>> 16));
      sink.write((byte)(value >>> 8));
      sink.write((byte)value);
   }

   public static Object lastOf(ArrayList list) {
      // An empty list is handed to Errors2.noSuchElement instead of yielding an element.
      if (!list.isEmpty()) {
         return list.get(list.size() - 1);
      }

      Errors2.noSuchElement();
      return null;
   }
}
