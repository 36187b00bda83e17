package app.framework.base.application;

import app.client.core.common.PrivacyInfo;

/** How the ad SDK places ads around a result page: first, in between, and on the result itself. */
public class ResultAdStrategy implements PrivacyInfo {
    public final First first;
    public final Middle middle;
    public final Result result;

    public ResultAdStrategy(First first, Middle middle, Result result) {
        this.first = first;
        this.middle = middle;
        this.result = result;
    }

    /** The first ad. */
    public enum First {
        RESULT_START
    }

    /** The ads in between. */
    public enum Middle {
        INTERVAL
    }

    /** The ad on the result. */
    public enum Result {
        NONE
    }
}
