/*
 * Composable body for a mnemonic phrase sheet. It emits a root column holding an optional header,
 * a weighted scrolling content column and a bottom box with the submit button. MnemonicState
 * decides the content: an image, title and subtitle unless the input is editable, a word-count
 * choice row for Input and Import, a word grid in every state, and notes for Display. Error text
 * and hints follow messageState, the word check and showHints. The state holders are only read
 * during composition and are handed to the remembered click actions and child content lambdas.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.landing.components.MnemonicState;

/**
 * Implements Function4 so Compose can call it with a scope, the sheet data, the composer and the
 * changed-flags bitmask, in the order that invoke casts them.
 */
public final class MnemonicContentLambda implements Function4 {

   public final Function2 headerContent;
   public final boolean editable;
   public final MnemonicState state;
   public final List words;
   public final String text;
   public final boolean showHints;
   /**
    * Boolean state that chooses between the two word counts. When it is true, limit is the
    * selected count and the second option button is highlighted; otherwise total is selected and
    * the first button is highlighted.
    */
   public final MutableState expanded;
   public final int limit;
   public final int total;
   public final Function1 onValueChange;
   /**
    * Holds the entered words as a List of String. It is read here for the grid size, the
    * unknown-word message and the submit button check.
    */
   public final MutableState wordsState;
   /**
    * Holds a String; any non-blank value is shown in the error color under the grid.
    */
   public final MutableState messageState;
   public final Function1 onNavigate;
   public final Context context;
   public final CoroutineScope scope;
   public final Function0 onFinish;
   public final Function1 onPaste;
   public final ActionCallbacks focusHelper;
   public final DismissCallback clipboard;
   public final Function1 onWordSelected;
   public final SafeImportSource scrollState;
   public final String hint;
   public final Function2 onConfirm;
   public final TriFunction wordSuggester;
   public final MutableIntState themeStyle;
   public final MutableState suggestionsState;
   public final MutableState validState;

