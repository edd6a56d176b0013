// Stand-in for the support library's AlertDialog, with the members this app calls; it is the
// framework's AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        /** Sets the icon. */
        public Builder a(int iconId) {
            dialog.setIcon(iconId);
            return this;
        }

        /** Sets the title. */
        public Builder a(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        /** Sets the message. */
        public Builder b(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /** Sets the positive button. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        /** Sets the negative button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog b() {
            return dialog;
        }

        /** Creates the dialog and shows it. */
        public AlertDialog c() {
            dialog.show();
            return dialog;
        }
    }
}
