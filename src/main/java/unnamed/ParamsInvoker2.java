/*
 * Wraps a composable call and its four captured arguments as a Kotlin Function2, so it can be run
 * again with a Composer and an Integer. mode picks the target: 0 calls StringListsContent.content
 * with two strings and two lists, and 1 calls AttributeUtils.actions with four Function0 values.
 * Any other mode calls InputFieldContent.content with a string, a Function1, a Function0 and a
 * Modifier. The captured values are cast by position, so each mode needs them in that order.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker2 implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Stored as a short, so any bits above the low 16 are dropped when the constructor narrows the
     * int.
     */
    public final short flags;
    public final  byte mode;

    public  ParamsInvoker2(byte mode,int flags,Object s1,Object s2,Object s3,Object s4) {
        super();
        this.mode = mode;
        this.first = s1;
        this.second = s2;
        this.third = s3;
        this.fourth = s4;
        this.flags = (short) (flags);
    }

@Override
    public final Object invoke(Object p1, Object p2) {
       switch (mode){
           case 0:
               String s = (String) (first);
               String s1 = (String) (second);
               List list1 = (List) (third);
               List list2 = (List) (fourth);
               Composer composer = (Composer) (p1);
               ((Integer) (p2)).getClass();
               // The low bit is forced on before mixBits, so flags 6 is passed as 7.
               StringListsContent.content(s, s1, list1, list2, composer, TypeCaptureUtils.mixBits(flags | 1));
               return Unit.INSTANCE;
           case 1:
               Function0 function0 = (Function0) (first);
               Function0 function02 = (Function0) (second);
               Function0 function03 = (Function0) (third);
               Function0 function04 = (Function0) (fourth);
               Composer composer2 = (Composer) (p1);
               ((Integer) (p2)).getClass();
               AttributeUtils.actions(function0,function02,function03,function04,composer2, TypeCaptureUtils.mixBits(flags | 1));
               return Unit.INSTANCE;
       }
        String s = (String) (first);
        Function1 function1 = (Function1) (second);
        Function0 function0 = (Function0) (third);
        Modifier modifier2 = (Modifier) (fourth);
        Composer composer2 = (Composer) (p1);
        ((Integer) (p2)).getClass();
        InputFieldContent.content(s,function1,function0,modifier2,composer2, TypeCaptureUtils.mixBits(flags | 1));
        return Unit.INSTANCE;
    }

}
