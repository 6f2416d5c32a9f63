/*
 * Static helpers for a Compose price chart: one composable installs theme colors, typography,
 * shapes and a contrast-checked selection color as composition locals, and another turns a list of
 * quotes into a candlestick chart with an animated vertical price range. drawPriceChart lets the
 * remembered ListScrollState supply the points, then derives decimals, the visible range, the
 * labels and colors, and passes all of it to ChartBody. formatDecimal and mapValueToOffset are
 * shared by the chart code for labels and y coordinates. The file also holds a lookup of a system
 * emoji font provider, averaging helpers for selected touch pointers packed into longs, and a
 * compare-and-set retry loop.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.BorderStroke;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class ChartUtils {

   public static final int DEFAULT_VALUE = 0;

   public static final void provideThemeColors(ThemeColors themeColors, Typography typography, CornerShapes cornerShapes, ComposableLambda content, Composer composer, int changed) {
      MutableState onError = themeColors.onError;
      MutableState onSurface = themeColors.onSurface;
      MutableState surface = themeColors.surface;
      MutableState onBackground = themeColors.onBackground;
      MutableState onSecondary = themeColors.onSecondary;
      MutableState secondary = themeColors.secondary;
      MutableState onPrimary = themeColors.onPrimary;
      composer.startRestartGroup(53836214);
      // Each parameter owns a group of bits in dirty; the check below skips the body only when no
      // tracked bit marks a change and the composer allows skipping.
      int dirty = changed | (composer.changed(themeColors) ? 4 : 2) | 144;
      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 1171) != 1170)) {
         composer.startDefaults();
         // When the caller already applied defaults and they are still valid, the passed
         // typography and cornerShapes are kept; otherwise both are replaced by the values read
         // from their composition locals, overriding whatever was passed.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            typography = (Typography) composer.consume(TextStyleDefaults.DEFAULT_FONT_STYLE);
            cornerShapes = (CornerShapes) composer.consume(CornerShapesKey.LOCAL);
         }
         composer.endDefaults();
         // On first composition a ThemeColors copy is built from the incoming values and
         // remembered, so the same instance is provided to the tree on every recomposition.
         Object remembered = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         if (remembered == empty) {
            long primaryValue = themeColors.getPrimary();
            long onPrimaryValue = ((ColorUtils) onPrimary.getValue()).value;
            long secondaryValue = ((ColorUtils) secondary.getValue()).value;
            long onSecondaryValue = ((ColorUtils) onSecondary.getValue()).value;
            long tertiaryValue = themeColors.getTertiary();
            long onTertiaryValue = themeColors.getOnTertiary();
            long backgroundValue = themeColors.getBackground();
            long onBackgroundValue = ((ColorUtils) onBackground.getValue()).value;
            long surfaceValue = ((ColorUtils) surface.getValue()).value;
            long onSurfaceValue = ((ColorUtils) onSurface.getValue()).value;
            long errorValue = themeColors.getError();
            long onErrorValue = ((ColorUtils) onError.getValue()).value;
            boolean dark = themeColors.isDark();
            ThemeColors copy = new ThemeColors(primaryValue, onPrimaryValue, secondaryValue, onSecondaryValue, tertiaryValue, onTertiaryValue, backgroundValue, onBackgroundValue, surfaceValue, onSurfaceValue, errorValue, onErrorValue, dark);
            composer.updateRememberedValue(copy);
            remembered = copy;
         }
         ThemeColors colors = (ThemeColors) remembered;
         // Each recomposition pushes the current input colors into the remembered instance's
         // states, so readers of the provided object see updates without the object identity
         // changing.
         colors.primary.setValue(new ColorUtils(themeColors.getPrimary()));
         colors.onPrimary.setValue((ColorUtils) onPrimary.getValue());
         colors.secondary.setValue((ColorUtils) secondary.getValue());
         colors.onSecondary.setValue((ColorUtils) onSecondary.getValue());
         colors.tertiary.setValue(new ColorUtils(themeColors.getTertiary()));
         colors.onTertiary.setValue(new ColorUtils(themeColors.getOnTertiary()));
         colors.background.setValue(new ColorUtils(themeColors.getBackground()));
         colors.onBackground.setValue((ColorUtils) onBackground.getValue());
         colors.surface.setValue((ColorUtils) surface.getValue());
         colors.onSurface.setValue((ColorUtils) onSurface.getValue());
         colors.error.setValue(new ColorUtils(themeColors.getError()));
         colors.onError.setValue((ColorUtils) onError.getValue());
         boolean isDark = themeColors.isDark();
         colors.isDark.setValue(isDark);
         BorderStroke indication = ShapeFactory.create(7, false);
         long primary = colors.getPrimary();
         long tertiary = colors.getTertiary();
         composer.startReplaceableGroup(-2060762245);
         long contentColor = ColorTokens.contentColorFor(colors, tertiary);
         long resolvedContentColor = contentColor == 16L ? ((ColorUtils) composer.consume(ThemeTokens.CONTENT_COLOR)).value : contentColor;
         composer.endReplaceableGroup();
         long localContentColor = ((ColorUtils) composer.consume(ThemeTokens.CONTENT_COLOR)).value;
         // The alpha for the selection background depends on theme and content luminance: 0.74
         // when a dark theme has bright content (luminance above 0.5) or a light theme has dark
         // content, otherwise 0.6.
         long selectionBackground = ColorUtils.copyWithAlpha(resolvedContentColor, (((ThemeColors) composer.consume(ColorTokens.THEME_COLORS_KEY)).isDark() ? DpValue.luminance(localContentColor) > 0.5 : DpValue.luminance(localContentColor) < 0.5) ? 0.74F : 0.6F);
         // The highlight alpha is recomputed only when primary, tertiary or the selection
         // background changes; otherwise the remembered pair is reused.
         boolean contrastInputsChanged = composer.changed(primary) | composer.changed(tertiary) | composer.changed(selectionBackground);
         Object rememberedPair = composer.rememberedValue();
         float fullAlpha = 1.0F;
         if (contrastInputsChanged || rememberedPair == empty) {
            long pairPrimary = colors.getPrimary();
            float highAlphaContrast = ContrastUtils.contrastRatio(primary, 0.4F, selectionBackground, tertiary);
            float lowAlphaContrast = ContrastUtils.contrastRatio(primary, 0.2F, selectionBackground, tertiary);
            float alpha = 0.4F;
            // Three cases: contrast of at least 4.5 at alpha 0.4 keeps 0.4; contrast below 4.5
            // even at 0.2 falls back to 0.2; otherwise alpha is searched between 0.2 and 0.4.
            if (!(highAlphaContrast >= 4.5F)) {
               float lower = 0.2F;
               if (!(lowAlphaContrast < 4.5F)) {
                  float upper = 0.4F;
                  // bisect the alpha until the contrast ratio lands just above 4.5
                  for (int step = 0; step < 7; step++) {
                     // ratio is how far the contrast sits above 4.5, in relative terms. A negative
                     // value means contrast is too low, so the upper bound drops to the current
                     // alpha and later alphas get smaller. First step: alpha 0.4 fails, so upper
                     // becomes 0.4 and alpha becomes 0.3.
                     float ratio = ContrastUtils.contrastRatio(primary, alpha, selectionBackground, tertiary) / 4.5F - 1.0F;
                     if (0.0F <= ratio && ratio <= 0.01F) {
                        break;
                     }
                     if (ratio < 0.0F) {
                        upper = alpha;
                     } else {
                        lower = alpha;
                     }
                     alpha = (upper + lower) / 2.0F;
                  }
               } else {
                  alpha = 0.2F;
               }
            }
            long highlight = ColorUtils.copyWithAlpha(primary, alpha);
            ColorPair pair = new ColorPair(pairPrimary, highlight);
            composer.updateRememberedValue(pair);
            rememberedPair = pair;
         }
         ColorPair selectionColors = (ColorPair) rememberedPair;
         ThemeColorsKey colorsKey = ColorTokens.THEME_COLORS_KEY;
         ProvidedValue colorsValue = colorsKey.provides(colors);
         ThemeColorsKey alphaKey = ContentAlphaTokens.contentAlphaKey;
         long currentContentColor = ((ColorUtils) composer.consume(ThemeTokens.CONTENT_COLOR)).value;
         // The content alpha provided is 0.87 unless the theme and content luminance match the
         // same condition that picked 0.74 above, in which case it is 1.0. Content then runs
         // inside a lambda that receives the typography.
         RxByteMathUtils.provideLocals(new ProvidedValue[]{colorsValue,
               alphaKey.provides((((ThemeColors) composer.consume(colorsKey)).isDark() ? !(DpValue.luminance(currentContentColor) > 0.5) : !(DpValue.luminance(currentContentColor) < 0.5)) ? 0.87F : fullAlpha),
               ShapeProvider.LOCAL.provides(indication), CornerShapesKey.LOCAL.provides(cornerShapes), ContentColors.LOCAL.provides(selectionColors), TextStyleDefaults.DEFAULT_FONT_STYLE.provides(typography)},
               ComposableLambdas.composableLambda(496803446, new SwitchLambda2(typography, content, (byte) 14), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      // The restart scope re-invokes this function with the same arguments when state it read
      // changes.
      ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new SheetConfirmListener((byte) 11, changed, themeColors, typography, cornerShapes, content));
      }
   }

   public static final void drawPriceChart(List quotes, String symbol, String latestPrice, Integer precision, boolean interactive, Composer composer, int changed) {
      composer.startRestartGroup(1492817207);
      int dirty;
      // For each parameter whose slot in changed is still unset, the composer compares it with the
      // previous value and sets the upper bit of the slot when it differs and the lower bit when
      // it is the same.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(quotes) : composer.changedInstance(quotes)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(symbol) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.changed(latestPrice) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.changed(precision) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.changed(interactive) ? 16384 : 8192;
      }

      if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 9363) != 9362)) {
         Context context = (Context) composer.consume(LocalContext.CONTEXT);
         LayoutState layoutState = (LayoutState) composer.consume(CompositionLocals.LAYOUT_STATE);
         Object rememberedScope = composer.rememberedValue();
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // The coroutine scope is created once and reused for the lifetime of this composition.
         if (rememberedScope == empty) {
            rememberedScope = EffectCalls.rememberedScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(rememberedScope);
         }

         CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
         PointerHelper pointerHelper = StateHelper.rememberPointerHelper(composer);
         androidx.compose.ui.graphics.layer.GraphicsLayer graphicsLayer = androidx.compose.ui.graphics.GraphicsLayerScopeKt.rememberGraphicsLayer(composer, 0);
         Object rememberedState = composer.rememberedValue();
         if (rememberedState == empty) {
            rememberedState = new ListScrollState();
            composer.updateRememberedValue(rememberedState);
         }

         ListScrollState scrollState = (ListScrollState) rememberedState;
         boolean isTablet = DeviceUtils.isTablet(context);
         int dirtyQuotes = dirty & 14;
         // The updater is rebuilt when latestPrice, quotes or symbol changes, and LaunchedEffect
         // is keyed on the same three values, so a change restarts it with the new inputs.
         boolean updaterChanged = (dirty & 896) == 256
               | (dirtyQuotes == 4 || (dirty & 8) != 0 && composer.changedInstance(quotes))
               | (dirty & 112) == 32;
         Object rememberedUpdater = composer.rememberedValue();
         if (updaterChanged || rememberedUpdater == empty) {
            ChartUpdater chartUpdater = new ChartUpdater(latestPrice, scrollState, quotes, symbol, null);
            composer.updateRememberedValue(chartUpdater);
            rememberedUpdater = chartUpdater;
         }

         androidx.compose.runtime.EffectsKt.LaunchedEffect(quotes, latestPrice, symbol, (Function2) rememberedUpdater, composer, 0);
         List points = scrollState.getItems();
         // Until the scroll state has items, nothing is drawn: the restart group is closed early
         // with a ChartEmptyBlock restart, so the chart composes again when that state changes.
         if (points.isEmpty()) {
            ScopeUpdateScope emptyScope = composer.endRestartGroup();
            if (emptyScope != null) {
               emptyScope.updateScope(new ChartEmptyBlock(quotes, symbol, latestPrice, precision, interactive, changed, (byte) 0));
               return;
            }

            return;
         }

         // Decimals are recomputed only when quotes or the precision argument changes.
         boolean precisionChanged = (dirtyQuotes == 4 || (dirty & 8) != 0 && composer.changed(quotes))
               | (dirty & 7168) == 2048;
         Object rememberedPrecision = composer.rememberedValue();
         if (precisionChanged || rememberedPrecision == empty) {
            int digits;
            if (precision != null) {
               // An explicit precision is clamped to 0..18.
               digits = RangeCoercer.coerceIn(precision, 0, 18);
            } else {
               // widest number of decimals among the quoted prices
               Iterator iterator = quotes.iterator();
               Integer maxScale;
               if (!iterator.hasNext()) {
                  maxScale = null;
               } else {
                  BigDecimal decimal = DecimalParser.parse(((PriceItem) iterator.next()).getPrice());
                  int scale;
                  if (decimal != null) {
                     BigDecimal stripped;
                     // Zero is given scale 0 directly instead of going through stripTrailingZeros.
                     // Prices that do not parse count as scale 0.
                     if (decimal.signum() == 0) {
                        stripped = new BigDecimal(BigInteger.ZERO, 0);
                     } else {
                        stripped = decimal.stripTrailingZeros();
                     }
                     scale = stripped.scale();
                  } else {
                     scale = 0;
                  }
                  maxScale = scale;
                  while (iterator.hasNext()) {
                     BigDecimal nextDecimal = DecimalParser.parse(((PriceItem) iterator.next()).getPrice());
                     int nextScale;
                     if (nextDecimal != null) {
                        BigDecimal stripped;
                        if (nextDecimal.signum() == 0) {
                           stripped = new BigDecimal(BigInteger.ZERO, 0);
                        } else {
                           stripped = nextDecimal.stripTrailingZeros();
                        }
                        nextScale = stripped.scale();
                     } else {
                        nextScale = 0;
                     }
                     Integer candidate = nextScale;
                     if (maxScale.compareTo(candidate) < 0) {
                        maxScale = candidate;
                     }
                  }
               }
               // The widest scale is clamped to 0..10, and an empty quote list gives 2. Example:
               // prices "1.2300", "0.5" and "12" have stripped scales 2, 1 and 0, so decimals is
               // 2.
               digits = maxScale != null ? RangeCoercer.coerceIn(maxScale.intValue(), 0, 10) : 2;
            }
            rememberedPrecision = digits;
            composer.updateRememberedValue(rememberedPrecision);
         }

         int decimals = ((Number) rememberedPrecision).intValue();
         Double parsedPrice;
         double lastPrice;
         // latestPrice wins when it parses; otherwise the close of the last point is used, which
         // exists because points is not empty here.
         if (latestPrice != null && (parsedPrice = DecimalParser.parseDouble(latestPrice)) != null) {
            lastPrice = parsedPrice;
         } else {
            lastPrice = ((PricePoint) CollectionsKt.last(points)).close;
         }

         String lastPriceText = formatDecimal(decimals, lastPrice);
         kotlin.ranges.a visibleRange = scrollState.getVisibleRange();
         int index = visibleRange.d;
         int lastIndex = visibleRange.e;
         double visibleMin = Double.MAX_VALUE;
         double visibleMax = -1.7976931348623157E308D;
         // The loop treats both bounds as inclusive. When the first exceeds the second, the
         // sentinels stay in place and the range check below falls back to 0..1.
         if (index <= lastIndex) {
            while (true) {
               visibleMin = Math.min(visibleMin, ((PricePoint) points.get(index)).low);
               visibleMax = Math.max(visibleMax, ((PricePoint) points.get(index)).high);
               if (index == lastIndex) {
                  break;
               }
               index++;
            }
         }

         // When the window reaches the newest point, the last price is folded in so its level
         // stays inside the plotted range.
         if (lastIndex == points.size() - 1) {
            visibleMin = Math.min(visibleMin, lastPrice);
            visibleMax = Math.max(visibleMax, lastPrice);
         }

         ValueRange targetRange;
         // Flat data gets padding of 0.1% of its magnitude, at least 1e-8: 50..50 becomes
         // 49.95..50.05. Otherwise 8% of the span is added on each side: 100..110 becomes
         // 99.2..110.8.
         if (visibleMin > visibleMax) {
            targetRange = new ValueRange(0.0, 1.0);
         } else if (visibleMax == visibleMin) {
            double padding = Math.max(Math.abs(visibleMax) * 0.001, 1.0E-8D);
            targetRange = new ValueRange(visibleMin - padding, visibleMax + padding);
         } else {
            double padding = (visibleMax - visibleMin) * 0.08;
            targetRange = new ValueRange(visibleMin - padding, visibleMax + padding);
         }

         Boolean scrolling = (Boolean) scrollState.scrolling.getValue();
         boolean isScrolling = scrolling;
         Object rememberedFrom = composer.rememberedValue();
         // The from and to states and the progress animatable start at the first target range and
         // 1.0. They are remembered once and keep their identity across recompositions.
         if (rememberedFrom == empty) {
            rememberedFrom = StateFactory.mutableStateOf(targetRange);
            composer.updateRememberedValue(rememberedFrom);
         }

         MutableState stateFrom = (MutableState) rememberedFrom;
         Object rememberedTo = composer.rememberedValue();
         if (rememberedTo == empty) {
            rememberedTo = StateFactory.mutableStateOf(targetRange);
            composer.updateRememberedValue(rememberedTo);
         }

         MutableState stateTo = (MutableState) rememberedTo;
         Object rememberedAnimatable = composer.rememberedValue();
         if (rememberedAnimatable == empty) {
            rememberedAnimatable = AnimatableFactory.create(1.0F);
            composer.updateRememberedValue(rememberedAnimatable);
         }

         Animatable animatable = (Animatable) rememberedAnimatable;
         // The animation coroutine is rebuilt when scrolling or the target range changes, and
         // LaunchedEffect restarts it under the same keys.
         boolean animationChanged = composer.changedInstance(animatable) | composer.changed(isScrolling) | composer.changed(targetRange);
         Object rememberedAnimation = composer.rememberedValue();
         if (animationChanged || rememberedAnimation == empty) {
            rememberedAnimation = new ViewportAnimationCoroutine(animatable, isScrolling, targetRange, stateFrom, stateTo, null);
            composer.updateRememberedValue(rememberedAnimation);
         }

         androidx.compose.runtime.EffectsKt.LaunchedEffect(targetRange, scrolling, (Function2) rememberedAnimation, composer, 0);
         ValueRange fromRange = (ValueRange) stateFrom.getValue();
         ValueRange toRange = (ValueRange) stateTo.getValue();
         // Both ends are interpolated linearly by the animation progress. Example: from 100..110
         // to 90..120 at progress 0.5 gives 95..115.
         float progress = ((Number) animatable.currentValue()).floatValue();
         double fromStart = fromRange.start;
         double startDelta = toRange.start - fromStart;
         double fraction = progress;
         double fromEnd = fromRange.end;
         double animatedEnd = (toRange.end - fromEnd) * fraction + fromEnd;
         ValueRange animatedRange = new ValueRange(startDelta * fraction + fromStart, animatedEnd);
         // The y labels hold, in order, the highest high over all points, the lowest low over all
         // points, and the last price text. They are recomputed when points, the last price text
         // or decimals change.
         boolean labelsChanged = composer.changed(points) | composer.changed(lastPriceText) | composer.changed(decimals);
         Object rememberedLabels = composer.rememberedValue();
         if (labelsChanged || rememberedLabels == empty) {
            Iterator highIterator = points.iterator();
            if (!highIterator.hasNext()) {
               ErrorHelper.throwNoSuchElement();
               return;
            }

            double maxAllPrice = ((PricePoint) highIterator.next()).high;

            while (highIterator.hasNext()) {
               maxAllPrice = Math.max(maxAllPrice, ((PricePoint) highIterator.next()).high);
            }

            String maxPriceText = formatDecimal(decimals, maxAllPrice);
            Iterator lowIterator = points.iterator();
            if (!lowIterator.hasNext()) {
               ErrorHelper.throwNoSuchElement();
               return;
            }

            double minAllPrice = ((PricePoint) lowIterator.next()).low;

            while (lowIterator.hasNext()) {
               minAllPrice = Math.min(minAllPrice, ((PricePoint) lowIterator.next()).low);
            }

            rememberedLabels = ArrayUtils2.of(new String[]{maxPriceText, formatDecimal(decimals, minAllPrice), lastPriceText});
            composer.updateRememberedValue(rememberedLabels);
         }

         List yLabels = (List) rememberedLabels;
         // A true preference colors rising candles red and falling ones green; the default is
         // green for up and red for down, with the soft variants following the same choice.
         boolean redUp = PreferenceReader.getBoolean(context, "pref_quote_color", false);
         long green = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).green;
         long upColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).red;
         long upSoftColor;
         long downSoftColor;
         long downColor;
         if (redUp) {
            composer.startReplaceableGroup(78325952);
            upSoftColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).redSoft;
            downSoftColor = StringHelpers.colorsInGroup(composer, false, 78329442, composer).greenSoft;
            composer.endReplaceableGroup();
            downColor = green;
         } else {
            composer.startReplaceableGroup(78327106);
            upSoftColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).greenSoft;
            downSoftColor = StringHelpers.colorsInGroup(composer, false, 78330656, composer).redSoft;
            composer.endReplaceableGroup();
            downColor = upColor;
            upColor = green;
         }

         // Grid and axis colors are onSurface at 30% and 70% alpha.
         long gridColor = ColorUtils.copyWithAlpha(((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).onSurface, 0.3F);
         long textColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).onSurface;
         long axisColor = ColorUtils.copyWithAlpha(((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).onSurface, 0.7F);
         long overlayColor = DpValue.colorOf(4030347836L);
         long mutedColor = DpValue.colorOf(4289638066L);
         long white = ColorUtils.WHITE;
         ChartColors chartColors = new ChartColors(upColor, downColor, upSoftColor, downSoftColor, gridColor, textColor, axisColor, overlayColor, mutedColor, white);
         String titleLabel = StringResources.string(2132017305, composer);
         String openLabel = StringResources.string(2132017302, composer);
         String highLabel = StringResources.string(2132017303, composer);
         String lowLabel = StringResources.string(2132017304, composer);
         String closeLabel = StringResources.string(2132017435, composer);
         CandleLabels labels = new CandleLabels(titleLabel, openLabel, highLabel, lowLabel, closeLabel);
         // Axis labels use the onSurface text color at 11sp.
         long labelSize = SpUnits.sp(11);
         TextStyle labelStyle = TextStyleSpecs.of(textColor, labelSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
         // ChartBody fills both dimensions and receives every value computed above, including the
         // animated range, decimals and the remembered scroll and layer state.
         ChartContainer.render(
            DimensionHelper.fillBoth, null, ComposableLambdas.composableLambda(2076463393, new ChartBody(layoutState, scrollState, isTablet, interactive, coroutineScope, pointerHelper, context, animatedRange, symbol, decimals, lastPrice, lastPriceText, chartColors, labels, graphicsLayer, labelStyle, yLabels), composer), composer, 3078
         );
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.updateScope(new ChartEmptyBlock(quotes, symbol, latestPrice, precision, interactive, changed, (byte) 1));
      }
   }

   public static EmojiConfig findEmojiFontConfig(Context context) {
      TaggedFactory factory;
      // On API 28 and above a different factory reads the package signatures.
      if (Build.VERSION.SDK_INT >= 28) {
         factory = new ApiTaggedFactory((byte) 21);
      } else {
         factory = new TaggedFactory((byte) 21);
      }

      PackageManager packageManager = context.getPackageManager();
      ViewFinder.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
      Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
      // Only content providers that answer the emoji font intent action are considered.
      Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
      ProviderInfo provider = null;

      // first provider that belongs to a system app
      while (iterator.hasNext()) {
         ProviderInfo candidate = iterator.next().providerInfo;
         if (candidate == null) {
            continue;
         }

         ApplicationInfo applicationInfo = candidate.applicationInfo;
         // Bit 1 of the flags is ApplicationInfo.FLAG_SYSTEM, so providers from non-system apps
         // are skipped.
         if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
            provider = candidate;
            break;
         }
      }

      FontRequest request;
      if (provider != null) {
         try {
            String authority = provider.authority;
            String packageName = provider.packageName;
            Signature[] signatures = factory.getSignatures(packageManager, packageName);
            List certificates = new ArrayList();
            int length = signatures.length;

            // The signatures are gathered into one certificate set, wrapped in a single-element
            // list for the font request.
            for (int index = 0; index < length; ++index) {
               certificates.add(signatures[index].toByteArray());
            }

            request = new FontRequest(authority, packageName, "emojicompat-emoji-font", null, null, Collections.singletonList(certificates));
         } catch (PackageManager.NameNotFoundException e) {
            Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            request = null;
         }
      } else {
         request = null;
      }

      return request != null ? new EmojiConfig(new EmojiCompatLoader(context, request)) : null;
   }

   public static final float mapValueToOffset(float bottom, ValueRange range, double span, float height, double value) {
      // Values grow upward from bottom by their share of the span. Example: bottom 500, start 90,
      // span 30, height 300 and value 105 give 500 - 150 = 350.
      return bottom - (float) ((value - range.start) / span * height);
   }

   public static final String formatTimestamp(long time, String interval) {
      // timestamps below this bound are in seconds
      if (time < 1000000000000L) {
         time *= 1000L;
      }

      ZoneRef zone = ZoneRef.systemDefault();
      // Interval keys are matched case-insensitively. The listed intraday intervals show month,
      // day and time; every other key shows the full date.
      String key = interval.toLowerCase(Locale.ROOT);
      String pattern;
      switch (key) {
         case "1h":
         case "1m":
         case "4h":
         case "5m":
         case "15m":
            pattern = "MM-dd HH:mm";
            break;
         default:
            pattern = "yyyy-MM-dd";
            break;
      }

      Object result;
      try {
         TimePoint instant = TimePoint.ofEpochMilli(time);
         LocalTimestamp dateTime = LocalTimestamp.ofInstant(instant, zone);
         result = DatePattern.ofPattern(pattern).format(dateTime);
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      // Any failure while converting or formatting yields "--" instead of an exception.
      return (String) (result instanceof FailureResult ? "--" : result);
   }

   public static final String formatDecimal(int decimals, double value) {
      Object result;
      try {
         String pattern = decimals == 0 ? ",##0" : ",##0." + kotlin.text.a.p(decimals, "0");
         // The value is rounded half-up to the requested decimals before grouping. Example in an
         // English locale: decimals 0 and 1234.5 give "1,235". NaN or infinity throw in the
         // BigDecimal constructor and end up as "--".
         result = new DecimalFormat(pattern).format(new BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP));
      } catch (Throwable e) {
         result = new FailureResult(e);
      }

      return (String) (result instanceof FailureResult ? "--" : result);
   }

   public static final long averageSelectedSizes(TouchEventState state) {
      // Returns 0L when no pointer is selected, which also avoids dividing by zero.
      ArrayList selected = filterSelected(state);
      if (selected.isEmpty()) {
         return 0L;
      }

      double sumY = 0.0;
      double sumX = 0.0;
      for (Constraints pointer : (ArrayList<Constraints>) selected) {
         // The high 32 bits of size hold the width as float bits, and the low 32 bits hold the
         // height.
         sumX += (double) Float.intBitsToFloat((int) (pointer.size >> 32));
      }

      float avgWidth = (float) sumX / selected.size();
      for (Constraints pointer : (ArrayList<Constraints>) selected) {
         sumY += (double) Float.intBitsToFloat((int) (pointer.size & 4294967295L));
      }

      float avgHeight = (float) sumY / selected.size();
      // The averages are packed back as two float bit patterns. Example: selected sizes 10x4 and
      // 20x8 give width 15 in the high half and height 6 in the low half.
      return (long) Float.floatToRawIntBits(avgWidth) << 32 | Float.floatToRawIntBits(avgHeight) & 4294967295L;
   }

   /**
    * Keeps the selected pointers in their original order. The result is a new list that callers
    * can read without touching state.pointers.
    */
   public static final ArrayList filterSelected(TouchEventState state) {
      Iterable pointers = state.pointers;
      ArrayList selected = new ArrayList();

      for (Object element : pointers) {
         if (((Constraints) element).selected) {
            selected.add(element);
         }
      }

      return selected;
   }

   /**
    * Same scheme as averageSelectedSizes, applied to the packed offsets; no selection gives 0L.
    */
   public static final long averageSelectedOffsets(TouchEventState state) {
      ArrayList selected = filterSelected(state);
      if (selected.isEmpty()) {
         return 0L;
      }

      double sumY = 0.0;
      double sumX = 0.0;
      for (Constraints pointer : (ArrayList<Constraints>) selected) {
         sumX += (double) Float.intBitsToFloat((int) (pointer.offset >> 32));
      }

      float avgX = (float) sumX / selected.size();
      for (Constraints pointer : (ArrayList<Constraints>) selected) {
         sumY += (double) Float.intBitsToFloat((int) (pointer.offset & 4294967295L));
      }

      float avgY = (float) sumY / selected.size();
      // The average x goes in the high 32 bits and the average y in the low 32 bits as raw float
      // bits.
      return (long) Float.floatToRawIntBits(avgX) << 32 | Float.floatToRawIntBits(avgY) & 4294967295L;
   }

   /**
    * Returns true once the swap succeeds. Returns false only after the field is seen to hold
    * something other than expected, so a compareAndSet that fails while the value still matches is
    * tried again.
    */
   public static boolean compareAndSetWithRetry(
      AtomicReferenceFieldUpdater updater, AtomicHolder target, Object expected, Object value
   ) {
      // retry while the field still holds the expected value
      do {
         if (updater.compareAndSet(target, expected, value)) {
            return true;
         }
      } while (updater.get(target) == expected || updater.get(target) == expected);
      return false;
   }
}
