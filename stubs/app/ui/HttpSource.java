/*
 * Stand-in for the AMap location SDK's HTTP stream stage (repackaged as app.ui.HttpSource): the last
 * stage of the upload stream: nothing is sent, bytes pass through like the base stage.
 */
package app.ui;

import android.content.Context;

import com.brivono.HttpAdapter;

public final class HttpSource extends com.loc.oo000o {
    public HttpSource(Context context, HttpAdapter adapter) {
    }
}
