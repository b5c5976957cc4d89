// Stand-in for the dzm base library's RunnableAsync: doInBackground on the running thread,
// onSuccess on the main thread.
package com.dzm.liblibrary.run;

import com.dzm.liblibrary.utils.HanderUtils;

public class RunnableAsync<T> implements Runnable {
    private final RunnableCallback<T> callback;

    public RunnableAsync(RunnableCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        T result = callback.doInBackground();
        HanderUtils.e(() -> callback.onSuccess(result), 0);
    }
}
