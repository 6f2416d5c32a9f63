/*
 * Marks BaseModel subclasses as Java-serializable without adding any members.
 */
package unnamed;

import java.io.Serializable;
import unnamed.models.BaseModel;

public abstract class SerializableBaseModel extends BaseModel implements Serializable {
}
