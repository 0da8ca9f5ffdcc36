/*
 * Robolectric tests for buying hint packs from an open puzzle. A purchase the billing service
 * answers unpaid adds nothing. A paid pack shows a toast and raises both the stored hint count and
 * the badge. A second purchase started while the first is still open is refused with an error
 * dialog. JUnit builds a fresh GameDriver for each test, and @After closes it.
 */
package com.ralmedex.buscapalabras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.appcoins.billing.AppcoinsBilling;
import com.ralmedex.buscapalabras.util.HintManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final GameDriver game = new GameDriver();

    @After
    public void close() {
        game.close();
    }

    /**
     * Taps the third button, which opens a dialog listing the packs, and clicks the pack's row.
     * With no payNextPurchase call beforehand, the billing service answers the purchase as
     * cancelled.
     */
    private void buyPack(int pack) {
        game.click(R.id.thirdButton);
        ListView packs = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        // The row view is built through the adapter, and the position is passed as both the
        // position and the id.
        packs.performItemClick(packs.getAdapter().getView(pack, null, packs), pack, pack);
        game.idle(100);
    }

    /**
     * payNextPurchase must come before buyPack, because getBuyIntent uses up the flag. The wallet
     * screen's own intent is then returned as an OK result; its extras carry the response code and
     * purchase data, which the activity reads as the answer.
     */
    private void payFor(int pack) {
        AppcoinsBilling.payNextPurchase();
        buyPack(pack);
        ShadowActivity.IntentForResult wallet = shadowOf(game.activity).getNextStartedActivityForResult();
        shadowOf(game.activity).receiveResult(wallet.intent, Activity.RESULT_OK, wallet.intent);
        game.idle(100);
    }

    @Test
    public void anUnpaidPurchaseAddsNoHints() throws Exception {
        game.openPuzzle(0, 0);
        buyPack(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        // 40 is the starting hint count.
        assertEquals(40, HintManager.getInstance().getHints(game.activity));
    }

    @Test
    public void aPaidPackAddsItsHintsToTheOpenGame() throws Exception {
        game.openPuzzle(0, 0);
        payFor(1);

        assertEquals("Purchase successful.", ShadowToast.getTextOfLatestToast());
        // Pack 1 adds 50 hints: 40 + 50 = 90.
        assertEquals(90, HintManager.getInstance().getHints(game.activity));
        assertEquals("90", ((TextView) game.view(R.id.badgeCount)).getText().toString());

        // Buying the same pack again succeeds (90 + 50 = 140), so the first purchase must have
        // been consumed; an item still owned would be answered with RESULT_ITEM_ALREADY_OWNED.
        payFor(1);
        assertEquals(140, HintManager.getInstance().getHints(game.activity));
    }

    @Test
    public void aPurchaseDuringAnotherOperationShowsAnError() throws Exception {
        game.openPuzzle(0, 0);
        AppcoinsBilling.payNextPurchase();
        // Pack 2 is paid, so its wallet screen is started, but no result is ever delivered, which
        // leaves that flow open when pack 3 is tapped.
        buyPack(2);
        buyPack(3);
        assertEquals("Error: Error launching purchase flow. Another async operation in progress.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
