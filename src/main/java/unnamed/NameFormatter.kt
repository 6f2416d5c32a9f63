/*
 * Builds a TransferFilter from an ItemModel, with name filling two slots. A filter is formatted as
 * "name:tag", or as just the name when the tag is null or empty.
 */
package unnamed

object NameFormatter {
    fun fromBundle(model: ItemModel, name: String): TransferFilter {
        return TransferFilter(model.getKey(), model.getLabel(), name, name, model.getKind(), model.getGroup(), model.getDetail())
    }

    fun formatWithSuffix(filter: TransferFilter): String {
        val tag = filter.getTag()
        return if (tag != null && tag.isNotEmpty()) {
            StringBuilderFactory.concat(filter.getName(), ":", filter.getTag())
        } else {
            filter.getName()
        }
    }
}
