/*
 * Shows the patient's order history as three tabbed lists, and offers refund and rebooking prompts
 * for them. initView requests the orders for the parentId stored in shared preferences.
 * setupViewPager builds the tab pages, and updateData pushes a new list into pages that already
 * exist. Events posted through mRxManager set the refresh flag, the clicked order id, the doctor
 * id and the rebooking flag, and the dialog actions read the ids when confirmed. isFirstIn is
 * cleared in onStop, so onResume requests the list again only after the screen has been stopped.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.OrderListResultBean;
import com.privodex.giraffe_patient.ui.contract.OrderHistoryActivityContract;
import com.privodex.giraffe_patient.ui.fragment.OrderListFragmentNew;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.OrderHistoryActivityModel;
import com.privodex.giraffe_patient.ui.presenter.OrderHistoryActivityPresenter;
import com.privodex.giraffe_patient.ui.view.RefundsDialog;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderHistoryActivity extends BaseActivity<OrderHistoryActivityPresenter, OrderHistoryActivityModel> implements OrderHistoryActivityContract.View {

    /**
     * Event names used with mRxManager. TAG_REFRESH triggers a new request. The two FRESH_ keys
     * carry the clicked order id and the doctor id. CLICK_ORDER_CHANGE carries the rebooking flag.
     */
    public static final String TAG_REFRESH = "refreshData";
    public static final String FRESH_CLICK_ID = "freshRefundId";
    public static final String FRESH_CLICK_DOCTOR_ID = "freshRefundDoctorId";
    public static final String CLICK_ORDER_CHANGE = "clickOrderChange";
    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tl_order)
    TabLayout tlOrder;
    @Bind(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * The three tab pages. They are all built from the same list and differ only in the filter key
     * passed to each.
     */
    private OrderListFragmentNew orderListAll, orderListOver, orderListPay;
    /**
     * Starts false and becomes true on a TAG_REFRESH event or a later onResume. Nothing here sets
     * it back to false.
     */
    private boolean refresh = false;
    /**
     * Order id from the latest FRESH_CLICK_ID event, sent to orderRefund. It is null until that
     * event arrives.
     */
    private String clickItemId;
    /**
     * Cleared only in onStop, so the first onResume does not repeat the request that initView has
     * already made.
     */
    private boolean isFirstIn = true;
    /**
     * Set by FRESH_CLICK_DOCTOR_ID and passed to ChooseTimeActivity as the chooseDoctorId extra.
     */
    private String doctorId;
    private Boolean isOrderChange = false;
    private List<OrderListResultBean.OrderBean> orderListBean;
    /**
     * Created in setupViewPager. updateData dereferences it, so setupViewPager has to run before
     * updateData.
     */
    private OrderHistoryActivity.Adapter adapter;

    @Override
    public void initPresenter() {
        // Links the presenter to this view and to the model that its requests use.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_history_activity;
    }

    @Override
    public void initView() {
        // Makes the toolbar the action bar so the up arrow is shown; a press on it reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // First load. The key is parentId from the parent_sp preferences, with an empty string if
        // it is unset. refresh is still false at this point.
        mPresenter.getOrderListById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
        // Every TAG_REFRESH event marks the screen as refreshed and requests the list again with
        // the same stored id; the event's string is ignored.
        mRxManager.on(TAG_REFRESH, new Action1<String>() {
            @Override
            public void call(String refreshType) {
                refresh = true;
                mPresenter.getOrderListById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
            }
        });
        mRxManager.on(CLICK_ORDER_CHANGE, new Action1<Boolean>() {
            @Override
            public void call(Boolean orderChange) {
                isOrderChange = orderChange;
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the up arrow, an intent extra key_handler_normal_first of 2 starts MainActivity
        // before finishing. If the extra is missing it defaults to 1, which only finishes.
        if (item.getItemId() == android.R.id.home) {
            if (getIntent().getIntExtra("key_handler_normal_first",1)==2){
                startActivity(MainActivity.class);
                finish();
            } else{
                finish();
            }
        }
        // Every item is still passed to the superclass, including home after finish has been
        // called.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped because initView already made the request. After any onStop
        // the list is requested again and refresh is set to true.
        if (!isFirstIn) {
            mPresenter.getOrderListById((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
            refresh = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each event overwrites the stored id, so a dialog confirmation uses the most recent order
        // id and doctor id that were posted.
        mRxManager.on(FRESH_CLICK_ID, new Action1<String>() {
            @Override
            public void call(String clickId) {
                clickItemId = clickId;
            }
        });
        mRxManager.on(FRESH_CLICK_DOCTOR_ID, new Action1<String>() {
            @Override
            public void call(String clickId) {
                doctorId = clickId;
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showRefundsDialog(final String status) {
        // The message text is set only for "0", the one branch that displays it.
        String acceptStatus = "";
        if ("0".equals(status)) {
            acceptStatus = "该订单不支持退款！！！";
        }
        if ("0".equals(status)) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(acceptStatus)
                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int which) {
                            qmuiDialog.dismiss();
                        }
                    }).show();
        } else if ("2".equals(status)) {
            // orderCost is read from child_sp as a string and parsed, so Float.parseFloat throws
            // NumberFormatException if the key is missing and the empty default is returned.
            // orderPercent comes from parent_sp.
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "退款信息", (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""), Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")), true);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    qmuiDialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    // Confirming sends the stored clickItemId, a fixed "1" and the incoming status
                    // to the presenter.
                    mPresenter.orderRefund(clickItemId, "1", status);
                    qmuiDialog.dismiss();
                }
            });
            refundsDialog.show();
        } else if ("1".equals(status)) {
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "退款信息", (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""), Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")), false);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    qmuiDialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    mPresenter.orderRefund(clickItemId, "1", status);
                    qmuiDialog.dismiss();
                }
            });
            refundsDialog.show();
        }
    }


    @Override
    public void showOrderChangeDialog(final String status) {
        String acceptStatus = "";
        if ("0".equals(status)) {
            acceptStatus = "该订单不支持改签！！！";
        }
        if ("0".equals(status)) {
            new QMUIDialog.MessageDialogBuilder(mContext)
                    .setMessage(acceptStatus)
                    .addAction("确认", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog qmuiDialog, int which) {
                            qmuiDialog.dismiss();
                        }
                    }).show();
        } else if ("2".equals(status)) {
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "改签信息", (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""), Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")), true);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    qmuiDialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    // The flag is written before the next screen is started, so it is already
                    // stored when ChooseTimeActivity opens.
                    SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", true);
                    Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                    intent.putExtra("chooseDoctorId", doctorId);
                    startActivity(intent);
                    qmuiDialog.dismiss();
                }
            });
            refundsDialog.show();
        } else if ("1".equals(status)) {
            RefundsDialog refundsDialog = new RefundsDialog(mContext, "改签信息", (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "orderPercent", ""), Float.parseFloat((String) SharedPrefsUtils.getValue(mContext, "child_sp", "orderCost", "")), false);
            refundsDialog.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    qmuiDialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog qmuiDialog, int which) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "changeOrder", true);
                    Intent intent = new Intent(mContext, ChooseTimeActivity.class);
                    intent.putExtra("chooseDoctorId", doctorId);
                    startActivity(intent);
                    qmuiDialog.dismiss();
                }
            });
            refundsDialog.show();
        }
    }


    @Override
    public void showLoading(String hint) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping makes every later onResume request the list again.
        isFirstIn = false;
    }

    @Override
    public void setupViewPager(List<OrderListResultBean.OrderBean> orderListBean) {
        // Builds a new adapter and pages each time it is called. The tab order is 全部 (all), 待支付
        // (awaiting payment), 已完成 (completed).
        adapter = new OrderHistoryActivity.Adapter(getSupportFragmentManager());
        this.orderListBean = orderListBean;
        // Each page filters the same list by its key. orderListOver holds the orderWaitPay page
        // and orderListPay holds the orderComplete page.
        orderListAll = new OrderListFragmentNew(orderListBean, "allOrder");
        orderListOver = new OrderListFragmentNew(orderListBean, "orderWaitPay");
        orderListPay = new OrderListFragmentNew(orderListBean, "orderComplete");
        adapter.addFragment(orderListAll, "全部");
        adapter.addFragment(orderListOver, "待支付");
        adapter.addFragment(orderListPay, "已完成");
        // All three pages are kept built, so updateData can hand each its new list.
        vpOrder.setOffscreenPageLimit(2);
        vpOrder.setAdapter(adapter);
        // The tabs take their labels from getPageTitle, so the titles have to be added along with
        // the fragments before this call.
        tlOrder.setupWithViewPager(vpOrder);
    }

    @Override
    public boolean isRefresh() {
        return refresh;
    }

    @Override
    public boolean isOrderChange() {
        // Unboxes the Boolean set by the CLICK_ORDER_CHANGE event; it is false until that event
        // arrives.
        return isOrderChange;
    }

    @Override
    public void updateData(List<OrderListResultBean.OrderBean> orderListBean) {
        // The pages come from the adapter's own list rather than from the ViewPager, so every page
        // receives the new list whether or not it is showing.
        this.orderListBean = orderListBean;
        for (int i = 0; i < adapter.getCount(); i++) {
            adapter.getSelectFragment(i).updateData(orderListBean);
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills together, so index i
     * in one matches index i in the other. getItem and getSelectFragment return the same instance.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<OrderListFragmentNew> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(OrderListFragmentNew fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        /**
         * Returns the concrete fragment type that updateData needs; getItem returns the base
         * Fragment type.
         */
        public OrderListFragmentNew getSelectFragment(int position) {
            return mFragments.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The page count equals the number of fragments added. A position at or beyond it
            // makes the list lookups throw.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

    }
}
