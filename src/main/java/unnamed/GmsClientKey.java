/*
 * A key made of an account name and a flag. Its equality and hash depend only on those two fields,
 * since every other component is a constant.
 */
package unnamed;

import java.util.Arrays;

public final class GmsClientKey {
    public final String accountName;
    public final boolean enabled;

    public GmsClientKey(String str, boolean z){
        // Rejects an empty account name before storing it; the second check runs on a fixed
        // literal.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);

        this.accountName = str;

        com.google.android.gms.common.internal.Preconditions.checkNotEmpty("com.google.android.gms");

        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj){
        if(this == obj) {
            return true;
        } else if(!(obj instanceof GmsClientKey)){
            return false;
        }

        GmsClientKey key = (GmsClientKey) obj;

        // The package-name and null comparisons always hold, so only accountName and enabled
        // decide the result.
        if(java.util.Objects.equals(this.accountName, key.accountName) && java.util.Objects.equals("com.google.android.gms", "com.google.android.gms")){
            if(java.util.Objects.equals(null, null) && this.enabled == key.enabled){
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode(){
        Boolean enabled = this.enabled;

        // Applies Arrays.hashCode over five slots, three of them constants, so equal keys give
        // equal hashes.
        Object[] objArr = new Object[5];
        objArr[0] = this.accountName;
        objArr[1] = "com.google.android.gms";
        objArr[2] = null;

        Integer num = 4225;
        objArr[3] = num;
        objArr[4] = enabled;

        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString(){
        // Returns the account name itself.
        String str = this.accountName;

        if(str == null){
            com.google.android.gms.common.internal.Preconditions.checkNotNull(null);
            throw null;
        }

        return str;
    }
}
