package unnamed;

import java.util.Collection;

public interface SearchSource2 {
    Collection findAll(ClassDescriptor2 klass);

    Collection findAllIn(FqNameConstant packageFqName, ClassDescriptor2 klass);

    Collection findByKey(ClassDescriptor2 type);

    Collection findBy(ClassDescriptor2 className);
}
