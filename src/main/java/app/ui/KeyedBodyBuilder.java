package app.ui;

import android.content.Context;

import app.core.lib.security.Signer;

/** Base of request-body builders: derives the body's encryption key. */
public abstract class KeyedBodyBuilder {

    /** The key: MD5 (hex) of the package name, the nonce and the secret. */
    protected String deriveKey(Context context, long nonce, String secret) {
        return Signer.md5Hex(context.getPackageName() + nonce + secret);
    }
}
