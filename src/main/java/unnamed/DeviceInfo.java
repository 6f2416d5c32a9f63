/*
 * Immutable value holding device hardware and state: architecture, model, core count, memory and
 * disk sizes, simulator flag, state code, manufacturer and model class. equals compares every
 * field, hashCode mixes every field, and toString prints them all in constructor order inside
 * Device{...}.
 */
package unnamed;

public final class DeviceInfo extends DeviceInfoBase {
   public final int arch;
   public final int cores;
   public final long diskSpace;
   public final String manufacturer;
   public final String model;
   public final String modelClass;
   public final long ram;
   public final boolean simulator;
   public final int state;

   /**
    * Strings are stored as given; equals and hashCode call methods on model, manufacturer and
    * modelClass, so those must be non-null.
    */
   public DeviceInfo(final int arch, final String model, final int cores, final long ram, final long diskSpace, final boolean simulator, final int state, final String manufacturer, final String modelClass) {
      this.arch = arch;
      this.model = model;
      this.cores = cores;
      this.ram = ram;
      this.diskSpace = diskSpace;
      this.simulator = simulator;
      this.state = state;
      this.manufacturer = manufacturer;
      this.modelClass = modelClass;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (other == this) {
         return true;
      } else if (other instanceof DeviceInfoBase) {
         DeviceInfo device = (DeviceInfo)((DeviceInfoBase)other);
         // Any single differing field makes the result false; strings compare by content and the
         // longs by exact value.
         if (this.arch != device.arch || !this.model.equals(device.model) || this.cores != device.cores || this.ram != device.ram || this.diskSpace != device.diskSpace || this.simulator != device.simulator || this.state != device.state || !this.manufacturer.equals(device.manufacturer) || !this.modelClass.equals(device.modelClass)) {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step XORs in one field and multiplies by 1000003, so field order changes the hash.
      int hash = (((this.arch ^ 1000003) * 1000003 ^ this.model.hashCode()) * 1000003 ^ this.cores) * 1000003;
      long ram = this.ram;
      long diskSpace = this.diskSpace;
      // Longs fold their high half into the low half as (int)(x >>> 32 ^ x), and the flag maps to
      // 1231 for true and 1237 for false, matching Long and Boolean hash codes.
      return (((((hash ^ (int)(ram >>> 32 ^ ram)) * 1000003 ^ (int)(diskSpace >>> 32 ^ diskSpace)) * 1000003 ^ (this.simulator ? 1231 : 1237)) * 1000003 ^ this.state) * 1000003 ^ this.manufacturer.hashCode()) * 1000003 ^ this.modelClass.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Device{arch=");
      builder.append(this.arch);
      builder.append(", model=");
      builder.append(this.model);
      builder.append(", cores=");
      builder.append(this.cores);
      builder.append(", ram=");
      builder.append(this.ram);
      builder.append(", diskSpace=");
      builder.append(this.diskSpace);
      builder.append(", simulator=");
      builder.append(this.simulator);
      builder.append(", state=");
      builder.append(this.state);
      builder.append(", manufacturer=");
      builder.append(this.manufacturer);
      builder.append(", modelClass=");
      // BuilderFinisher receives modelClass and the closing brace, giving text such as
      // Device{arch=1, model=..., modelClass=...}.
      return BuilderFinisher.finish(builder, this.modelClass, "}");
   }
}
