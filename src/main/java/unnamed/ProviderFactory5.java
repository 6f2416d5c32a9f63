/*
 * Single-method factory creating a TypeBase from scope params, an id and two navigator hosts.
 */
package unnamed;

public interface ProviderFactory5 {
   TypeBase createProvider(ScopeParams scopeParams, String paramsId, NavigatorHost expected, NavigatorHost actual);
}
