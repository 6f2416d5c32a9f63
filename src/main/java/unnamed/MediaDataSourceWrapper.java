/*
 * Holds an Android MediaDataSource in a final field so it can be passed where a DataSourceBase is
 * expected.
 */
package unnamed;

import android.media.MediaDataSource;

public final class MediaDataSourceWrapper extends DataSourceBase
{
   //region Properties
   public final MediaDataSource dataSource;
   //endregion
   
   //region Constructors
   public MediaDataSourceWrapper(MediaDataSource dataSource) {
      this.dataSource = dataSource;
   }
   //endregion
}
