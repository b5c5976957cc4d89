// Stand-in for the dzm base library's one-argument callback.
package com.dzm.liblibrary.ui.mo;

public interface LibCallback1<T> {
    void a(T t);
}
