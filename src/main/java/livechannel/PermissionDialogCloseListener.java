package livechannel;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the permission info dialog: only dismisses it.
 */
public final class PermissionDialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public PermissionDialogCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
