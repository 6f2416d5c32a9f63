/*
 * Models a closed set of message card kinds as a sealed class whose eight nested subclasses are
 * each a parcelable singleton. Every subclass writes the single int 1 to a parcel, and its creator
 * reads that int back and returns the shared instance, so unparcelling creates no new object and
 * identity checks against instance hold. toString supplies each kind's label; the AppCard and
 * Image2 labels differ from their class names.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Every subclass writes the same value, so a parcel alone does not say which kind it holds; the
 * creator used to read it decides.
 */
sealed class MessageCardType private constructor() : BaseMessageCard() {
    /**
     * Post is the template the other seven kinds repeat: private constructor, one shared instance,
     * and a creator returning it.
     */
    class Post private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Post"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The written value is never checked on read; createFromParcel only consumes it.
            dest.writeInt(1)
        }
        class PostCreator : Parcelable.Creator<Post> {
            /**
             * Consuming exactly the one int written keeps the parcel's read position aligned for
             * data that follows.
             */
            override fun createFromParcel(parcel: Parcel): Post {
                parcel.readInt()
                return instance
            }
            /**
             * newArray returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Post> = PostCreator()
            /**
             * instance is built once when the companion loads and, with the private constructor,
             * is the only Post object.
             */
            @JvmField
            val instance: Post = Post()
        }
    }

    /**
     * AppCard follows the Post pattern; its label uses an underscore, "App_Card".
     */
    class AppCard private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "App_Card"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class AppCardCreator : Parcelable.Creator<AppCard> {
            override fun createFromParcel(parcel: Parcel): AppCard {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<AppCard?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AppCard> = AppCardCreator()
            @JvmField
            val instance: AppCard = AppCard()
        }
    }

    /**
     * Live follows the Post pattern, labelled "Live".
     */
    class Live private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Live"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class LiveCreator : Parcelable.Creator<Live> {
            override fun createFromParcel(parcel: Parcel): Live {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Live?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Live> = LiveCreator()
            @JvmField
            val instance: Live = Live()
        }
    }

    /**
     * Transcript follows the Post pattern, labelled "Transcript".
     */
    class Transcript private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Transcript"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class TranscriptCreator : Parcelable.Creator<Transcript> {
            override fun createFromParcel(parcel: Parcel): Transcript {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Transcript?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Transcript> = TranscriptCreator()
            @JvmField
            val instance: Transcript = Transcript()
        }
    }

    /**
     * Contact follows the Post pattern, labelled "Contact".
     */
    class Contact private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Contact"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class ContactCreator : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel): Contact {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Contact> = ContactCreator()
            @JvmField
            val instance: Contact = Contact()
        }
    }

    /**
     * Image2 follows the Post pattern but its label is "Image", without the digit.
     */
    class Image2 private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Image"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class ImageCreator : Parcelable.Creator<Image2> {
            override fun createFromParcel(parcel: Parcel): Image2 {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Image2?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image2> = ImageCreator()
            @JvmField
            val instance: Image2 = Image2()
        }
    }

    /**
     * Text follows the Post pattern, labelled "Text".
     */
    class Text private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Text"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class TextCreator : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Text?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = TextCreator()
            @JvmField
            val instance: Text = Text()
        }
    }

    /**
     * Sticker follows the Post pattern, labelled "Sticker".
     */
    class Sticker private constructor() : MessageCardType() {
        override fun describeContents(): Int {
            return 0
        }
        override fun toString(): String {
            return "Sticker"
        }
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
        class StickerCreator : Parcelable.Creator<Sticker> {
            override fun createFromParcel(parcel: Parcel): Sticker {
                parcel.readInt()
                return instance
            }
            override fun newArray(size: Int): Array<Sticker?> {
                return arrayOfNulls(size)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Sticker> = StickerCreator()
            @JvmField
            val instance: Sticker = Sticker()
        }
    }
}
