/*
 * Base for screens built on a presenter and a model. It wires them up when the activity is
 * created, offers helpers for navigation, toasts, progress and message dialogs, and on destroy
 * ends the bus subscriptions, the progress dialog and the presenter. Subclasses supply the layout
 * and the three init hooks, and Reflections builds the presenter and model from the subclass's
 * type arguments.
 */
package com.nathan.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.nathan.common.bus.RxManager;

import butterknife.ButterKnife;

/**
 * onCreate sets the layout, binds the views, creates the presenter and model named by the type
 * arguments (both stay null for raw subclasses), then runs initPresenter, initView and
 * setListener in that order.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity
        implements View.OnClickListener {
    protected Context mContext;
    protected T mPresenter;
    protected E mModel;
    protected RxManager mRxManager;
    private QMUITipDialog mProgressDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before ButterKnife.bind, because binding looks the
        // fields' views up in that content.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // mContext and mRxManager are set before any init hook runs, so subclasses can use them in
        // initPresenter and initView.
        mContext = this;
        mRxManager = new RxManager();
        // Returns null for raw subclasses, and then mPresenter and mModel stay null.
        Object[] presenterAndModel = Reflections.newPresenterAndModel(this, BaseActivity.class);
        if (presenterAndModel != null) {
            mPresenter = (T) presenterAndModel[0];
            mModel = (E) presenterAndModel[1];
            // Both fields are already filled when initPresenter runs, so a setVM call there
            // reaches onStart with the context in place.
            mPresenter.mContext = this;
            mPresenter.mActivity = this;
        }
        initPresenter();
        initView();
        setListener();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    public abstract void setListener();

    @Override
    public void onClick(View v) {
    }

    /**
     * A null bundle means the intent carries no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * With no message, the dialog shows only the loading icon.
     */
    public void startProgressDialog() {
        startProgressDialog(null);
    }

    /**
     * Replaces any progress dialog still showing.
     */
    public void startProgressDialog(String msg) {
        // The old dialog is dismissed first, because once mProgressDialog is replaced nothing
        // could close it any more.
        stopProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        if (msg != null) {
            builder.setTipWord(msg);
        }
        mProgressDialog = builder.create();
        mProgressDialog.show();
    }

    /**
     * This does nothing when no dialog is held, and clearing the field makes repeated calls
     * harmless.
     */
    public void stopProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Lets the content draw under a translucent status bar (full-screen splash, guide and login pages).
     */
    public void SetTranslanteBar() {
        // The translucent status flag only exists from KitKat (API 19); older versions leave the
        // window as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Two-button message dialog. Either button closes it first and then runs its listener, if any.
     */
    public void startMsgDialog(String title, String msg, String leftText, String rightText,
                               QMUIDialogAction.ActionListener left, QMUIDialogAction.ActionListener right) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // Both buttons go through closing(), so a null listener still gives a button that closes
        // the dialog.
        builder.addAction(leftText, closing(left));
        builder.addAction(rightText, closing(right));
        builder.show();
    }

    /**
     * The wrapper dismisses the dialog before the listener runs, so a listener that opens another
     * dialog does not stack it on this one.
     */
    private static QMUIDialogAction.ActionListener closing(final QMUIDialogAction.ActionListener listener) {
        return new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is dismissed so its window does not outlive the activity. clear()
        // ends only this activity's bus subscriptions. mPresenter is null for raw subclasses,
        // hence the check.
        stopProgressDialog();
        mRxManager.clear();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // the views stay bound: screens (VideoChatViewActivity, LocationActivityNew) still use them after super.onDestroy()
    }
}
