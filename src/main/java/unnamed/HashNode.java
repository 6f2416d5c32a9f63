/*
 * Singly linked node that carries a value with its hash, chained through next.
 */
package unnamed;

final class HashNode<T> {
    HashNode<T> next;
    final T value;
    final int hash;

    public HashNode(int i, Object obj) {
        this.value = (T) obj;
        this.hash = i;
    }
}
