// Stand-in for the dzm base library's annotation: permissions that BaseActivity asks for on start.
package com.dzm.liblibrary.anotate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BindPermissionManifest {
    String[] value();
}
