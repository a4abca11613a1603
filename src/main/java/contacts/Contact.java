/*
 * Model for one device contact, filled by ContactLoader: id, name, groups, phone numbers, photo
 * URIs, starred and visible flags, and a display color. Equality and hashing use only the contact
 * id, while ordering uses the display name.
 */
package contacts;

import android.graphics.Color;
import android.net.Uri;

import com.contactlist.library.ColorPalette;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Contact implements Comparable {

    public final long contactId;

    public String displayName;
    public List<String> groups;
    public List<PhoneNumber> phones;
    public Uri photoUri;
    public Uri photoThumbUri;
    public boolean starred;
    public boolean visible;
    public int color;

    public Contact(long contactId) {
        groups = new ArrayList<>();
        phones = new ArrayList<>();
        this.color = Color.BLUE;
        this.contactId = contactId;
        Random rand = new Random();
        // Picks one of the first 18 palette entries at random, replacing the BLUE set above; the
        // "#" prefix turns the hex entry into a color string for Color.parseColor.
        color = Color.parseColor("#" + ColorPalette.HEX_COLORS[rand.nextInt(18)]);
    }

    @Override
    public int compareTo(Object o) {
        Contact that = (Contact) o;
        if (this.displayName != null && that.displayName != null) {
            // Named contacts compare with String.compareTo, which is case-sensitive.
            return this.displayName.compareTo(that.displayName);
        }

        // Contacts without a name sort after the named ones.
        return this.displayName == null ? (that.displayName == null ? 0 : 1) : -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        // The getClass() check above keeps instances of a subclass from being equal to a Contact.
        return contactId == ((Contact) obj).contactId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does: id 4294967301 (2^32 +
        // 5) gives 1 XOR 5 = 4.
        return (int) (contactId ^ (contactId >>> 32));
    }
}
