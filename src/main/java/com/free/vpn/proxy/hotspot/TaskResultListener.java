/*
 * A ResultCallback that completes a TaskCompletionSource. On success with status code 3, 4 or 5,
 * it sets the task's result to the value and returns true. Other codes and every failure return
 * false and leave the task alone.
 */
package com.free.vpn.proxy.hotspot;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultListener implements ResultCallback {
	public final TaskCompletionSource taskSource;

	public TaskResultListener(TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	@Override
	public final boolean onFailure(Exception exception) {
		return false;
	}

	@Override
	public final boolean onSuccess(TaskResult taskResult) {
		boolean result;
		switch (taskResult.statusCode) {
			case 3:
			case 4:
			case 5:
				// trySetResult leaves a task that is already completed unchanged instead of
				// throwing.
				taskSource.trySetResult(taskResult.value);
				result = true;
				break;
			default:
				result = false;
		}

		return result;
	}
}
