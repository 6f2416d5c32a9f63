package unnamed;

import java.io.Serializable;

public abstract class SerializableBaseModel extends BaseModel implements Serializable {
}
