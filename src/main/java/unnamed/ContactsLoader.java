/*
 * Reads every row of the contacts data table and gathers the rows into one Contact per contact id,
 * held in a LongSparseArray. The first row seen for an id creates the contact and sets its display
 * name. Every row, including that first one, may then add an email or a whitespace-free phone
 * number, depending on its mimetype. After the cursor is closed, each contact is emitted, and the
 * emitter is completed and disposed unless it was already disposed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.LongSparseArray;

import one.mixin.android.util.rxcontact.Contact;

public final class ContactsLoader implements SubscribeAction {
    public Context context;

    @Override
    public final void loadContacts(ItemEmitter emitter) {
        ContentResolver contentResolver = this.context.getContentResolver();
        LongSparseArray contactMap = new LongSparseArray();
        // Rows are sorted by contact_id, but grouping goes through contactMap, so rows of one
        // contact need not be adjacent for this to work.
        Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, ContactsProjection.COLUMNS, null, null, "contact_id");
        // A null cursor ends the load with an error, and nothing is emitted.
        if(cursor == null) {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        // On an empty cursor, moveToFirst fails and isAfterLast is true, so the loop body never
        // runs and an empty, completed stream results.
        cursor.moveToFirst();
        int idCol = cursor.getColumnIndex("contact_id");
        int visibleCol = cursor.getColumnIndex("in_visible_group");
        int nameCol = cursor.getColumnIndex("display_name");
        int starredCol = cursor.getColumnIndex("starred");
        int photoCol = cursor.getColumnIndex("photo_uri");
        int thumbCol = cursor.getColumnIndex("photo_thumb_uri");
        int mimeCol = cursor.getColumnIndex("mimetype");
        int dataCol = cursor.getColumnIndex("data1");
        while(!cursor.isAfterLast()) {
            long id = cursor.getLong(idCol);
            // A second row for the same id reuses the stored contact and skips to the data
            // handling below.
            Contact contact = (Contact)contactMap.get(id, null);
            if(contact == null) {
                contact = new Contact(id);
                cursor.getInt(visibleCol);
                String name = cursor.getString(nameCol);
                // A null or empty name leaves displayName at whatever Contact sets by default.
                if(name != null && !name.isEmpty()) {
                    contact.displayName = name;
                }

                cursor.getInt(starredCol);
                String photoUriStr = cursor.getString(photoCol);
                if(photoUriStr != null && !photoUriStr.isEmpty()) {
                    Uri.parse(photoUriStr);
                }

                String thumbUriStr = cursor.getString(thumbCol);
                if(thumbUriStr != null && !thumbUriStr.isEmpty()) {
                    Uri.parse(thumbUriStr);
                }

                contactMap.put(id, contact);
            }

            String mime = cursor.getString(mimeCol);
            // A row with a null mimetype throws NullPointerException here and aborts the load.
            mime.getClass();
            switch(mime) {
                // For this mimetype data1 holds the address, and empty values are dropped.
                case "vnd.android.cursor.item/email_v2": {
                    String email = cursor.getString(dataCol);
                    if(email != null && !email.isEmpty()) {
                        contact.emails.add(email);
                    }

                    break;
                }
                case "vnd.android.cursor.item/phone_v2": {
                    String phone = cursor.getString(dataCol);
                    if(phone != null && !phone.isEmpty()) {
                        // All whitespace runs are removed, so "+1 555 0100" is stored as
                        // "+15550100".
                        String numberWO = phone.replaceAll("\\s+", "");
                        contact.phoneNumbers.add(numberWO);
                    }

                    break;
                }
                // Rows of any other mimetype add nothing but still create the contact if it is
                // new.
                default: {
                    break;
                }
            }

            cursor.moveToNext();
        }

        cursor.close();
        // LongSparseArray keeps keys sorted, so contacts are emitted in ascending id order.
        for(int i = 0; i < contactMap.size(); ++i) {
            emitter.emit(contactMap.valueAt(i));
        }

        // Completion is skipped if the subscriber has already disposed, and the finally block
        // disposes even when onComplete throws.
        if(!emitter.isDisposed()) {
            try {
                ((ItemObserver) emitter.observer).onComplete();
            }
            finally {
                DisposeHelper.dispose(emitter);
            }
        }
    }

    public ContactsLoader(Context context) {
        this.context = context;
    }

    public ContactsLoader() {}
}
