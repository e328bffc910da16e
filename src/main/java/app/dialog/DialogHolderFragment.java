/*
 * Wraps an already built android.app.Dialog in a framework DialogFragment, so the fragment manager
 * shows and hides it and cancel events reach an optional listener. newInstance checks the dialog,
 * strips its own listeners and stores it with the listener. onCreateDialog later returns that same
 * dialog, or a cached empty AlertDialog when no dialog was stored.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

public class DialogHolderFragment extends android.app.DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;

    public static DialogHolderFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogHolderFragment dialogFragment = new DialogHolderFragment();
        Dialog newDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Any cancel or dismiss listener already on the dialog is dropped, so cancellation reaches
        // the caller only through the cancelListener given here.
        newDialog.setOnCancelListener(null);
        newDialog.setOnDismissListener(null);
        dialogFragment.dialog = newDialog;

        if(cancelListener != null) {
            dialogFragment.cancelListener = cancelListener;
        }

        return dialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // dialog is null when the fragment was not built through newInstance, for example by the
        // no-argument constructor. In that case showsDialog is turned off and a blank AlertDialog
        // is returned; it is built once and reused from fallbackDialog.
        if(dialog == null) {
            setShowsDialog(false);
            if(fallbackDialog == null) {
                fallbackDialog = (new AlertDialog.Builder(Preconditions.checkNotNull(getActivity()))).create();
            }

            return fallbackDialog;
        } else {
            return dialog;
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
