package com.nathan.common.base;

import android.app.Activity;
import android.content.Context;

import com.nathan.common.bus.RxManager;

import rx.subscriptions.CompositeSubscription;

/**
 * T is the contract's view, E its model. The view sets mContext and mActivity, then calls setVM,
 * which runs onStart, where subclasses subscribe to the bus.
 */
public abstract class BasePresenter<T, E> {
    protected Context mContext;
    protected Activity mActivity;
    protected T mView;
    protected E mModel;
    protected RxManager mRxManage = new RxManager();
    protected CompositeSubscription sCompositeSubscription = new CompositeSubscription();

    public void setVM(T view, E model) {
        this.mView = view;
        this.mModel = model;
        this.onStart();
    }

    public void onStart() {
    }

    /**
     * Safe to call more than once.
     */
    public void onDestroy() {
        mRxManage.clear();
        sCompositeSubscription.clear();
    }
}
