/*
 * Static helpers of unrelated kinds share this class. One binds a Java value to a SQLite statement
 * by its runtime type. One packs a ten-limb field element into 32 little-endian bytes. One finds a
 * value's index in a table, and one checks a class descriptor's module against a set of supported
 * assets. loadOverrides parses an overrides file once per process and caches the result, found or
 * absent, in a volatile field under double-checked locking.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public abstract class FileOverridesHelper {
   public static volatile OptionalBase overrides;
   public static final Absent EMPTY = new Absent(0);

   /**
    * The order of the checks matters: Float and Double are tested before the general Number case
    * so they bind as doubles. Every other Number binds through longValue, so a BigDecimal of 2.7
    * is stored as 2.
    */
   public static final void bindArgument(SqliteStatement statement, int index, Object value) {
      if (value == null) {
         statement.bindNull(index);
      } else if (value instanceof byte[]) {
         statement.bindBlob(index, (byte[]) value);
      } else if (value instanceof Float) {
         statement.bindDouble(index, ((Number)value).floatValue());
      } else if (value instanceof Double) {
         statement.bindDouble(index, ((Number)value).doubleValue());
      } else if (value instanceof Number) {
         statement.bindLong(index, ((Number)value).longValue());
      } else if (value instanceof Boolean) {
         // Booleans are stored as 1 or 0.
         statement.bindLong(index, ((Boolean)value) ? 1L : 0L);
      } else {
         // Anything else binds as its toString() text.
         statement.bindText(index, value.toString());
      }
   }

   /**
    * The ten limbs carry 26 and 25 bits in turn (shifts 26, 25, 26, ...), 255 bits in all, and any
    * 2^255 that spills over is folded back as 19. The first two lines compute q, the amount the
    * value exceeds the modulus by, through a full carry chain; that multiple is added to f0 as
    * q*19, and carries then bring every limb into its range.
    */
   public static void packFieldElement(byte[] output, int[] limbs) {
      int f0 = limbs[0];
      int f1 = limbs[1];
      int f2 = limbs[2];
      int f3 = limbs[3];
      int f4 = limbs[4];
      int f5 = limbs[5];
      int f6 = limbs[6];
      int f7 = limbs[7];
      int f8 = limbs[8];
      int f9 = limbs[9];
      // Adding 2^24 before shifting by 25 rounds to nearest. For example, with f0 = 1 and the
      // other limbs 0, q stays 0, so h0 = 1 and output is 1 followed by 31 zero bytes.
      int q = f9 * 19 + 16777216 >> 25;
      q = f9 + (f8 + (f7 + (f6 + (f5 + (f4 + (f3 + (f2 + (f1 + (f0 + q >> 26) >> 25) >> 26) >> 25) >> 26) >> 25) >> 26) >> 25) >> 26) >> 25;
      f0 += q * 19;
      q = f0 >> 26;
      int h1 = f1 + q;
      int h0 = f0 - (q << 26);
      q = h1 >> 25;
      h1 -= q << 25;
      int h2 = f2 + q;
      q = h2 >> 26;
      h2 -= q << 26;
      int h3 = f3 + q;
      q = h3 >> 25;
      h3 -= q << 25;
      int h4 = f4 + q;
      q = h4 >> 26;
      h4 -= q << 26;
      int h5 = f5 + q;
      q = h5 >> 25;
      h5 -= q << 25;
      int h6 = f6 + q;
      q = h6 >> 26;
      h6 -= q << 26;
      int h7 = f7 + q;
      q = h7 >> 25;
      h7 -= q << 25;
      int h8 = f8 + q;
      q = h8 >> 26;
      h8 -= q << 26;
      int h9 = f9 + q;
      q = h9 >> 25;
      // The carry out of h9 is dropped here, which discards the final 2^255 after the earlier q*19
      // fold.
      h9 -= q << 25;
      output[0] = (byte) h0;
      output[1] = (byte) (h0 >> 8);
      output[2] = (byte) (h0 >> 16);
      // Limbs do not line up with byte edges, so boundary bytes join the top bits of one limb with
      // the low bits of the next; here the top 2 bits of h0's 26 bits join the low 6 bits of h1.
      output[3] = (byte) ((h0 >> 24) | (h1 << 2));
      output[4] = (byte) (h1 >> 6);
      output[5] = (byte) (h1 >> 14);
      output[6] = (byte) ((h1 >> 22) | (h2 << 3));
      output[7] = (byte) (h2 >> 5);
      output[8] = (byte) (h2 >> 13);
      output[9] = (byte) ((h2 >> 21) | (h3 << 5));
      output[10] = (byte) (h3 >> 3);
      output[11] = (byte) (h3 >> 11);
      output[12] = (byte) ((h3 >> 19) | (h4 << 6));
      output[13] = (byte) (h4 >> 2);
      output[14] = (byte) (h4 >> 10);
      output[15] = (byte) (h4 >> 18);
      output[16] = (byte) h5;
      output[17] = (byte) (h5 >> 8);
      output[18] = (byte) (h5 >> 16);
      output[19] = (byte) ((h5 >> 24) | (h6 << 1));
      output[20] = (byte) (h6 >> 7);
      output[21] = (byte) (h6 >> 15);
      output[22] = (byte) ((h6 >> 23) | (h7 << 3));
      output[23] = (byte) (h7 >> 5);
      output[24] = (byte) (h7 >> 13);
      output[25] = (byte) ((h7 >> 21) | (h8 << 4));
      output[26] = (byte) (h8 >> 4);
      output[27] = (byte) (h8 >> 12);
      output[28] = (byte) ((h8 >> 20) | (h9 << 6));
      output[29] = (byte) (h9 >> 2);
      output[30] = (byte) (h9 >> 10);
      output[31] = (byte) (h9 >> 18);
   }

   /**
    * Keeps currentIndex when value is null, the table is empty, or the entry at currentIndex still
    * equals value; otherwise searches. For example, in [a, b, c] with currentIndex 0 and value c
    * it returns 2, and with a value not present it returns 0.
    */
   public static final int findIndexOf(int currentIndex, ItemTable table, Object value) {
      if (value == null || table.size() == 0 || currentIndex < table.size() && value.equals(table.get(currentIndex))) {
         return currentIndex;
      } else {
         int i = table.indexOf(value);
         return i != -1 ? i : currentIndex;
      }
   }

   /**
    * True only when SourceTypes accepts the descriptor and the parent id of its module is in
    * SUPPORTED_ASSETS; when no module is found, the set is searched for null.
    */
   public static final boolean isWhitelisted(ClassDescriptor whitelist) {
      LinkedHashSet supportedAssets = SupportedAssetSet.SUPPORTED_ASSETS;
      if (SourceTypes.isApplicable(whitelist)) {
         LinkedHashSet assets = SupportedAssetSet.SUPPORTED_ASSETS;
         ModuleDescriptor moduleDescriptor = DescriptorUtils.findModule(whitelist);
         if (CollectionsKt.contains(assets, moduleDescriptor != null ? moduleDescriptor.getParentId() : null)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Double-checked locking: the volatile read skips the lock once a result is cached, and the
    * second read under the lock stops two threads from both loading. An absent result is cached
    * too, so the file is looked for at most once unless reading it throws.
    */
   public static OptionalBase loadOverrides(Context context) {
      OptionalBase current = overrides;
      if (current != null) {
         return current;
      }
      OptionalBase result;
      synchronized (FileOverridesHelper.class) {
         result = overrides;
         if (result == null) {
            String buildType = Build.TYPE;
            String buildTags = Build.TAGS;
            SettingsState settings = SettingsHolder.settings;
            // Overrides are read only when the build type is eng or userdebug and the tags contain
            // dev-keys or test-keys; if either test fails the result is absent.
            if (!buildType.equals("eng") && !buildType.equals("userdebug")
                  || !buildTags.contains("dev-keys") && !buildTags.contains("test-keys")) {
               result = AbsentOptionals.ABSENT;
            } else {
               Context storageContext;
               // The file lives under device-protected storage, so a context that is not already
               // device-protected is switched to one.
               if (!context.isDeviceProtectedStorage()) {
                  storageContext = context.createDeviceProtectedStorageContext();
               } else {
                  storageContext = context;
               }

               // Disk reads and writes are allowed on this thread only for the file work, and the
               // finally block puts the previous policy back even when parsing throws.
               StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
               try {
                  StrictMode.allowThreadDiskWrites();
                  File candidate;
                  try {
                     candidate = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
                  } catch (RuntimeException e) {
                     Log.e("HermeticFileOverrides", "no data dir", e);
                     candidate = null;
                  }

                  OptionalBase fileOptional;
                  if (candidate != null && candidate.exists()) {
                     fileOptional = new PresentOptional(candidate);
                  } else {
                     fileOptional = AbsentOptionals.ABSENT;
                  }

                  if (!fileOptional.isPresent()) {
                     result = AbsentOptionals.ABSENT;
                  } else {
                     File file = (File) fileOptional.get();
                     try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                        MenuItemCache overrideMap = new MenuItemCache(0);
                        HashMap<String, String> decodedValues = new HashMap<>();
                        String line;
                        while ((line = reader.readLine()) != null) {
                           // The limit of 3 keeps spaces inside the value: "p f a b" gives package
                           // "p", flag "f" and raw value "a b". A line with fewer than three parts
                           // is logged and skipped.
                           String[] parts = line.split(" ", 3);
                           if (parts.length != 3) {
                              Log.e("HermeticFileOverrides", "Invalid: " + line);
                              continue;
                           }
                           String packageKey = new String(parts[0]);
                           String flagName = Uri.decode(new String(parts[1]));
                           // Decoded values are looked up by their raw text, so a raw value
                           // repeated on many lines is decoded once and the same decoded String is
                           // reused.
                           String value = decodedValues.get(parts[2]);
                           if (value == null) {
                              String rawValue = new String(parts[2]);
                              value = Uri.decode(rawValue);
                              // only short values, or ones that needed no decoding, are cached
                              if (value.length() < 1024 || value == rawValue) {
                                 decodedValues.put(rawValue, value);
                              }
                           }
                           MenuItemCache flags = (MenuItemCache) overrideMap.get(packageKey);
                           if (flags == null) {
                              flags = new MenuItemCache(0);
                              overrideMap.put(packageKey, flags);
                           }
                           // A package and flag pair that appears again later replaces the earlier
                           // value.
                           flags.put(flagName, value);
                        }
                        Log.w("HermeticFileOverrides", "Parsed " + file + " for Android package " + storageContext.getPackageName());
                        result = new PresentOptional(new OverrideMap(overrideMap));
                     } catch (IOException e) {
                        // An IOException escapes as RuntimeException before overrides is assigned,
                        // so the next call tries the load again.
                        throw new RuntimeException(e);
                     }
                  }
               } finally {
                  StrictMode.setThreadPolicy(policy);
               }
            }
            overrides = result;
         }
      }
      return result;
   }
}
