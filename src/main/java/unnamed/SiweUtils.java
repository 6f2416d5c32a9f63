/*
 * Collects unrelated static helpers: eight precomputed tables filled at class load, and a
 * signed-digit recoding of a 256-bit scalar. It also has a JSON parser that builds
 * SiweMessageData, a conversion of member signatures into SignatureKey, a constructor-parameter
 * lookup by name, and wrappers that collect override resolution into an ordered set. The
 * null-checking methods share throwNotNullError, which turns a case number into parameter and
 * method names for its message and always throws.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

import kotlin.reflect.jvm.internal.impl.name.Name;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SiweUtils {
    public static final PrecomputedPoint[] PRECOMPUTED_TABLES = new PrecomputedPoint[8];
    public static ConfigHolder7 basePoint;

    static {
        // Fills all eight slots once, each from three ten-element int arrays used exactly as
        // written.
        PRECOMPUTED_TABLES[0] = new PrecomputedPoint(new int[]{25967493, -14356035, 29566456, 3660896, -12694345, 4014787, 27544626, -11754271, -6079156, 2047605}, new int[]{-12545711, 934262, -2722910, 3049990, -727428, 9406986, 12720692, 5043384, 19500929, -15469378}, new int[]{-8738181, 4489570, 9688441, -14785194, 10184609, -12363380, 29287919, 11864899, -24514362, -4438546});
        PRECOMPUTED_TABLES[1] = new PrecomputedPoint(new int[]{15636291, -9688557, 24204773, -7912398, 616977, -16685262, 27787600, -14772189, 28944400, -1550024}, new int[]{16568933, 4717097, -11556148, -1102322, 15682896, -11807043, 16354577, -11775962, 7689662, 11199574}, new int[]{30464156, -5976125, -11779434, -15670865, 23220365, 15915852, 7512774, 10017326, -17749093, -9920357});
        PRECOMPUTED_TABLES[2] = new PrecomputedPoint(new int[]{10861363, 11473154, 27284546, 1981175, -30064349, 12577861, 32867885, 14515107, -15438304, 10819380}, new int[]{4708026, 6336745, 20377586, 9066809, -11272109, 6594696, -25653668, 12483688, -12668491, 5581306}, new int[]{19563160, 16186464, -29386857, 4097519, 10237984, -4348115, 28542350, 13850243, -23678021, -15815942});
        PRECOMPUTED_TABLES[3] = new PrecomputedPoint(new int[]{5153746, 9909285, 1723747, -2777874, 30523605, 5516873, 19480852, 5230134, -23952439, -15175766}, new int[]{-30269007, -3463509, 7665486, 10083793, 28475525, 1649722, 20654025, 16520125, 30598449, 7715701}, new int[]{28881845, 14381568, 9657904, 3680757, -20181635, 7843316, -31400660, 1370708, 29794553, -1409300});
        PRECOMPUTED_TABLES[4] = new PrecomputedPoint(new int[]{-22518993, -6692182, 14201702, -8745502, -23510406, 8844726, 18474211, -1361450, -13062696, 13821877}, new int[]{-6455177, -7839871, 3374702, -4740862, -27098617, -10571707, 31655028, -7212327, 18853322, -14220951}, new int[]{4566830, -12963868, -28974889, -12240689, -7602672, -2830569, -8514358, -10431137, 2207753, -3209784});
        PRECOMPUTED_TABLES[5] = new PrecomputedPoint(new int[]{-25154831, -4185821, 29681144, 7868801, -6854661, -9423865, -12437364, -663000, -31111463, -16132436}, new int[]{25576264, -2703214, 7349804, -11814844, 16472782, 9300885, 3844789, 15725684, 171356, 6466918}, new int[]{23103977, 13316479, 9739013, -16149481, 817875, -15038942, 8965339, -14088058, -30714912, 16193877});
        PRECOMPUTED_TABLES[6] = new PrecomputedPoint(new int[]{-33521811, 3180713, -2394130, 14003687, -16903474, -16270840, 17238398, 4729455, -18074513, 9256800}, new int[]{-25182317, -4174131, 32336398, 5036987, -21236817, 11360617, 22616405, 9761698, -19827198, 630305}, new int[]{-13720693, 2639453, -24237460, -7406481, 9494427, -5774029, -6554551, -15960994, -2449256, -14291300});
        PRECOMPUTED_TABLES[7] = new PrecomputedPoint(new int[]{-3151181, -5046075, 9282714, 6866145, -31907062, -863023, -18940575, 15033784, 25105118, -7894876}, new int[]{-24326370, 15950226, -31801215, -14592823, -11662737, -5090925, 1573892, -2625887, 2198790, -15804619}, new int[]{-3099351, 10324967, -2241613, 7453183, -5446979, -2735503, -13812022, -16236442, -32461234, -12290683});
    }

    public static void throwNotNullError(int n) {
        Object[] formatArgs;
        // Only n = 18 takes the two-placeholder "must not return null" form with a two-element
        // array and ends in IllegalStateException. Every other n uses three placeholders and
        // IllegalArgumentException.
        String format = n != 18 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[n != 18 ? 3 : 2];
        // The first switch fills the parameter name. Numbers 1–5 repeat as 7–11 and 13–17 for the
        // three method variants. Unlisted numbers such as 0, 6, 12 and 19 fall through to 'name',
        // and 18 stores the class path instead.
        switch (n) {
            default: {
                args[0] = "name";
                break;
            }
            case 1: 
            case 7: 
            case 13: {
                args[0] = "membersFromSupertypes";
                break;
            }
            case 2: 
            case 8: 
            case 14: {
                args[0] = "membersFromCurrent";
                break;
            }
            case 3: 
            case 9: 
            case 15: {
                args[0] = "classDescriptor";
                break;
            }
            case 4: 
            case 10: 
            case 16: {
                args[0] = "errorReporter";
                break;
            }
            case 5: 
            case 11: 
            case 17: {
                args[0] = "overridingUtil";
                break;
            }
            case 18: {
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
                break;
            }
            case 20: {
                // Because this is the last case, the missing break still leaves the switch, so n =
                // 20 reports 'annotationClass' of getAnnotationParameterByName.
                args[0] = "annotationClass";
            }
        }
        if (n != 18) {
            args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        } else {
            args[1] = "resolveOverrides";
        }
        // The second switch picks the method name. For 18 there is no third slot. For 6–11,
        // args[2] is left null here because the next switch overwrites it.
        switch (n) {
            default: {
                args[2] = "resolveOverridesForNonStaticMembers";
                break;
            }
            case 18: {
                break;
            }
            case 12: 
            case 13: 
            case 14: 
            case 15: 
            case 16: 
            case 17: {
                args[2] = "resolveOverrides";
                break;
            }
            case 19: 
            case 20: {
                args[2] = "getAnnotationParameterByName";
                break;
            }
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: 
        }
        // Both branches use the same array. The split exists only so that 6–11 name
        // resolveOverridesForStaticMembers; e.g. n = 7 reports 'membersFromSupertypes' of that
        // method.
        switch (n) {
            default: {
                formatArgs = args;
                break;
            }
            case 6: 
            case 7: 
            case 8: 
            case 9: 
            case 10: 
            case 11: {
                formatArgs = args;
                formatArgs[2] = "resolveOverridesForStaticMembers";
                break;
            }
        }
        String message = String.format(format, formatArgs);
        throw n != 18 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Reads a JSON object into SiweMessageData. It requires domain, plus an address taken from the
     * JSON or else from fallbackAddress. Every other text field becomes null when its key is
     * absent, and malformed JSON surfaces as JSONException.
     */
    public static SiweMessageData parseSiweMessage(String json, String fallbackAddress) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (!jsonObject.has("domain")) {
            throw new InvalidMessageException("empty domain");
        }
        String domain = jsonObject.getString("domain");
        String stringAddress;
        if (jsonObject.has("address")) {
            stringAddress = jsonObject.getString("address");
        } else {
            // The fallback is consulted only when the JSON has no address. A null, empty or
            // whitespace-only fallback then throws "empty address".
            if (fallbackAddress == null || StringsKt.isBlank(fallbackAddress)) {
                throw new InvalidMessageException("empty address");
            }
            stringAddress = fallbackAddress;
        }
        String stringStatement = jsonObject.has("statement") ? jsonObject.getString("statement") : null;
        String stringUri = jsonObject.has("uri") ? jsonObject.getString("uri") : null;
        String stringVersion = jsonObject.has("version") ? jsonObject.getString("version") : null;
        String stringChainId = null;
        if (jsonObject.has("chainId")) {
            stringChainId = jsonObject.getString("chainId");
            // A blank chainId skips validation and is kept as given. A non-blank one must be in
            // supportedChainIds, so {"chainId":"x"} with "x" unsupported throws "invalid chainId
            // x".
            if (stringChainId != null && !StringsKt.isBlank(stringChainId) && !SiweMessageData.supportedChainIds.contains(stringChainId)) {
                throw new InvalidMessageException("invalid chainId " +  stringChainId);
            }
        }
        String stringNonce = jsonObject.has("nonce") ? jsonObject.getString("nonce") : null;
        String stringIssuedAt = jsonObject.has("issuedAt") ? jsonObject.getString("issuedAt") : null;
        String stringExpirationTime = jsonObject.has("expirationTime") ? jsonObject.getString("expirationTime") : null;
        String stringNotBefore = jsonObject.has("notBefore") ? jsonObject.getString("notBefore") : null;
        String stringRequestId = jsonObject.has("requestId") ? jsonObject.getString("requestId") : null;
        List resources;
        if (jsonObject.has("resources")) {
            JSONArray jsonArray = jsonObject.getJSONArray("resources");
            resources = new ArrayList();
            int length = jsonArray.length();
            for (int i = 0; i < length; ++i) {
                String stringResource = jsonArray.getString(i);
                // getClass() acts as a null check: a null element throws NullPointerException
                // before it is added.
                stringResource.getClass();
                resources.add(stringResource);
            }
        } else {
            // Without the key, the shared EmptyList2.EMPTY_LIST stands in for the list.
            resources = EmptyList2.EMPTY_LIST;
        }
        return new SiweMessageData(Objects.requireNonNull(domain), Objects.requireNonNull(stringAddress), stringStatement, stringUri, stringVersion, stringChainId, stringNonce, stringIssuedAt, stringExpirationTime, stringNotBefore, stringRequestId, resources);
    }

    /**
     * Turns a signature into a SignatureKey. A PrefixSuffixKey becomes the prefix immediately
     * followed by the suffix. A QualifiedMemberKey passes owner, '#' and member to
     * StringBuilderFactory.join. The getClass() calls throw NullPointerException on null parts
     * before any string is built.
     */
    public static SignatureKey toFqName(MemberSignature signature) {
        if (signature instanceof PrefixSuffixKey) {
            PrefixSuffixKey prefixSuffixKey = (PrefixSuffixKey)signature;
            String prefix = prefixSuffixKey.prefix;
            String suffix = prefixSuffixKey.suffix;
            prefix.getClass();
            suffix.getClass();
            return new SignatureKey(prefix.concat(suffix));
        }
        if (signature instanceof QualifiedMemberKey) {
            QualifiedMemberKey qualifiedKey = (QualifiedMemberKey)signature;
            String owner = qualifiedKey.owner;
            String member = qualifiedKey.member;
            owner.getClass();
            member.getClass();
            return new SignatureKey(StringBuilderFactory.join(owner, '#', member));
        }
        ConfigTypeAdapter.fail();
        return null;
    }


    /**
     * Returns the constructor value parameter whose name equals fqNameConstant. It returns null
     * when no parameter matches or when the class has zero or several constructors. Null arguments
     * throw IllegalArgumentException through cases 19 and 20.
     */
    public static ColumnRef findFieldByName(Name fqNameConstant, ClassDescriptor classDescriptor2) {
        if (fqNameConstant == null) {
            SiweUtils.throwNotNullError(19);
            throw null;
        }
        if (classDescriptor2 == null) {
            SiweUtils.throwNotNullError(20);
            throw null;
        }
        Collection collection = classDescriptor2.getConstructors();
        if (collection.size() == 1) {
            Iterator iterator = ((ClassConstructor)collection.iterator().next()).getValueParameters().iterator();
            while (iterator.hasNext()) {
                ColumnRef columnRef = (ColumnRef)iterator.next();
                if (!columnRef.getName().equals(fqNameConstant)) continue;
                return columnRef;
            }
        }
        return null;
    }

    /**
     * Runs overridingUtil.resolveOverrides with a CollectingOverrideStrategy that receives
     * errorReporter, the result set and pickOverridable, then returns that set. The set holds
     * whatever the strategy adds, in insertion order and without duplicates. Null member
     * collections or a null class descriptor throw under cases 13–15, naming resolveOverrides.
     */
    public static LinkedHashSet collectMembers(Name name, Collection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor, EventSink errorReporter, OverrideResolver overridingUtil, boolean pickOverridable) {
        if (membersFromSupertypes == null) {
            throwNotNullError(13);
            throw null;
        }
        if (membersFromCurrent == null) {
            throwNotNullError(14);
            throw null;
        }
        if (classDescriptor == null) {
            throwNotNullError(15);
            throw null;
        }
        LinkedHashSet result = new LinkedHashSet();
        overridingUtil.resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, new CollectingOverrideStrategy(errorReporter, result, pickOverridable));
        return result;
    }

    /**
     * The non-static variant. It checks its arguments under cases 2 and 3, so a failure names
     * resolveOverridesForNonStaticMembers, then delegates with pickOverridable false.
     */
    public static LinkedHashSet collectFromSupertypes(Name name, AbstractCollection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor, EventSink errorReporter, OverrideResolver overridingUtil) {
        if (membersFromCurrent == null) {
            throwNotNullError(2);
            throw null;
        }
        if (classDescriptor == null) {
            throwNotNullError(3);
            throw null;
        }
        return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
    }

    /**
     * The static variant. It checks under cases 7 and 9, naming resolveOverridesForStaticMembers,
     * then delegates with pickOverridable true and ByteUtils.NO_OP as the error reporter.
     */
    public static LinkedHashSet collectSpecialMembers(Name name, Collection membersFromSupertypes, AbstractCollection membersFromCurrent, ClassDescriptor classDescriptor, OverrideResolver overridingUtil) {
        ByteUtils errorReporter = ByteUtils.NO_OP;
        if (membersFromSupertypes == null) {
            throwNotNullError(7);
            throw null;
        }
        if (classDescriptor == null) {
            throwNotNullError(9);
            throw null;
        }
        return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true);
    }


    // Recodes the 256 scalar bits into signed sliding-window digits within [-15, 15].
    public static void recodeNaf(byte[] naf, byte[] scalar) {
        // The first pass writes one bit per entry, least significant first: entry i takes bit i &
        // 7 of byte i >> 3. So scalar needs at least 32 bytes and naf at least 256 entries. The &
        // 1 drops the sign-extended bits of negative bytes.
        int i = 0;
        do {
            if (i >= 256) {
                break;
            }
            naf[i] = (byte)(scalar[i >> 3] >>> (i & 7) & 1);
            ++i;
        } while (true);
        i = 0;
        while (i < 256) {
            if (naf[i] != 0) {
                for (int j = 1; j <= 6 && i + j < 256; ++j) {
                    int k;
                    if (naf[i + j] == 0) continue;
                    // Folds a later set digit into naf[i] while the sum stays within 15. For
                    // example, naf[0] = 1 and naf[1] = 1 give n = 1 + 2 = 3, so naf[0] becomes 3
                    // and naf[1] becomes 0.
                    int n = naf[i] + (naf[i + j] << j);
                    if (n <= 15) {
                        naf[i] = (byte) n;
                        naf[i + j] = 0;
                        continue;
                    }
                    // Otherwise it subtracts and carries. With bits 0–4 set, naf[0] reaches 15 at
                    // j = 3; then j = 4 gives 31, which is too big, so naf[0] = 15 − 16 = −1. A
                    // carry then clears naf[4] and sets naf[5], keeping the total −1 + 32 = 31. If
                    // the difference falls below −15, the scan for this i stops.
                    if ((n = naf[i] - (naf[i + j] << j)) < -15) break;
                    naf[i] = (byte) n;
                    // The carry adds 2^(i+j) like a binary increment: each 1 it passes becomes 0,
                    // until the first 0 becomes 1.
                    for (k = i + j; k < 256; ++k) {
                        if (naf[k] == 0) {
                            naf[k] = 1;
                            break;
                        }
                        naf[k] = 0;
                    }
                }
            }
            ++i;
        }
    }
}
