package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** What a reflective call targets: the member, its parameter types and its return type. */
public interface CallSignature {
    Member getMember();

    List getParameterTypes();

    Type getReturnType();
}
