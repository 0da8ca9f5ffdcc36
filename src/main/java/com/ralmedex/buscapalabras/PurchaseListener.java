package com.ralmedex.buscapalabras;

/**
 * Told which hint pack the player picked in PurchaseDialog.
 */
public interface PurchaseListener {

    // 0 to 3: the packs of 20, 50, 100 and 200 hints
    void onItemSelected(int purchase);
}
