/*
 * Applies a choice from the type picker by showing the label in TypeText and storing the matching
 * code in selectedType, which PinVerifyClickListener sends with the purchase.
 */
package app.prepaidcard;

import android.content.DialogInterface;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import java.util.List;

public class TypeSelectListener implements DialogInterface.OnClickListener {

    public final PrepaidFragment fragment;
    public final List items;

    public TypeSelectListener(PrepaidFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.TypeText.setText((CharSequence) items.get(which));
        // Example: tapping Post-paid gives which 1, so selectedType becomes "2".
        fragment.selectedType = (which == 0) ? "1" : "2";
    }
}
