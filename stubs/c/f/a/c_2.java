package c.f.a;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Stand-in for the contact picker library's builder (MultiContactPicker.Builder). The host fills
 * these fields and passes the builder to MultiContactPickerActivity as the extra "builder"; the
 * host fragment itself is transient, so only the settings travel with the intent.
 */
public class c_2 implements Serializable {
    /** The fragment that starts the picker and receives its result. */
    public transient Fragment b;
    /** Bubble colour. */
    public int c;
    /** Bubble text colour. */
    public int d;
    /** Scroll handle colour. */
    public int e;
    /** Enter and exit animations when the picker opens. */
    public Integer f;
    public Integer g;
    /** Enter and exit animations when the picker closes. */
    public Integer h;
    public Integer i;
    /** Search icon colour. */
    public int k;
    /** Hide the scrollbar. */
    public boolean l;
    /** Show the scroll track. */
    public boolean m;
    /** Choice mode: 0 picks several contacts, 1 picks one. */
    public int n;
    /** Loading type: 0 shows contacts as they load. */
    public int o;
    /** Title of the picker screen. */
    public String q;

    public c_2(Fragment fragment) {
        this.b = fragment;
    }
}
