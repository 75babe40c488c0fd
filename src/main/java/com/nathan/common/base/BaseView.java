/*
 * Callbacks a view gives its presenter for loading and error display.
 */
package com.nathan.common.base;

public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
