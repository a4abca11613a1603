package c.f.a;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import contacts.Contact;
import contacts.PhoneNumber;

/**
 * Stand-in for the contact picker library's result (ContactResult): one picked contact, its
 * display name and its phone numbers, returned to the host in the extra "extra_result_selection".
 */
public class b_2 implements Parcelable {
    /** Display name. */
    public String c_4;
    /** Phone numbers. */
    public List<PhoneNumber> h;

    public b_2(Contact contact) {
        c_4 = contact.displayName;
        h = new ArrayList<>(contact.phones);
    }

    private b_2(Parcel in) {
        c_4 = in.readString();
        h = in.createTypedArrayList(PhoneNumber.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c_4);
        dest.writeTypedList(h);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
