/*
 * Implements q7f as a fixed placeholder property backed by one s7f that the constructor builds
 * under the name soc.g("<Error property>") and configures once through Z0. Almost every method
 * forwards to that delegate, either reading one of its fields or calling the same method on it. O
 * and W answer false without consulting it, y runs the delegate's y but returns an empty list, and
 * m0 writes straight into the delegate's Z field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ErrorPropertyDescriptor implements q7f {
   public final s7f delegate;

   public ErrorPropertyDescriptor() {
      p66 errors = p66.a;
      // T0 receives only fixed arguments, so every instance is built identically; Z0 is then given
      // p66.e, nz5.d for the first and last slots, and null for the middle two.
      s7f property = s7f.T0(p66.c, 3, xb5.e, true, soc.g("<Error property>"), 1, mxh.g0);
      nz5 empty = nz5.d;
      property.Z0(p66.e, empty, null, null, empty);
      this.delegate = property;
   }

   @Override
   public cz9 B() {
      return this.delegate.E1;
   }

   @Override
   public boolean D() {
      return this.delegate.x;
   }

   @Override
   public cz9 E() {
      return this.delegate.F1;
   }

   @Override
   public rk6 F() {
      return this.delegate.K1;
   }

   @Override
   public boolean O() {
      return false;
   }

   @Override
   public int R() {
      return this.delegate.R();
   }

   @Override
   public boolean W() {
      return false;
   }

   @Override
   public boolean Y() {
      return this.delegate.A1;
   }

   @Override
   public cu3 Z() {
      return this.delegate.Z();
   }

   /**
    * The visitor receives the delegate rather than this wrapper, so it sees the underlying s7f.
    */
   @Override
   public Object a0(yw4 visitor, Object data) {
      return visitor.h(this.delegate, data);
   }

   @Override
   public a9f b() {
      return this.delegate.I1;
   }

   @Override
   public mxh c() {
      return this.delegate.c();
   }

   /**
    * Substitution is performed by the delegate and its result is returned as is, not wrapped
    * again.
    */
   @Override
   public q7f d(qbk substitutor) {
      return this.delegate.d(substitutor);
   }

   @Override
   public rk6 e0() {
      return this.delegate.J1;
   }

   @Override
   public List f0() {
      return this.delegate.f0();
   }

   @Override
   public uw4 g_4() {
      return this.delegate.g_4();
   }

   @Override
   public boolean g0() {
      return this.delegate.v1;
   }

   @Override
   public ac0 getAnnotations() {
      return this.delegate.getAnnotations();
   }

   @Override
   public t7f getGetter() {
      return this.delegate.H1;
   }

   @Override
   public soc getName() {
      return this.delegate.getName();
   }

   @Override
   public bu9 getReturnType() {
      return this.delegate.getReturnType();
   }

   @Override
   public bu9 getType() {
      return this.delegate.getType();
   }

   @Override
   public List getTypeParameters() {
      return this.delegate.getTypeParameters();
   }

   @Override
   public wb5 getVisibility() {
      return this.delegate.getVisibility();
   }

   @Override
   public Collection h() {
      return this.delegate.h();
   }

   @Override
   public int i() {
      return this.delegate.i();
   }

   @Override
   public boolean isConst() {
      return this.delegate.z1;
   }

   @Override
   public boolean isExternal() {
      return this.delegate.B1;
   }

   @Override
   public ArrayList k() {
      return this.delegate.k();
   }

   @Override
   public void m0(Collection value) {
      this.delegate.Z = value;
   }

   @Override
   public nh2 q(uw4 newOwner, int newModality, wb5 newVisibility) {
      return this.delegate.q(newOwner, newModality, newVisibility);
   }

   @Override
   public boolean t() {
      return this.delegate.C1;
   }

   /**
    * The delegate's y is still invoked, but its result is discarded in favor of the shared
    * immutable empty list.
    */
   @Override
   public List y() {
      this.delegate.y();
      return Collections.EMPTY_LIST;
   }

   @Override
   public q7f a() {
      return this.delegate.a();
   }

   @Override
   public Object l(oc5 visitor) {
      throw null;
   }
}
