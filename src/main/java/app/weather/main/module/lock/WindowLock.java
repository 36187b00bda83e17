package app.weather.main.module.lock;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Lets one prompt window show at a time: {@link #acquire} hands the token over at once when the lock is
 * free, otherwise queues the request; {@link Token#release()} hands it to the next one in order.
 */
public class WindowLock {

    /** Receives the token when it is this request's turn. */
    public interface Listener {
        void onAcquired(Token token);
    }

    /** The right to show; release it when the window is gone. */
    public final class Token {
        private boolean released;

        private Token() {
        }

        public void release() {
            if (released) {
                return;
            }
            released = true;
            current = null;
            grantNext();
        }
    }

    private final Queue<Listener> waiting = new ArrayDeque<>();
    private Token current;

    public void acquire(Listener listener) {
        waiting.add(listener);
        if (current == null) {
            grantNext();
        }
    }

    private void grantNext() {
        Listener next = waiting.poll();
        if (next != null) {
            current = new Token();
            next.onAcquired(current);
        }
    }
}
