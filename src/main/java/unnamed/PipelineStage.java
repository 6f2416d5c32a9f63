package unnamed;

public interface PipelineStage {
    void bindSession(FqNameConstant fqNameConstant, SessionCallback sessionCallback);

    void flush();

    void post(FqNameConstant fqNameConstant, Object obj);

    void relay(FqNameConstant fqNameConstant, ModuleDescriptor moduleDescriptor, FqNameConstant fqNameConstant2);

    SessionHandler openSession(FqNameConstant fqNameConstant);

    PipelineStage withHandler(ModuleDescriptor moduleDescriptor, FqNameConstant fqNameConstant);
}
