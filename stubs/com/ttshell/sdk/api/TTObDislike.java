// Stand-in for the third ad SDK's dislike dialog (com.ttshell.sdk.api.TTObDislike; obfuscated names kept).
package com.ttshell.sdk.api;

public interface TTObDislike {
    /** OooO00o cancel, OooO0O0 a reason chosen. */
    interface DislikeInteractionCallback {
        void OooO00o();

        void OooO0O0(int position, String value);
    }
}
