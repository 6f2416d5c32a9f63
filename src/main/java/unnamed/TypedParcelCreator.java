/*
 * A single Parcelable.Creator that rebuilds one of many types, chosen by the kind byte.
 * createFromParcel and newArray switch on the same codes, so each kind yields an element type and
 * an array type that match, and any unlisted code falls to SelectionSavedState. Each case reads
 * values in a fixed order that the writer of that type must mirror. Kinds 17 and 18 rebuild media
 * description wrappers from a framework MediaDescription: a media URI stored in the extras is
 * pulled out, the marker keys are removed, and the framework object is kept.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$Token;

import java.util.ArrayList;
import java.util.Objects;

import one.mixin.android.widget.imageeditor.renderers.MultiLineTextRenderer$Mode;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Set once per instance. Both methods branch on it; any value other than 0 to 28, including
     * negative bytes, selects SelectionSavedState.
     */
    public final byte kind;

    public TypedParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Loop counter used only by the kind 3 case.
        int i = 0;
        switch (this.kind) {
            case 0:
                return new SchemeData(parcel);
            case 1:
                return new SceneNode(parcel);
            case 2:
                return new one.mixin.android.widget.imageeditor.model.ImageEditorModel(parcel);
            case 3:
                // The first int goes to the constructor, and the second is the number of byte
                // arrays that follow. Each array is inserted at index i, so the parcel order is
                // kept. Example: a count of 2 reads two arrays into positions 0 and 1.
                ByteChunkList chunkList = new ByteChunkList(parcel.readInt());
                int readInt = parcel.readInt();
                while (i < readInt) {
                    chunkList.chunks.add(i, parcel.createByteArray());
                    i++;
                }
                return chunkList;
            case 4:
                return new RoundedColorClip(parcel.readInt());
            case 5:
                FragmentRequestEntry requestEntry = new FragmentRequestEntry();
                // The string key is read before the int request code; the writer must use the same
                // order.
                requestEntry.key = parcel.readString();
                requestEntry.requestCode = parcel.readInt();
                return requestEntry;
            case 6:
                FragmentManagerSnapshot snapshot = new FragmentManagerSnapshot();
                // These fields are first set to defaults and then all overwritten by the reads
                // below, in the order active, added, back stack, back stack index, primary
                // navigation key, state keys, states and requests.
                snapshot.primaryNavActive = null;
                snapshot.stateKeys = new ArrayList();
                snapshot.states = new ArrayList();
                snapshot.active = parcel.createStringArrayList();
                snapshot.added = parcel.createStringArrayList();
                snapshot.backStack = parcel.createTypedArray(androidx.fragment.app.b.CREATOR);
                snapshot.backStackIndex = parcel.readInt();
                snapshot.primaryNavActive = parcel.readString();
                snapshot.stateKeys = parcel.createStringArrayList();
                snapshot.states = parcel.createTypedArrayList(ItemListState.CREATOR);
                snapshot.requests = parcel.createTypedArrayList(FragmentRequestEntry.CREATOR);
                return snapshot;
            case 7:
                return new androidx.fragment.app.d0(parcel);
            case 8:
                ParcelPoint point = new ParcelPoint();
                // Reads y, then x, then z, so the writer must write the values in that order.
                point.y = parcel.readDouble();
                point.x = parcel.readDouble();
                point.z = parcel.readDouble();
                return point;
            case 9:
                // Reads an IntentSender, then an Intent, each with its own class loader, then two
                // ints; either parcelable may be null if the parcel stored null.
                return new IntentSenderRequest((IntentSender) ((IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader())), (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 10:
                return new IntParcel(parcel.readInt());
            case 11:
                return new ParcelRecord(parcel);
            case 12:
                return new JoinGroupConversation(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString());
            case 13:
                return new LegacyPin(parcel.readString());
            case 14:
                SelectionRange range = new SelectionRange();
                range.start = parcel.readInt();
                range.end = parcel.readInt();
                // A stored 1 means selected, and any other int means not selected.
                range.selected = parcel.readInt() == 1;
                return range;
            case 15:
                IntegerSavedState savedState = new IntegerSavedState(parcel);
                // The constructor reads its own part first; the Integer written with writeValue
                // comes after it and may be null.
                savedState.value = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                return savedState;
            case 16:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 17: {
                // Kind 17 copies each field of the framework description; the extras first pass
                // through ExtrasUtils.prepare.
                MediaDescription platformDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                String mediaId = platformDescription.getMediaId();
                CharSequence title = platformDescription.getTitle();
                CharSequence subtitle = platformDescription.getSubtitle();
                CharSequence description = platformDescription.getDescription();
                Bitmap iconBitmap = platformDescription.getIconBitmap();
                Uri iconUri = platformDescription.getIconUri();
                Bundle extras = ExtrasUtils.prepare(platformDescription.getExtras());
                Uri uri = null;
                if (extras != null) {
                    try {
                        // The extras are copied into a new Bundle before keys are removed, so the
                        // framework description's own bundle is left unchanged.
                        extras = new Bundle(extras);
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                        if (uri != null) {
                            // Exactly two entries, the URI and the null-bundle marker, mean the
                            // sender had no real extras, so extras become null. Otherwise only the
                            // two markers are removed. Example: {MEDIA_URI, NULL_BUNDLE_FLAG}
                            // gives null, while {MEDIA_URI, "k"} leaves {"k"}. The markers are
                            // handled only when a URI was found.
                            if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                                extras = null;
                            } else {
                                extras.remove("android.support.v4.media.description.MEDIA_URI");
                                extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                            }
                        }
                    } catch (RuntimeException e) {
                        // Any RuntimeException while reading the extras drops both the extras and
                        // the URI, so the item falls back to the framework media URI.
                        CommonUtils2.logWarnWithThrowable("MediaDescriptionCompat", "Failed to parse extras", e);
                        extras = null;
                        uri = null;
                    }
                }
                // The framework's own media URI is used only when the extras did not supply one.
                if (uri == null) {
                    uri = platformDescription.getMediaUri();
                }
                MediaDescriptionItem item = new MediaDescriptionItem(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                // Keeps the parsed framework object on the item, in addition to the copied fields.
                item.platformDescription = platformDescription;
                return item;
            }
            case 18: {
                // Kind 18 returns null if the framework creator yields null.
                Object result = null;
                Object created = MediaDescription.CREATOR.createFromParcel(parcel);
                if (created != null) {
                    MediaDescription platformDescription = (MediaDescription) created;
                    String mediaId = MediaDescriptionFields.mediaId(platformDescription);
                    CharSequence title = MediaDescriptionFields.title(platformDescription);
                    CharSequence subtitle = MediaDescriptionFields.subtitle(platformDescription);
                    CharSequence description = MediaDescriptionFields.description(platformDescription);
                    Bitmap iconBitmap = MediaDescriptionFields.iconBitmap(platformDescription);
                    Uri iconUri = MediaDescriptionFields.iconUri(platformDescription);
                    Bundle extras = MediaDescriptionFields.extras(platformDescription);
                    if (extras != null) {
                        // The extras are unparcelled before any key is read from them.
                        extras = SessionBundles.unparcel(extras);
                    }
                    Uri mediaUri;
                    if (extras != null) {
                        mediaUri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    } else {
                        mediaUri = null;
                    }
                    if (mediaUri != null) {
                        // extras cannot be null here, because mediaUri is non-null only when it
                        // was read from non-null extras. The marker rules are the same as for kind
                        // 17.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Falls back to the URI stored on the framework description when the extras
                    // carried none.
                    Uri resolvedUri = mediaUri == null ? MediaUriAccess.getMediaUri(platformDescription) : mediaUri;
                    MediaDescriptionCompat compat = new MediaDescriptionCompat(mediaId, title, subtitle, description,
                            iconBitmap, iconUri, extras, resolvedUri);
                    compat.mDescriptionFwk = platformDescription;
                    result = compat;
                }
                return result;
            }
            case 19:
                return new MediaStateParcel(parcel);
            case 20:
                return new MediaMetadataCompat(parcel);
            case 21:
                return new MediaQueueItem(parcel);
            case 22:
                return new MediaSessionCompat$QueueItem(parcel);
            case 23:
                // A missing framework session token throws NullPointerException from
                // requireNonNull; passing a null class loader makes readParcelable use the
                // framework's default loader.
                return new PlatformSessionToken(Objects.requireNonNull((MediaSession.Token) parcel.readParcelable(null)), null);
            case 24:
                return new MediaSessionCompat$Token(parcel.readParcelable(null));
            case 25:
                // Two ints are read in the order ofYearMonth takes them.
                return CalendarMonth.ofYearMonth(parcel.readInt(), parcel.readInt());
            case 26:
                // Two strings and two string arrays come first, then an int, then a nested payload
                // read through its own creator, then five strings. The payload's reads take place
                // in the middle of the sequence, so its format must match exactly.
                return new ChatSearchResult(parcel.readString(), parcel.readString(), parcel.createStringArray(), parcel.createStringArray(), parcel.readInt(), ParcelPayload2.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            case 27:
                // The mode is stored as an int and converted back with fromValue.
                return new TextSticker(parcel.readString(), parcel.readInt(), MultiLineTextRenderer$Mode.fromValue(parcel.readInt()));
            case 28:
                // Same layout as kind 26 without the two leading strings.
                return new ModelBase(parcel.createStringArray(), parcel.createStringArray(), parcel.readInt(), ParcelPayload2.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            default:
                // Reads the selected id, then the child states parcelable with this class's
                // loader.
                SelectionSavedState selectionState = new SelectionSavedState();
                selectionState.selectedId = parcel.readInt();
                selectionState.childStates = (ParcelableSparseArray) parcel.readParcelable(SelectionSavedState.class.getClassLoader());
                return selectionState;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Must list the same kind codes as createFromParcel, so each kind's array element type
        // matches the objects created for that kind.
        switch (this.kind) {
            case 0:
                return new SchemeData[size];
            case 1:
                return new SceneNode[size];
            case 2:
                return new one.mixin.android.widget.imageeditor.model.ImageEditorModel[size];
            case 3:
                return new ByteChunkList[size];
            case 4:
                return new RoundedColorClip[size];
            case 5:
                return new FragmentRequestEntry[size];
            case 6:
                return new FragmentManagerSnapshot[size];
            case 7:
                return new androidx.fragment.app.d0[size];
            case 8:
                return new ParcelPoint[size];
            case 9:
                return new IntentSenderRequest[size];
            case 10:
                return new IntParcel[size];
            case 11:
                return new ParcelRecord[size];
            case 12:
                return new JoinGroupConversation[size];
            case 13:
                return new LegacyPin[size];
            case 14:
                return new SelectionRange[size];
            case 15:
                return new IntegerSavedState[size];
            case 16:
                return new MediaBrowserCompat$MediaItem[size];
            case 17:
                return new MediaDescriptionItem[size];
            case 18:
                return new MediaDescriptionCompat[size];
            case 19:
                return new MediaStateParcel[size];
            case 20:
                return new MediaMetadataCompat[size];
            case 21:
                return new MediaQueueItem[size];
            case 22:
                return new MediaSessionCompat$QueueItem[size];
            case 23:
                return new PlatformSessionToken[size];
            case 24:
                return new MediaSessionCompat$Token[size];
            case 25:
                return new CalendarMonth[size];
            case 26:
                return new ChatSearchResult[size];
            case 27:
                return new TextSticker[size];
            case 28:
                return new ModelBase[size];
            default:
                return new SelectionSavedState[size];
        }
    }
}
