/*
 * Resolves a Throwable to a registered integer message ID by walking its cause chain. Each link is
 * tried first by its exact class, then by the most specific registered superclass.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

public class ExceptionMessageMapper {
    public final Map<Class<? extends Throwable>, Integer> exceptionMessageIds = new HashMap();

    public ExceptionMessageMapper addMapping(Class<? extends Throwable> exceptionClass, int messageId) {
        this.exceptionMessageIds.put(exceptionClass, Integer.valueOf(messageId));
        return this;
    }

    public Integer getMessageId(Throwable throwable) {
        Integer findMessageId;
        Throwable cause;
        int i = 20;
        Throwable current = throwable;
        // At most 20 links are checked: i drops once per miss, and the loop also stops at a null
        // cause or when a cause points back to the starting throwable.
        do {
            findMessageId = findMessageId(current);
            if (findMessageId != null) {
                return findMessageId;
            }
            cause = current.getCause();
            current = cause;
            if (cause == throwable) {
                break;
            }
            i--;
            if (i <= 0) {
                break;
            }
        } while (cause != null);
        // Reaching this point means no link matched, so null is returned after the FINE log entry.
        org.greenrobot.eventbus.Logger.Default.get().log(Level.FINE, "No specific message resource ID found for " + throwable);
        return findMessageId;
    }

    public Integer findMessageId(Throwable throwable) {
        Class<?> throwableClass = throwable.getClass();
        Integer messageId = this.exceptionMessageIds.get(throwableClass);
        if (messageId == null) {
            // pick the most specific registered superclass
            Class bestMatch = null;
            messageId = null;
            // All matching keys lie on one superclass chain, so map order does not matter. With
            // IOException→1 and Exception→2, a FileNotFoundException resolves to 1.
            for (Map.Entry<Class<? extends Throwable>, Integer> entry : this.exceptionMessageIds.entrySet()) {
                Class<? extends Throwable> key = entry.getKey();
                if (key.isAssignableFrom(throwableClass) && (bestMatch == null || bestMatch.isAssignableFrom(key))) {
                    messageId = entry.getValue();
                    bestMatch = key;
                }
            }
        }
        return messageId;
    }
}
