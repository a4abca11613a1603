/*
 * Runs per-contact queries through one resolver and appends the results to the given Contact's
 * groups and phones lists. Group titles take two steps: a query for the contact's membership rows,
 * then one query per group id to read its title. Phone numbers are queried only when the caller's
 * current row marks the contact as having any.
 */
package contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

/**
 * Reads what ContactLoader needs from the contacts provider besides the contact rows: the columns
 * it asks for, the titles of a contact's groups and a contact's phone numbers.
 */
public final class ContactHelper {

    /**
     * HAS_PHONE_NUMBER is among these columns; loadPhoneNumbers reads it through the index its
     * caller passes in.
     */
    public static final String[] PROJECTION = {
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.IN_VISIBLE_GROUP,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.STARRED,
            ContactsContract.Contacts.PHOTO_URI,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
    };

    public final Context context;
    public final ContentResolver resolver;

    /**
     * A null resolver means the context's own.
     */
    public ContactHelper(Context context, ContentResolver resolver) {
        // Kept for its resources, which turn a phone type into a readable label.
        this.context = context;
        // A null resolver falls back to the context's resolver, so the context must not be null.
        this.resolver = resolver != null ? resolver : context.getContentResolver();
    }

    /**
     * Adds the title of every group the contact is a member of.
     */
    public void loadGroups(long contactId, Contact contact) {
        // Selects only this contact's group-membership data rows; column 0 of each row is the
        // group's row id.
        Cursor memberships = resolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{String.valueOf(contactId), ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE},
                null
        );
        // With a null cursor the contact's groups stay unchanged.
        if (memberships == null) {
            return;
        }
        while (memberships.moveToNext()) {
            // One extra query runs for each membership; a missing or empty title is not added.
            String title = groupTitle(memberships.getLong(0));
            if (title != null && !title.isEmpty()) {
                contact.groups.add(title);
            }
        }
        memberships.close();
    }

    /**
     * Adds the contact's phone numbers, trimmed and labelled by their type, when the row at the
     * cursor says the contact has any.
     */
    public void loadPhoneNumbers(long contactId, Cursor cursor, Contact contact, int cHasPhoneNumber) {
        // Zero or less means the contact has no numbers, so no query is made.
        if (cursor.getInt(cHasPhoneNumber) <= 0) {
            return;
        }
        Cursor phones = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{String.valueOf(contactId)},
                null
        );
        if (phones == null) {
            return;
        }
        // The column indexes are looked up once and reused for every row.
        int cNumber = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int cType = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
        int cLabel = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL);
        while (phones.moveToNext()) {
            String number = phones.getString(cNumber);
            // Rows with a null number are skipped; other numbers are kept after trimming, even
            // when that leaves them empty.
            if (number == null) {
                continue;
            }
            // getTypeLabel gives the standard name for the type, or the row's own LABEL when the
            // type is custom.
            CharSequence label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                    context.getResources(), phones.getInt(cType), phones.getString(cLabel));
            contact.phones.add(new PhoneNumber(label.toString(), number.trim()));
        }
        phones.close();
    }

    private String groupTitle(long groupId) {
        Cursor group = resolver.query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups.TITLE},
                ContactsContract.Groups._ID + " = ?",
                new String[]{String.valueOf(groupId)},
                null
        );
        if (group == null) {
            return null;
        }
        // moveToFirst is false when no group matches, which gives null; only the first row's title
        // is read.
        String title = group.moveToFirst() ? group.getString(0) : null;
        group.close();
        return title;
    }
}
