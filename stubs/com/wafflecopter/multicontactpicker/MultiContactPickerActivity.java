package com.wafflecopter.multicontactpicker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.f.a.b_2;
import c.f.a.c_2;
import c.f.a.h;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solvodor.reseller.R;

import java.util.ArrayList;
import java.util.List;

import contacts.Contact;
import contacts.ContactLoader;
import io.reactivex.Observable;

/**
 * Stand-in for the MultiContactPicker library's picker screen. It lists, by name, the contacts
 * that contacts.ContactLoader reads from the phone's contacts provider; typing in the search bar
 * narrows the list (the bar's SearchTextWatcher filters adapter w). The user ticks contacts and
 * taps Done, or in single choice mode (builder field n == 1) just ticks one; the picked contacts go
 * back to the caller as c.f.a.b_2 results under "extra_result_selection".
 */
public class MultiContactPickerActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** Loads phone numbers and groups: no column limit. */
    public static final int LOAD_ALL = 0;

    public c_2 builder;
    /** The contact list's adapter. */
    public h w;
    public MaterialSearchView searchView;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_contact_picker);
        builder = (c_2) getIntent().getSerializableExtra("builder");
        if (builder.q != null) {
            setTitle(builder.q);
        }

        w = new h(builder.n == 1, (contact, tickedCount) -> {
            doneButton.setEnabled(tickedCount > 0);
            if (builder.n == 1) {
                finishPicking();
            }
        });
        RecyclerView list = findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(w);

        searchView = findViewById(R.id.picker_search_view);
        searchView.q = this;
        searchView.showSearch(false);
        findViewById(R.id.picker_search).setOnClickListener(v -> searchView.showSearch(true));

        doneButton = findViewById(R.id.picker_done);
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(v -> finishPicking());

        List<Contact> contacts = Observable.create(new ContactLoader(this, LOAD_ALL)).toSortedList().blockingGet();
        w.setContacts(contacts);
    }

    /** Returns the ticked contacts to the caller and closes the picker. */
    public void finishPicking() {
        ArrayList<b_2> results = new ArrayList<>();
        for (Contact contact : w.ticked) {
            results.add(new b_2(contact));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, results);
        setResult(RESULT_OK, data);
        finish();
        if (builder.h != null && builder.i != null) {
            overridePendingTransition(builder.h, builder.i);
        }
    }
}
