package common;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/** A video player callback whose events do nothing unless overridden. */
public class SimpleVideoCallback extends GSYSampleCallBack {
}
