// Stand-in for the Weex SDK's annotation of a method that JavaScript calls.
package com.taobao.weex.annotation;

public @interface JSMethod {
    boolean uiThread();
}
