package unnamed;

import com.google.protobuf.Internal;

/**
 * An enum verifier that a lite message names in its message info (protobuf-javalite checks a closed
 * enum field's wire number with one while parsing). The enums these stood for are not in the tree,
 * so no number can be told apart: each keeps every number in its field, as an open enum does.
 */
public abstract class OpenEnumVerifier implements Internal.EnumVerifier {
    @Override
    public boolean isInRange(int number) {
        return true;
    }
}
