/*
 * Provides a helper that strips leading zero bytes from an array, and an implementation of
 * zzacz.zza that builds a zzeg from preference entries. zza walks each entry of preferences.zzb(),
 * parses its string value into a zzdi, and puts the result into the builder's map under the
 * entry's key. Entries that are null, not strings, or fail parsing are logged through zzwi.zzf and
 * skipped. The two methods share no state.
 */
package org.web3j.utils;

import com.google.android.gms.internal.mlkit_entity_extraction.zzacz;
import com.google.android.gms.internal.mlkit_entity_extraction.zzadb;
import com.google.android.gms.internal.mlkit_entity_extraction.zzbrl;
import com.google.android.gms.internal.mlkit_entity_extraction.zzbsf;
import com.google.android.gms.internal.mlkit_entity_extraction.zzbtg;
import com.google.android.gms.internal.mlkit_entity_extraction.zzdi;
import com.google.android.gms.internal.mlkit_entity_extraction.zzeg;
import com.google.android.gms.internal.mlkit_entity_extraction.zzwi;
import com.google.android.gms.internal.mlkit_entity_extraction.zzxr;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class Bytes implements zzacz {
    public static byte[] trimLeadingZeroes(byte[] source) {
        int i;
        // The bound source.length - 1 always keeps at least one byte: {0,0,7} becomes {7} and
        // {0,0} becomes {0}. An empty array gives an empty copy.
        for (i = 0; i < source.length - 1 && source[i] == 0; i++) {
        }
        return Arrays.copyOfRange(source, i, source.length);
    }

    @Override
    public zzbtg zza(zzadb preferences, zzbtg message) {
        zzeg current = (zzeg) message;
        zzbrl builder = zzeg.zza$1();
        Iterator iterator = preferences.zzb().entrySet().zze_3();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String value;
            try {
                // A non-String value raises ClassCastException here, and a null value reaches the
                // NullPointerException thrown below; the same catch handles both.
                value = (String) entry.getValue();
                // missing or non-string values are logged and skipped
                if (value == null) {
                    throw null;
                }
            } catch (NullPointerException | ClassCastException e) {
                zzwi.zzf("SharedPreferences file groups metadata key wasn't a string: %s", e);
                continue;
            }
            zzdi groups;
            try {
                // A value that zzxr.zzb cannot parse raises zzbsf, so only that entry is dropped
                // and the loop goes on with the rest.
                groups = (zzdi) zzxr.zzb(value, zzdi.zzq());
            } catch (zzbsf e) {
                zzwi.zzf("SharedPreferences file groups metadata had unexpected format: %s", e);
                continue;
            }
            String key = (String) entry.getKey();
            builder.zzA();
            zzeg.zzf((zzeg) builder.zza).put(key, groups);
        }
        return (zzeg) builder.zzu();
    }
}
