/*
 * Support-library (androidx) twin of DialogHolderFragment. It holds a prepared Dialog and an
 * optional cancel listener set by newInstance. onCreateDialog hands the stored dialog to the
 * fragment machinery, or a cached blank AlertDialog when none was stored. onCancel forwards
 * cancellation to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import androidx.fragment.app.DialogFragment;

public class DialogSupportFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog fallbackDialog;
    public static DialogSupportFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        DialogSupportFragment dialogFragment = new DialogSupportFragment();
        Dialog newDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Existing listeners are removed, so the only cancel path left is the listener passed to
        // this factory.
        newDialog.setOnCancelListener(null);
        newDialog.setOnDismissListener(null);
        dialogFragment.dialog = newDialog;
        if (cancelListener != null) {
            dialogFragment.cancelListener = cancelListener;
        }

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no stored dialog, showsDialog is switched off and a blank AlertDialog is built from
        // getContext once and then reused. checkNotNull fails if the fragment has no context yet.
        if (this.dialog == null) {
            this.setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = (new android.app.AlertDialog.Builder(Preconditions.checkNotNull(this.getContext()))).create();
            }

            return this.fallbackDialog;
        } else {
            return this.dialog;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }

    }

    @Override
    public void show(androidx.fragment.app.FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
