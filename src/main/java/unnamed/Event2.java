/*
 * Holds an immutable event: a payload, a Priority and an optional ProductData from the Android
 * data transport library. The constructor rejects a null payload, and equals, hashCode and
 * toString all work over these three fields.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

public final class Event2 {
  public final Object Carga;
  public final Priority Prioridade;
  public final ProductData DadosProduto;

  public Event2(Object Carga, Priority Prioridade, ProductData dadosProduto) {
    if (Carga != null) {
      this.Carga = Carga;
      this.Prioridade = Prioridade;
      this.DadosProduto = dadosProduto;
    } else {
      Errors2.throwNullPointer("Null payload");
      // throw null keeps this path from ending with the final fields unassigned.
      throw null;
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof Event2)) {
      return false;
    } else {
      Event2 that = (Event2)o;
      // Only DadosProduto may be null, and two events match on it when both are null.
      return this.Carga.equals(that.Carga) && this.Prioridade.equals(that.Prioridade) && (this.DadosProduto == null ? that.DadosProduto == null : this.DadosProduto.equals(that.DadosProduto));
    }
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 and XORs in the next field's hash, with a null product data
    // adding 0.
    h *= 1000003;
    // the code is always null and adds nothing before this step
    h *= 1000003;
    h ^= this.Carga.hashCode();
    h *= 1000003;
    h ^= this.Prioridade.hashCode();
    h *= 1000003;
    h ^= this.DadosProduto == null ? 0 : this.DadosProduto.hashCode();
    h *= 1000003;
    return h;
  }

  @Override
  public final String toString() {
    return "Event{code=null, payload=" + this.Carga + ", priority=" + this.Prioridade + ", productData=" + this.DadosProduto + ", eventContext=null}";
  }

}
