package com.wafflecopter.multicontactpicker;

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
public class ContactResult implements Parcelable {
    /** Display name. */
    public String displayName;
    /** Phone numbers. */
    public List<PhoneNumber> phoneNumbers;

    public ContactResult(Contact contact) {
        displayName = contact.displayName;
        phoneNumbers = new ArrayList<>(contact.phones);
    }

    private ContactResult(Parcel in) {
        displayName = in.readString();
        phoneNumbers = in.createTypedArrayList(PhoneNumber.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        dest.writeTypedList(phoneNumbers);
    }

    public static final Creator<ContactResult> CREATOR = new Creator<ContactResult>() {
        @Override
        public ContactResult createFromParcel(Parcel in) {
            return new ContactResult(in);
        }

        @Override
        public ContactResult[] newArray(int size) {
            return new ContactResult[size];
        }
    };
}
