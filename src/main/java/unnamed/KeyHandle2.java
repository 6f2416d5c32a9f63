/*
 * Immutable key description holding a type URL and its precomputed hash, parameters,
 * serialization, output prefix type and an optional id requirement. The create factory enforces
 * that an id requirement is given exactly when the prefix type is not RAW.
 */
package unnamed;

public final class KeyHandle2 implements KeyTemplate {
    public final String typeUrl;
    public final StateStore typeUrlHash;
    public final ByteString2 parameters;
    public final KeySerialization serialization;
    public final OutputPrefixType outputPrefixType;
    public final Integer idRequirement;

    /**
     * The constructor does not check the id rule, so only create guarantees it holds.
     */
    public KeyHandle2(String typeUrl, ByteString2 parameters, KeySerialization serialization, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        // The hash is computed once here rather than on each use of the type URL.
        this.typeUrlHash = TypeUrlHashes.hash(typeUrl);
        this.parameters = parameters;
        this.serialization = serialization;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /**
     * RAW with a null id passes, and RAW with id 42 fails. Any other prefix type fails when the id
     * is null. The return of null is reached only if Assertions.fail returns normally.
     */
    public static KeyHandle2 create(String typeUrl, ByteString2 parameters, KeySerialization serialization, OutputPrefixType outputPrefixType, Integer idRequirement) {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (idRequirement != null) {
                Assertions.fail("Keys with output prefix type raw should not have an id requirement.");
                return null;
            }
        } else if (idRequirement == null) {
            Assertions.fail("Keys with output prefix type different from raw should have an id requirement.");
            return null;
        }
        return new KeyHandle2(typeUrl, parameters, serialization, outputPrefixType, idRequirement);
    }
}
