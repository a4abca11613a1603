package devicecontacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's contacts provider (ContactsContract, authority "com.android.contacts"),
 * which only a device has. It holds the contacts given to add() and answers queries on Contacts,
 * Phone, Data (group memberships) and Groups, the ones contacts.ContactLoader and ContactHelper
 * make, with their selections, arguments and sort order applied as SQL. Register it with
 * Robolectric.buildContentProvider(DeviceContactsProvider.class).create(DeviceContactsProvider.AUTHORITY).
 * The contacts are kept statically, so they may be added before or after it is registered.
 */
public class DeviceContactsProvider extends ContentProvider {
    public static final String AUTHORITY = ContactsContract.AUTHORITY;

    private static final int CONTACTS = 1;
    private static final int PHONES = 2;
    private static final int DATA = 3;
    private static final int GROUPS = 4;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(AUTHORITY, "data", DATA);
        MATCHER.addURI(AUTHORITY, "groups", GROUPS);
    }

    private static final List<ContentValues> contacts = new ArrayList<>();
    private static final List<ContentValues> data = new ArrayList<>();
    private static final List<ContentValues> groups = new ArrayList<>();
    private static int version;

    private SQLiteDatabase db;
    private int builtVersion = -1;

    /**
     * Adds a contact with the given name and mobile numbers; returns its contact id.
     */
    public static synchronized long add(String displayName, String... numbers) {
        long id = contacts.size() + 1;
        ContentValues contact = new ContentValues();
        contact.put(ContactsContract.Contacts._ID, id);
        contact.put(ContactsContract.Contacts.DISPLAY_NAME, displayName);
        contact.put(ContactsContract.Contacts.STARRED, 0);
        // Every added contact gets STARRED 0 and IN_VISIBLE_GROUP 1 in this stub, while on a
        // device contacts can be starred or outside visible groups.
        contact.put(ContactsContract.Contacts.IN_VISIBLE_GROUP, 1);
        contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, numbers.length > 0 ? 1 : 0);
        contacts.add(contact);
        for (String number : numbers) {
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.CONTACT_ID, id);
            phone.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            phone.put(Phone.NUMBER, number);
            phone.put(Phone.TYPE, Phone.TYPE_MOBILE);
            data.add(phone);
        }
        version++;
        return id;
    }

    /**
     * Makes the contact a member of the group with this title, creating the group if needed.
     */
    public static synchronized void addToGroup(long contactId, String title) {
        long groupId = 0;
        for (ContentValues group : groups) {
            if (title.equals(group.getAsString(ContactsContract.Groups.TITLE))) {
                groupId = group.getAsLong(ContactsContract.Groups._ID);
            }
        }
        if (groupId == 0) {
            groupId = groups.size() + 1;
            ContentValues group = new ContentValues();
            group.put(ContactsContract.Groups._ID, groupId);
            group.put(ContactsContract.Groups.TITLE, title);
            groups.add(group);
        }
        ContentValues membership = new ContentValues();
        membership.put(ContactsContract.Data.CONTACT_ID, contactId);
        membership.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
        membership.put(GroupMembership.GROUP_ROW_ID, groupId);
        data.add(membership);
        version++;
    }

    /**
     * Forgets every contact and group.
     */
    public static synchronized void clear() {
        contacts.clear();
        data.clear();
        groups.clear();
        version++;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        // Only these four paths are matched, and anything else throws IllegalArgumentException in
        // this stub, unlike the device's contacts provider, which also serves paths such as
        // contacts/filter and data/phones/filter.
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                builder.setTables("contacts");
                break;
            case PHONES:
                builder.setTables("data");
                builder.appendWhere(ContactsContract.Data.MIMETYPE + " = ");
                builder.appendWhereEscapeString(Phone.CONTENT_ITEM_TYPE);
                break;
            case DATA:
                builder.setTables("data");
                break;
            case GROUPS:
                builder.setTables("contact_groups");
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        Cursor cursor = builder.query(database(), projection, selection, selectionArgs, null, null, sortOrder);
        // Observers of this URI are never notified later, because add(), addToGroup() and clear()
        // do not call notifyChange, unlike the device's provider, which notifies observers when
        // contacts change.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** The contacts given so far as tables, rebuilt when more have been given since. */
    private SQLiteDatabase database() {
        synchronized (DeviceContactsProvider.class) {
            if (db != null && builtVersion == version) {
                return db;
            }
            if (db != null) {
                db.close();
            }
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE contacts (" + ContactsContract.Contacts._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Contacts.DISPLAY_NAME + " TEXT, "
                    + ContactsContract.Contacts.STARRED + " INTEGER, "
                    + ContactsContract.Contacts.PHOTO_URI + " TEXT, "
                    + ContactsContract.Contacts.PHOTO_THUMBNAIL_URI + " TEXT, "
                    + ContactsContract.Contacts.IN_VISIBLE_GROUP + " INTEGER, "
                    + ContactsContract.Contacts.HAS_PHONE_NUMBER + " INTEGER)");
            // Data rows here have only DATA1 to DATA3 and no columns of the owning contact, such
            // as DISPLAY_NAME, which device Data rows carry, so a projection or selection naming
            // such a column fails in SQLite.
            db.execSQL("CREATE TABLE data (" + ContactsContract.Data._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Data.CONTACT_ID + " INTEGER, "
                    + ContactsContract.Data.MIMETYPE + " TEXT, "
                    + ContactsContract.Data.DATA1 + " TEXT, "
                    + ContactsContract.Data.DATA2 + " INTEGER, "
                    + ContactsContract.Data.DATA3 + " TEXT)");
            db.execSQL("CREATE TABLE contact_groups (" + ContactsContract.Groups._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Groups.TITLE + " TEXT)");
            for (ContentValues values : contacts) {
                db.insert("contacts", null, values);
            }
            for (ContentValues values : data) {
                db.insert("data", null, values);
            }
            for (ContentValues values : groups) {
                db.insert("contact_groups", null, values);
            }
            builtVersion = version;
            return db;
        }
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI in this stub, unlike the device's provider, which returns MIME
        // types such as Contacts.CONTENT_TYPE.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw here, unlike the device's provider, which accepts insert, update and delete
        // through the ContentResolver when the caller holds the contacts write permission.
        throw new UnsupportedOperationException("The stand-in contacts are given through add()");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in contacts are given through add()");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The stand-in contacts are given through add()");
    }
}
