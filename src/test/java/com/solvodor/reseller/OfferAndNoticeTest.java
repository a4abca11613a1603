/*
 * Covers Home's offer and package cards: OfferFragment's per-operator offer list with its recharge
 * form, and NoticeFragment's notice list. Rows are read as joined text through Harness.row, and a
 * successful offer recharge is confirmed by the balance header. Two tests change server state, one
 * by moving balance away from a sub-reseller and one by serving a seed with an empty notices
 * array, and one swaps AppSession's service for a failing one to leave each screen before its list
 * arrives.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.model.AppSession;
import app.notice.NoticeFragment;
import app.offer.OfferFragment;
import com.solvodor.reseller.ui.home.HomeFragment;

/** Offers (Home's offer card, package_recharge.php) and the notice list (Home's package card). */
@RunWith(RobolectricTestRunner.class)
public class OfferAndNoticeTest {
    @Before
    public void setUp() {
        Harness.freshApp();
    }

    /** The offer shown in the row, once the list has it. */
    private View offer(OfferFragment offers, int row) {
        // The row is awaited first because findViewHolderForAdapterPosition returns null until the
        // list has laid it out.
        Harness.row(offers.recyclerView, row);
        return offers.recyclerView.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void offerCardRechargesAChosenOffer() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        OfferFragment offers = (OfferFragment) Harness.open(main, R.id.Offer_logo);
        // GP's offers come first; choosing operator index 1 reloads the list for Banglalink.
        assertEquals("49TK | 1GB 7 days | Commision: 2TK | ", Harness.row(offers.recyclerView, 0));
        Harness.pick(Harness.awaitDialog(offers.operatorButton::performClick), 1);
        assertEquals("SELECT OPERATOR: BL", offers.operatorButton.getText().toString());
        // The list is hidden while the new operator's offers load, so its visibility marks the
        // reload as finished.
        Harness.idleUntil(() -> offers.recyclerView.getVisibility() == View.VISIBLE);
        assertEquals("58TK | 2GB 3 days | Commision: 2TK | ", Harness.row(offers.recyclerView, 0));
        // Tapping an offer opens its recharge form, which checks for empty fields first, then the
        // PIN, before anything is sent.
        Dialog form = Harness.awaitDialog(offer(offers, 0)::performClick);
        View send = form.findViewById(R.id.offer_button_rechargenow);
        send.performClick();
        assertEquals("Please Insert All Input!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.offer_edit_number)).setText("01911000005");
        ((EditText) form.findViewById(R.id.offer_edit_pin)).setText("9999");
        send.performClick();
        assertEquals("Sorry! PIN  is not right!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.offer_edit_pin)).setText("1234");
        AlertDialog reply = (AlertDialog) Harness.awaitDialog(send::performClick);
        assertEquals("Server Response", shadowOf(reply).getTitle().toString());
        assertTrue(shadowOf(reply).getMessage().toString().startsWith(
                "Success: Package Recharge of 58.00 TK to 01911000005 (Banglalink)"));
        // The 58 TK offer leaves 5000 - 58 = 4942.00 TK.
        Harness.idleUntil(() -> main.balanceText.getText().toString().equals("4942.00 TK"));
    }

    @Test
    public void offerAboveBalanceIsRefused() throws Exception {
        // Taking 480 TK back from sub1 leaves it less than the 49 TK of the first offer (500 - 480
        // = 20, given the 500 the reseller tests imply).
        Harness.post("paymentreturn.php", "user", "reseller1", "key", "pass123", "amount", "480", "resId", "sub1",
                "pincode", "1234");
        MainActivity main = Harness.login("sub1", "sub123", "4321");
        OfferFragment offers = (OfferFragment) Harness.open(main, R.id.Offer_logo);
        // The check runs before any form opens, so the refusal is only a toast.
        offer(offers, 0).performClick();
        assertEquals("Sorry Not Enough Balance!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingNoticesOrOffersBeforeTheirListArrives() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        // A failing service means neither list ever arrives, and the test leaves each screen while
        // its request is outstanding.
        AppSession.getMyinstance().service = Harness.failingApi(0);
        for (int card : new int[] {R.id.Package, R.id.Offer_logo}) {
            main.findViewById(card).performClick();
            // The fragment must actually be attached before Back is pressed, or Back would leave
            // the activity instead.
            main.getSupportFragmentManager().executePendingTransactions();
            main.onBackPressed();
            // After the failure settles, Home must be the fragment in the container again.
            Harness.settle();
            assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.Fragment_container) instanceof HomeFragment);
        }
    }

    @Test
    public void packageCardListsNoticesOrSaysThereAreNone() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        NoticeFragment notices = (NoticeFragment) Harness.open(main, R.id.Package);
        assertEquals("bKash cash-in charge is now 0.5%. | 2024-01-10 | ", Harness.row(notices.recyclerView, 0));
        assertEquals("New Teletalk packages are available. | 2024-01-05 | ", Harness.row(notices.recyclerView, 1));
        Path none = Files.createTempFile("data", ".json");
        // The regex swaps the first notices array, whatever it holds, for an empty one.
        Files.write(none, new String(Files.readAllBytes(Paths.get("stubs/apiserver/data.json")), "UTF-8")
                .replaceFirst("\"notices\": \\[[^\\]]*\\]", "\"notices\": []").getBytes("UTF-8"));
        System.setProperty("api.data", none.toString());
        try {
            Harness.server.reset();
            // Going back to Home first means the Package card opens a new NoticeFragment that asks
            // the reset server again.
            Harness.drawer(main, R.id.nav_home);
            Harness.open(main, R.id.Package);
            Harness.idleUntil(() -> "No Notice Found".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.clearProperty("api.data");
        }
    }
}
