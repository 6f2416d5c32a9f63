package unnamed;

/**
 * The contract StateHolderContract extends; its users call no member of it.
 */
public interface Mapper2 {
}
