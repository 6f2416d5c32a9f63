/*
 * Holds several independent static helpers. renderPlanItem builds a Compose column for a Plan: an
 * icon, a title and a subtitle, with both texts picked from string resources by the plan's
 * switch-map value. encodeType and its helpers turn web3j ABI types into hex text made of 32-byte
 * words; dynamic values go after a head of offsets, and nested members recurse back through
 * encodeType. drawPath replays a list of path segments into an Android Path, carrying the pen
 * position, subpath start and last control point from one segment to the next, and hands
 * elliptical arcs to appendArc, which splits them into cubic Bezier curves. decodeBase36 turns
 * base-36 text into bytes.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.graphics.Path;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import one.mixin.android.vo.Plan;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Array;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.Bytes;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.NumericType;
import org.web3j.abi.datatypes.StaticArray;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.Ufixed;
import org.web3j.abi.datatypes.Uint;
import org.web3j.abi.datatypes.Utf8String;
import org.web3j.abi.datatypes.primitive.PrimitiveType;

public abstract class PlanRenderer {

   /**
    * Each style is a static final field, so every use shares one ComposableLambda instance; the
    * two differ only in key and in the byte given to PlanStyleLambda.
    */
   public static final ComposableLambda PlanTitleStyle = new ComposableLambdaImpl(-1902165443, false, new PlanStyleLambda((byte) 14));
   public static final ComposableLambda PlanSubtitleStyle = new ComposableLambdaImpl(1005029364, false, new PlanStyleLambda((byte) 15));

   /**
    * Works like a composable that takes its Composer and change flags i explicitly; the whole body
    * runs inside one restart group, so it can be skipped or re-run on its own.
    */
   public static final void renderPlanItem(Plan plan, ComposerImpl composer, int i) {
      // Calling getClass on a null plan throws NullPointerException before any group is started.
      plan.getClass();
      composer.startRestartGroup(1309558103);
      // Bit value 4 marks the plan as changed and 2 as unchanged, merged with the caller's flags.
      // For example, an unchanged plan with i = 0 gives dirty 2, so the second argument to
      // shouldCompose is false.
      int dirty = (composer.changed(plan.ordinal()) ? 4 : 2) | i;
      if (composer.shouldCompose(dirty & 1, (dirty & 3) != 2)) {
         // Both switches index the same switch map by ordinal, so the title and subtitle always
         // come from the same case; a plan whose mapped value is not 1, 2 or 3 gets two empty
         // strings.
         int[] switchMap = PlanWhenMappings.$SwitchMap$one$mixin$android$vo$Plan;
         int planCase = switchMap[plan.ordinal()];
         String stringResource;
         String stringResource2;
         switch (planCase) {
            case 1:
               stringResource = LoadingIndicator.groupedStringResource(composer, 59922055, 2132019368, composer, false);
               break;
            case 2:
               stringResource = LoadingIndicator.groupedStringResource(composer, 59924325, 2132019379, composer, false);
               break;
            case 3:
               stringResource = LoadingIndicator.groupedStringResource(composer, 59926698, 2132019382, composer, false);
               break;
            default:
               // Even with no string to load, this branch opens and closes a group, so every
               // branch of the conditional leaves a group in the slot table.
               composer.startReplaceableGroup(1857793575);
               composer.endReplaceableGroup(false);
               stringResource = "";
               break;
         }
         switch (switchMap[plan.ordinal()]) {
            case 1:
               stringResource2 = LoadingIndicator.groupedStringResource(composer, 59930995, 2132019369, composer, false);
               break;
            case 2:
               stringResource2 = LoadingIndicator.groupedStringResource(composer, 59933649, 2132019380, composer, false);
               break;
            case 3:
               stringResource2 = LoadingIndicator.groupedStringResource(composer, 59936406, 2132019383, composer, false);
               break;
            default:
               composer.startReplaceableGroup(1858106055);
               composer.endReplaceableGroup(false);
               stringResource2 = "";
               break;
         }
         androidx.compose.ui.Modifier modifierBuilder = Modifier.Companion;
         Modifier fillWidth = LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0F);
         ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
         // The padding is chained after the background, so the background covers the padded area
         // and only the children are inset.
         Modifier padding = PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(fillWidth, ((ColorScheme2) composer.consume(themeLocal)).primaryText, ((ColorScheme2) composer.consume(themeLocal)).secondaryText, 0.0F, 12), 16.0F, 0.0F, 2), 0.0F,
               24.0F, 0.0F, 34.0F, 5);
         androidx.compose.ui.Alignment.Horizontal horizontal = ComposeEnumHelper.VERTICAL_CENTER;
         // The children are stacked from the top, and the column aligns them horizontally by
         // ComposeEnumHelper.VERTICAL_CENTER.
         MeasurePolicy rememberCached = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, horizontal, composer, 48);
         int hashCodeOfKey = Long.hashCode(composer.compositionKey);
         CompositionContext rememberCompositionContext = composer.rememberCompositionContext();
         Modifier rememberWrapped = LayoutUtils2.rememberWrapped(composer, padding);
         DefaultHolder.DEFAULT.getClass();
         // A new layout node is created only while inserting; on recomposition the existing node
         // is reused, and the setters below update its properties in place.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Constructor);
         } else {
            composer.useNode();
         }
         // The measure policy, composition context, composition id and modifier are written onto
         // the node before its children are emitted.
         NodeUpdater.set(composer, rememberCached, ComposeKeys.MEASURE_POLICY);
         NodeUpdater.set(composer, rememberCompositionContext, ComposeKeys.COMPOSITION_CONTEXT);
         NodeUpdater.set(composer, hashCodeOfKey, ComposeKeys.COMPOSITION_ID);
         NodeUpdater.updateValueHolder(composer);
         NodeUpdater.set(composer, rememberWrapped, ComposeKeys.MODIFIER);
         // The mask 14 keeps only the plan's own change bits from dirty, so the icon sees the same
         // changed state for plan as this call.
         PlanIcons.showPlanIconByType(plan, LayoutModifiers.paddingAll(modifierBuilder, 70.0F), composer, (dirty & 14) | 48);
         LoadingIndicator.spacer(composer, LayoutModifiers.height(modifierBuilder, 12.0F));
         // The title is 18sp bold in the theme's title colour; the subtitle below is 14sp in the
         // subtitle colour, 8 units lower.
         TextComposables.text(stringResource, null, ((ColorScheme2) composer.consume(themeLocal)).title, SpUnits.sp(18), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
               199680, 0, 131026);
         LoadingIndicator.spacer(composer, LayoutModifiers.height(modifierBuilder, 8.0F));
         long sp = SpUnits.sp(14);
         TextComposables.text(stringResource2, null, ((ColorScheme2) composer.consume(themeLocal)).subtitle, sp, null, null, 0L, new TextStyleFactory(3), 0L, 0, false, 0, 0, null, null, composer, 3072,
               0, 130546);
         composer.endReplaceableGroup(true);
      } else {
         // Reached when shouldCompose declines; the previous output of this group is kept
         // unchanged.
         composer.skipToGroupEnd();
      }
      androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      // endRestartGroup gives null when no restart scope is needed; otherwise the scope keeps the
      // plan and flags so it can run again with the same arguments.
      if (endRestartGroup != null) {
         endRestartGroup.block = new PlanActionLambda(plan, i, (byte) 0);
      }
   }

   // Leading '0' characters of the base-36 text are kept as leading zero bytes.
   public static byte[] decodeBase36(String str) {
      // BigInteger parses the whole text, so empty or non-base-36 text throws
      // NumberFormatException; leading zeros disappear from the number, which is why they are
      // counted separately.
      byte[] byteArray = new BigInteger(str, 36).toByteArray();
      // Counts leading '0' characters. For example, "00z" parses to 35, which is one byte 0x23,
      // and i ends at 2, giving {0, 0, 0x23}.
      int i = 0;
      while (true) {
         if (i >= str.length()) {
            i = str.length();
            break;
         } else if (str.charAt(i) != '0') {
            break;
         } else {
            i++;
         }
      }
      // The number's bytes are placed after i leading bytes, which start as zero.
      byte[] result = new byte[(byteArray.length + i)];
      System.arraycopy(byteArray, 0, result, i, byteArray.length);
      return result;
   }

   // Approximates an elliptical arc from (x0, y0) to (x1, y1) with cubic Bezier segments.
   public static final void appendArc(PathWrapper pathWrapper, double x0, double y0, double x1, double y1, double rx, double ry, double thetaDegrees, boolean largeArc, boolean sweep) {
      double thetaRadians = thetaDegrees / 180.0 * 3.141592653589793;
      double cosTheta = Math.cos(thetaRadians);
      double sinTheta = Math.sin(thetaRadians);
      // Rotating both end points by -theta and dividing by the radii turns the ellipse into a unit
      // circle in this primed space.
      double x0p = (y0 * sinTheta + x0 * cosTheta) / rx;
      double y0p = (y0 * cosTheta + -x0 * sinTheta) / ry;
      double x1p = (y1 * sinTheta + x1 * cosTheta) / rx;
      double y1p = (y1 * cosTheta + -x1 * sinTheta) / ry;
      double dx = x0p - x1p;
      double dy = y0p - y1p;
      double midX = (x0p + x1p) / 2.0;
      double midY = (y0p + y1p) / 2.0;
      // Squared chord length in unit-circle space; when it is 0 the end points coincide and
      // nothing is appended.
      double distSquared = dy * dy + dx * dx;
      if (distSquared != 0.0) {
         // The squared distance from the chord midpoint to the circle centre, divided by d
         // squared, is 1/d^2 - 1/4. It is negative exactly when the chord is longer than the unit
         // circle's diameter of 2.
         double discriminant = 1.0 / distSquared - 0.25;
         if (discriminant < 0.0) {
            // Radii are too small to reach the end point: scale them up and retry.
            double scale = (float) (Math.sqrt(distSquared) / 1.99999);
            appendArc(pathWrapper, x0, y0, x1, y1, rx * scale, ry * scale, thetaDegrees, largeArc, sweep);
            return;
         }
         double root = Math.sqrt(discriminant);
         // The vector (dy, -dx) times root points from the midpoint to the centre and has length
         // sqrt(1 - d^2/4).
         double offsetY = dx * root;
         double offsetX = root * dy;
         double centerX;
         double centerY;
         // Two unit circles pass through both points; equal largeArc and sweep flags pick the
         // centre on one side of the chord, and unequal flags pick the other.
         if (largeArc == sweep) {
            centerX = midX - offsetX;
            centerY = midY + offsetY;
         } else {
            centerX = midX + offsetX;
            centerY = midY - offsetY;
         }
         double startAngle = Math.atan2(y0p - centerY, x0p - centerX);
         double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - startAngle;
         // When the raw angle difference runs against the requested direction, a full turn is
         // added or removed. For example, sweep true with a difference of -pi/2 becomes 3pi/2.
         if (sweep != sweepAngle >= 0.0) {
            if (sweepAngle > 0.0) {
               sweepAngle -= 6.283185307179586;
            } else {
               sweepAngle += 6.283185307179586;
            }
         }
         // Multiplying by the radii and rotating by theta undoes the earlier transform, which puts
         // the centre back into path coordinates.
         double scaledCenterX = centerX * rx;
         double scaledCenterY = centerY * ry;
         double arcCenterX = scaledCenterX * cosTheta - scaledCenterY * sinTheta;
         double arcCenterY = scaledCenterY * cosTheta + scaledCenterX * sinTheta;
         // Each segment spans at most 45 degrees: a 180-degree sweep gives 4 segments, and a
         // 100-degree sweep gives ceil(2.22) = 3.
         int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
         double cosRotation = Math.cos(thetaRadians);
         double sinRotation = Math.sin(thetaRadians);
         double cosStart = Math.cos(startAngle);
         double sinStart = Math.sin(startAngle);
         double negRx = -rx;
         double negRxCos = negRx * cosRotation;
         double rySin = ry * sinRotation;
         double negRxSin = negRx * sinRotation;
         double ryCos = ry * cosRotation;
         double segmentAngle = sweepAngle / segments;
         // derivX and derivY are the derivative of E(eta) = centre + R(theta)(rx cos eta, ry sin
         // eta) at the current start angle; the loop reuses them as the outgoing tangent.
         double derivX = negRxCos * sinStart - rySin * cosStart;
         int segment = 0;
         double derivY = cosStart * ryCos + sinStart * negRxSin;
         while (segment < segments) {
            double endAngle = startAngle + segmentAngle;
            double sinEnd = Math.sin(endAngle);
            double cosEnd = Math.cos(endAngle);
            double endX = rx * cosRotation * cosEnd + arcCenterX - rySin * sinEnd;
            double endY = ryCos * sinEnd + (rx * sinRotation * cosEnd + arcCenterY);
            double endDerivX = negRxCos * sinEnd - rySin * cosEnd;
            double endDerivY = cosEnd * ryCos + sinEnd * negRxSin;
            double delta = endAngle - startAngle;
            double tanHalf = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // alpha = sin(delta)(sqrt(4 + 3 tan^2(delta/2)) - 1)/3 scales the tangents: the first
            // control point is start + alpha E'(start), and the second is end - alpha E'(end).
            double alpha = (Math.sqrt(tanHalf * 3.0 * tanHalf + 4.0) - 1.0) * sinDelta / 3.0;
            pathWrapper.cubicTo((float) (derivX * alpha + x0), (float) (derivY * alpha + y0), (float) (endX - alpha * endDerivX),
                  (float) (endY - alpha * endDerivY), (float) endX, (float) endY);
            // The segment's end point and tangent become the next segment's start, so consecutive
            // cubics join without a kink.
            x0 = endX;
            segment++;
            startAngle = endAngle;
            derivY = endDerivY;
            derivX = endDerivX;
            y0 = endY;
         }
      }
   }

   // ABI-encodes a web3j type as a hex string.
   public static String encodeType(Type<?> type) {
      String encoded;
      int previousLength;
      if (type instanceof NumericType) {
         return encodeNumeric((NumericType) type);
      }
      if (type instanceof Address) {
         // An address is encoded exactly like its unsigned integer value.
         return encodeNumeric(((Address) type).toUint());
      }
      if (type instanceof Bool) {
         Bool bool = (Bool) type;
         byte[] word = new byte[32];
         if (bool.getValue()) {
            // True sets only the last byte of the word, so it encodes as 31 zero bytes followed by
            // 01.
            word[31] = 1;
         }
         return HexUtils.toHexString(32, false, word);
      } else if (type instanceof Bytes) {
         byte[] value = ((Bytes) type).getValue();
         int length = value.length;
         // Fixed bytes are zero-padded on the right up to a multiple of 32. For example, 5 bytes
         // get 27 zeros; 32 bytes stay as they are, and 0 bytes give empty text.
         if (length % 32 != 0) {
            byte[] padded = new byte[((32 - (length % 32)) + length)];
            System.arraycopy(value, 0, padded, 0, length);
            value = padded;
         }
         return HexUtils.toHexString(value.length, false, value);
      } else if (type instanceof DynamicBytes) {
         return encodeDynamicBytes((DynamicBytes) type);
      } else {
         if (type instanceof Utf8String) {
            // Strings are encoded as their UTF-8 bytes: a length word, then the padded data.
            return encodeDynamicBytes(new DynamicBytes(((Utf8String) type).getValue().getBytes(StandardCharsets.UTF_8)));
         }
         if (type instanceof StaticArray) {
            StaticArray staticArray = (StaticArray) type;
            // Only a static array of dynamic structs needs a head of offsets before its elements.
            if (DynamicStruct.class.isAssignableFrom(staticArray.getComponentType())) {
               return encodeArrayHeads(staticArray).concat(encodeArrayElements(staticArray));
            }
            // Elements of any other static array are encoded inline, back to back; this is the
            // only branch that reaches the final return.
            encoded = encodeArrayElements(staticArray);
         } else if (type instanceof DynamicStruct) {
            DynamicStruct dynamicStruct = (DynamicStruct) type;
            // The first pass sums the head size: 32 bytes for each dynamic member's offset word,
            // and the padded length for each static member.
            int offset = 0;
            for (int index = 0; index < dynamicStruct.getValue().size(); index++) {
               Type member = (Type) dynamicStruct.getValue().get(index);
               if (isDynamicType(member)) {
                  offset += 32;
               } else {
                  offset += member.bytes32PaddedLength();
               }
            }
            ArrayList heads = new ArrayList();
            ArrayList tails = new ArrayList();
            // The second pass writes an offset word for each dynamic member and queues that
            // member's encoding as a tail. For example, (uint, "hi") has a 64-byte head; the
            // string's offset is 64, and its 64-byte tail moves the offset to 128.
            for (int index = 0; index < dynamicStruct.getValue().size(); index++) {
               Type member = (Type) dynamicStruct.getValue().get(index);
               if (isDynamicType(member)) {
                  byte[] paddedBytes = BytesUtils.toPaddedBytes(32, new BigInteger(Long.toString((long) offset)));
                  heads.add(HexUtils.toHexString(paddedBytes.length, false, paddedBytes));
                  String encodedMember = encodeType(member);
                  tails.add(encodedMember);
                  // Each byte is two hex characters, so half the text length is the tail's size in
                  // bytes.
                  offset += encodedMember.length() >> 1;
               } else {
                  heads.add(encodeType((Type) dynamicStruct.getValue().get(index)));
               }
            }
            ArrayList parts = new ArrayList();
            parts.addAll(heads);
            parts.addAll(tails);
            return String.join("", parts);
         } else if (type instanceof DynamicArray) {
            DynamicArray dynamicArray = (DynamicArray) type;
            int size = dynamicArray.getValue().size();
            // The element count always comes first, as a uint word.
            String encodedSize = encodeType(new Uint(BigInteger.valueOf((long) size)));
            StringBuilder sb = new StringBuilder();
            // The element kind is judged from the first element only; an empty array sets all
            // three flags false and writes no offsets.
            boolean isBytes = !dynamicArray.getValue().isEmpty() && (dynamicArray.getValue().get(0) instanceof DynamicBytes);
            boolean isString = !dynamicArray.getValue().isEmpty() && (dynamicArray.getValue().get(0) instanceof Utf8String);
            boolean isStruct = !dynamicArray.getValue().isEmpty() && (dynamicArray.getValue().get(0) instanceof DynamicStruct);
            if (isBytes || isString) {
               long offset = 0;
               for (int index = 0; index < dynamicArray.getValue().size(); index++) {
                  if (index == 0) {
                     // The first offset skips the n offset words themselves. Each later offset
                     // adds the previous element's padded data plus its 32-byte length word; for
                     // ["a", "bc"], that gives 64, then 64 + 32 + 32 = 128.
                     offset = (long) (dynamicArray.getValue().size() << 5);
                  } else {
                     if (isBytes) {
                        previousLength = ((byte[]) ((Type) dynamicArray.getValue().get(index - 1)).getValue()).length;
                     } else {
                        previousLength = ((String) ((Type) dynamicArray.getValue().get(index - 1)).getValue()).length();
                     }
                     offset += (long) ((((previousLength + 31) / 32) << 5) + 32);
                  }
                  byte[] paddedOffset = BytesUtils.toPaddedBytes(32, new BigInteger(Long.toString(offset)));
                  sb.append(HexUtils.toHexString(paddedOffset.length, false, paddedOffset));
               }
            } else if (isStruct) {
               sb.append(encodeArrayHeads(dynamicArray));
            }
            // Passed in order: the count word, any offsets, then the element encodings.
            return HashUtils.joinParts(encodedSize, sb.toString(), encodeArrayElements(dynamicArray));
         } else if (type instanceof PrimitiveType) {
            // Primitive wrappers are converted to their Solidity type and encoded by that branch.
            return encodeType(((PrimitiveType) type).toSolidityType());
         } else {
            // For an unsupported type, the class is logged and null is returned instead of an
            // encoding.
            DebugLog.log(type.getClass(), "Type cannot be encoded: ");
            return null;
         }
      }
      return encoded;
   }

   public static String encodeArrayElements(Array<?> array) {
      StringBuilder sb = new StringBuilder();
      for (Type element : array.getValue()) {
         sb.append(encodeType(element));
      }
      return sb.toString();
   }

   public static String encodeDynamicBytes(DynamicBytes dynamicBytes) {
      int length = dynamicBytes.getValue().length;
      String encodedLength = encodeType(new Uint(BigInteger.valueOf((long) length)));
      byte[] value = dynamicBytes.getValue();
      int valueLength = value.length;
      if (valueLength % 32 != 0) {
         byte[] padded = new byte[((32 - (valueLength % 32)) + valueLength)];
         System.arraycopy(value, 0, padded, 0, valueLength);
         value = padded;
      }
      return StringHelpers.concat(encodedLength, HexUtils.toHexString(value.length, false, value));
   }

   public static String encodeNumeric(NumericType numericType) {
      byte[] raw;
      BigInteger value = numericType.getValue();
      // A 256-bit unsigned value has its top bit set, so toByteArray returns 33 bytes with a
      // leading zero sign byte; copying from index 1 keeps just the 32 value bytes.
      if (((numericType instanceof Ufixed) || (numericType instanceof Uint)) && value.bitLength() == 256) {
         byte[] trimmed = new byte[32];
         System.arraycopy(value.toByteArray(), 1, trimmed, 0, 32);
         raw = trimmed;
      } else {
         raw = value.toByteArray();
      }
      int signum = numericType.getValue().signum();
      // Negative values are sign-extended with 0xFF bytes. For example, -1 gives {0xFF} and a word
      // of all 0xFF, while 255 gives {0x00, 0xFF} copied into the last two bytes over a zero fill.
      int fill = -1;
      if (signum != -1) {
         fill = 0;
      }
      byte[] word = new byte[32];
      if (fill != 0) {
         for (int i = 0; i < 32; i++) {
            word[i] = (byte) fill;
         }
      }
      // The bytes are right-aligned in the word; raw longer than 32 bytes makes the destination
      // position negative, and arraycopy throws IndexOutOfBoundsException.
      System.arraycopy(raw, 0, word, 32 - raw.length, raw.length);
      return HexUtils.toHexString(32, false, word);
   }

   public static String encodeArrayHeads(Array<?> array) {
      StringBuilder sb = new StringBuilder();
      // The offset starts as the element count and is shifted left by 5 on the first pass, giving
      // n * 32, the size of the offset head.
      long offset = (long) array.getValue().size();
      // Each element is first mapped through ChunkFormatter, and half of each resulting string's
      // length is taken as that element's byte size. For example, with two elements the offsets
      // are 64 and 64 plus the first element's byte size.
      List encodedElements = (List) array.getValue().stream().map(new ChunkFormatter((byte) 23)).collect(Collectors.toList());
      for (int i = 0; i < array.getValue().size(); i++) {
         if (i == 0) {
            offset <<= 5;
         } else {
            offset += (long) (((String) encodedElements.get(i - 1)).length() / 2);
         }
         byte[] paddedBytes = BytesUtils.toPaddedBytes(32, new BigInteger(Long.toString(offset)));
         sb.append(HexUtils.toHexString(paddedBytes.length, false, paddedBytes));
      }
      return sb.toString();
   }

   public static boolean isDynamicType(Type<?> type) {
      // This decides which members get an offset word in a head instead of inline encoding:
      // dynamic bytes, strings, dynamic arrays, and static arrays whose component class is a
      // DynamicStruct.
      return (type instanceof DynamicBytes) || (type instanceof Utf8String) || (type instanceof DynamicArray) || ((type instanceof StaticArray) && DynamicStruct.class.isAssignableFrom(((StaticArray) type).getComponentType()));
   }

   /**
    * Absolute commands go through pathWrapper and relative ones straight to the Android Path; the
    * float locals mirror the pen, so that smooth segments and arcs, which Path cannot draw by
    * itself, can be computed.
    */
   public static final void drawPath(List list, PathWrapper pathWrapper) {
      Path path = pathWrapper.path;
      // Keep the current fill rule across the rewind.
      boolean evenOdd = path.getFillType() == Path.FillType.EVEN_ODD;
      path.rewind();
      path.setFillType(evenOdd ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
      PathSegment2 pathSegment2;
      // pathSegment2 always holds the previous segment for the smooth-curve tests. It is seeded
      // with the first segment itself, so a leading smooth segment tests its own flags.
      if (list.isEmpty()) {
         pathSegment2 = SizedSingleton.INSTANCE;
      } else {
         pathSegment2 = (PathSegment2) list.get(0);
      }
      int size = list.size();
      int index = 0;
      // ctrl is the last control point in absolute terms, current is the pen, and start is where
      // the current subpath began.
      float ctrlX = 0.0F;
      float ctrlY = 0.0F;
      float currentX = 0.0F;
      float currentY = 0.0F;
      float startX = 0.0F;
      float startY = 0.0F;
      while (index < size) {
         PathSegment2 next = (PathSegment2) list.get(index);
         if (next instanceof SizedSingleton) {
            // Closing returns the pen to the subpath start, and the control point is reset to that
            // same spot.
            path.close();
            ctrlX = startX;
            currentX = ctrlX;
            ctrlY = startY;
            currentY = ctrlY;
         } else if (next instanceof RelativeMoveTo) {
            RelativeMoveTo relativeMoveTo = (RelativeMoveTo) next;
            float dx = relativeMoveTo.dx;
            currentX += dx;
            float dy = relativeMoveTo.dy;
            currentY += dy;
            path.rMoveTo(dx, dy);
            // A move begins a new subpath, so its end point becomes the point a later close
            // returns to.
            startX = currentX;
            startY = currentY;
         } else if (next instanceof FloatPoint2) {
            FloatPoint2 floatPoint2 = (FloatPoint2) next;
            currentX = floatPoint2.x;
            currentY = floatPoint2.y;
            pathWrapper.moveTo(currentX, currentY);
            startY = currentY;
            startX = currentX;
         } else if (next instanceof RelativeLineTo) {
            RelativeLineTo relativeLineTo = (RelativeLineTo) next;
            float dy = relativeLineTo.dy;
            float dx = relativeLineTo.dx;
            path.rLineTo(dx, dy);
            currentX += dx;
            currentY += dy;
         } else if (next instanceof LineTo) {
            LineTo lineTo = (LineTo) next;
            currentY = lineTo.y;
            currentX = lineTo.x;
            pathWrapper.lineTo(currentX, currentY);
         } else if (next instanceof RelativeHorizontalMove) {
            float dx = ((RelativeHorizontalMove) next).dx;
            path.rLineTo(dx, 0.0F);
            currentX += dx;
         } else if (next instanceof HorizontalTo) {
            currentX = ((HorizontalTo) next).x;
            pathWrapper.lineTo(currentX, currentY);
         } else if (next instanceof RelativeVerticalMove) {
            float dy = ((RelativeVerticalMove) next).dy;
            path.rLineTo(0.0F, dy);
            currentY += dy;
         } else if (next instanceof VerticalPathSegment) {
            currentY = ((VerticalPathSegment) next).yCoordinate;
            pathWrapper.lineTo(currentX, currentY);
         } else if (next instanceof RelativeCubicTo) {
            RelativeCubicTo relativeCubicTo = (RelativeCubicTo) next;
            path.rCubicTo(relativeCubicTo.x1, relativeCubicTo.y1, relativeCubicTo.x2, relativeCubicTo.y2, relativeCubicTo.x, relativeCubicTo.y);
            // The second control point is stored in absolute terms so that a following smooth
            // cubic can reflect it.
            ctrlX = relativeCubicTo.x2 + currentX;
            ctrlY = relativeCubicTo.y2 + currentY;
            currentX += relativeCubicTo.x;
            currentY += relativeCubicTo.y;
         } else if (next instanceof CubicTo) {
            CubicTo cubicTo = (CubicTo) next;
            pathWrapper.cubicTo(cubicTo.x1, cubicTo.y1, cubicTo.x2, cubicTo.y2, cubicTo.x, cubicTo.y);
            ctrlX = cubicTo.x2;
            ctrlY = cubicTo.y2;
            currentX = cubicTo.x;
            currentY = cubicTo.y;
         } else if (next instanceof RelativeSmoothCubicTo) {
            float reflectX;
            float reflectY;
            // A smooth cubic mirrors the previous control point through the pen, but only after a
            // curve segment; otherwise the first control point is the pen itself. For example, pen
            // (10,10) and control (6,8) give a relative control of (4,2).
            if (pathSegment2.isCurve) {
               reflectX = currentX - ctrlX;
               reflectY = currentY - ctrlY;
            } else {
               reflectX = 0.0F;
               reflectY = 0.0F;
            }
            RelativeSmoothCubicTo relativeSmoothCubicTo = (RelativeSmoothCubicTo) next;
            path.rCubicTo(reflectX, reflectY, relativeSmoothCubicTo.x1, relativeSmoothCubicTo.y1, relativeSmoothCubicTo.x2, relativeSmoothCubicTo.y2);
            ctrlX = relativeSmoothCubicTo.x1 + currentX;
            ctrlY = relativeSmoothCubicTo.y1 + currentY;
            currentX += relativeSmoothCubicTo.x2;
            currentY += relativeSmoothCubicTo.y2;
         } else if (next instanceof ReflectiveCurveTo) {
            if (pathSegment2.isCurve) {
               // The reflected point is briefly stored in currentX and currentY to serve as the
               // first control point, and is overwritten right after the cubic is added.
               currentX = currentX * 2.0F - ctrlX;
               currentY = 2.0F * currentY - ctrlY;
            }
            ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) next;
            pathWrapper.cubicTo(currentX, currentY, reflectiveCurveTo.x1, reflectiveCurveTo.y1, reflectiveCurveTo.x2, reflectiveCurveTo.y2);
            ctrlX = reflectiveCurveTo.x1;
            ctrlY = reflectiveCurveTo.y1;
            currentX = reflectiveCurveTo.x2;
            currentY = reflectiveCurveTo.y2;
         } else if (next instanceof RelativeQuadTo) {
            RelativeQuadTo relativeQuadTo = (RelativeQuadTo) next;
            float y2 = relativeQuadTo.y2;
            float x2 = relativeQuadTo.x2;
            float y1 = relativeQuadTo.y1;
            float x1 = relativeQuadTo.x1;
            path.rQuadTo(x1, y1, x2, y2);
            // The control point is turned into absolute coordinates before the pen moves, since it
            // is relative to the old pen.
            ctrlX = x1 + currentX;
            ctrlY = y1 + currentY;
            currentX += x2;
            currentY += y2;
         } else if (next instanceof QuadTo) {
            QuadTo quadTo = (QuadTo) next;
            currentY = quadTo.y2;
            currentX = quadTo.x2;
            ctrlY = quadTo.y1;
            ctrlX = quadTo.x1;
            pathWrapper.quadTo(ctrlX, ctrlY, currentX, currentY);
         } else if (next instanceof RelativeSmoothQuadTo) {
            float reflectX;
            float reflectY;
            // Quadratic reflection depends on the previous segment's isQuad flag, not isCurve.
            if (pathSegment2.isQuad) {
               reflectX = currentX - ctrlX;
               reflectY = currentY - ctrlY;
            } else {
               reflectX = 0.0F;
               reflectY = 0.0F;
            }
            RelativeSmoothQuadTo relativeSmoothQuadTo = (RelativeSmoothQuadTo) next;
            float y = relativeSmoothQuadTo.y;
            float x = relativeSmoothQuadTo.x;
            path.rQuadTo(reflectX, reflectY, x, y);
            ctrlX = reflectX + currentX;
            ctrlY = reflectY + currentY;
            currentX += x;
            currentY += y;
         } else if (next instanceof SmoothQuadTo) {
            if (pathSegment2.isQuad) {
               currentX = currentX * 2.0F - ctrlX;
               currentY = 2.0F * currentY - ctrlY;
            }
            SmoothQuadTo smoothQuadTo = (SmoothQuadTo) next;
            float y = smoothQuadTo.y;
            float x = smoothQuadTo.x;
            pathWrapper.quadTo(currentX, currentY, x, y);
            // The reflected control point is kept, so a chain of smooth quads keeps mirroring each
            // one in turn.
            ctrlX = currentX;
            ctrlY = currentY;
            currentX = x;
            currentY = y;
         } else if (next instanceof RelativeArcTo) {
            RelativeArcTo relativeArcTo = (RelativeArcTo) next;
            // ctrl temporarily holds the arc's end point, so after the arc the control point
            // equals the new pen position.
            ctrlX = relativeArcTo.dx + currentX;
            ctrlY = relativeArcTo.dy + currentY;
            appendArc(pathWrapper, currentX, currentY, ctrlX, ctrlY, relativeArcTo.rx, relativeArcTo.ry, relativeArcTo.angle, relativeArcTo.largeArc, relativeArcTo.sweep);
            currentX = ctrlX;
            currentY = ctrlY;
         } else if (next instanceof ArcTo) {
            ArcTo arcTo = (ArcTo) next;
            ctrlY = arcTo.y;
            ctrlX = arcTo.x;
            appendArc(pathWrapper, currentX, currentY, ctrlX, ctrlY, arcTo.rx, arcTo.ry, arcTo.angle, arcTo.largeArc, arcTo.sweep);
            currentY = ctrlY;
            currentX = ctrlX;
         } else {
            // A segment of any other type stops the loop, and the remaining segments are not
            // drawn.
            ConfigTypeAdapter.fail();
            return;
         }
         index++;
         // The segment just drawn becomes the previous segment for the next smooth-curve test.
         pathSegment2 = next;
      }
   }
}
