// Stand-in for the dzm base library's annotation: whether BaseActivity adds its action bar, and its back image.
package com.dzm.liblibrary.anotate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindAction {
    boolean actionNead() default false;

    int actionBackImage() default 0;
}
