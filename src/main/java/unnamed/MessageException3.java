/*
 * Abstract checked exception base. The String and String-with-cause constructors reject an empty
 * detail message through Preconditions.checkNotEmpty, while the variants that take an extra int
 * pass the message on without that check.
 */
package unnamed;

public abstract class MessageException3 extends Exception {
    public MessageException3() {
    }

    public MessageException3(String str) {
        super(str);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public MessageException3(String str, Throwable th) {
        super(str, th);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public MessageException3(String str, int i) {
        super(str);
    }

    public MessageException3(String str, Throwable th, int i) {
        super(str, th);
    }

    public MessageException3(Throwable th) {
        super(th);
    }
}
