// Stand-in for the dzm base library's annotation: the layout that BaseActivity or BaseFragment inflates.
package com.dzm.liblibrary.anotate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindLayout {
    int value();
}
