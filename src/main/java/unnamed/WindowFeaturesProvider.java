package unnamed;

import androidx.window.extensions.layout.SupportedWindowFeatures;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.List;

public class WindowFeaturesProvider extends WindowLayoutAdapterBase
{
   //region Constructor
   public WindowFeaturesProvider(final WindowLayoutComponent component, final PermissionRequestBuilder buildSdkPermissionRequest)
   {
      super(component, buildSdkPermissionRequest);
   }
   //endregion
   
   //region Public API
   @Override
   public final List GetSupportedFeatures()
   {
      final SupportedWindowFeatures features = this.component.getSupportedWindowFeatures();
      
      return WindowFeaturesMapper.toDomain(features);
   }
   //endregion
}
