/*
 * Holds one CommDialog builder as an entry for SYDialogsManager's queue.
 */
package com.valtelio.dialog.manager;

import com.valtelio.dialog.CommDialog;

public class DialogWrapper {

    public CommDialog.Builder dialog;

    public CommDialog.Builder getDialog() {
        return dialog;
    }
}
