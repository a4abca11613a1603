/*
 * Long-pressing the type field opens a fixed two-item picker, Pre-paid and Post-paid, with no
 * network call, and TypeSelectListener applies the choice.
 */
package app.prepaidcard;

import android.view.View;

import app.model.DialogUtils;

import com.solvodor.reseller.ui.preapidcard.PrepaidFragment;

import java.util.ArrayList;

public class TypeLongClickListener implements View.OnLongClickListener {

    public final PrepaidFragment fragment;

    public TypeLongClickListener(PrepaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        ArrayList<String> types = new ArrayList<>();
        // The order matters: TypeSelectListener maps index 0 to code "1" and any other index to
        // "2".
        types.add("Pre-paid");
        types.add("Post-paid");
        TypeSelectListener listener = new TypeSelectListener(fragment, types);
        DialogUtils.itemlist(fragment.getActivity(), "Type", types, listener);
        return false;
    }
}
