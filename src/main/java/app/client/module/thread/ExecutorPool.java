package app.client.module.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executors: a pool for disk work and a serial executor for work that must not overlap. */
public class ExecutorPool {
    private final ExecutorService io;
    private final ExecutorService serial;

    public ExecutorPool(int ioThreads, int serialThreads) {
        io = Executors.newFixedThreadPool(ioThreads);
        serial = Executors.newFixedThreadPool(serialThreads);
    }

    public ExecutorService ioExecutor() {
        return io;
    }

    public ExecutorService serialExecutor() {
        return serial;
    }
}
