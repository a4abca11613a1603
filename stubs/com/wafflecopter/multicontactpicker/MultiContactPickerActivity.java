package com.wafflecopter.multicontactpicker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
 * narrows the list (the bar's SearchTextWatcher filters the adapter). The user ticks contacts and
 * taps Done, or in single choice mode (builder field choiceMode == 1) just ticks one; the picked
 * contacts go back to the caller as ContactResult objects under "extra_result_selection".
 */
public class MultiContactPickerActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** Loads phone numbers and groups: no column limit. */
    public static final int LOAD_ALL = 0;

    public MultiContactPicker.Builder builder;
    /** The contact list's adapter. */
    public MultiContactPickerAdapter adapter;
    public MaterialSearchView searchView;
    public Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_contact_picker);
        builder = (MultiContactPicker.Builder) getIntent().getSerializableExtra("builder");
        if (builder.titleText != null) {
            setTitle(builder.titleText);
        }

        adapter = new MultiContactPickerAdapter(builder.choiceMode == 1, (contact, tickedCount) -> {
            doneButton.setEnabled(tickedCount > 0);
            if (builder.choiceMode == 1) {
                finishPicking();
            }
        });
        RecyclerView list = findViewById(R.id.picker_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        searchView = findViewById(R.id.picker_search_view);
        searchView.queryListener = this;
        searchView.showSearch(false);
        findViewById(R.id.picker_search).setOnClickListener(v -> searchView.showSearch(true));

        doneButton = findViewById(R.id.picker_done);
        doneButton.setEnabled(false);
        doneButton.setOnClickListener(v -> finishPicking());

        List<Contact> contacts = Observable.create(new ContactLoader(this, LOAD_ALL)).toSortedList().blockingGet();
        adapter.setContacts(contacts);
    }

    /** Returns the ticked contacts to the caller and closes the picker. */
    public void finishPicking() {
        ArrayList<ContactResult> results = new ArrayList<>();
        for (Contact contact : adapter.ticked) {
            results.add(new ContactResult(contact));
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, results);
        setResult(RESULT_OK, data);
        finish();
        if (builder.closeEnterAnimation != null && builder.closeExitAnimation != null) {
            overridePendingTransition(builder.closeEnterAnimation, builder.closeExitAnimation);
        }
    }
}
