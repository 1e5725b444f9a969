/*
 * Runs tasks on one shared cached thread pool, which reuses idle threads and adds new ones without
 * limit. Submitted tasks therefore run concurrently, in no fixed order.
 */
package com.dalsanex.common.core.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private static final ExecutorService pool = Executors.newCachedThreadPool();

	/**
	 * 在后台线程池中执行任务
	 */
	public static void execute(Runnable task) {
		pool.execute(task);
	}
}
