/*
 * A parcelable share payload with twelve fields, five of them required, that also hands source,
 * caption, image and thumbnail URLs, description and link URL to the ShareContentBase constructor.
 * writeToParcel flattens every field in a fixed order, and the CREATOR built from ParcelCreator2
 * with the byte 15 turns a parcel back into an instance. Its getters return the local fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPayload extends ShareContentBase {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator2((byte) 15);
    public final String token;
    public final String name;
    public final String summary;
    public final String author;
    public final String url;
    public final ParcelPayload2 source;
    public final String imageUrl;
    public final String thumbnailUrl;
    public final String caption;
    public final String description;
    public final String linkUrl;
    public final ExtraPayload extras;
    public ParcelPayload(String token, String name, String summary, String author, String url, ParcelPayload2 source, String imageUrl, String thumbnailUrl, String caption, String description, String linkUrl, ExtraPayload extras) {
        super(source, caption, imageUrl, thumbnailUrl, description, linkUrl);
        // getClass throws NullPointerException on null, so token, url, source, imageUrl and
        // linkUrl are required; name, summary, author, thumbnailUrl, caption, description and
        // extras may be null.
        token.getClass();
        url.getClass();
        source.getClass();
        imageUrl.getClass();
        linkUrl.getClass();
        this.token = token;
        this.name = name;
        this.summary = summary;
        this.author = author;
        this.url = url;
        this.source = source;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.caption = caption;
        this.description = description;
        this.linkUrl = linkUrl;
        this.extras = extras;
    }
    @Override // unnamed.ShareContentBase
    public String getImageUrl() {
        return this.imageUrl;
    }
    @Override // unnamed.ShareContentBase
    public ParcelPayload2 getSource() {
        return this.source;
    }
    @Override // unnamed.ShareContentBase
    public String getDescription() {
        return this.description;
    }
    @Override // unnamed.ShareContentBase
    public String getLinkUrl() {
        return this.linkUrl;
    }
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    @Override // unnamed.ShareContentBase
    public String getCaption() {
        return this.caption;
    }
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Any reader of this parcel must read the fields in exactly this order; swapping two
        // writes would put each string into the wrong field on the other side.
        parcel.writeString(this.token);
        parcel.writeString(this.name);
        parcel.writeString(this.summary);
        parcel.writeString(this.author);
        parcel.writeString(this.url);
        // source is required, so it is written inline with no presence marker ahead of it.
        this.source.writeToParcel(parcel, flags);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.thumbnailUrl);
        parcel.writeString(this.caption);
        parcel.writeString(this.description);
        parcel.writeString(this.linkUrl);
        ExtraPayload extraPayload = this.extras;
        // extras is optional, so an int flag comes first: 0 means nothing follows, and 1 means the
        // extras' own parcel data follows.
        if (extraPayload == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        extraPayload.writeToParcel(parcel, flags);
    }
}
