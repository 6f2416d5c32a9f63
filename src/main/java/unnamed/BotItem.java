/*
 * An immutable bot description: a string id plus three int resource identifiers for its name,
 * description and icon. getName, required by NamedProvider, returns the id itself and does not
 * resolve the name resource. equals compares all four fields, and hashCode mixes the same four, so
 * equal items always hash alike.
 */
package unnamed;

public final class BotItem implements NamedProvider {
    public final String botId;
    public final int descriptionRes;
    public final int iconRes;
    public final int nameRes;

    public BotItem(String botId, int nameRes, int descriptionRes, int iconRes) {
        this.botId = botId;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.iconRes = iconRes;
    }

    @Override
    public final String getName() {
        return this.botId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotItem)) {
            return false;
        }
        BotItem botItem = (BotItem) obj;
        return this.botId.equals(botItem.botId) && this.nameRes == botItem.nameRes && this.descriptionRes == botItem.descriptionRes && this.iconRes == botItem.iconRes;
    }

    public final int hashCode() {
        // The hash starts from the botId hash times 31, folds in nameRes and then descriptionRes
        // through HashCombiner with 31, and adds iconRes last.
        return this.iconRes + HashCombiner.combine(this.descriptionRes, HashCombiner.combine(this.nameRes, this.botId.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        String id = this.botId;
        int nameRes = this.nameRes;
        int descriptionRes = this.descriptionRes;
        int iconRes = this.iconRes;
        StringBuilder sb = StringBuilderFactory.builderOf("Bot(id=", id, nameRes, ", name=", ", description=");
        // The builder produces the head of the text, and descriptionRes and iconRes are appended
        // after it, ending with ')'.
        sb.append(descriptionRes);
        sb.append(", icon=");
        sb.append(iconRes);
        sb.append(")");
        return sb.toString();
    }
}
