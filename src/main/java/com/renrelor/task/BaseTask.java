package com.renrelor.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A unit of background work; start() runs execute() on the shared worker pool.
 */
public abstract class BaseTask implements Runnable {
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }

    public void start() {
        WORKERS.execute(this);
    }
}
