// Stand-in for the dzm base library's background job.
package com.dzm.liblibrary.run;

public interface RunnableCallback<T> {
    void onSuccess(T result);

    T doInBackground();
}
