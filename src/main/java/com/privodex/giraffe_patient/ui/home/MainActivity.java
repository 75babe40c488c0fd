/*
 * Hosts the patient app's home screen: a bottom bar whose tabs swap four fragments inside one
 * container, plus reactions to session and login events from the Rx bus. onCreate removes
 * fragments restored after recreation, resets the dialog-shown flags, checks for updates and
 * subscribes to bus events; initView then asks the presenter for config and article data. No tab
 * switches fragments until updateParenting receives article data and installs the bottom-bar
 * listener. Session and logout events start or stop GiraffeService and show login dialogs, whose
 * showing state is kept in shared preferences so the same dialog is not stacked. Destroying the
 * activity stops the service and, for a logged-in user, reports the user offline.
 */
package com.privodex.giraffe_patient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.CreateSessionBean;
import com.privodex.giraffe_patient.bean.demobean.ArticleResBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.contract.MainContract;
import com.privodex.giraffe_patient.ui.fragment.HomeExpertFragment;
import com.privodex.giraffe_patient.ui.fragment.HomeParentingA1Fragment;
import com.privodex.giraffe_patient.ui.fragment.HomeProfileFragment;
import com.privodex.giraffe_patient.ui.fragment.HomeToolFragment;
import com.privodex.giraffe_patient.ui.model.MainModel;
import com.privodex.giraffe_patient.ui.presenter.MainPresenter;
import com.privodex.giraffe_patient.ui.video.VideoChatViewActivity;
import com.privodex.giraffe_patient.utils.AppUpdateUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseHomeActivity;
import com.nathan.common.callback.ActivityCallback;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseHomeActivity<MainPresenter, MainModel> implements MainContract.View {


    private ActivityCallback callback;
    @Bind(R.id.bottomBar)
    BottomBar bbl;
    /**
     * True during the two-second window after a first back press; a second press while it is true
     * finishes the activity.
     */
    private boolean isExit;

    /**
     * Any message resets isExit; exit() posts one with a 2000 ms delay, which closes the
     * double-press window.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Fragment now visible in the container; switchFragment hides it before showing or adding the
     * next one, and it is null until the first tab switch.
     */
    private Fragment currentFragment;
    /**
     * The expert, tool and profile tabs get their fragments eagerly, while parentingFragment stays
     * null until updateParenting sees template code a1.
     */
    private Fragment expertFragment = new HomeExpertFragment();
    private Fragment toolFragment = new HomeToolFragment();
    private Fragment profileFragment = new HomeProfileFragment();
    private Fragment parentingFragment;
    /**
     * Last non-null result passed to updateParenting.
     */
    private ArticleResBean articleResBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model so results can come back through the
        // MainContract.View methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores previously added fragments under their
        // class-name tags, but the fields above hold new, unadded instances; removing the old ones
        // here keeps switchFragment from adding a second copy on top of a restored one in the same
        // container.
        if (savedInstanceState != null) {
            FragmentTransaction restoredTransaction = getSupportFragmentManager().beginTransaction();
            String[] tags = {HomeExpertFragment.class.getName(), HomeToolFragment.class.getName(),
                    HomeProfileFragment.class.getName(), HomeParentingA1Fragment.class.getName()};
            for (String tag : tags) {
                Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
                if (restored != null) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }
        callback = new ActivityCallback(this);
        AppUpdateUtils.createUpdateManager(this).checkUpdate();
        // Both dialog guards are reset on each creation so a true value left by a previous run
        // cannot keep the logout or expiry dialog from appearing again.
        SharedPrefsUtils.putValue(mContext, "child_sp", "logoutDialogShowing", false);
        SharedPrefsUtils.putValue(mContext, "child_sp", "sessionUnuseDialogShowing", false); // 会话已过期的Dialog是否显示
        initRx();
    }

    private void initRx() {
        // A true ISLOGOUT event closes this screen; false is ignored.
        mRxManager.on("ISLOGOUT", new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });

        // 创建 session
        mRxManager.on("createSession0x0008", new rx.functions.Action1<String>() {
            @Override
            public void call(String s) {
                // The payload is raw JSON text, and status and return_msg are both read before
                // branching, so a missing key throws JSONException, which is only printed. Status
                // 200 starts the background service, 10007 reopens the video call, and any other
                // status shows the login-expired dialog.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String returnMsg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {// 创建session成功
                        // Same three steps as initJob: working flag stored, stop request cleared,
                        // then GiraffeService started through the daemon helper.
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", true);
                        GiraffeService.stopRequested = false;
                        com.xdandroid.hellodaemon.DaemonEnv.startServiceMayBind(GiraffeService.class);
                    } else if ("10007".equals(status)) {// 重新进入视频
                        ToastUtil.showLong(returnMsg);
                        SharedPrefsUtils.putValue(AppApplication.getInstance(), "child_sp", "restartVideo", true);
                        CreateSessionBean bean = new Gson().fromJson(s, CreateSessionBean.class);
                        // The doctor id comes from preferences with an empty default, while room
                        // and visit come from the parsed session; for example a visitId of 42
                        // becomes the string "42" through the + "" concatenation.
                        String doctorId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "videoDoctorId", "");
                        String roomId = bean.getResult().getSession().getRoomId();
                        String visitId = bean.getResult().getSession().getVisitId() + "";
                        SharedPrefsUtils.putValue(mContext, "child_sp", "apptId", bean.getResult().getVisitInfo().getApptId());
                        Intent intent = new Intent(AppApplication.getInstance(), VideoChatViewActivity.class);
                        intent.putExtra("doctorId", doctorId);
                        intent.putExtra("roomId", roomId);
                        intent.putExtra("visitId", visitId);
                        AppApplication.getInstance().startActivity(intent);
                    } else { //会话过期
                        // The flag keeps repeated events from stacking several expiry dialogs; it
                        // is set true right after show() and reset to false only when the user
                        // confirms.
                        boolean sessionUnuseDialogShowing = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "sessionUnuseDialogShowing", false);
                        if (!sessionUnuseDialogShowing) {
                            new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                                    .setTitle("提示")
                                    .setMessage("您的登录已失效，请重新登录")
                                    .addAction("确定", new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            SharedPrefsUtils.putValue(mContext, "child_sp", "sessionUnuseDialogShowing", false);
                                            Intent intent = new Intent(AppApplication.getInstance(), PwdLoginActivity.class);
                                            // CLEAR_TASK together with NEW_TASK empties the
                                            // existing task, so the login screen starts on its own
                                            // and back cannot return to the old screens.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            AppApplication.getInstance().startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                            SharedPrefsUtils.putValue(mContext, "child_sp", "sessionUnuseDialogShowing", true);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //用户被踢下线
        mRxManager.on("logoutFlag", new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Background work is stopped on every kick-off event, even when a logout dialog is
                // already up; only the dialog itself is guarded by logoutDialogShowing.
                AbsWorkService.cancelJobAlarmSub();
                GiraffeService.requestStop();
                SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", false);
                boolean logoutDialogShowing = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "logoutDialogShowing", false);
                if (!logoutDialogShowing) {
                    new QMUIDialog.MessageDialogBuilder(mContext)
                            .setTitle("提示")
                            .setMessage("您的账号在另一地点登录，您已经被下线重新登录")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    Intent intent = new Intent(mContext, PwdLoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    // The flag is reset after dismissal so a later kick-off event
                                    // can show the dialog again.
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "logoutDialogShowing", false);
                                }
                            })
                            .show();
                    SharedPrefsUtils.putValue(mContext, "child_sp", "logoutDialogShowing", true);
                }
            }
        });

        //会话不可用
        mRxManager.on("sessionUnuseFlag", new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Same guard and dialog as the expiry branch of createSession0x0008, but triggered
                // directly by a sessionUnuseFlag event whose boolean value is not read.
                boolean sessionUnuseDialogShowing = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "sessionUnuseDialogShowing", false);
                if (!sessionUnuseDialogShowing) {
                    new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                            .setTitle("提示")
                            .setMessage("您的登录已失效，请重新登录")
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    SharedPrefsUtils.putValue(mContext, "child_sp", "sessionUnuseDialogShowing", false);
                                    Intent intent = new Intent(mContext, PwdLoginActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                    SharedPrefsUtils.putValue(mContext, "child_sp", "sessionUnuseDialogShowing", true);
                }
            }
        });
    }

    @Override
    public void initView() {
        LogUtils.logi("initView");
        //查询退款比例
        mPresenter.getConfigVal("refundDiscount");
        // Requests the article list; the tab listener is installed only once article data reaches
        // updateParenting.
        mPresenter.getArticleList("1", "a");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds the transaction without committing it, so callers chain commit(). A fragment not yet
     * added is added under its class-name tag, the same tag onCreate uses to remove restored
     * copies, while an added one is just shown; either way the previous fragment is hidden rather
     * than removed, so each tab keeps its state.
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) { // 先判断是否被add过
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment); // 隐藏当前的fragment
            }
            fragmentTransaction.add(R.id.fragment, fragment, fragment.getClass().getName()); // add下一个到Activity中
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment); // 隐藏当前的fragment，显示下一个
        }
        // Updated before the caller commits so the next switch hides this fragment.
        currentFragment = fragment;
        return fragmentTransaction;
    }

    /**
     * Intercepts only the back key, routing it to exit() and returning false without calling the
     * superclass, so the default back handling does not finish the activity; other keys go to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 退出App
    public void exit() {
        // Example: a first press at t=0 sets isExit and schedules the reset for t=2000 ms; a
        // second press at t=1500 ms finds isExit true and finishes, while one at t=2500 ms starts
        // the cycle again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtils.loge("onSaveInstanceState进来了1");
        if (bbl != null) {
            LogUtils.loge("onSaveInstanceState进来了2");
            // Saves the bottom bar's current tab resource id under HOME_CURRENT_TAB_POSITION; the
            // null check covers a state save before binding.
            outState.putInt("HOME_CURRENT_TAB_POSITION", bbl.getCurrentTabId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.logi("onDestroy()");
        // The offline call is made only for a logged-in user, using the childId stored in child_sp
        // with an empty-string default; its result is not observed here.
        if (UserStateUtils.isLoggedIn(mContext)) {
            //调用主动下线
            String childId = (String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", "");
            HttpApi.getInstance().init2().userOffline(childId, "2");
        }
        // The service is then stopped and the working flag cleared whatever the login state, the
        // same steps the logoutFlag handler takes.
        AbsWorkService.cancelJobAlarmSub();
        GiraffeService.requestStop();
        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", false);
    }

    /**
     * Marks the service as working, clears the stop request and starts GiraffeService through the
     * daemon environment, in that order.
     */
    private void initJob() {
        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", true);
        GiraffeService.stopRequested = false;
        com.xdandroid.hellodaemon.DaemonEnv.startServiceMayBind(GiraffeService.class);
    }

    /**
     * The presenter's loading and error callbacks are no-ops on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void updateParenting(ArticleResBean bean) {
        // A null bean or a null article returns before the tab listener is set, leaving the tabs
        // without fragment switching.
        if (bean == null) {
            return;
        }
        this.articleResBean = bean;
        ArticleResBean.ArticleBean article = bean.getArticle();
        List<ArticleResBean.ArticleListBean> articleList = bean.getArticleList();
        if (article == null) {
            return;
        }
        // Only template code a1 yields a parenting fragment; for any other code parentingFragment
        // keeps its earlier value, which is null on the first call.
        if ("a1".equals(article.getTempCode())) {
            parentingFragment = HomeParentingA1Fragment.getInstance(articleList);
        }

        // Each call replaces the listener, and the handler reads parentingFragment when a tab is
        // tapped, so the latest value applies.
        bbl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                switch (tabId) {
                    case R.id.home_tab_course:
                        // The course tab does nothing until an a1 article has produced its
                        // fragment.
                        if (parentingFragment != null) {
                            switchFragment(parentingFragment).commit();
                        }
                        break;
                    case R.id.home_tab_expert:
                        switchFragment(expertFragment).commit();
                        break;
                    case R.id.home_tab_child:
                        switchFragment(toolFragment).commit();
                        break;
                    case R.id.home_tab_profile:
                        switchFragment(profileFragment).commit();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
