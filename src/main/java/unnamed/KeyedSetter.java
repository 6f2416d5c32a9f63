/*
 * Writes the inherited state into a target in one of two ways chosen by kind: kind 0 puts it into
 * a Map with value as the key, and any other kind passes target and state to value's
 * Column.setValue.
 */
package unnamed;

import java.util.Map;

 final class KeyedSetter extends AbstractHelper {
    final Object value;
    public final byte kind;

     public KeyedSetter(AbstractHelper state, Object key, Object value, byte kind) {
         super(state, key);
         this.value = value;
         this.kind = kind;
  }

     @Override
     public final void setData(Object target) {
         byte kind = this.kind;
         Object value = this.value;
         switch (kind) {
             case 0:
                 ((Map) target).put(value, this.state);
                 break;
             default:
                 ((Column) value).setValue(target, this.state);
         }
     }
 }
