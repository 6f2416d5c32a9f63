package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class LookupTables {

  public static final int defaultCode;

  static {
    defaultCode = 0;

    MapPair pair = RegistryBuilder.build(Collections.singleton(DefaultEntry.INSTANCE));
    HashMap hashMap = new HashMap();
    HashMap hashMap2 = new HashMap();
    hashMap.putAll(pair.first);
    hashMap2.putAll(pair.second);
  }
}
