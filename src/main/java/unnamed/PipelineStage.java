package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.name.Name;

public interface PipelineStage {
    void bindSession(Name fqNameConstant, SessionCallback sessionCallback);

    void flush();

    void post(Name fqNameConstant, Object obj);

    void relay(Name fqNameConstant, ClassId moduleDescriptor, Name fqNameConstant2);

    SessionHandler openSession(Name fqNameConstant);

    PipelineStage withHandler(ClassId moduleDescriptor, Name fqNameConstant);
}