   /**
    * Stores every argument unchanged. Many parameters share a type, such as the Function1 and
    * MutableState ones, so arguments passed in the wrong order still compile.
    */
   public MnemonicContentLambda(
      Function2 headerContent,
      boolean editable,
      MnemonicState state,
      List words,
      String text,
      boolean showHints,
      MutableState expanded,
      int limit,
      int total,
      Function1 onValueChange,
      MutableState wordsState,
      MutableState messageState,
      Function1 onNavigate,
      Context context,
      CoroutineScope scope,
      Function0 onFinish,
      Function1 onPaste,
      ActionCallbacks focusHelper,
      DismissCallback clipboard,
      Function1 onWordSelected,
      SafeImportSource scrollState,
      String hint,
      Function2 onConfirm,
      TriFunction wordSuggester,
      MutableIntState themeStyle,
      MutableState suggestionsState,
      MutableState validState
   ) {
      this.headerContent = headerContent;
      this.editable = editable;
      this.state = state;
      this.words = words;
      this.text = text;
      this.showHints = showHints;
      this.expanded = expanded;
      this.limit = limit;
      this.total = total;
      this.onValueChange = onValueChange;
      this.wordsState = wordsState;
      this.messageState = messageState;
      this.onNavigate = onNavigate;
      this.context = context;
      this.scope = scope;
      this.onFinish = onFinish;
      this.onPaste = onPaste;
      this.focusHelper = focusHelper;
      this.clipboard = clipboard;
      this.onWordSelected = onWordSelected;
      this.scrollState = scrollState;
      this.hint = hint;
      this.onConfirm = onConfirm;
      this.wordSuggester = wordSuggester;
      this.themeStyle = themeStyle;
      this.suggestionsState = suggestionsState;
      this.validState = validState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object sheetArg, Object composerArg, Object changedArg) {
      // The four node setters are captured once and reused for every layout node emitted below.
      // They are applied only after the node has been created or reused.
      NodeSetter setModifier = ComposeKeys.setModifier;
      NodeSetter setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
      NodeSetter setCompositionLocals = ComposeKeys.setCompositionLocals;
      NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
      ComposeScope composeScope = (ComposeScope) scopeArg;
      SheetData sheetData = (SheetData) sheetArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      androidx.compose.ui.Alignment.Horizontal startAlignment = ComposeEnumHelper.startAlignment;
      // getClass() is used only to throw a NullPointerException early if the scope argument is
      // null.
      composeScope.getClass();
      // When the caller left both change bits of the sheet argument clear (16 and 32), the
      // composer is asked directly. 32 marks the sheet as changed and 16 as unchanged.
      if ((changed & 48) == 0) {
         int sheetChanged;
         if (composer.changed(sheetData)) {
            sheetChanged = 32;
         } else {
            sheetChanged = 16;
         }

         changed |= sheetChanged;
      }

      // The second argument is false only when the masked bits equal 144, for example changed =
      // 144. ComposerHelper.shouldExecute combines it with bit 0, and when it declines, the else
      // branch at the bottom skips to the group end and keeps the previous output.
      if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 145) != 144)) {
         Modifier emptyModifier = Modifier.Companion;
         Modifier rootModifier;
         // With sheet data the root fills the width at the sheet's height; without it a default
         // size modifier is used.
         if (sheetData != null) {
            rootModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F), sheetData.height);
         } else {
            rootModifier = LayoutModifiers.defaultSize;
         }

         Arrangement topArrangement = ArrangementTop.top;
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
         Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rootModifier);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         // Emits the root layout node. It is created on first composition (inserting) or reused on
         // recomposition, and then its measure policy, composition locals, key hash and modifier
         // are set. The same sequence repeats for every node below.
         composer.startReusableNode();
         boolean inserting = composer.getInserting();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
         ComposerHelper.set(composer, locals, setCompositionLocals);
         ComposerHelper.set(composer, keyHash, setCompositeKeyHash);
         ComposerHelper.set(composer, materialized, setModifier);
         Function2 headerContent = this.headerContent;
         // A null header still opens and closes an empty replace group, so each branch keeps a
         // group with a stable key in the slot table.
         if (headerContent == null) {
            composer.startReplaceGroup(256319648);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1393741697);
            headerContent.invoke(composer, 0);
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
         }

         ColumnScope2 columnScope = ColumnScope2.instance;
         // The content column takes the remaining height through weight, has 20dp horizontal
         // padding, and scrolls vertically with a scroll state remembered across recompositions.
         Modifier scrollModifier = UiHelpers4.verticalScroll(ColorPacking.paddingHorizontal(columnScope.weight(emptyModifier, true), 20.0F, 0.0F, 2), UiHelpers4.rememberScrollState(composer), true);
         androidx.compose.ui.layout.MeasurePolicy contentPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(topArrangement, ComposeEnumHelper.centerAlignment, composer, 48);
         int contentKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
         Modifier contentModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, contentPolicy, setMeasurePolicy);
         ComposerHelper.set(composer, contentLocals, setCompositionLocals);
         ComposerHelper.set(composer, contentKeyHash, setCompositeKeyHash);
         ComposerHelper.set(composer, contentModifier, setModifier);
         MnemonicState inputState = MnemonicState.Input;
         boolean editable = this.editable;
         MnemonicState state = this.state;
         MutableState expanded = this.expanded;
         int limit = this.limit;
         int total = this.total;
         // Editable input gets only an 8dp spacer, paired with the endReplaceGroup on the next
         // line. Every other case shows an image, then a title and subtitle chosen by state.
         if (state == inputState && editable) {
            BuilderAppender.startGroupWithSpacer(8.0F, 1872538963, composer, composer, emptyModifier);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1870650319);
            androidx.compose.foundation.ImageKt.Image(PainterResources.painterResource(2131231939, 0, composer), null, null, null, null, 0.0F, null, composer, 56, 124);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 30.0F));
            // The switch map turns the state ordinal into cases 1 to 4, and any other value
            // throws. A new MnemonicState constant therefore needs a case both here and in the
            // subtitle switch below.
            int[] switchMap = MnemonicStateSwitchMap.$SwitchMap$one$mixin$android$ui$landing$components$MnemonicState;
            int titleGroup;
            int titleRes;
            switch (switchMap[state.ordinal()]) {
               case 1:
                  titleGroup = 475997443;
                  titleRes = 2132019267;
                  break;
               case 2:
                  titleGroup = 476001054;
                  titleRes = 2132019203;
                  break;
               case 3:
                  titleGroup = 476008125;
                  titleRes = 2132018712;
                  break;
               case 4:
                  titleGroup = 476004546;
                  titleRes = 2132020259;
                  break;
               default:
                  throw HashUtils.unexpectedState(composer, 475995511, false);
            }

            // Each title string is read inside its own replace group, keyed per state, so a state
            // change swaps groups instead of reusing the old slot.
            String title = NullChecks.stringResourceInGroup(composer, titleGroup, titleRes, composer, false);
            long titleSize = SpUnits.sp(18);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(themeKey)).textPrimary, titleSize, FontStyles.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 12.0F));
            int subtitleGroup;
            int subtitleRes;
            String subtitle;
            switch (switchMap[state.ordinal()]) {
               case 1:
                  composer.startReplaceGroup(476024441);
                  // Cases 1 and 2 format the same string with the selected count. For example,
                  // with limit 12, total 24 and expanded false, the string is formatted with 24.
                  subtitle = StringResources.formatString(2132018906, new Object[]{MnemonicComposablesKt.isExpanded(expanded) ? limit : total}, composer);
                  composer.endReplaceGroup();
                  break;
               case 2:
                  composer.startReplaceGroup(476028761);
                  subtitle = StringResources.formatString(2132018906, new Object[]{MnemonicComposablesKt.isExpanded(expanded) ? limit : total}, composer);
                  composer.endReplaceGroup();
                  break;
               case 3:
                  subtitleGroup = 476036834;
                  subtitleRes = 2132018713;
                  subtitle = NullChecks.stringResourceInGroup(composer, subtitleGroup, subtitleRes, composer, false);
                  break;
               case 4:
                  subtitleGroup = 476033095;
                  subtitleRes = 2132020260;
                  subtitle = NullChecks.stringResourceInGroup(composer, subtitleGroup, subtitleRes, composer, false);
                  break;
               default:
                  throw HashUtils.unexpectedState(composer, 476022546, false);
            }

            long subtitleSize = SpUnits.sp(14);
            TextComposables.text(subtitle, null, ((ColorScheme2) composer.consume(themeKey)).textAssist, subtitleSize, null, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130546);
            composer.endReplaceGroup();
         }

         List words = this.words;
         String text = this.text;
         Function1 onValueChange = this.onValueChange;
         MutableState wordsState = this.wordsState;
         MutableState messageState = this.messageState;
         Object empty = ComposerConstants.EMPTY;
         // The word-count option row is shown only for Input and Import. Every other state gets a
         // 44dp spacer in its place.
         if (state != inputState && state != MnemonicState.Import) {
            BuilderAppender.startGroupWithSpacer(44.0F, 1874797778, composer, composer, emptyModifier);
            composer.endReplaceGroup();
         } else {
            BuilderAppender.startGroupWithSpacer(16.0F, 1872787056, composer, composer, emptyModifier);
            Modifier rowWidth = LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F);
            SizeValue2 rowAlignment = ComposeEnumHelper.buttonRowAlignment;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.start, rowAlignment, composer, 6);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, rowLocals, setCompositionLocals);
            ComposerHelper.set(composer, rowKeyHash, setCompositeKeyHash);
            ComposerHelper.set(composer, rowModifier, setModifier);
            // The checks are joined with | rather than || so that every changed() call runs. Each
            // call records its value in the composer, and short-circuiting would skip recording
            // the later keys.
            boolean firstChanged = composer.changed(expanded) | composer.changed(state.ordinal()) | composer.changed(total) | composer.changed(limit) | composer.changed(onValueChange) | composer.changed(text) | composer.changedInstance(words);
            Object firstAction = composer.rememberedValue();
            // The action is rebuilt when any key changed, or when nothing has been remembered yet;
            // the EMPTY sentinel marks the first composition.
            if (firstChanged || firstAction == empty) {
               firstAction = new WordCountSelectAction(total, expanded, wordsState, state, onValueChange, text, words, limit, messageState, (byte) 0);
               composer.updateRememberedValue(firstAction);
            }

            Function0 onFirstClick = (Function0) firstAction;
            long firstColor;
            ProvidableCompositionLocal themeKey;
            // The first option button is accent-colored while the total count is selected (not
            // expanded), and inactive otherwise.
            if (!MnemonicComposablesKt.isExpanded(expanded)) {
               composer.startReplaceGroup(-489971637);
               themeKey = ThemeDefaults.defaultTheme;
               firstColor = ((ColorScheme2) composer.consume(themeKey)).accent;
            } else {
               composer.startReplaceGroup(-489970573);
               themeKey = ThemeDefaults.defaultTheme;
               firstColor = ((ColorScheme2) composer.consume(themeKey)).inactive;
            }

            composer.endReplaceGroup();
            MnemonicComposablesKt.optionButton(onFirstClick, Utf8Utils.createSolidBrush(firstColor), ComposableLambdas.rememberLambda(-1279066009, new ContentLambda(total, expanded, (byte) 0), composer), composer, 384);
            LoadingIndicator.spacer(composer, LayoutModifiers.width(emptyModifier, 8.0F));
            boolean secondChanged = composer.changed(expanded) | composer.changed(state.ordinal()) | composer.changed(total) | composer.changed(limit) | composer.changed(onValueChange) | composer.changed(text) | composer.changedInstance(words);
            Object secondAction = composer.rememberedValue();
            if (secondChanged || secondAction == empty) {
               secondAction = new WordCountSelectAction(limit, expanded, wordsState, state, onValueChange, text, words, total, messageState, (byte) 1);
               composer.updateRememberedValue(secondAction);
            }

            Function0 onSecondClick = (Function0) secondAction;
            long secondColor;
            // This applies the opposite test to the first button, reading the state value
            // directly. themeKey was assigned in both branches above, so it is always set here.
            if ((Boolean) expanded.getValue()) {
               composer.startReplaceGroup(-489943701);
               secondColor = ((ColorScheme2) composer.consume(themeKey)).accent;
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(-489942637);
               secondColor = ((ColorScheme2) composer.consume(themeKey)).inactive;
               composer.endReplaceGroup();
            }

            MnemonicComposablesKt.optionButton(onSecondClick, Utf8Utils.createSolidBrush(secondColor), ComposableLambdas.rememberLambda(163736094, new ContentLambda(limit, expanded, (byte) 1), composer), composer, 384);
            // Adds a 16dp spacer and ends the option row, paired with the group-closing call on
            // the next line.
            BuilderAppender.endNodeWithSpacer(composer, true, emptyModifier, 16.0F, composer);
            composer.endReplaceGroup();
         }

         // The word count is read once here. It feeds itemCount and is also passed to the grid
         // content.
         int wordCount = ((List) wordsState.getValue()).size();
         int compactHints;
         // Hints use the shorter 24dp top spacer only when input is editable and the limit count
         // is selected; otherwise 60dp is used.
         if (editable && MnemonicComposablesKt.isExpanded(expanded)) {
            compactHints = 1;
         } else {
            compactHints = 0;
         }

         MnemonicState displayState = MnemonicState.Display;
         // Display sizes the grid from the given words plus 2, and every other state from the
         // entered words plus 3. For example, 12 displayed words give 14 items and 24 entered
         // words give 27.
         int itemCount = state == displayState ? words.size() + 2 : wordCount + 3;
         Function1 onNavigate = this.onNavigate;
         Context context = this.context;
         CoroutineScope scope = this.scope;
         Function0 onFinish = this.onFinish;
         Function1 onPaste = this.onPaste;
         ActionCallbacks focusHelper = this.focusHelper;
         DismissCallback clipboard = this.clipboard;
         Function1 onWordSelected = this.onWordSelected;
         SafeImportSource scrollState = this.scrollState;
         String hint = this.hint;
         Function2 onConfirm = this.onConfirm;
         TriFunction wordSuggester = this.wordSuggester;
         MutableIntState themeStyle = this.themeStyle;
         MutableState suggestionsState = this.suggestionsState;
         MutableState validState = this.validState;
         // The grid's content lambda receives nearly all the state and callbacks, so any change to
         // the constructor inputs usually needs to be reflected here too.
         MnemonicComposablesKt.wordGrid(itemCount,
               ComposableLambdas.rememberLambda(941077579,
               new WordGridContent(state, words, onNavigate, context, scope, wordCount, onFinish, limit, total, expanded, onValueChange, text, onPaste, wordsState, focusHelper, clipboard, onWordSelected,
               scrollState, hint, onConfirm, wordSuggester, themeStyle, suggestionsState, messageState, validState), composer), composer, 432);
         // Only Display shows the two notes under the grid, after a 32dp spacer; the other states
         // get an empty group.
         if (state == displayState) {
            BuilderAppender.startGroupWithSpacer(32.0F, 1899035500, composer, composer, emptyModifier);
            Modifier firstNoteModifier = columnScope.align(startAlignment, emptyModifier);
            String firstNote = StringResources.string(2132019408, composer);
            long firstNoteSize = SpUnits.sp(14);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            TextComposables.text(firstNote, firstNoteModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, firstNoteSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 8.0F));
            Modifier secondNoteModifier = columnScope.align(startAlignment, emptyModifier);
            String secondNote = StringResources.string(2132019409, composer);
            long secondNoteSize = SpUnits.sp(14);
            TextComposables.text(secondNote, secondNoteModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, secondNoteSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            Helpers.spacerAndEnd(emptyModifier, 8.0F, composer, false);
         } else {
            composer.startReplaceGroup(1899872531);
            composer.endReplaceGroup();
         }

         // Shows the error message, or else the text when an entered word is not a known mnemonic word
         messageShown: {
            // A non-blank message takes priority, and the unknown-word text is shown only when the
            // message is blank.
            if (!StringsKt.isBlank((String) messageState.getValue())) {
               BuilderAppender.startGroupWithSpacer(8.0F, 1899938871, composer, composer, emptyModifier);
               Modifier messageModifier = columnScope.align(startAlignment, emptyModifier);
               String message = (String) messageState.getValue();
               long messageSize = SpUnits.sp(14);
               TextComposables.text(message, messageModifier, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).error, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                     composer, 3072, 0, 131056);
               Helpers.spacerAndEnd(emptyModifier, 8.0F, composer, false);
            } else {
               List currentWords = (List) wordsState.getValue();
               allWordsKnown: {
                  // The loop stops at the first non-empty word missing from validWords, and empty
                  // strings are skipped. For example, with words "a", "" and "b", where only "b"
                  // is unknown, the loop stops at "b" and the text is shown.
                  if (currentWords == null || !currentWords.isEmpty()) {
                     Iterator iterator = currentWords.iterator();
                     String word;
                     do {
                        if (!iterator.hasNext()) {
                           break allWordsKnown;
                        }
                        word = (String) iterator.next();
                     } while (word.length() <= 0 || MnemonicWords.instance.validWords.contains(word));
                     BuilderAppender.startGroupWithSpacer(8.0F, 1900473931, composer, composer, emptyModifier);
                     Modifier textModifier = columnScope.align(startAlignment, emptyModifier);
                     long textSize = SpUnits.sp(14);
                     TextComposables.text(text, textModifier, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).error, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                           null, composer, 3072, 0, 131056);
                     Helpers.spacerAndEnd(emptyModifier, 8.0F, composer, false);
                     // Leaving messageShown here skips the empty fallback group below, so only one
                     // branch's group is emitted.
                     break messageShown;
                  }
               }
               // The empty fallback group is emitted when there is no message and no non-empty
               // unknown word, including when the list is empty.
               composer.startReplaceGroup(1900912147);
               composer.endReplaceGroup();
            }
         }

         // The hints block shows a bold title, three smaller lines and a centered row of seven
         // 32dp icons.
         if (this.showHints) {
            composer.startReplaceGroup(1901062373);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, compactHints != 0 ? 24.0F : 60.0F));
            Modifier hintTitleModifier = columnScope.align(startAlignment, emptyModifier);
            String hintTitle = StringResources.string(2132019404, composer);
            long hintTitleSize = SpUnits.sp(14);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            TextComposables.text(hintTitle, hintTitleModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, hintTitleSize, FontStyles.hintWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                  199680, 0, 131024);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 8.0F));
            Modifier firstHintModifier = columnScope.align(startAlignment, emptyModifier);
            String firstHint = StringResources.string(2132019401, composer);
            long firstHintSize = SpUnits.sp(13);
            TextComposables.text(firstHint, firstHintModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, firstHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                  0, 131056);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 4.0F));
            Modifier secondHintModifier = columnScope.align(startAlignment, emptyModifier);
            String secondHint = StringResources.string(2132019402, composer);
            long secondHintSize = SpUnits.sp(13);
            TextComposables.text(secondHint, secondHintModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, secondHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                  0, 131056);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(emptyModifier, 4.0F));
            Modifier thirdHintModifier = columnScope.align(startAlignment, emptyModifier);
            String thirdHint = StringResources.string(2132019403, composer);
            long thirdHintSize = SpUnits.sp(13);
            TextComposables.text(thirdHint, thirdHintModifier, ((ColorScheme2) composer.consume(themeKey)).textAssist, thirdHintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072,
                  0, 131056);
            Modifier iconRowWidth = BuilderAppender.spacerThenFillWidth(emptyModifier, 24.0F, composer, emptyModifier, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy iconRowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.center, ComposeEnumHelper.iconRowAlignment, composer, 54);
            int iconKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap iconLocals = composer.getCurrentCompositionLocalMap();
            Modifier iconRowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, iconRowWidth);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ComposerHelper.set(composer, iconRowPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, iconLocals, setCompositionLocals);
            ComposerHelper.set(composer, iconKeyHash, setCompositeKeyHash);
            ComposerHelper.set(composer, iconRowModifier, setModifier);
            Iterable icons = ListFactory.listOf(new Integer[]{2131232451, 2131232452, 2131232453, 2131232454, 2131232455,
                  2131232456, 2131232457});
            composer.startReplaceGroup(1601753806);
            int index = 0;
            for (Object icon : icons) {
               int nextIndex = index + 1;
               // index becomes negative only after an int overflow, in which case
               // ListFactory.throwIndexOverflow throws before the icon is used.
               if (index < 0) {
                  ListFactory.throwIndexOverflow();
                  throw null;
               }
               int iconRes = ((Number) icon).intValue();
               // An 8dp width spacer goes before every icon except the first, so n icons get n - 1
               // gaps.
               if (index != 0) {
                  Helpers.startGroupWithWidthSpacer(8.0F, 1226379303, composer, composer, emptyModifier);
               } else {
                  composer.startReplaceGroup(-636909790);
               }

               composer.endReplaceGroup();
               androidx.compose.foundation.ImageKt.Image(PainterResources.painterResource(iconRes, 0, composer), null, LayoutModifiers.size(emptyModifier, 32.0F), null, null, 0.0F, null, composer, 440, 120);
               index = nextIndex;
            }

            NullChecks.endGroups(composer, false, true, false);
         } else {
            composer.startReplaceGroup(1904274035);
            composer.endReplaceGroup();
         }

         // The closing spacer of the scroll column is 20dp when the limit count is selected and
         // 8dp otherwise.
         Helpers.spacerAndEnd(emptyModifier, MnemonicComposablesKt.isExpanded(expanded) ? 20.0F : 8.0F, composer, true);
         Modifier bottomWidth = LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F);
         // The block is remembered without keys, so one instance is created on first composition
         // and reused on every later pass.
         Object modifierBlock = composer.rememberedValue();
         if (modifierBlock == empty) {
            modifierBlock = new ByteFormatter((byte) 0);
            composer.updateRememberedValue(modifierBlock);
         }

         // The bottom box fills the width, is drawn over the theme background, and is padded 20dp
         // on three sides and 0 on the fourth.
         Modifier bottomModifier = ColorPacking.padding(bottomWidth.then(PaddingModifiers.background(ClickableModifier.withBlock(emptyModifier, (Function1) modifierBlock), ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background, ShapeDefault.EMPTY_MARKER)), 20.0F, 20.0F, 20.0F,
               0.0F, 8);
         androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(ComposeEnumHelper.boxAlignment, false);
         int boxKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bottomModifier);
         androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
         ComposerHelper.set(composer, boxLocals, setCompositionLocals);
         ComposerHelper.set(composer, boxKeyHash, setCompositeKeyHash);
         ComposerHelper.set(composer, boxModifier, setModifier);
         // The submit button is full width and 48dp high.
         Modifier buttonModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(emptyModifier, 1.0F), 48.0F);
         MnemonicState shownState = MnemonicState.Display;
         // The submit button is enabled when displaying, or when every entered word is a known mnemonic word
         boolean allValid;
         // Unlike the message check, an empty word here disables the button. With words "x" and ""
         // where "x" is known, no error text appears but the button stays disabled. In Display the
         // button is always enabled.
         validation: {
            if (state != shownState) {
               List currentWords = (List) wordsState.getValue();
               if (currentWords == null || !currentWords.isEmpty()) {
                  for (String word : (List<String>) currentWords) {
                     if (word.length() > 0 && MnemonicWords.instance.validWords.contains(word)) {
                        continue;
                     }
                     allValid = false;
                     break validation;
                  }
               }
            }
            allValid = true;
         }

         ButtonStyleDefaults buttonDefaults = ButtonStyles.INSTANCE;
         long buttonColor;
         colorChosen: {
            // This repeats the validation rule so that the button color matches allValid. If the
            // rule is changed in one block, the other must change the same way.
            if (state != MnemonicState.Display) {
               List currentWords = (List) wordsState.getValue();
               if (currentWords == null || !currentWords.isEmpty()) {
                  for (String word : (List<String>) currentWords) {
                     if (word.length() > 0 && MnemonicWords.instance.validWords.contains(word)) {
                        continue;
                     }
                     composer.startReplaceGroup(647892816);
                     buttonColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).inactive;
                     composer.endReplaceGroup();
                     break colorChosen;
                  }
               }
            }
            composer.startReplaceGroup(647780472);
            buttonColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
            composer.endReplaceGroup();
         }

         ButtonColorSet buttonColors = ButtonStyles.colors(buttonColor, 0L, composer, 6);
         RoundedCornerShape buttonShape = ClipShapes.rounded(32.0F);
         ButtonElevationSet buttonElevation = ButtonStyles.elevation(224310, 4, composer);
         // The submit action is rebuilt when any listed input changes. wordsState, messageState
         // and validState are passed to it but are not keys.
         boolean submitChanged = composer.changed(onValueChange) | composer.changed(state.ordinal()) | composer.changedInstance(focusHelper) | composer.changed(clipboard) | composer.changed(onWordSelected) | composer.changed(expanded)
               | composer.changed(text) | composer.changedInstance(scope) | composer.changedInstance(words) | composer.changedInstance(scrollState) | composer.changedInstance(context) | composer.changed(hint) | composer.changedInstance(onConfirm) | composer.changedInstance(wordSuggester);
         Object submitAction = composer.rememberedValue();
         if (submitChanged || submitAction == empty) {
            submitAction = new MnemonicSubmitAction(focusHelper, wordSuggester, wordsState, messageState, expanded, validState, clipboard, scrollState, context, text, hint, words, onValueChange, onWordSelected, onConfirm,
                  scope, state);
            composer.updateRememberedValue(submitAction);
         }

         // The button is enabled by allValid. Its content lambda receives the state, the words and
         // validState.
         ComposeFunctionHolderHelper.button((Function0) submitAction, buttonModifier, allValid, null, buttonElevation, buttonShape, null, buttonColors, null,
               ComposableLambdas.rememberLambda(-2138643313, new ContentBuilder2(state, words, validState, (byte) 5), composer), composer, 805306416, 328);
         // Closes the bottom box node that was opened above.
         composer.endNode();
         // The final spacer is 20dp for editable input and 40dp otherwise.
         Helpers.spacerAndEnd(emptyModifier, editable ? 20.0F : 40.0F, composer, true);
      } else {
         // Skipping reuses everything emitted by the previous composition of this group.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
