package unnamed;

import java.util.List;

public interface ItemSource
{
   //region Public API
   boolean isReady();

   List getItems(Integer transactionId);
   //endregion
}
