/*
 * Builds the prepaid card screen: it inflates the layout, binds the operator, amount and type
 * fields and the submit button, and attaches listener objects. Each listener receives this
 * fragment, so it can reach the fragment's public fields. The fragment also registers itself as
 * the card interface on the shared AppSession, giving other code a path back to it.
 */
package com.solvodor.reseller.ui.preapidcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.api.CardInterface;
import app.model.AppSession;
import app.prepaidcard.CardOperatorLongClickListener;
import app.prepaidcard.AmountLongClickListener;
import app.prepaidcard.PrepaidViewModel;
import app.prepaidcard.PayClickListener;
import app.prepaidcard.TypeLongClickListener;

import androidx.lifecycle.ViewModelProvider;

import com.solvodor.reseller.R;

public class PrepaidFragment extends Fragment implements CardInterface {
    public static final int DEFAULT_CODE = 0;
    /**
     * These are the starting values before any choice is made: no operator, and type "1".
     */
    public String selectedOperator="",selectedType="1";

    public EditText Operator,Amount,TypeText;
    public Button SubmitButton;
    public View root;
    public AppSession mycardinst;
    public PrepaidViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Scoped to this fragment, so the ViewModel outlives view recreation, such as on rotation,
        // while the fragment itself stays.
        viewModel = new ViewModelProvider(this).get(PrepaidViewModel.class);
        root = inflater.inflate(R.layout.fragment_prepaidcard, container, false);
        Operator = root.findViewById(R.id.Operator);
        Amount = root.findViewById(R.id.Amountt);
        TypeText = root.findViewById(R.id.Type);
        SubmitButton = root.findViewById(R.id.SubmitButton);
        mycardinst = AppSession.getMyinstance();
        SubmitButton.setOnClickListener(new PayClickListener(this));
        Operator.setOnLongClickListener(new CardOperatorLongClickListener(this));
        Amount.setOnLongClickListener(new AmountLongClickListener(this));
        TypeText.setOnLongClickListener(new TypeLongClickListener(this));
        // Runs on every view creation, so the session always points at the fragment that built the
        // latest view.
        mycardinst.setMycardinterface(this);
        return root;
    }

}
