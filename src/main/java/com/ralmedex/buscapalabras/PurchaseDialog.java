/*
 * Shows the hint packs as a list dialog and passes the tapped row's index to the listener field.
 */
package com.ralmedex.buscapalabras;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The shop: the four packs of hints.
 */
public class PurchaseDialog extends DialogFragment {

    public PurchaseListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.purchase_title)
                .setItems(R.array.hint_packs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called with no null check, so set it before the dialog
                        // is shown.
                        listener.onItemSelected(which);
                    }
                })
                .create();
    }
}
