/*
 * Zero-argument factory whose invoke returns a different object for each kind byte from 0 to 28,
 * and a new SecureRandom for any other kind. Most kinds build a fresh object on every call, such
 * as patterns, state holders, executors and lists. Kinds 5, 6 and 10 return shared INSTANCE
 * singletons, and kinds 1 and 2 return null. Kind 0 reads a comma-separated list of longs from a
 * system property and returns the indices of their set bits. No state is kept between calls beyond
 * the kind.
 */
package unnamed;

import android.content.Context;
import one.mixin.android.MixinApplication;
import android.view.View;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.LongSerializer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotIntStateKt;
import java.time.format.DateTimeFormatter;

import one.mixin.android.ui.media.pager.transcript.TranscriptMediaPagerActivity;

public final class ValueFactory2 implements Function0 {
   public final byte kind;

   public ValueFactory2(byte kind) {
      this.kind = kind;
   }

   /**
    * This constructor ignores its marker argument and builds a kind 0 factory.
    */
   public ValueFactory2(DefaultConstructorMarker params) {
      this((byte)0);
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      switch (kind) {
         case 0: {
            String aliasList = "";
            try {
               // SystemProperties is reached by reflection. Method.invoke ignores the receiver for
               // this static get, and any failure, such as a missing class or method, leaves the
               // empty default.
               Class systemProperties = Class.forName("android.os.SystemProperties");
               Object value = systemProperties.getMethod("get", String.class, String.class)
                     .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
               aliasList = (String)value;
            } catch (Exception e) {
               // property not readable; the empty default stays
            }
            List words = CollectionsKt.createListBuilder();
            // Parsing stops at the first part that is not a valid long, so only the leading
            // numeric parts count; for "5,x,7" the list is [5].
            for (String part : (List<String>)StringsKt.split(aliasList, new char[]{','}, false, 0)) {
               try {
                  words.add(Long.valueOf(Long.parseLong(part)));
               } catch (NumberFormatException e) {
                  break;
               }
            }
            // BitSet.valueOf reads each long as 64 bits, with the long at position i covering bits
            // 64·i to 64·i+63; the longs [5, 1] set bits 0, 2 and 64.
            BitSet set = BitSet.valueOf(CollectionsKt.toLongArray(CollectionsKt.build(words)));
            // size is the bit storage left after valueOf drops trailing zero words. It is 0 when
            // nothing parsed or every word is zero, and then the empty set is returned; otherwise
            // it also serves as the set builder's capacity.
            int size = set.size();
            if (size != 0) {
               java.util.Set indices = SetsKt.createSetBuilder(size);
               // The first pass checks bit 0 directly. Later passes step past the current bit and
               // jump ahead with nextSetBit, which returns -1 to end the loop. For bits 2 and 64
               // the passes visit 0, 2 and 64, then stop.
               for (int bit = 0; bit >= 0; bit++, bit = set.nextSetBit(bit)) {
                  if (set.get(bit)) {
                     indices.add(bit);
                  }
                  // Stopping at Integer.MAX_VALUE keeps bit++ from overflowing.
                  if (bit == Integer.MAX_VALUE) {
                     break;
                  }
               }
               return SetsKt.build(indices);
            }
            return EmptySet.INSTANCE;
         }
         case 1:
         case 2:
            return null;
         case 3:
            // Matches an @ followed by a run of non-whitespace at the very end of the text: "hi
            // @bo" gives group "bo", "hi @" gives an empty group, and "hi @bo " does not match.
            return Pattern.compile("@(\\S*)(?<!\\s)$");
         case 4:
            // Matches a run of letters, then ://, then everything up to the next whitespace.
            return Pattern.compile("[a-zA-Z]+://[^\\s]*");
         case 5:
            return DefaultInstance.INSTANCE;
         case 6:
            return FallbackInstance.INSTANCE;
         case 7:
            // Kinds 7 and 8 each return a new LongHolder starting at 0.
            return new LongHolder(0L);
         case 8:
            return new LongHolder(0L);
         case 9: {
            // Wraps the application context held in a static field, so that field must be set
            // before invoke runs.
            Context context = MixinApplication.appContext;
            Context appContext = context;
            return new ContextStore(appContext);
         }
         case 10:
            return SharedDefault.INSTANCE;
         case 11:
            // A new state flow starting at false on every call.
            return StateFlowKt.MutableStateFlow(Boolean.FALSE);
         case 12: {
            SerialDescriptor[] typeParameters = new SerialDescriptor[0];
            SerialDescriptor descriptor = null;
            if (!StringsKt.isBlank("kotlinx.datetime.TimeBased")) {
               // Builds a class-kind descriptor named kotlinx.datetime.TimeBased with one required
               // long element, nanoseconds, and no type parameters; the element count passed on is
               // read back from the builder, here 1.
               ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased");
               List annotations = EmptyList.INSTANCE;
               LongSerializer serializer = LongSerializer.INSTANCE;
               builder.element("nanoseconds", LongSerializer.INSTANCE.getDescriptor(), annotations, false);
               Unit unit = Unit.INSTANCE;
               StructureKind.CLASS classKind = StructureKind.CLASS.INSTANCE;
               int elementCount = builder.getElementNames$kotlinx_serialization_core().size();
               List parameters = ArraysKt.toList(typeParameters);
               descriptor = new SerialDescriptorImpl("kotlinx.datetime.TimeBased", classKind, elementCount, parameters, builder);
            } else {
               Checks.illegalArgument("Blank serial names are prohibited");
            }
            return descriptor;
         }
         case 13: {
            // A plain LruCache counts each entry as size 1, so this caps the number of entries: a
            // 256 MiB heap limit of 268435456 bytes allows 8388608 entries.
            int maxSize = (int)(Runtime.getRuntime().maxMemory() / 32L);
            return new android.util.LruCache(maxSize);
         }
         case 14:
            // Formats as year/month/day followed by hours and minutes, and each call builds a new
            // formatter.
            return DateTimeFormatter.ofPattern("yyyy/MM/dd hh:mm");
         case 15:
            // Kinds 15 and 16 return fixed ordered lists of integer identifiers; kind 16 ends with
            // the four of kind 15 in the same order, after three others.
            return CollectionsKt.listOf(new Integer[]{2131886101, 2131886106, 2131886104, 2131886107});
         case 16:
            return CollectionsKt.listOf(new Integer[]{2131886105, 2131886103, 2131886102, 2131886101, 2131886106, 2131886104,
                  2131886107});
         case 17: {
            // IntRange bounds are inclusive, so the result is [["1".."6"], ["1","2","3"],
            // ["1".."6"], ["1"]] as strings.
            IntProgression firstRange = new IntRange(1, 6);
            ArrayList first = new ArrayList<>(IterableUtils.sizeOrDefault(firstRange, 10));
            Iterator firstIterator = firstRange.iterator();
            while (firstIterator.hasNext()) {
               first.add(String.valueOf(((IntIterator)firstIterator).nextInt()));
            }
            IntProgression secondRange = new IntRange(1, 3);
            ArrayList second = new ArrayList<>(IterableUtils.sizeOrDefault(secondRange, 10));
            Iterator secondIterator = secondRange.iterator();
            while (secondIterator.hasNext()) {
               second.add(String.valueOf(((IntIterator)secondIterator).nextInt()));
            }
            IntProgression thirdRange = new IntRange(1, 6);
            ArrayList third = new ArrayList<>(IterableUtils.sizeOrDefault(thirdRange, 10));
            Iterator thirdIterator = thirdRange.iterator();
            while (thirdIterator.hasNext()) {
               third.add(String.valueOf(((IntIterator)thirdIterator).nextInt()));
            }
            return CollectionsKt.listOf(new List[]{first, second, third, ListFactory.single("1")});
         }
         case 18: {
            // Builds the configuration from five key strings and seven signers. Each signer gets a
            // string, its position 0 to 6 matching its array slot, and an endpoint string. Both
            // lists are mutable ArrayLists.
            ArrayList keys = CollectionsKt.arrayListOf(new String[]{"5HYSNEcudZqucSo8tjVkkkuz6QiTQPSCjSxdGY9gZ1V3JKGtJ5bfZXS3QbB8AnBPLVrJQLEyJaucw4S6MmJhkwTpqCpTiovjiiaab4PUZsS8NBUBFharae9R3QUMR9ouPTgFxqmqMGGXSAqrRziSqneTcEkgLymx5oahxGfSeovgTN1FDgKiAt",
                  "5Jr6mXiEF1xtR7jJ8o2923vsGcqnjnegK9eVybDfXCnFXKhRVaJDCMHvGuHLo92TWSuBVrwDxYM8nHDiqYVb7csPQHHTyPjrGMPZiPe3PFhBYpz5nsDeVxjknZ8C9fPYYi67qyBy4fy1T6U4itXQEzjCTBdtjw2TXrNKe5oYPvJWx3X6ZpygCi",
                  "5JTnSpeBG9NyBAEkXL6KxFW3fYMhM4rgBqLMXynrBxHcshuQViedG2H4UumcdLZzMjkyyAdsGmEAf4MKiULmN93aaNvqCXiHH7MYnyvGp96s9bXs2M61HgH1KKZ4Tvk6yBfnVmvwmGVnnsQMd7fTky37VZGqn56SkQa7ANEz52Bwfs7uBBVZzV",
                  "5JDXsF4qPcf9cwKuAL2H4scnaMEz3GYnyM3koVx5AE7rDvaLCeqWZ8ksXES9eQooKtfQHZyxhhFZumrQqkMqsbxatYSvZJFSWtTESoBqGSqb9F2pvQboik1uJyw7VNrDFUkvVj64JXY6cThHvWQpK96zqELurNjfEPjNRB79c5ESqqfK4FXtce",
                  "5Jr8U6gPzoi9iYLRY4bVJBbYfsk95xM7AUyMhrsXzfG16nzkzcR2LpEsPFeYwS75WCDMGVta55SDWjb1cRPmWVKrKvr9A8RKRJkF3yop9gc2Kia4bccYqH1QcnNZAGoDLcqHiLSgbWwvjb1NaS2vVtUHsfnbKAQ64jX96gSMJis39UEh9HJiiA"});
            TipSigner[] signers = new TipSigner[7];
            signers[0] = new TipSigner("5HXAHFh8khYBGWA2V3oUUvXAX4aWnQsEyNzKoA3LnJkxtKQNhcWSh4Swt72a1bw7aG8uTg9F31ybzSJyuNHENUBtGobUfHbKNPUYYkHnhuPtWszaCuNJ3nBxZ4Crt8Q8AmJ2fZznLx3EDM2Eqf63drNmW6VVmmzBQUc4N2JaXzFtt4HFFWtvUk",
                  0, "https://api.service.example/external/tip/mercury");
            TipSigner second = new TipSigner("5HrtnCWMLkh2R82iwztEorvRhdZkZwhE77ohPekJKumbko2gZ4RJ4HDiP9VRp1ZvjJi1CR7UB5WCxPGwcQS5oapXb2gtC7X37YhJ1TonFMfpiMy1a8w4VbrHsva3HyLeukUNvQ9vwn8eShRkqGXDhs83GGPcMjvpMWE7BrQuowCuzh5Rh1A3Zm",
                  1, "https://api.service.example/external/tip/saturn");
            TipSigner third = new TipSigner("5JPtzVXJB5qPf4hZ8PgMFDyrqpjhUkYFSeLyME8mc61z7RErZxKj9To7CBhCpFPtt6LyfPH8D6knWjA8LgcAUjjS1EjbPzGNJ8GWFMP5ZtTh1HLgtLEnT5eJXvPHataxruYTmXMmuxZZiMKWvXf9crHggZBLPTaAxfgiis3JdwUUXYXhN91vi3",
                  2, "https://api.service.example/external/tip/jupiter");
            TipSigner fourth = new TipSigner("5JZegBrWEedonzKwhWYhKjVuDd2ADWnFnnGWp7yjfAJCQSwwSFU7K22hwFeGtyHy9r8Zn7M5R6rX7WMYDQQupKP2NbqxsfSggxj3YrjC5msA4TdWavdLjFFPjNMdcCQHhUQhexkvxenDwjBgBFtsnHMMbSUTPk4nDQEjiF4J1ihZ6bwY3trTVD",
                  3, "https://api.service.example/external/tip/mars");
            TipSigner fifth = new TipSigner("5JaU587MEXez1onCX7RkRyNkswfpdQ979Nsyv6niBFgUKJQmRTmoCy8phdUhMtwfzoJ8fu3zt8Mae1VVoTM5iNL4gP9zWkT8JscsNJSG5vnT6soM511V8exwmgUeXDfugNshJjqaskhyAAih4FfLxtV3NcBZk1zMDxnctwGQaM7z1G2L9Tf9H1",
                  4, "https://api.service.example/external/tip/moon");
            TipSigner sixth = new TipSigner("5JaUby8CxXdEhYcEH2VEbkhdj6zDd1fj3wGdyTjiRQtres4yVoLhkHMf8wZ4qsNMhLvJgk9Mgae1Rs9cm6rY41yCTEzQQRA3a3D8FDDdv4dQms735noeqgxxzZs15utTnu7S5XFDiTUcMhue1Re7DZvvATKFpCbHzwoymU9yhXZBxsYCaHbULa",
                  5, "https://api.service.example/external/tip/venus");
            TipSigner seventh = new TipSigner("5JrHfpJ6ML88u3nbvsB4dej7aHXdvShTEfxNF3mZ8no8wxsdhLTP4sh2Kt6AKboCcBRWGkFPky85e6DkMZsT3WSZ1q8V7gNF4Bdyipw7aS7TP8vtgG7USRJhVe36gNa8LJktf2a2chsWRT6egeB59wEyCHmgiNZpZSPwaezwS32ADTgCSDkzKY",
                  6, "https://api.service.example/external/tip/sun");
            signers[1] = second;
            signers[2] = third;
            signers[3] = fourth;
            signers[4] = fifth;
            signers[5] = sixth;
            signers[6] = seventh;
            ArrayList signerList = CollectionsKt.arrayListOf(signers);
            return new TipConfig(keys, signerList);
         }
         case 19:
            // Each call asks View for a newly generated view id, returned boxed.
            return View.generateViewId();
         case 20: {
            int stable = TranscriptMediaPagerActivity.$stable;
            return PlayerProvider.obtain();
         }
         case 21: {
            int stable = TranscriptMediaPagerActivity.$stable;
            // Kind 21 returns a fresh MediaPagerState on every call.
            return new MediaPagerState();
         }
         case 22: {
            // Returns the composer's empty sentinel value.
            return Composer.Companion.getEmpty();
         }
         case 23: {
            return Unit.INSTANCE;
         }
         case 24: {
            // Kinds 24 and 25 each create a new single-thread executor per call and wrap it as a
            // coroutine dispatcher, so every call gets its own executor.
            ExecutorService service = Executors.newSingleThreadExecutor(Executors.defaultThreadFactory());
            return ExecutorsKt.from(service);
         }
         case 25: {
            ExecutorService service = Executors.newSingleThreadExecutor(Executors.defaultThreadFactory());
            return ExecutorsKt.from(service);
         }
         case 26:
            // Kinds 26 and 27 each return a new snapshot int state starting at 0.
            return SnapshotIntStateKt.mutableIntStateOf(0);
         case 27:
            return SnapshotIntStateKt.mutableIntStateOf(0);
         case 28:
            // Twelve names: the prefixes PLAIN, SIGNAL and ENCRYPTED, each paired with DATA,
            // IMAGE, VIDEO and AUDIO, in that order.
            return CollectionsKt.listOf(new String[]{"PLAIN_DATA", "PLAIN_IMAGE", "PLAIN_VIDEO", "PLAIN_AUDIO", "SIGNAL_DATA",
                  "SIGNAL_IMAGE", "SIGNAL_VIDEO", "SIGNAL_AUDIO", "ENCRYPTED_DATA", "ENCRYPTED_IMAGE",
                  "ENCRYPTED_VIDEO", "ENCRYPTED_AUDIO"});
         default:
            // Any kind not listed above, including negative bytes, gets a new SecureRandom.
            return new SecureRandom();
      }
   }
}
