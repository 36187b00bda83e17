package apc.obxapc.yth.xexdc.nsely.uzpoqa.svhskxpr.task;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.core.support.util.ThreadUtils;
import app.location.LocationTrackerHolder;
import app.main.AccountManager;

/** Locates the user and hands the located city to the account, whose weather it then asks for. */
public final class WeatherController {
    private WeatherController() {
    }

    /** One location request at a time: a request made while another is under way is dropped. */
    public static class RequestHandler {
        private final AccountManager account;
        private final AtomicBoolean requesting = new AtomicBoolean();

        public RequestHandler(AccountManager account) {
            this.account = account;
        }

        /** Asks for the user's location on the pool, unless a request is under way. */
        public void request() {
            if (requesting.compareAndSet(false, true)) {
                ThreadUtils.runInCachedPool(new SpinTask(this));
            }
        }

        static void startRequest(RequestHandler handler) {
            LocationTrackerHolder.Companion.getInstance()
                    .requestLocation(new ResponseListener(handler, handler.account), null);
        }

        static void finishRequest(RequestHandler handler) {
            handler.requesting.set(false);
        }
    }
}
