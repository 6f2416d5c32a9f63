/*
 * Lifecycle stages in declaration order, from pending through creating and created to closing and
 * closed; ordinal values follow that order.
 */
package unnamed;

public enum LifecycleState2 {
   PENDING,
   CREATING,
   CREATED,
   CLOSING,
   CLOSED;
}
