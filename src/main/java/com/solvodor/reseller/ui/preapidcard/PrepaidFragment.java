package com.solvodor.reseller.ui.preapidcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.shared.core.data.api.CardInterface;
import app.model.AppSession;
import app.shared.core.ui.prepaid.AmountLongClickListener;
import c.e.a.i.prepaidcard.OperatorLongClickListener;
import c.e.a.i.prepaidcard.PrepaidViewModel;
import app.shared.core.ui.prepaid.SubmitClickListener;
import c.e.a.i.prepaidcard.TypeLongClickListener;

import b.i.b.c_2;

import com.solvodor.reseller.R;

public class PrepaidFragment extends Fragment implements CardInterface {
    public static final int DEFAULT_CODE = 0;
    public String Opt="",Type="1";

    public EditText Operator,Amount,TypeText;
    public Button SubmitButton;
    public View root;
    public AppSession mycardinst;
    public PrepaidViewModel mViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        mViewModel = c_2.I(this).a(PrepaidViewModel.class);
        root = inflater.inflate(R.layout.fragment_prepaidcard, container, false);
        Operator = root.findViewById(R.id.Operator);
        Amount = root.findViewById(R.id.Amountt);
        TypeText = root.findViewById(R.id.Type);
        SubmitButton = root.findViewById(R.id.SubmitButton);
        mycardinst = AppSession.getMyinstance();
        SubmitButton.setOnClickListener(new SubmitClickListener(this));
        Operator.setOnLongClickListener(new OperatorLongClickListener(this));
        Amount.setOnLongClickListener(new AmountLongClickListener(this));
        TypeText.setOnLongClickListener(new TypeLongClickListener(this));
        mycardinst.setMycardinterface(this);
        return root;
    }

}
