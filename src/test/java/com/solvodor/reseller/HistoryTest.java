/*
 * One test of the recharge history screen, opened from the main screen's drawer. The first load of
 * a new account toasts that nothing was found and leaves the list empty. A recharge is then placed
 * straight through the API service. Pressing the history button reloads the list and shows that
 * recharge as the only row.
 */
package com.solvodor.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.AppSession;
import app.model.UserAccount;
import com.solvodor.reseller.ui.History.History;

/** The history screen, opened from the drawer: an empty history, then a recharge listed after a reload. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    @Before
    public void setUp() {
        Harness.freshApp();
    }

    @Test
    public void rechargeHistoryToastsWhenEmptyAndListsANewRechargeOnReload() throws Exception {
        MainActivity main = Harness.login("reseller1", "pass123", "1234");
        Harness.drawer(main, R.id.nav_recharge_history);
        History history = Harness.started(main, History.class);
        // The progress bar hiding marks the end of the first load.
        Harness.idleUntil(() -> history.progressBar.getVisibility() == View.GONE);
        assertEquals("Recharge History", history.getTitle().toString());
        assertEquals("No History Found!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.historyList.getAdapter().getItemCount());

        UserAccount me = UserAccount.getInstance();
        // The recharge is sent synchronously through the shared service, so the screen only learns
        // of it on reload.
        assertTrue(AppSession.getMyinstance().getService()
                .flexiLoad(me.getUsername(), me.getPassword(), "01712345678", "50", "Prepaid", "gp").execute().isSuccessful());
        history.historyButton.performClick();
        // The bar shows at once, before the looper runs the reply.
        assertEquals(View.VISIBLE, history.progressBar.getVisibility());
        Harness.idleUntil(() -> history.historyList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, history.progressBar.getVisibility());
        String row = Harness.row(history.historyList, 0);
        // The balance shown is 5000 minus 50, so 4950.00; the labels are matched exactly as the
        // row renders them.
        for (String shown : new String[] {"Number: 01712345678", "Amuont: 50.00", "Status : Pending", "Bal:4950.00"}) {
            assertTrue(row, row.contains(shown));
        }
        // The row shows no Month text.
        assertFalse(row, row.contains("Month"));
    }
}
