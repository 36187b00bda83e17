package util;

import android.content.Context;

import shared.AgreementDialog;

/** The user's state: active once the privacy agreement has been accepted. */
public final class UserStatus {
    private static final UserStatus INSTANCE = new UserStatus();

    private UserStatus() {
    }

    public static UserStatus getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isActive() {
        return AgreementDialog.isAgreed();
    }
}
