/*
 * Serves two separate roles through the same three fields. Built from bytes, it derives and holds
 * the AES, HMAC-SHA256 and IV specs that the three getters return. Built from a ResolvedClassType,
 * it collects column bindings in order and maps each column name and value type name to binding
 * positions; build then turns these into a SearchIndex. The methods cast the fields to the types
 * stored by one constructor, so each role's methods need an instance from that constructor.
 */
package unnamed;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SearchIndexBuilder {
    // Each field holds either key material (byte[] constructor) or index state (ResolvedClassType constructor).
    private final Serializable hmacKeyOrBindings;
    private final Object ivOrKeywordMap;
    private final Serializable aesKeyOrType;

    /**
     * Derives a 32-byte AES key, a 32-byte HMAC-SHA256 key and a 16-byte IV from the given bytes.
     */
    public SearchIndexBuilder(byte[] encryptedKey) {
        try {
            // lets the checked ParseException from the derivation be caught
            if (false) {
                throw (ParseException) null;
            }
            byte[][] keys = KeyDerivation.derive(32, 32, 16, encryptedKey);

            // The three derived arrays are used in order: 32 bytes for AES, 32 for HMAC-SHA256 and
            // 16 for the IV.
            this.aesKeyOrType = new SecretKeySpec(keys[0], "AES");
            this.hmacKeyOrBindings = new SecretKeySpec(keys[1], "HmacSHA256");
            this.ivOrKeywordMap = new IvParameterSpec(keys[2]);
        } catch (ParseException e) {
            Logger3.logException(e);
            // After logging, throw null raises a NullPointerException, so the constructor never
            // completes when derivation fails.
            throw null;
        }
    }

    public final void addColumnValue(Column column, TypeInfo value) {
        ArrayList columnsValue = (ArrayList) this.hmacKeyOrBindings;
        // The binding's index, taken before it is added, becomes its position in the keyword map.
        Integer pos = columnsValue.size();
        columnsValue.add(new BindingInfo(column, value));
        // set keyword position
        indexKeyword(pos, column.getName());
        // A column whose name equals its type name records the same position twice, giving a list
        // of two equal entries.
        indexKeyword(pos, value.getTypeName());
    }

    private void indexKeyword(Integer pos, String keyword) {
        HashMap keywordRowMapping = (HashMap) this.ivOrKeywordMap;
        Object obj = keywordRowMapping.get(keyword);
        // A single position is stored as a bare Integer, and a second one for the same keyword
        // turns it into a LinkedList. So keyword "id" at positions 0 and then 2 maps first to 0,
        // then to a list of 0 and 2, and later positions are appended.
        if (obj == null) {
            keywordRowMapping.put(keyword, pos);
        } else if (obj instanceof List) {
            ((List) obj).add(pos);
        } else {
            LinkedList list = new LinkedList<>();
            list.add(obj);
            list.add(pos);
            keywordRowMapping.put(keyword, list);
        }
    }

    public final SearchIndex build(ColumnResolver resolver) {
        ArrayList columnsValue = (ArrayList) this.hmacKeyOrBindings;
        int size = columnsValue.size();
        BindingInfo[] columns = new BindingInfo[size];

        for (int i = 0; i < size; i++) {
            BindingInfo info = (BindingInfo) columnsValue.get(i);
            // A name the resolver cannot find leaves its binding unchanged; array positions match
            // those in the keyword map.
            Column column = resolver.resolve(info.getName());
            if (column != null) {
                info.setResolved(column);
            }
            columns[i] = info;
        }

        // The type, the bindings array and the builder's own keyword map go to the new
        // SearchIndex; build may be called again, and each call resolves the bindings anew.
        return new SearchIndex((ResolvedClassType) aesKeyOrType, columns, (HashMap) ivOrKeywordMap);
    }

    /**
     * Get the AES key spec
     */
    public final SecretKeySpec getAesKey() {
        return (SecretKeySpec) aesKeyOrType;
    }

    /**
     * Get the AES IV parameter spec
     */
    public final IvParameterSpec getIvSpec() {
        return (IvParameterSpec) ivOrKeywordMap;
    }

    /**
     * Get the HMAC key spec
     */
    public final SecretKeySpec getHmacKey() {
        return (SecretKeySpec) hmacKeyOrBindings;
    }

    /**
     * Index mode starts with an empty binding list and an empty keyword map.
     */
    public SearchIndexBuilder(ResolvedClassType type) {
        this.hmacKeyOrBindings = new ArrayList<>();
        this.ivOrKeywordMap = new HashMap<>();
        this.aesKeyOrType = type;
    }

}
