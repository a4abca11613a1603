/*
 * Label and number pair for one contact phone entry, made Parcelable so it can be written to and
 * rebuilt from a Parcel. The parcel constructor must read the two strings in the order
 * writeToParcel writes them: label first, then number.
 */
package contacts;

import android.os.Parcel;
import android.os.Parcelable;

public class PhoneNumber implements Parcelable {

    public String label;
    public String number;

    public PhoneNumber(String label, String number) {
        this.label = label;
        this.number = number;
    }

    private PhoneNumber(Parcel in) {
        label = in.readString();
        number = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(number);
    }

    /**
     * Android finds this static CREATOR by name to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
        @Override
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }

        @Override
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };
}
