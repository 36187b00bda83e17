package app.ui;

/**
 * A Queue represents a stream of messages.
 */
public interface MessageQueue<M> {

    /**
     * Enqueue a message
     * @param message The message to add to the queue
     */
    boolean offer(M message);

    /**
     * Removes the first message from the queue
     */
    M poll();

    /**
     * Peeks the first message from the queue
     */
    M peek();

    /**
     * Gets the size of the queue
     * @return The size
     */
    int size();

    /**
     * Checks if the queue is empty
     * @return true if empty
     */
    boolean isEmpty();
}
