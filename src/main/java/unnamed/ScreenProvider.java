/*
 * Maps a ClassId and an annotation wrapper to a pipeline stage.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public interface ScreenProvider {
	PipelineStage provide(ClassId module, AnnotationWrapper screenDescriptor);
}
