package unnamed.models;

/** Row item BaseItemHolder binds (ItemModel names ~14 unrelated things in the tree). */
public interface ItemModel {
}
