package unnamed;

public interface ScreenProvider {
	PipelineStage provide(ModuleDescriptor module, AnnotationWrapper screenDescriptor);
}
