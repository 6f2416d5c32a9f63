/*
 * Static helpers for contact data and component setup: a column list for contact queries, builders
 * for two eager component definitions, a column-index lookup that fails with a descriptive
 * message, a performance-console address builder and a formatted argument check. The methods share
 * no state beyond the constant column array.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class ContactsUtils {
   public static final String[] contactColumns = new String[]{"contact_id", "display_name", "starred", "photo_uri", "photo_thumb_uri", "data1", "mimetype", "in_visible_group"};

   public static ComponentDefinition createContactsComponent(final String key, final String value) {
      ContactsComponentFactory factory = new ContactsComponentFactory(key, value);
      ComponentBuilder builder = ComponentDefinition.builder(ContactsComponentFactory.class);
      // Both builders mark the component eager and key it on ContactsComponentFactory.class; this
      // one wraps a factory holding key and value.
      builder.eager = true;
      builder.factory = new ObjectPredicateConsumer((byte)0, factory);
      return builder.build();
   }

   public static ComponentDefinition createContextComponent(final String key, final ContextProvider provider) {
      ComponentBuilder builder = ComponentDefinition.builder(ContactsComponentFactory.class);
      builder.eager = true;
      // Declares Context as a required dependency, which the other builder does not.
      builder.dependsOn(Dependency.required(Context.class));
      builder.factory = new CallbackDispatcher3(key, provider, (byte)18);
      return builder.build();
   }

   public static final int getColumnIndexOrThrow(final SqliteStatement statement, final String name) {
      int index = ColumnLookup.getColumnIndex(statement, name);
      if (index >= 0) {
         return index;
      } else {
         int columnCount = statement.getColumnCount();
         ArrayList columns = new ArrayList(columnCount);

         for(int i = 0; i < columnCount; ++i) {
            columns.add(statement.getColumnName(i));
         }

         throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + CollectionsKt.joinToString(columns, ", ", "", "", -1, "...", null) + "]");
      }
   }

   public static String buildPerformanceConsoleUrl(String projectId, final String applicationId) {
      // Joins the fixed console prefix, projectId, the android: segment and applicationId with no
      // escaping.
      return StringBuilderFactory.concatAll("https://console.firebase.google.com/project/", projectId, "/performance/app/android:", applicationId);
   }

   public static void checkArgument(final boolean condition, final String format, final Object... args) {
      // The message is formatted only when the check fails, so passing checks never call
      // String.format.
      if (!condition) {
         throw new IllegalArgumentException(String.format(format, args));
      }
   }
}
