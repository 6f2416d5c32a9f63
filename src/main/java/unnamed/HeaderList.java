/*
 * Keeps one flat list whose contents depend on how the object was built. The header methods treat
 * the list as alternating name and value strings, matched case-insensitively. A second constructor
 * fills the same list with network sources chosen by SDK level, and findAdapter scans entries for
 * a type that accepts a given class.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class HeaderList {
   public final ArrayList headers;

   /**
    * kind 1 presizes the list for 20 elements. Every other value starts an empty list with the
    * default capacity.
    */
   public HeaderList(byte kind) {
      switch(kind) {
      case 1:
         this.headers = new ArrayList(20);
         return;
      case 2:
         this.headers = new ArrayList();
         return;
      default:
         this.headers = new ArrayList();
      }
   }

   /**
    * Always starts with three sources for the resolvers, tagged 0, 1 and 4. On SDK 28 or later it
    * adds a source over the system connectivity service. Below 28 it adds four sources built on
    * the network resolver instead.
    */
   public HeaderList(NetworkComponents components) {
      components.getClass();
      String tag = NetworkTags.tag;
      Resolver resolver = components.resolver;
      Resolver3 network = components.network;
      NetworkSource first = new NetworkSource(resolver, (byte)0);
      Resolver2 resolver2 = components.resolver2;
      NetworkSource second = new NetworkSource(resolver2, (byte)1);
      Resolver resolver3 = components.resolver3;
      ArrayList sources = ListFactory.newArrayList(new FlowSource[]{first, second, new NetworkSource(resolver3, (byte)4)});
      if (Build.VERSION.SDK_INT >= 28) {
         Context context = components.context;
         context.getClass();
         Object service = context.getSystemService("connectivity");
         service.getClass();
         sources.add(new ConnectivitySource((ConnectivityManager)service));
      } else {
         // requireNonNull throws if the network resolver is null, but only on this older-SDK path.
         sources.addAll(ListFactory.newList(new SourceBase[]{new NetworkSource(Objects.requireNonNull(network), (byte)2), new NetworkSource(network, (byte)3), new LegacySource(network), new LegacyNetworkSource(network)}));
      }

      this.headers = sources;
   }

   /**
    * Validates the name and then the value before appending, and rejects null arguments first.
    */
   public final void add(String name, String value) {
      name.getClass();
      value.getClass();
      BytesUtils.validateName(name);
      BytesUtils.validateValue(value, name);
      BytesUtils.addUnchecked(this, name, value);
   }

   public final void addLine(String line) {
      // The search starts at index 1, so a leading colon is never taken as the separator. "a:b"
      // splits into "a" and "b" with no trimming, while "::x" gives name ":" and value "x".
      int index = StringsKt.indexOf(line, ':', 1, false);
      if (index != -1) {
         BytesUtils.addUnchecked(this, line.substring(0, index), line.substring(index + 1));
      } else if (line.charAt(0) == ':') {
         BytesUtils.addUnchecked(this, "", line.substring(1));
      } else {
         BytesUtils.addUnchecked(this, "", line);
      }

   }

   /**
    * Holds the object's lock while scanning and returns the first entry, in list order, whose type
    * is the class or a supertype of it. It returns null if none matches.
    */
   public final IntrinsicMeasurer findAdapter(Class type) {
      synchronized(this) {
         int size = this.headers.size();
         for(int i = 0; i < size; ++i) {
            AdapterEntry entry = (AdapterEntry)this.headers.get(i);
            if (entry.type.isAssignableFrom(type)) {
               return entry.adapter;
            }
         }

         return null;
      }
   }

   /**
    * Scans name slots from the last pair backwards in steps of 2, so when a name repeats, the
    * latest value is returned. For example, in [a, 1, b, 2, A, 3], get("a") matches index 4 first
    * and returns "3".
    */
   public final String get(String name) {
      name.getClass();
      ArrayList headers = this.headers;
      int index = headers.size() - 2;
      int last = IndexUtils.clamp(index, 0, -2);
      // When the clamped lower bound lies above the starting index, no name is compared and the
      // result is null.
      if (last <= index) {
         // Names and values alternate; search from the last name backwards
         while(!name.equalsIgnoreCase((String)headers.get(index))) {
            if (index == last) {
               return null;
            }

            index -= 2;
         }

         return (String)headers.get(index + 1);
      }

      return null;
   }

   /**
    * Compares every name slot case-insensitively and removes each matching name together with the
    * value that follows it.
    */
   public final void removeAll(String name) {
      name.getClass();
      int index = 0;

      while(true) {
         ArrayList headers = this.headers;
         if (index >= headers.size()) {
            return;
         }

         if (name.equalsIgnoreCase((String)headers.get(index))) {
            headers.remove(index);
            headers.remove(index);
            // Undoes the step below, so after a removal the same index is checked again. In [a, 1,
            // A, 2, b, 3], removing "a" deletes both pairs at index 0 and then keeps b.
            index += -2;
         }

         index += 2;
      }
   }

   public final void set(String name, String value) {
      value.getClass();
      BytesUtils.validateName(name);
      BytesUtils.validateValue(value, name);
      // Removing before adding leaves exactly one pair for the name, placed at the end of the
      // list.
      this.removeAll(name);
      BytesUtils.addUnchecked(this, name, value);
   }
}
