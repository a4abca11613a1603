/*
 * Robolectric tests that fill the mobile recharge number from the phone's contacts through the
 * multi-contact picker, run against a seeded contacts provider and the stub API server. setUp
 * seeds three contacts, one of them with two numbers, and registers the provider. The tests then
 * log in and reach the recharge screen. The helpers grant the permission and start the picker from
 * the intent the recharge screen sent for a result. They read the picker's laid-out rows, click
 * one and hand the picker's result back to the main activity through receiveResult.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.recharge.MobileRechargeFragment;
import devicecontacts.DeviceContactsProvider;

/** Filling the recharge number from the phone's contacts through the contact picker. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickerTest {
    @Before
    public void setUp() {
        // Reset server data and app singletons before seeding, so each test starts logged out with
        // fresh balances.
        Harness.freshApp();
        // Clearing first keeps the picker's list to exactly the three names added below, which the
        // first test asserts in this order.
        DeviceContactsProvider.clear();
        DeviceContactsProvider.add("Karim Uddin", "01711000111");
        // Rahim Ali carries two numbers, which is what makes the recharge screen ask which one to
        // use in the second test.
        DeviceContactsProvider.add("Rahim Ali", "01811000222", "+88-01911-000333");
        // The number is stored with the +88 prefix, but the first test expects the box to show
        // 01511000444, so the app drops that prefix.
        DeviceContactsProvider.add("Salma Begum", "+8801511000444");
        // Registers the provider under its authority, so the picker's contact queries reach the
        // seeded rows.
        Robolectric.buildContentProvider(DeviceContactsProvider.class).create(DeviceContactsProvider.AUTHORITY);
    }

    @Test
    public void topUpFillsTheNumberFromASearchedContact() throws Exception {
        // The PIN 1234 is used for the second login step.
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_topup, 0);
        // rechargeScreen idles the looper first, so the fragment transaction started by the drawer
        // action has committed.
        MobileRechargeFragment recharge = rechargeScreen(main);

        // Permission is not granted yet, so this first click only requests READ_CONTACTS and
        // starts no picker.
        recharge.contactBtn.performClick();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);
        // A denied result is fed back, and the app must answer with the toast below instead of
        // opening the picker.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("You Must have to provide permission to read contacts", ShadowToast.getTextOfLatestToast());

        // This time openPicker grants the permission before clicking, so the click starts the
        // picker.
        MultiContactPickerActivity picker = openPicker(main, recharge);
        assertEquals(Arrays.asList("Karim Uddin", "Rahim Ali", "Salma Begum"), rows(picker));
        picker.findViewById(R.id.picker_search).performClick();
        ((EditText) picker.findViewById(R.id.search_text)).setText("sal");
        // The filtered list is only checked once the looper has run, so the test polls until just
        // Salma Begum is left.
        Harness.idleUntil(() -> rows(picker).equals(Arrays.asList("Salma Begum")));

        // Row 0 of the filtered list is Salma Begum, who has one number, so it goes straight into
        // the box with no dialog.
        pick(main, picker, 0);
        assertEquals("01511000444", recharge.numberBox.getText().toString());
    }

    @Test
    public void contactWithTwoNumbersOffersBoth() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        // The Bkash button on the main screen also leads to the mobile recharge screen, which
        // rechargeScreen's cast confirms.
        main.findViewById(R.id.Bkash).performClick();
        MobileRechargeFragment recharge = rechargeScreen(main);

        // Row 1 of the unfiltered list is Rahim Ali, the contact with two numbers.
        pick(main, openPicker(main, recharge), 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select One Number:-", shadowOf(dialog).getTitle().toString());
        ListAdapter numbers = dialog.getListView().getAdapter();
        assertEquals(Arrays.asList("01811000222", "+88-01911-000333"),
                Arrays.asList(numbers.getItem(0), numbers.getItem(1)));
        assertEquals(2, numbers.getCount());
        // The second entry, +88-01911-000333, ends up in the box as 01911000333, with the prefix
        // and dashes removed.
        shadowOf(dialog).clickOnItem(1);
        assertEquals("01911000333", recharge.numberBox.getText().toString());
    }

    /**
     * The cast throws if the container holds any other screen, which makes a wrong navigation fail
     * here.
     */
    private static MobileRechargeFragment rechargeScreen(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return (MobileRechargeFragment) main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    /** Grants the contacts permission, taps the contact button and opens the picker it starts. */
    private static MultiContactPickerActivity openPicker(MainActivity main, MobileRechargeFragment recharge) {
        // Granting at the application level makes the app's permission check pass without asking
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        recharge.contactBtn.performClick();
        // The picker is built from the intent that main recorded for startActivityForResult,
        // because Robolectric does not start it by itself.
        return Robolectric.buildActivity(MultiContactPickerActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The contact names the picker's list shows. */
    private static List<String> rows(MultiContactPickerActivity picker) {
        // Only the child views that are laid out are read, not the adapter's full count, so the
        // list must fit on screen.
        RecyclerView list = picker.findViewById(R.id.picker_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.picker_row_name)).getText().toString());
        }
        return names;
    }

    /** Taps the row in the picker and hands the picker's result back to the recharge screen. */
    private static void pick(MainActivity main, MultiContactPickerActivity picker, int row) {
        RecyclerView list = picker.findViewById(R.id.picker_list);
        // row is a child index, so it names a laid-out row of the list as it is now shown.
        list.getChildAt(row).findViewById(R.id.picker_row_name).performClick();
        // Finishing shows that the click set the picker's result.
        assertTrue(picker.isFinishing());
        // The picker's own start intent lets Robolectric match the request code that main used
        // when it started the picker.
        shadowOf(main).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling runs the recharge screen's result handling, including any dialog it shows, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
