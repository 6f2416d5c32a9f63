/*
 * An immutable sign-in result holding an account, a signature, the signed message and a signature
 * type, with value equality and a readable toString.
 */
package unnamed;

public final class SignInOutput {
    public final AccountInfo account;
    public final String signature;
    public final String signatureType;
    public final String signedMessage;

    public SignInOutput(AccountInfo accountInfo, String signature, String signedMessage) {
        this.account = accountInfo;
        this.signature = signature;
        this.signedMessage = signedMessage;
        // The constructor takes no signature type and always stores the same fixed text.
        this.signatureType = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignInOutput)) {
            return false;
        }
        SignInOutput signInOutput = (SignInOutput) obj;
        // All four fields must match, and the account is compared with its own equals.
        if (!this.account.equals(signInOutput.account) || !this.signature.equals(signInOutput.signature) || !this.signedMessage.equals(signInOutput.signedMessage) || !this.signatureType.equals(signInOutput.signatureType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The account enters the hash through its id rather than its own hashCode. The signature,
        // the signed message and the signature type are then folded in through HashHelpers.combine
        // and addition.
        return this.signatureType.hashCode() + HashHelpers.combine(HashHelpers.combine(this.account.id.hashCode() * 31, this.signature, 31), this.signedMessage, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SignInOutput(account=");
        sb.append(this.account);
        sb.append(", signature=");
        sb.append(this.signature);
        sb.append(", signedMessage=");
        // The text lists the fields in the order account, signature, signed message and signature
        // type.
        return StringHelpers.appendAll(this.signedMessage, ", signatureType=", this.signatureType, ")", sb);
    }
}
