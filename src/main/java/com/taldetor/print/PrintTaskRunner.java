/*
 * Queues print work onto one background thread that runs tasks strictly in submission order;
 * getInstance hands out the same runner until shutdown discards it.
 */
package com.taldetor.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务线程：连接打印机和发送数据都不在主线程做，任务按加入的顺序逐个执行
 */
public class PrintTaskRunner {

    private static PrintTaskRunner instance;
    private final ExecutorService executor;

    private PrintTaskRunner() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * 共用一个实例；shutdown之后再取会新建一个
     */
    public static synchronized PrintTaskRunner getInstance() {
        if (instance == null) {
            instance = new PrintTaskRunner();
        }
        return instance;
    }

    public void addTask(Runnable task) {
        executor.execute(task);
    }

    /**
     * 已加入的任务执行完后线程结束
     */
    public void shutdown() {
        executor.shutdown();
        synchronized (PrintTaskRunner.class) {
            // Clears the shared field only while it still holds this runner, so shutting down an
            // older runner never discards a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
