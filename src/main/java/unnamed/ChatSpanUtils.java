/*
 * Provides static helpers for chat text and records. One is a Compose account section with a title
 * row, a clickable icon and two labeled items. Others turn a Drawable into a bitmap copy or tint
 * it, and put a color, size or locale span over one start-to-end range of a Spannable. The rest
 * build a links URI for a record, replace a nested timestamp, choose a display name and test URL
 * schemes. The helpers share no state and need no call order, and subclasses supply a count and
 * two indexed item lookups.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public abstract class ChatSpanUtils {
  /**
   * Emits a full-width padded column holding a row (title plus icon button) and then two labeled
   * items. dirty adds two bits per callback to the caller's flags: 4, 32 or 256 when the composer
   * reports that instance changed, and 2, 16 or 128 otherwise. shouldExecute then decides from
   * these bits whether the body runs or the group is skipped.
   */
  public static final void AccountSection(final Function0 onIconClick, final Function0 onFirstItemClick, final Function0 onSecondItemClick, final Composer composer, final int changed) {
    composer.startRestartGroup(-255016628);
    final int dirty = changed | (composer.changedInstance(onIconClick) ? 4 : 2) | (composer.changedInstance(onFirstItemClick) ? 32 : 16) | (composer.changedInstance(onSecondItemClick) ? 256 : 128);
    if (ComposerHelper.shouldExecute(composer, dirty & 0x1, (dirty & 0x93) != 0x92)) {
      final Modifier base = Modifier.Companion;
      final Modifier fullWidth = LayoutModifiers.fillMaxWidthFraction(base, 1.0f);
      final ProvidableCompositionLocal defaultTheme = ThemeDefaults.defaultTheme;
      final Modifier columnModifier = ColorPacking.u(ColorPacking.s(PaddingModifiers.c(fullWidth, ((ColorScheme2)composer.consume(defaultTheme)).k, uvo.a), 20.0f, 0.0f, 2), 0.0f, 24.0f, 0.0f, 20.0f, 5);
      final androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.c, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
      final int hash = composer.getCompoundKeyHash();
      final TerminalUpContentRecord terminalUpContentRecord = composer.getCurrentCompositionLocalMap();
      final Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
      // createNode runs on first composition and useNode when an existing node is reused. The
      // apply keys that follow then write the measure policy, composition locals, key hash and
      // modifier onto that node.
      composer.startReusableNode();
      final boolean inserting = composer.getInserting();
      final v39 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      if (inserting) {
        composer.createNode(nodeFactory);
      }
      else {
        composer.useNode();
      }
      final jm3 setMeasurePolicy = ComposeKeys.x;
      ComposerHelper.e(composer, columnPolicy, setMeasurePolicy);
      final jm3 setLocals = ComposeKeys.w;
      ComposerHelper.e(composer, terminalUpContentRecord, setLocals);
      final Integer hashValue = hash;
      final jm3 setHash = ComposeKeys.y;
      ComposerHelper.e(composer, hashValue, setHash);
      ComposerHelper.d(composer);
      final jm3 setModifier = ComposeKeys.v;
      ComposerHelper.e(composer, wrapped, setModifier);
      final Modifier rowModifier = LayoutModifiers.fillMaxWidthFraction(base, 1.0f);
      final androidx.compose.ui.Alignment.Vertical horizontal_CENTER = androidx.compose.ui.Alignment.Companion.getCenterVertically();
      final androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.a(ArrangementTop.a, horizontal_CENTER, composer, 48);
      final int hash2 = composer.getCompoundKeyHash();
      final TerminalUpContentRecord terminalUpContentRecord2 = composer.getCurrentCompositionLocalMap();
      final Modifier wrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      }
      else {
        composer.useNode();
      }
      ComposerHelper.e(composer, rowPolicy, setMeasurePolicy);
      ComposerHelper.e(composer, terminalUpContentRecord2, setLocals);
      mp2.s(hash2, composer, setHash, composer);
      ComposerHelper.e(composer, wrapped2, setModifier);
      final String title = StringResources.string(2132018009, composer);
      final long titleColor = ((ColorScheme2)composer.consume(defaultTheme)).c;
      final long titleSize = SpUnits.f(18);
      final long lineHeight = SpUnits.f(21);
      final androidx.compose.ui.text.font.FontWeight weight = FontStyles.s;
      // LayoutWeightElement(1, true) gives the title the row width left over after the icon.
      TextComposables.text(title, new LayoutWeightElement(1.0f, true), titleColor, titleSize, weight, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 130000);
      final uqd icon = PainterResources.d(2131231716, 0, composer);
      final long tint = Color2.j;
      ImageComposable.a(icon, null, ClickableModifiers.b(BackgroundModifiers.c(LayoutModifiers.paddingAllRounded(base, 26.0f), ClipShapes.a), false, null, null, onIconClick, 15), tint, composer, 3128, 0);
      BuilderAppender.u(composer, true, base, 20.0f, composer);
      // The shifts move each callback's bits into the slot DrawLabeledItem reads.
      // onFirstItemClick's 16 or 32, shifted left by 12, become 0x10000 or 0x20000, and
      // onSecondItemClick's 128 or 256, shifted left by 9, land on the same values. 0x70000 keeps
      // only that slot, and 0x6000 is added as a fixed flag.
      Composables.DrawLabeledItem(2131232206, dirty << 12 & 0x70000 | 0x6000, 8, composer, StringResources.string(2132020121, composer), StringResources.string(2132019384, composer), null, onFirstItemClick, true);
      Composables.DrawLabeledItem(2131231893, dirty << 9 & 0x70000 | 0x6000, 8, composer, BuilderAppender.i(10.0f, 2132019385, composer, composer, base), StringResources.string(2132019386, composer), null, onSecondItemClick, true);
      Helpers.r(base, 40.0f, composer, true);
    }
    else {
      composer.skipToGroupEnd();
    }
    // When a scope comes back, it gets a lambda that calls this function again with the same
    // callbacks and the original changed flags, so the section can recompose by itself.
    final androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new v2b(onIconClick, onFirstItemClick, onSecondItemClick, changed, (byte) 1));
    }
  }

  /**
   * Draws the drawable into a new ARGB_8888 bitmap of exactly width by height and wraps it in a
   * BitmapDrawable with the context's resources. If either size is null, the same drawable is
   * returned. setBounds also changes the bounds of the passed drawable, and a zero or negative
   * size makes Bitmap.createBitmap throw.
   */
  public static final Drawable rasterizeDrawable(Drawable drawable, final Context context, final Integer width, final Integer height) {
    if (width != null && height != null) {
      final Bitmap bitmap = Bitmap.createBitmap(width.intValue(), height.intValue(), Bitmap.Config.ARGB_8888);
      final Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, width.intValue(), height.intValue());
      drawable.draw(canvas);
      drawable = new BitmapDrawable(context.getResources(), bitmap);
    }
    return drawable;
  }

  /**
   * Branches on the kind that i2j.b reads from the packed size. For the first kind it returns
   * density.S(size), unless density.q0() exceeds 1.05; then it divides the size's i2j.c value by
   * that of density.v(scale) and multiplies by scale. For the second kind it returns scale times
   * the value, e.g. 1.5 and 12 give 18. Any other kind yields Float.NaN, which callers must check.
   */
  public static final float resolveFontSizePx(final long size, final float scale, final androidx.compose.ui.unit.Density density) {
    final long b = i2j.b(size);
    float n3;
    if (j2j.a(b, 4294967296L)) {
      if (!(density.q0() > 1.05)) {
        return density.S(size);
      }
      final long v = density.v(scale);
      n3 = i2j.c(size) / i2j.c(v) * scale;
    }
    else {
      if (!j2j.a(b, 8589934592L)) {
        return Float.NaN;
      }
      n3 = scale * i2j.c(size);
    }
    return n3;
  }

  /**
   * Adds no span when the packed color equals 16L; any other value is converted by ColorPacking.v.
   */
  public static final void applyForegroundColor(final Spannable spannable, final long color, final int start, final int end) {
    if (color != 16L) {
      spannable.setSpan((Object)new ForegroundColorSpan(ColorPacking.v(color)), start, end, 33);
    }
  }

  /**
   * The first kind becomes an AbsoluteSizeSpan in pixels from density.S, and the second a
   * RelativeSizeSpan, where 1.5 makes the text half again as large. Any other kind adds no span.
   */
  public static final void applyFontSize(final Spannable spannable, final long size, final androidx.compose.ui.unit.Density density2, final int start, final int end) {
    final long b = i2j.b(size);
    if (j2j.a(b, 4294967296L)) {
      spannable.setSpan((Object)new AbsoluteSizeSpan(MathUtils.b(density2.S(size)), false), start, end, 33);
    }
    else if (j2j.a(b, 8589934592L)) {
      spannable.setSpan((Object)new RelativeSizeSpan(i2j.c(size)), start, end, 33);
    }
  }

  /**
   * Collects field a of each entry in toolbarCallbacks.d, in order, into a LocaleList spanning
   * start to end, and adds nothing for a null argument. LocaleList throws on duplicate or null
   * locales.
   */
  public static final void applyLocales(final Spannable spannable, final ToolbarCallbacks toolbarCallbacks, final int start, final int end) {
    if (toolbarCallbacks != null) {
      final ArrayList list = new ArrayList<>(CollectionSizes.q(toolbarCallbacks, 10));
      for (final fka locale : (List<fka>) toolbarCallbacks.d) {
        list.add(locale.a);
      }
      final Locale[] array = (Locale[]) list.toArray(new Locale[0]);
      final Locale[] copy = Arrays.copyOf(array, array.length);
      spannable.setSpan((Object)new LocaleSpan(new LocaleList(copy)), start, end, 33);
    }
  }

  /**
   * Sets a single-color tint from the ARGB int; null leaves the current tint.
   */
  public static final void applyTint(final Drawable drawable, final Integer value) {
    if (value != null) {
      drawable.setTintList(ColorStateList.valueOf(value.intValue()));
    }
  }

  /**
   * Builds base/links/<visibility>/<path> on the URI from tdp.f. The path is P(), or O() when P()
   * is empty. Visibility 1 gives public, 2 gives private (j = 1), and every other value, 0
   * included, gives public_3p. appendPath encodes each segment, so a slash inside the path stays
   * within one segment.
   */
  public static Uri buildLinksUri(final Context context, final Preferences preferences, final ryn record) {
    String path;
    if (!record.P().isEmpty()) {
      path = record.P();
    }
    else {
      path = record.O();
    }
    final int visibility = record.x();
    final Uri.Builder builder = tdp.f(context, preferences).buildUpon().appendPath("links").build().buildUpon();
    final int j = visibility - 1;
    String s;
    if (j != 0) {
      if (j != 1) {
        s = "public_3p";
      }
      else {
        s = "private";
      }
    }
    else {
      s = "public";
    }
    return builder.appendPath(s).build().buildUpon().appendPath(path).build();
  }

  /**
   * Rebuilds from the inside out: it writes the timestamp into a builder of record.G(), builds
   * that, sets it into a builder made from record, and returns the built result.
   */
  public static ryn withTimestamp(final ryn record, final long timestamp) {
    final BaseAction2 baseAction2 = (ayn) record.G().f();
    baseAction2.b();
    eyn.C((eyn) baseAction2.e, timestamp);
    final eyn metadata = (eyn) baseAction2.l();
    final oyn builder = (oyn) record.f();
    builder.o(metadata);
    return (ryn) builder.l();
  }

  public static String getDisplayName(final DownloadSource downloadSource) {
    if (hasSpecialProperty(downloadSource)) {
      return downloadSource.B();
    }
    return downloadSource.A();
  }

  /**
   * True only when M() holds and some EventMessage in x().w() reports isTsn(). It stops at the
   * first match, and an empty list gives false.
   */
  public static boolean hasSpecialProperty(final DownloadSource downloadSource) {
    if (downloadSource.M()) {
      final Iterator iterator = downloadSource.x().w().iterator();
      while (iterator.hasNext()) {
        if (((EventMessage)iterator.next()).isTsn()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * False whenever v() is false; otherwise true unless an item of S() has s() other than 2, so an
   * empty S() gives true.
   */
  public static boolean allSubitemsTypeTwo(final ryn record) {
    if (record.v()) {
      final Iterator iterator = record.S().iterator();
      while (iterator.hasNext()) {
        if (((DownloadSource)iterator.next()).s() != 2) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public static boolean isFileOrAsset(final DownloadSource downloadSource) {
    return matchesScheme(downloadSource.E(), uym.v(2, "file", "asset"));
  }

  /**
   * Takes the text before the first colon and accepts it if it equals any candidate, with case
   * ignored only for ASCII letters. An empty string returns false without logging; a string with
   * no colon is logged and returns false.
   */
  public static boolean matchesScheme(final String s, final uym schemes) {
    if (!s.isEmpty()) {
      final int index = s.indexOf(58);
      if (index < 0) {
        Logger3.i(IntArrayMath.formatLenient("Invalid url: %s", s));
        return false;
      }
      final String substring = s.substring(0, index);
      final Iterator iterator = schemes.j();
      candidates:
      while (iterator.hasNext()) {
        final String s2 = (String) iterator.next();
        final int length = substring.length();
        if (substring == s2) {
          return true;
        }
        if (length != s2.length()) {
          continue;
        }
        // ASCII letters compare case-insensitively, anything else must match exactly
        for (int n = 0; n < length; n++) {
          final char char1 = substring.charAt(n);
          final char char2 = s2.charAt(n);
          if (char1 != char2) {
            // OR-ing 0x20 lowers an ASCII capital, and subtracting 'a' as a char wraps anything
            // below 'a' to a large value, so only letters fall in 0 to 25. For example F and f
            // both give 5 and match, while - against _ wraps past 0x1a and drops the candidate.
            final char value = (char)((char1 | ' ') - 'a');
            if (value >= '\u001a' || value != (char)((char2 | ' ') - 'a')) {
              continue candidates;
            }
          }
        }
        return true;
      }
    }
    return false;
  }

  public abstract int getCount();

  public abstract IconSection getPrimaryItem(final int p0);

  public abstract IconSection getSecondaryItem(final int p0);
}
