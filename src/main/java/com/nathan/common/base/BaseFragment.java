/*
 * Fragment counterpart of BaseActivity. Views are bound to the inflated root, and the presenter
 * gets the host activity as its context. The binding is released in onDestroyView, while bus
 * subscriptions and the presenter end in onDestroy. Because onCreateView can run more than once
 * for the same fragment, it first ends the previous manager and presenter before creating new
 * ones.
 */
package com.nathan.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nathan.common.bus.RxManager;

import butterknife.ButterKnife;

/**
 * onCreateView inflates the layout, binds the views, creates the presenter and model named by the
 * type arguments (both stay null for raw subclasses), then runs initPresenter, initView and
 * setListener in that order.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment
        implements View.OnClickListener {
    protected T mPresenter;
    protected E mModel;
    protected RxManager mRxManager;
    private QMUITipDialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // A second onCreateView for the same instance would otherwise leave the old subscriptions
        // on the shared bus and the old presenter running alongside the new ones.
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mRxManager = new RxManager();
        Object[] presenterAndModel = Reflections.newPresenterAndModel(this, BaseFragment.class);
        if (presenterAndModel != null) {
            mPresenter = (T) presenterAndModel[0];
            mModel = (E) presenterAndModel[1];
            // The host activity is both the context and the activity for the presenter.
            mPresenter.mContext = getActivity();
            mPresenter.mActivity = getActivity();
        }
        initPresenter();
        initView();
        setListener();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();

    protected abstract void setListener();

    @Override
    public void onClick(View v) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Replaces any progress dialog still showing.
     */
    public void startProgressDialog(String msg) {
        // Unlike BaseActivity, msg is handed to setTipWord even when it is null.
        stopProgressDialog();
        mProgressDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        mProgressDialog.show();
    }

    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view binding ends here; the presenter and bus subscriptions last until
        // onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are null when onDestroy comes without onCreateView ever having run.
        if (mRxManager != null) {
            mRxManager.clear();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
