/*
 * RxJava source that, when subscribed, walks the Android contacts table ordered by _ID, turns each
 * row into a Contact and emits it. The ordinal of filterMode decides whether groups, phone numbers
 * or both are loaded through ContactHelper, and ordinal 1 also limits the query to contacts that
 * have a phone number. After the last row it closes the cursor and signals onComplete. The query
 * runs on whatever thread subscribes.
 */
package contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.LongSparseArray;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import support.enums.util.EnumOrdinals;

public final class ContactLoader implements ObservableOnSubscribe<Contact> {
    public final Context context;
    public final int filterMode;

    @Override
    public void subscribe(ObservableEmitter<Contact> emitter) {
        ContactHelper contactHelper = new ContactHelper(context, null);
        String cSelection = null;
        String column;
        int cContactId, cInVisibleGroup, cDisplayName, cStarred, cPhotoUri, cPhotoThumbUri, cHasPhoneNumber;
        long contactId;
        Contact contact;
        LongSparseArray<Contact> contactsMap = new LongSparseArray<>();
        // This ordinal decides both the query filter here and, further down, which details are
        // loaded for each row.
        boolean phoneNumbersOnly = EnumOrdinals.ordinalOf(filterMode) == 1;

        if (phoneNumbersOnly) {
            cSelection = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + " > 0";
        }

        // column first serves as the sort order and is then reused to look up each column index.
        column = ContactsContract.Contacts._ID;
        Cursor cursor = contactHelper.resolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                ContactHelper.PROJECTION,
                cSelection,
                null,
                column
        );

        // On an empty result the cursor is already past the last row, so the loop is skipped and
        // only onComplete is sent.
        cursor.moveToFirst();
        cContactId = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.IN_VISIBLE_GROUP;
        cInVisibleGroup = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.DISPLAY_NAME;
        cDisplayName = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.STARRED;
        cStarred = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.PHOTO_URI;
        cPhotoUri = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.PHOTO_THUMBNAIL_URI;
        cPhotoThumbUri = cursor.getColumnIndex(column);

        column = ContactsContract.Contacts.HAS_PHONE_NUMBER;
        cHasPhoneNumber = cursor.getColumnIndex(column);

        while (!cursor.isAfterLast()) {
            contactId = cursor.getLong(cContactId);
            // A contact already seen under this id is reused and updated rather than replaced.
            contact = contactsMap.get(contactId, null);

            if (contact == null) {
                contact = new Contact(contactId);
            }
            contact.visible = cursor.getInt(cInVisibleGroup) != 0;

            String name = cursor.getString(cDisplayName);

            // A null or empty name leaves the current name unchanged; the photo strings below
            // follow the same rule.
            if (name != null && !name.isEmpty())
                contact.displayName = name;

            contact.starred = cursor.getInt(cStarred) != 0;

            String photoUri = cursor.getString(cPhotoUri);
            if (photoUri != null && !photoUri.isEmpty())
                contact.photoUri = Uri.parse(photoUri);

            String photoThumbUri = cursor.getString(cPhotoThumbUri);
            if (photoThumbUri != null && !photoThumbUri.isEmpty()) {
                contact.photoThumbUri = Uri.parse(photoThumbUri);
            }

            switch (EnumOrdinals.ordinalOf(filterMode)) {
                case 0:
                    contactHelper.loadGroups(contactId, contact);
                    break;
                case 1:
                    contactHelper.loadPhoneNumbers(contactId, cursor, contact, cHasPhoneNumber);
                    break;
                case 2:
                    contactHelper.loadGroups(contactId, contact);
                    contactHelper.loadPhoneNumbers(contactId, cursor, contact, cHasPhoneNumber);

                    break;

                default:
                    break;
            }

            // This test uses filterMode itself, not its ordinal: a contact with no groups is
            // neither stored nor emitted, and the cursor must still advance before continue, or
            // the loop would stay on the same row.
            if (filterMode == 1 && contact.groups.size() <= 0) {
                cursor.moveToNext();
                continue;
            }

            // The contact is stored in the map before it is emitted.
            contactsMap.put(contactId, contact);

            emitter.onNext(contact);

            cursor.moveToNext();
        }

        cursor.close();

        emitter.onComplete();
    }

    public ContactLoader(Context context, int filterMode) {
        this.context = context;
        this.filterMode = filterMode;
    }
}
