// Stand-in for the support library's AlertDialog (obfuscated name m) and its Builder (m.a): hands on to android.app.AlertDialog.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class m extends AlertDialog {

    protected m(Context context) {
        super(context);
    }

    // The builder's parameters: title, message (h) and cancelable (r).
    public static class b {
        public CharSequence title;
        public CharSequence h;
        public boolean r = true;
        CharSequence positiveText, negativeText;
        DialogInterface.OnClickListener positiveListener, negativeListener;
    }

    public static class a {
        private final Context context;
        public final b a = new b();

        public a(Context context) {
            this.context = context;
        }

        public a a(CharSequence title) {
            a.title = title;
            return this;
        }

        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        public m a() {
            m dialog = new m(context);
            dialog.setTitle(a.title);
            dialog.setMessage(a.h);
            dialog.setCancelable(a.r);
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            if (a.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            }
            return dialog;
        }
    }
}
