package shared;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.androidweather.projects.coldwarm.R;

import apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial.PrefsStore;

/**
 * The first-run privacy consent dialog. Agree stores the consent (see {@link #isAgreed()}) and
 * tells the listener; Close, or cancelling the dialog, tells the listener onClose. The dialog
 * itself is a {@link DialogFragment} made by {@link #prepare()} and shown by {@link #show}.
 */
public class AgreementDialog {
    private static final String KEY_AGREED = "agreement_dialog_agreed";

    /** Told how the user left the dialog. */
    public interface Listener {
        void onAgree();

        void onClose();
    }

    private boolean cancelable;
    private Listener listener;
    private Host host;

    /** Whether the user has agreed before. */
    public static boolean isAgreed() {
        return PrefsStore.getBoolean(KEY_AGREED, false);
    }

    /** Whether Back or a touch outside closes the dialog. Takes effect in {@link #prepare()}. */
    public AgreementDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Makes the dialog fragment; call before {@link #show}. */
    public AgreementDialog prepare() {
        host = new Host();
        host.owner = this;
        host.setCancelable(cancelable);
        return this;
    }

    public AgreementDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentActivity activity, String tag) {
        host.show(activity.getSupportFragmentManager(), tag);
    }

    private static void agree(AgreementDialog owner) {
        PrefsStore.putBoolean(KEY_AGREED, true);
        if (owner != null && owner.listener != null) {
            owner.listener.onAgree();
        }
    }

    private static void close(AgreementDialog owner) {
        if (owner != null && owner.listener != null) {
            owner.listener.onClose();
        }
    }

    /**
     * The fragment that holds the dialog window. One the system re-creates (after a configuration
     * change) has no owner: it still stores the consent, but has no listener to tell.
     */
    public static class Host extends DialogFragment {
        private AgreementDialog owner;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext(), getTheme());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.agreement_dialog);
            dialog.findViewById(R.id.agreement_agree).setOnClickListener(v -> {
                dismiss();
                agree(owner);
            });
            dialog.findViewById(R.id.agreement_close).setOnClickListener(v -> {
                dismiss();
                close(owner);
            });
            return dialog;
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            close(owner);
        }
    }
}
