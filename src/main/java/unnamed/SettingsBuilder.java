/*
 * Protobuf-lite builder that sets the enabled flag, title and subtitle on a DownloadCallback
 * message through that class's static setters.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class SettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public final void setEnabled(boolean enabled) {
      // copyOnWrite is called before each change so that the builder's instance is copied first if
      // it is shared with a message already built; skipping it could change a message that was
      // already handed out.
      this.copyOnWrite();
      DownloadCallback.applyEnabled((DownloadCallback)this.instance, enabled);
   }

   public final void setTitle(String title) {
      this.copyOnWrite();
      DownloadCallback.applyTitle((DownloadCallback)this.instance, title);
   }

   public final void setSubtitle(String subtitle) {
      this.copyOnWrite();
      DownloadCallback.applySubtitle((DownloadCallback)this.instance, subtitle);
   }

   public SettingsBuilder(GeneratedMessageLite message) {
      super(message);
   }
}
