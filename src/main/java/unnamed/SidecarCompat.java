/*
 * Reads and writes posture and display features on Sidecar objects so the code works whether or
 * not the library exposes public fields at runtime. Each accessor tries the field first. On
 * NoSuchFieldError it falls back to a reflective getter or setter. Reflection failures give
 * defaults, posture 0 or an empty list, or are ignored by the setter.
 */
package unnamed;

import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarWindowLayoutInfo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlin.Unit;

public abstract class SidecarCompat {
   public static int getPosture(SidecarDeviceState sidecarDeviceState) {
      sidecarDeviceState.getClass();

      int ex;
      try {
         // If the loaded class has no such field, the access throws NoSuchFieldError at run time,
         // which selects the reflective path.
         ex = sidecarDeviceState.posture;
      } catch (NoSuchFieldError var5) {
         try {
            Object ignored = SidecarDeviceState.class.getMethod("getPosture", (Class[])null).invoke(sidecarDeviceState, (Object[])null);
            ignored.getClass();
            ex = (Integer)ignored;
         } catch (NoSuchMethodException var3) {
            ex = 0;
         } catch (IllegalAccessException var2) {
            ex = 0;
         } catch (InvocationTargetException var1) {
            ex = 0;
         }
      }

      return ex;
   }

   public static int getSafePosture(SidecarDeviceState state) {
      state.getClass();
      int posture = getPosture(state);
      // Keeps values 0 to 4 and maps anything else, e.g. 7 or -1, to 0.
      return posture >= 0 && posture <= 4 ? posture : 0;
   }

   public static List getDisplayFeatures(SidecarWindowLayoutInfo sidecarWindowLayoutInfo) {
      sidecarWindowLayoutInfo.getClass();

      List var11;
      try {
         var11 = sidecarWindowLayoutInfo.displayFeatures;
         // A null field is reported as an empty list.
         if (var11 == null) {
            var11 = EmptyList2.EMPTY_LIST;
         }
      } catch (NoSuchFieldError var8) {
         try {
            Object ignored = SidecarWindowLayoutInfo.class.getMethod("getDisplayFeatures", (Class[])null).invoke(sidecarWindowLayoutInfo, (Object[])null);
            ignored.getClass();
            var11 = (List)ignored;
         } catch (NoSuchMethodException var6) {
            // Each kind of reflection failure returns an empty list.
            return EmptyList2.EMPTY_LIST;
         } catch (IllegalAccessException var5) {
            return EmptyList2.EMPTY_LIST;
         } catch (InvocationTargetException var4) {
            return EmptyList2.EMPTY_LIST;
         }
      }

      return var11;
   }

   public static void setPosture(SidecarDeviceState sidecarDeviceState, int posture) {
      try {
         sidecarDeviceState.posture = posture;
      } catch (NoSuchFieldError var1) {
         try {
            // Integer.TYPE matches a setter that takes a primitive int; posture is boxed for
            // invoke.
            SidecarDeviceState.class.getMethod("setPosture", Integer.TYPE).invoke(sidecarDeviceState, posture);
         } catch (NoSuchMethodException var7) {
            // Reflection failures are ignored, so the posture stays unchanged.
            Unit var6 = Unit.INSTANCE;
         } catch (IllegalAccessException var5) {
            Unit var4 = Unit.INSTANCE;
         } catch (InvocationTargetException var3) {
            Unit var2 = Unit.INSTANCE;
         }
      }
   }
}
