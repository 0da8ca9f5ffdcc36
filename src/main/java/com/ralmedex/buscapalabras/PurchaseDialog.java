package com.ralmedex.buscapalabras;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The shop: the four packs of hints.
 */
public class PurchaseDialog extends android.support.v4.a.h {

    public PurchaseListener listener;

    @Override
    public Dialog b(Bundle savedInstanceState) {
        return new AlertDialog.Builder(j())
                .setTitle(R.string.purchase_title)
                .setItems(R.array.hint_packs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemSelected(which);
                    }
                })
                .create();
    }
}
