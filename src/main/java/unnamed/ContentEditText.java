/*
 * An abstract text field that, when constructed, sets or clears the keyboard's
 * no-personalized-learning flag from a stored preference and routes its key listener through
 * ConnectionHelper. Once a content listener is attached, each new input connection advertises a
 * fixed list of image MIME types and is wrapped in a ContentInputConnection, so keyboards can
 * commit images. A context-menu paste hands the first clipboard item that has a URI and a
 * supported type to the listener; in every other case it pastes plain text. The listener must be
 * set before the input connection is created, because onCreateInputConnection reads it only at
 * that point.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import one.mixin.android.widget.gallery.MimeType;

public abstract class ContentEditText extends AppCompatEditText {
    public ContentEditText(Context context) {
        super(context);

        SharedPreferences defaultPreferences = PreferenceStore.defaultPreferences(getContext());
        // The preference is read only in the constructors, so a later change does not reach a view
        // that already exists.
        if (defaultPreferences.getBoolean("pref_incognito_keyboard", false)) {
            setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING);
        } else {
            // Clearing the flag removes it when the preference is off, even if the superclass
            // constructor already applied it from XML attributes.
            setImeOptions(getImeOptions() & (~EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING));
        }
        // getKeyListener returns the listener installed by the superclass constructor, so the
        // default listener gets wrapped too.
        super.setKeyListener(ConnectionHelper.wrapKeyListener(getKeyListener()));
        // We call the super version of this so that we can force-wrap the provided listener.
    }
    public ContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        SharedPreferences defaultPreferences = PreferenceStore.defaultPreferences(getContext());
        if (defaultPreferences.getBoolean("pref_incognito_keyboard", false)) {
            setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING);
        } else {
            setImeOptions(getImeOptions() & (~EditorInfo.IME_FLAG_NO_PERSONALIZED_LEARNING));
        }

        super.setKeyListener(ConnectionHelper.wrapKeyListener(getKeyListener()));
        // We call the super version of this so that we can force-wrap the provided listener.
    }

    /**
     * Every input connection this view creates is wrapped by this one helper.
     */
    public final ConnectionHelper connectionHelper = new ConnectionHelper(this, true);
    /**
     * Null means image insertion is off: no MIME types are advertised and paste falls back to
     * plain text.
     */
    public ContentListener contentListener;
    public final String[] supportedMimeTypes;

    {
        // Order matters: paste picks the first entry here that the clipboard description matches,
        // so the PNG entry is tested before GIF, JPEG and the rest.
        supportedMimeTypes = new String[] {
                MimeType.PNG.toString(),
                MimeType.GIF.toString(),
                MimeType.JPEG.toString(),
                MimeType.JPG.toString(),
                MimeType.WEBP.toString(),
                MimeType.HEIC.toString()
        };
    }

    public final ContentListener getListener() {
        return this.contentListener;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        inputConnection = this.connectionHelper.wrapInputConnection(inputConnection, editorInfo);
        // If there is no listener, or the superclass returned no connection, the helper-wrapped
        // connection is returned as is and no content types are offered.
        return this.contentListener != null
                && inputConnection != null ? this.setupExpansion(editorInfo, inputConnection) : inputConnection;
    }

    private InputConnection setupExpansion(EditorInfo editorInfo, final InputConnection inputConnection) {
        // Writing contentMimeTypes into the EditorInfo tells the keyboard which content types it
        // may commit.
        editorInfo.contentMimeTypes = supportedMimeTypes;
        // Content committed by the keyboard is routed through a DispatchWrapper bound to this
        // view.
        ContentInputConnection connection = new ContentInputConnection(inputConnection, new DispatchWrapper((byte) 17, this));
        return connection;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        // Only paste is intercepted; every other menu id goes straight to the superclass.
        if (id == android.R.id.paste) {
            if (this.contentListener != null) {
                Context context = this.getContext();
                if (context != null) {
                    ClipData chosenClip = ActivityUtils.clipboardManager(context).getPrimaryClip();
                    if (chosenClip != null) {
                        ClipDescription description = chosenClip.getDescription();

                        // getClass() serves as a null check and throws NullPointerException if the
                        // clip has no description.
                        description.getClass();
                        String chosenMimeType = null;

                        for (String i : this.supportedMimeTypes) {
                            if (description.hasMimeType(i)){
                                chosenMimeType = i;
                                break;
                            }
                        }

                        if (chosenMimeType != null) {
                            int itemCount = chosenClip.getItemCount();

                            // Items are checked in order and items without a URI are skipped; the
                            // first item with a URI is delivered and ends the paste.
                            for (int i = 0; i < itemCount; ++i) {
                                Uri uri = chosenClip.getItemAt(i).getUri();
                                if (uri != null) {
                                    Bundle extras = new Bundle();
                                    // The extras mark the insertion as coming from the clipboard
                                    // and carry the MIME type matched above.
                                    extras.putBoolean("one.mixin.android.widget.ContentEditText.FROM_CLIPBOARD", true);
                                    extras.putString("one.mixin.android.widget.ContentEditText.CONTENT_MIME_TYPE", chosenMimeType);
                                    // The URI and the clip description go to the listener, which
                                    // must be a DelegatingHolder for the cast on the next line to
                                    // succeed.
                                    DataHolder inputContentInfo = new DataHolder(uri, chosenClip.getDescription());
                                    ((DelegatingHolder) this.contentListener).handleContentInsertion(inputContentInfo, extras);
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

            // Reached when there is no listener, context, clip or supported type, or no item has a
            // URI; the normal paste is replaced by a plain-text paste.
            return super.onTextContextMenuItem(android.R.id.pasteAsPlainText);
        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    public final void setCommitContentListener(ContentListener contentListener) {
        // getClass() rejects null with a NullPointerException, unlike setListener, which accepts
        // null and so clears the listener.
        contentListener.getClass();
        this.contentListener = contentListener;
    }

    @Override
    public void setKeyListener(final KeyListener keyListener) {
        // Listeners set from outside are wrapped the same way as the one installed in the
        // constructors.
        super.setKeyListener(ConnectionHelper.wrapKeyListener(keyListener));
    }

    public final void setListener(ContentListener contentListener) {
        this.contentListener = contentListener;
    }
}
