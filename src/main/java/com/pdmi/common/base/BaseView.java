package com.pdmi.common.base;

/**
 * What every contract's View offers its presenter.
 */
public interface BaseView {

    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
