/*
 * Keeps one KeysetProto and edits it by copy. Every mutator turns the current message into a
 * builder, changes it, builds a new message and reassigns the keyset field, which is the class's
 * only state. Keys in the key list are found by identity through findKeyEntry, which yields the
 * entry and its list index so edits can be written back with setKeyAt at the same position.
 * Getters read fields of the current keyset and wrap raw bytes in typed values, using
 * getFormatVersion to pick the Hkdf variant. Parse failures in getters are logged and produce null
 * results.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class KeysetManager {
    /**
     * The only state; each mutator replaces it with a newly built message.
     */
    private KeysetProto keyset;

    /**
     * Builds this manager's keyset from other's through a builder round trip; later reassignments
     * here leave other's field untouched.
     */
    public KeysetManager(KeysetManager other) {
        keyset = (KeysetProto) ((KeysetBuilder) other.keyset.toBuilder()).build();
    }

    /**
     * Scans the key list in order, parses each entry's identity key bytes with
     * EmptyIterator.parseKey, compares them with equals and returns the first match with its
     * index. An entry that fails to parse is logged and skipped, but i still advances, so the
     * index stays the real list position: with entries [A, unparsable, C], a lookup of C returns
     * index 2. Returns null when nothing matches. Only hasKey checks for that; the other callers
     * dereference the result, so their identity must already be present.
     */
    private Pair2<KeyProto, Integer> findKeyEntry(IdentityKey identity) {
        Iterator iterator = keyset.getKeyList().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            KeyProto keyProto = (KeyProto) iterator.next();
            try {
                if (EmptyIterator.parseKey(keyProto.getIdentityKeyBytes().toByteArray()).equals(identity)) {
                    return new Pair2<>(keyProto, Integer.valueOf(i));
                }
            } catch (InvalidKeysetException e) {
                LoggerUtil.logWarning(e);
            }
            i++;
        }
        return null;
    }

    /**
     * Swaps the key data of an existing key for data built from the template's value and output
     * prefix type. The key's other fields are kept, and the result goes back at the same index.
     */
    public final void replaceKey(IdentityKey identity, KeyTemplate template) {
        Pair2<KeyProto, Integer> entry = findKeyEntry(identity);
        KeyProto keyProto = (KeyProto) entry.first();
        KeyDataBuilder keyDataBuilder = KeyDataProto.newBuilder();
        byte[] bs = template.getValue();
        keyDataBuilder.setValue(ByteStrings.copyFrom(bs, 0, bs.length));
        keyDataBuilder.setKeyMaterialType(template.getOutputPrefixType());
        KeyDataProto keyData = (KeyDataProto) keyDataBuilder.build();
        KeyBuilder keyBuilder = (KeyBuilder) keyProto.toBuilder();
        keyBuilder.setKeyData(keyData);
        KeyProto keyProto2 = (KeyProto) keyBuilder.build();
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.setKeyAt(((Integer) entry.second()).intValue(), keyProto2);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void setKeysetBytes(PublicKeyBytes keyBytes) {
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        byte[] bs = keyBytes.getBytes();
        ByteSequence data = ByteStrings.copyFrom(bs, 0, bs.length);
        // ensureMutable comes before each direct write to builder.instance, so the static setter
        // changes the builder's own instance rather than the message it was made from.
        keysetBuilder.ensureMutable();
        KeysetProto.setKeysetBytes((KeysetProto) keysetBuilder.instance, data);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Stores primaryId; getVersion reads this same field back.
     */
    public final void setPrimaryId(int primaryId) {
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.setPrimaryId((KeysetProto) keysetBuilder.instance, primaryId);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void setEncryptedBytes(ChainKey chainKey) {
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        byte[] bs = chainKey.getBytes();
        ByteSequence data = ByteStrings.copyFrom(bs, 0, bs.length);
        keysetBuilder.ensureMutable();
        KeysetProto.setEncryptedKeysetBytes((KeysetProto) keysetBuilder.instance, data);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Appends a new key built from scratch: key data from the template, private key bytes from
     * keyPair.getKey() and public key bytes from the pair's chain key.
     */
    public final void addRawKey(KeyPair keyPair, KeyTemplate template) {
        KeyDataBuilder keyDataBuilder = KeyDataProto.newBuilder();
        byte[] bs = template.getValue();
        keyDataBuilder.setValue(ByteStrings.copyFrom(bs, 0, bs.length));
        keyDataBuilder.setKeyMaterialType(template.getOutputPrefixType());
        KeyDataProto keyData = (KeyDataProto) keyDataBuilder.build();
        KeyBuilder keyBuilder = KeyProto.newBuilder();
        byte[] bs2 = ((Key) keyPair.getKey()).getBytes();
        keyBuilder.setPrivateKeyBytes(ByteStrings.copyFrom(bs2, 0, bs2.length));
        byte[] bs3 = keyPair.getChainKey().getBytes();
        ByteSequence data = ByteStrings.copyFrom(bs3, 0, bs3.length);
        keyBuilder.ensureMutable();
        KeyProto.setPublicKeyBytes((KeyProto) keyBuilder.instance, data);
        keyBuilder.setKeyData(keyData);
        KeyProto keyProto = (KeyProto) keyBuilder.build();
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.addKey(keyProto);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Starts from the primary entry returned by getPrimaryKeyset, replaces only its key data with
     * the template's and appends the result. The new entry therefore repeats the primary entry's
     * other fields.
     */
    public final void addKeyTemplate(KeyTemplate template) {
        KeyDataBuilder keyDataBuilder = KeyDataProto.newBuilder();
        byte[] bs = template.getValue();
        keyDataBuilder.setValue(ByteStrings.copyFrom(bs, 0, bs.length));
        keyDataBuilder.setKeyMaterialType(template.getOutputPrefixType());
        KeyDataProto keyData = (KeyDataProto) keyDataBuilder.build();
        KeyBuilder keyBuilder = (KeyBuilder) keyset.getPrimaryKeyset().toBuilder();
        keyBuilder.setKeyData(keyData);
        KeyProto keyProto = (KeyProto) keyBuilder.build();
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.addKey(keyProto);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void clearPrimaryKey() {
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.clearPrimaryKey((KeysetProto) keysetBuilder.instance);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Adds a KeyInfo with the given status and identity bytes. The output prefix id is set only
     * when prefixIdOpt holds a value; otherwise it keeps the message default.
     */
    public final void addKeyWithOptionalId(Maybe<Integer> prefixIdOpt, int status, IdentityKey identity) {
        BaseMessageBuilder keyInfoBuilder = KeyInfo.newBuilder();
        keyInfoBuilder.ensureMutable();
        KeyInfo.setStatus((KeyInfo) keyInfoBuilder.instance, status);
        byte[] bs = ((Key) identity).getBytes();
        ByteSequence data = ByteStrings.copyFrom(bs, 0, bs.length);
        keyInfoBuilder.ensureMutable();
        KeyInfo.setKeyBytes((KeyInfo) keyInfoBuilder.instance, data);
        if (prefixIdOpt.isPresent()) {
            int prefixId = ((Integer) prefixIdOpt.get()).intValue();
            keyInfoBuilder.ensureMutable();
            KeyInfo.setOutputPrefixId((KeyInfo) keyInfoBuilder.instance, prefixId);
        }
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        KeyInfo keyInfo = (KeyInfo) keyInfoBuilder.build();
        keysetBuilder.ensureMutable();
        KeysetProto.addKeyInfo((KeysetProto) keysetBuilder.instance, keyInfo);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Appends a key that holds the template's key data and the identity's bytes as private key
     * bytes, then keeps the list bounded.
     */
    public final void addKey(IdentityKey identity, KeyTemplate template) {
        KeyDataBuilder keyDataBuilder = KeyDataProto.newBuilder();
        byte[] bs = template.getValue();
        keyDataBuilder.setValue(ByteStrings.copyFrom(bs, 0, bs.length));
        keyDataBuilder.setKeyMaterialType(template.getOutputPrefixType());
        KeyDataProto keyData = (KeyDataProto) keyDataBuilder.build();
        KeyBuilder keyBuilder = KeyProto.newBuilder();
        keyBuilder.setKeyData(keyData);
        byte[] bs2 = ((Key) identity).getBytes();
        keyBuilder.setPrivateKeyBytes(ByteStrings.copyFrom(bs2, 0, bs2.length));
        KeyProto keyProto = (KeyProto) keyBuilder.build();
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.addKeyEntry((KeysetProto) keysetBuilder.instance, keyProto);
        // The built keyset is assigned inside the condition, so the size test sees the new entry:
        // adding a sixth key gives size 6 > 5 and triggers pruneKeys on a fresh builder.
        if ((keyset = (KeysetProto) keysetBuilder.build()).getKeyList().size() > 5) {
            BaseMessageBuilder keysetBuilder2 = (KeysetBuilder) keyset.toBuilder();
            keysetBuilder2.ensureMutable();
            KeysetProto.pruneKeys((KeysetProto) keysetBuilder2.instance);
            keyset = (KeysetProto) keysetBuilder2.build();
        }
    }

    public final void removeLastKey() {
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.removeLastKey((KeysetProto) keysetBuilder.instance);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Returns the bytes of the keyset's serialized-bytes field, not an encoding of the whole
     * message.
     */
    public final byte[] getSerializedKeyset() {
        return keyset.getSerializedBytes().toByteArray();
    }

    /**
     * A null result means PublicKeyBytes rejected the stored key bytes; the exception is logged.
     */
    public final PublicKeyBytes getKeyBytes() {
        try {
            return new PublicKeyBytes(keyset.getKeyBytes().toByteArray());
        } catch (InvalidKeysetException e) {
            Logger2.log(e);
            return null;
        }
    }

    /**
     * Returns the primary id field, the same value setPrimaryId writes.
     */
    public final int getVersion() {
        return keyset.getPrimaryId();
    }

    public final int getKeyCount() {
        return keyset.getKeyCount();
    }

    /**
     * Rebuilds a KeyTemplate for the key matching identity, using the Hkdf variant for the current
     * format version. identity must be present, because findKeyEntry's null result is not checked.
     */
    public final KeyTemplate getKeyInfo(IdentityKey identity) {
        KeyProto keyProto = (KeyProto) findKeyEntry(identity).first();
        return new KeyTemplate(Hkdf.forVersion(getFormatVersion()), keyProto.getKeyData().getValue().toByteArray(), keyProto.getKeyData().getKeyMaterialType());
    }

    /**
     * Null both when the encrypted keyset field is absent and when its bytes are rejected.
     */
    public final PublicKeyBytes getEncryptedKeyset() {
        try {
            if (!keyset.hasEncryptedKeyset()) {
                return null;
            }
            return new PublicKeyBytes(keyset.getEncryptedKeyset().toByteArray());
        } catch (InvalidKeysetException e) {
            LoggerUtil.logWarning(e);
            return null;
        }
    }

    public final ChainKey getEncryptedMaterial() {
        return new ChainKey(Hkdf.forVersion(getFormatVersion()), keyset.getEncryptedMaterial().toByteArray());
    }

    public final KeyTemplate getLastKeyTemplate() {
        KeyDataProto keyData = keyset.getPrimaryKeyset().getKeyData();
        return new KeyTemplate(Hkdf.forVersion(getFormatVersion()), keyData.getValue().toByteArray(), keyData.getKeyMaterialType());
    }

    /**
     * Parses the primary entry's identity key bytes. On InvalidKeysetException it logs and returns
     * null, which getKeyPair then passes on as the pair's public key.
     */
    public final Key getKeyType() {
        try {
            return EmptyIterator.parseKey(keyset.getPrimaryKeyset().getIdentityKeyBytes().toByteArray());
        } catch (InvalidKeysetException e) {
            Logger2.log(e);
            return null;
        }
    }

    public final KeyPair getKeyPair() {
        Key publicKey = getKeyType();
        byte[] privateKeyBytes = keyset.getPrimaryKeyset().getPrivateKeyBytes().toByteArray();
        return new KeyPair(publicKey, new BytesKey(privateKeyBytes));
    }

    /**
     * A stored format version of 0 is read as 2; any other value, such as 3, is returned
     * unchanged.
     */
    public final int getFormatVersion() {
        int formatVersion = keyset.getFormatVersion();
        if (formatVersion == 0) {
            return 2;
        }
        return formatVersion;
    }

    public final KeysetProto getKeyset() {
        return keyset;
    }

    public final SlotInfo2 getKeyParameters() {
        try {
            // The id is wrapped as present only when the slot info has one. If the slot's key type
            // bytes fail to parse, the error is logged and the whole result is null.
            Maybe prefixId = keyset.getSlotInfo().hasId() ? Maybe.of(Integer.valueOf(keyset.getSlotInfo().getId())) : Maybe.empty();
            return new SlotInfo2(prefixId,
                    keyset.getSlotInfo().getCount(),
                    EmptyIterator.parseKey(keyset.getSlotInfo().getKeyType().toByteArray()));
        } catch (InvalidKeysetException e) {
            Logger2.log(e);
            return null;
        }
    }

    /**
     * Linear search of the identity's key parts for a matching id; the identity must be present.
     */
    public final boolean hasKeyPart(IdentityKey identity, int partId) {
        Iterator iterator = ((KeyProto) findKeyEntry(identity).first()).getKeyPartsList().iterator();
        while (iterator.hasNext()) {
            if (((KeyPartProto) iterator.next()).getId() == partId) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasKey(IdentityKey identity) {
        Pair2<KeyProto, Integer> keyEntry = findKeyEntry(identity);
        return keyEntry != null;
    }

    public final boolean hasPrimaryKey() {
        return keyset.hasPrimaryId();
    }

    public final boolean isValid() {
        return keyset.isValid();
    }

    /**
     * Removes the first key part whose id equals partId and returns its AES key, HmacSHA256 key,
     * IV and id as an HmacResult. The parts are copied into a LinkedList so the iterator can
     * remove the match. The key's part list is then cleared, refilled from that list and written
     * back at the key's index. If no part matches, null is returned and the key is still rewritten
     * with its parts unchanged.
     */
    public final HmacResult removeKeyPart(IdentityKey identity, int partId) {
        Pair2<KeyProto, Integer> entry = findKeyEntry(identity);
        KeyProto keyProto = (KeyProto) entry.first();
        LinkedList parts = new LinkedList(keyProto.getKeyPartsList());
        Iterator it = parts.iterator();
        HmacResult hmacResult = null;
        while (true) {
            if (it.hasNext()) {
                KeyPartProto keyPartProto = (KeyPartProto) it.next();
                if (keyPartProto.getId() == partId) {
                    hmacResult = new HmacResult(new SecretKeySpec(keyPartProto.getAesKeyBytes().toByteArray(), "AES"), new SecretKeySpec(keyPartProto.getHmacKeyBytes().toByteArray(), "HmacSHA256"), new IvParameterSpec(keyPartProto.getIvBytes().toByteArray()), keyPartProto.getId());
                    it.remove();
                    break;
                }
            } else {
                break;
            }
        }
        BaseMessageBuilder keyBuilder = (KeyBuilder) keyProto.toBuilder();
        keyBuilder.ensureMutable();
        KeyProto.clearKeyParts((KeyProto) keyBuilder.instance);
        keyBuilder.ensureMutable();
        KeyProto.addAllKeyParts((KeyProto) keyBuilder.instance, parts);
        KeyProto keyProto2 = (KeyProto) keyBuilder.build();
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.setKeyAt(((Integer) entry.second()).intValue(), keyProto2);
        keyset = (KeysetProto) keysetBuilder.build();
        return hmacResult;
    }

    public final void setMaterialBytes(byte[] materialBytes) {
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        ByteSequence data = ByteStrings.copyFrom(materialBytes, 0, materialBytes.length);
        keysetBuilder.ensureMutable();
        KeysetProto.setMaterialBytes((KeysetProto) keysetBuilder.instance, data);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void setPublicKeyBytes(PublicKeyBytes keyBytes) {
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        byte[] bs = keyBytes.getBytes();
        ByteSequence data = ByteStrings.copyFrom(bs, 0, bs.length);
        keysetBuilder.ensureMutable();
        KeysetProto.setPublicKeyBytes((KeysetProto) keysetBuilder.instance, data);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void setKeysetVersion(int version) {
        BaseMessageBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.setKeysetVersion((KeysetProto) keysetBuilder.instance, version);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Appends to the identity's key a part built from the result's encoded AES and HMAC keys, its
     * id and its IV, then writes the key back at its index.
     */
    public final void addKeyPart(IdentityKey identity, HmacResult result) {
        Pair2<KeyProto, Integer> entry = findKeyEntry(identity);
        KeyProto keyProto = (KeyProto) entry.first();
        BaseMessageBuilder keyPartBuilder = KeyPartProto.newBuilder();
        byte[] encoded = result.getAesKey().getEncoded();
        ByteSequence data = ByteStrings.copyFrom(encoded, 0, encoded.length);
        keyPartBuilder.ensureMutable();
        KeyPartProto.setAesKeyBytes((KeyPartProto) keyPartBuilder.instance, data);
        byte[] encoded2 = result.getHmacKey().getEncoded();
        ByteSequence data2 = ByteStrings.copyFrom(encoded2, 0, encoded2.length);
        keyPartBuilder.ensureMutable();
        KeyPartProto.setHmacKeyBytes((KeyPartProto) keyPartBuilder.instance, data2);
        int id = result.getId();
        keyPartBuilder.ensureMutable();
        KeyPartProto.setId((KeyPartProto) keyPartBuilder.instance, id);
        byte[] iv = result.getParams().getIV();
        ByteSequence data3 = ByteStrings.copyFrom(iv, 0, iv.length);
        keyPartBuilder.ensureMutable();
        KeyPartProto.setIvBytes((KeyPartProto) keyPartBuilder.instance, data3);
        KeyPartProto keyPartProto = (KeyPartProto) keyPartBuilder.build();
        BaseMessageBuilder keyBuilder = (KeyBuilder) keyProto.toBuilder();
        keyBuilder.ensureMutable();
        KeyProto.addKeyPart((KeyProto) keyBuilder.instance, keyPartProto);
        // Bounds the part list: once an addition pushes the count to 2001 or more, trimKeyParts
        // runs before the key is written back.
        if (((KeyProto) keyBuilder.instance).getPartsCount() > 2000) {
            keyBuilder.ensureMutable();
            KeyProto.trimKeyParts((KeyProto) keyBuilder.instance);
        }
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.setKeyAt(((Integer) entry.second()).intValue(), (KeyProto) keyBuilder.build());
        keyset = (KeysetProto) keysetBuilder.build();
    }

    public final void setKeyStatus(int status) {
        KeysetBuilder keysetBuilder = (KeysetBuilder) keyset.toBuilder();
        keysetBuilder.ensureMutable();
        KeysetProto.setKeyStatus((KeysetProto) keysetBuilder.instance, status);
        keyset = (KeysetProto) keysetBuilder.build();
    }

    /**
     * Wraps the given keyset directly, without a builder round trip.
     */
    public KeysetManager(KeysetProto keyset) {
        this.keyset = keyset;
    }
    /**
     * Starts from a keyset built by a fresh, unmodified builder.
     */
    public KeysetManager() {
        KeysetBuilder keysetBuilder = KeysetProto.newBuilder();
        keyset = (KeysetProto) keysetBuilder.build();
    }
}
