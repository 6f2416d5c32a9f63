/*
 * Callback interface whose methods take Kotlin reflection Name keys, together with a value, a
 * class literal, or a class id plus a second name. openSession returns an array-argument visitor,
 * and withHandler returns another PipelineStage, so stages can be nested.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface PipelineStage {
    void bindSession(Name fqNameConstant, ClassLiteralValue sessionCallback);

    void flush();

    void post(Name fqNameConstant, Object obj);

    void relay(Name fqNameConstant, ClassId moduleDescriptor, Name fqNameConstant2);

    AnnotationArrayArgumentVisitor openSession(Name fqNameConstant);

    PipelineStage withHandler(ClassId moduleDescriptor, Name fqNameConstant);
}
