/*
 * Companion accessor that returns the shared serializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
	public final KSerializer serializer() {
		return CompanionSerializer.INSTANCE;
	}
}
