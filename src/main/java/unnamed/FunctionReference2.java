package unnamed;

/** Kotlin's FunctionReferenceImpl (a callable reference such as this::method) under the name the compiled code extends. */
public class FunctionReference2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReference2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
