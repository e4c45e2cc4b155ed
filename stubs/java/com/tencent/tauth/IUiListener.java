/*
 * Plain stand-in for the Tencent QQ open SDK (not served): how a QQ share reports back.
 */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
