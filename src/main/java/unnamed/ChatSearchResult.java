/*
 * Immutable search result for a chat session that can be sent through an Android Parcel. The
 * constructor passes most values up to ModelBase and also keeps its own final copies, which the
 * overriding getters return. writeToParcel flattens every field in a fixed order, and CREATOR, a
 * TypedParcelCreator given the byte 26, is what the platform uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ChatSearchResult extends ModelBase {

    public final String sessionId;
    public final String sessionName;
    public final String[] tags;
    public final String[] categories;
    public final int count;
    public final ParcelPayload2 payload;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final String descriptionText;
    public final String thumbnailUrl;
    public final String linkUrl;

    /**
     * Parcelable looks up this public static field by name when it recreates an instance from a
     * Parcel.
     */
    public static final Parcelable.Creator<ChatSearchResult> CREATOR = new TypedParcelCreator((byte) 26);

    public ChatSearchResult(String sessionId, String sessionName, String[] tags, String[] categories, int count, ParcelPayload2 payload, String primaryLabel, String secondaryLabel, String descriptionText, String thumbnailUrl, String linkUrl) {
        // The superclass constructor runs before the null checks below, so it receives the values
        // even when one of them is null.
        super(tags, categories, count, payload, primaryLabel, secondaryLabel, descriptionText, thumbnailUrl, linkUrl);
        // Each getClass call throws NullPointerException on a null argument; secondaryLabel,
        // descriptionText and thumbnailUrl are not checked and may be null.
        sessionId.getClass();
        sessionName.getClass();
        tags.getClass();
        categories.getClass();
        payload.getClass();
        primaryLabel.getClass();
        linkUrl.getClass();
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.tags = tags;
        this.categories = categories;
        this.count = count;
        this.payload = payload;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.descriptionText = descriptionText;
        this.thumbnailUrl = thumbnailUrl;
        this.linkUrl = linkUrl;
    }

    @Override
    public final String getPrimaryLabel() {
        return this.primaryLabel;
    }

    @Override
    public final ParcelPayload2 getPayload() {
        return this.payload;
    }

    @Override
    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getDescriptionText() {
        return this.descriptionText;
    }

    @Override
    public final String[] getCategories() {
        return this.categories;
    }

    @Override
    public final String[] getTags() {
        return this.tags;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Values go out in this exact order, and a reader must take them back in the same order;
        // the payload writes its own data inline between count and the labels.
        parcel.writeString(this.sessionId);
        parcel.writeString(this.sessionName);
        parcel.writeStringArray(this.tags);
        parcel.writeStringArray(this.categories);
        parcel.writeInt(this.count);
        this.payload.writeToParcel(parcel, flags);
        parcel.writeString(this.primaryLabel);
        parcel.writeString(this.secondaryLabel);
        parcel.writeString(this.descriptionText);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.linkUrl);
    }
}
