package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setEnabled(boolean enabled) {
      // Every setter calls ensureMutable before writing to instance; new setters must keep that
      // order.
      this.ensureMutable();
      DownloadCallback.applyEnabled((DownloadCallback)this.instance, enabled);
   }

   public final void setTitle(String title) {
      this.ensureMutable();
      DownloadCallback.applyTitle((DownloadCallback)this.instance, title);
   }

   public final void setSubtitle(String subtitle) {
      this.ensureMutable();
      DownloadCallback.applySubtitle((DownloadCallback)this.instance, subtitle);
   }

   public SettingsBuilder(BaseMessage message) {
      super(message);
   }
}
