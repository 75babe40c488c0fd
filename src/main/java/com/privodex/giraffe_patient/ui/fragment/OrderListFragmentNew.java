/*
 * Shows one tab of a patient's order list. It takes a list of orders and a filter key, works out a
 * display status for each order, and keeps only the rows whose status fits the filter. The status
 * comes from validStatus and status, and for vipF orders also from isFinish and the appointment
 * end time. setList writes that status into each order's content object, and the adapter reads it
 * back to choose the status label and the row buttons. Row taps open a detail screen for the
 * order's type. Button taps copy order fields into the "child_sp" preferences, post order ids on
 * mRxManager and send cancel or refund checks to the presenter.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.app.AppApplication;
import com.privodex.giraffe_patient.bean.OrderListResultBean;
import com.privodex.giraffe_patient.ui.activity.ApptOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.BucketOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.FvisitOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.PayActivityNew;
import com.privodex.giraffe_patient.ui.contract.OrderListContractNew;
import com.privodex.giraffe_patient.ui.model.OrderListModelNew;
import com.privodex.giraffe_patient.ui.presenter.OrderListPresenterNew;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.TimeUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderListFragmentNew extends BaseFragment<OrderListPresenterNew, OrderListModelNew> implements
        OrderListContractNew.View {
    /**
     * Set by OrderListFragmentNew$$ViewBinder from R.id.rv_order, and set back to null when it
     * unbinds.
     */
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Null until initView runs, and setList, updateData and setListener all dereference it.
     */
    private OrderListAdapter adapter;

    /**
     * The unfiltered orders as passed in. setList writes a status into each content object but
     * never adds, removes or reorders entries.
     */
    private List<OrderListResultBean.OrderBean> orderListBean;
    /**
     * The rows now shown. setList builds a new list on each call and hands it to the adapter, and
     * onItemChildClick positions index into it.
     */
    private List<OrderListResultBean.OrderBean> resultListBean;
    /**
     * Expected to be one of the TYPE_ values. setList matches it against the same strings written
     * as literals, and any other value leaves the list empty.
     */
    private String orderType;
    /**
     * Id of the order last sent to checkOrderRefund by the refund or change button.
     */
    private String refundId;

    /**
     * These five values equal the literals setList compares orderType with, so changing one here
     * without changing its literal there breaks that filter.
     */
    public static final String TYPE_ALL = "allOrder";
    public static final String TYPE_WAIT_PAY = "orderWaitPay";
    public static final String TYPE_WAIT_REFERRAL = "orderWaitReferral";
    public static final String TYPE_COMPLETE = "orderComplete";
    public static final String TYPE_NOT_COMPLETE = "orderNotComplete";

    /**
     * Keeps both arguments by reference. Nothing is filtered until initView calls setList.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragmentNew(List<OrderListResultBean.OrderBean> orderListBean, String orderType) {
        this.orderType =orderType;
        this.orderListBean =orderListBean;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel. The cancelOrder and checkOrderRefund calls
        // below go through that presenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_new;
    }

    @Override
    protected void initView() {
        LogUtils.logi("initView");
        adapter = new OrderListAdapter();
        // Divider, layout manager and adapter are all attached before setList makes the first
        // setNewData call.
        rvOrder.addItemDecoration(new DividerItemDecoration(AppApplication.getAppContext(), LinearLayoutManager.VERTICAL));
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(adapter);
        // Builds the first filtered list from the list given to the constructor.
        setList();
    }

    /**
     * Replaces the source list and rebuilds the shown rows, keeping orderType. It needs initView
     * to have run first, because setList calls the adapter.
     */
    public void updateData(List<OrderListResultBean.OrderBean> orderListBean){
        this.orderListBean =orderListBean;
        setList();
    }

    /**
     * Runs in two passes: first it writes an orderStatus into each order's content, then it picks
     * the rows for orderType. With a null or empty source it hands the empty list to the adapter
     * and returns.
     */
    private void setList() {
        // A new list on each call, so the list the adapter held before is not emptied in place.
        resultListBean = new ArrayList<>();
        if (orderListBean == null || orderListBean.size() == 0) {
            adapter.setNewData(resultListBean);
            return;
        }
        if (resultListBean != null && resultListBean.size() > 0) {
            resultListBean.clear();
        }
        // derive each order's display status from validStatus / status
        for (int k = 0; k < orderListBean.size(); k++) {
            // Only fastVisit, vipF and bucket orders get a status. Other types are left as they
            // are and can show only under allOrder. getType, getValidStatus and getStatus are
            // called with equals, so none of them may be null.
            OrderListResultBean.OrderBean orderBean = orderListBean.get(k);
            // Starts from orderErrorFvisit and overwrites it for five (validStatus, status) pairs:
            // (1,1) wait pay, (0,0) cancel, (2,0) refunds, (0,1) time out and (2,1) complete. The
            // pairs don't overlap, so the order of the checks doesn't matter. Any other pair, e.g.
            // (1,0), keeps the error status.
            if (orderBean.getType().equals("fastVisit")) {
                // getType decides the content class, so a fastVisit order must carry an
                // FvisitOrderContentBean or the cast throws ClassCastException.
                OrderListResultBean.FvisitOrderContentBean content = (OrderListResultBean.FvisitOrderContentBean) orderBean.getContent();
                // An order with null content gets no status. Every filter below except allOrder
                // skips it.
                if (content == null) {
                    continue;
                }
                content.setOrderStatus("orderErrorFvisit");
                if (orderBean.getValidStatus().equals("1") && orderBean.getStatus().equals("1")) {//待支付（valid status = 1，status =1）
                    content.setOrderStatus("orderWaitPay");
                }
                if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("0")) {//关闭（valid status = 0，status = 0）
                    content.setOrderStatus("orderCancel");
                }
                if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("0")) {//退款（valid status = 2，status = 0）
                    content.setOrderStatus("orderRefunds");
                }
                if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("1")) {//超时（valid status = 0，status = 1）
                    content.setOrderStatus("orderTimeOut");
                }
                if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("1")) {//正常（valid status = 2，status = 1）
                    content.setOrderStatus("orderComplete");
                }
            } else if (orderBean.getType().equals("vipF")) {
                // Unlike the other two types, vipF has no default status. If apptEndTime is empty
                // nothing is written, and the content keeps whatever orderStatus it already held.
                OrderListResultBean.ApptOrderContentBean content = (OrderListResultBean.ApptOrderContentBean) orderBean.getContent();
                if (content == null) {
                    continue;
                }
                String apptEndTime = content.getApptEndTime();
                // Parsed before the emptiness check, but the date is only read inside the branch
                // below.
                Date apptEndTimeDate = TimeUtil.getDateByFormat(apptEndTime, "yyyy-MM-dd HH:mm:ss");

                if (!TextUtils.isEmpty(apptEndTime)) {
                    // The same pairs as fastVisit, plus (2,2) for a changed appointment. A pair
                    // not listed here leaves the status unchanged.
                    if (orderBean.getValidStatus().equals("1") && orderBean.getStatus().equals("1")) {//待支付（valid status = 1，status =1）
                        content.setOrderStatus("orderWaitPay");
                    }
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("2")) {//改签（valid status = 2，status = 2）
                        content.setOrderStatus("apptOrderChange");
                    }
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("1")) {//完成（valid status = 2，status = 1）
                        content.setOrderStatus("orderComplete");
                    }
                    if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("0")) {//关闭（valid status = 0，status = 0）
                        content.setOrderStatus("orderCancel");
                    }
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("0")) {//退款（valid status = 2，status = 0）
                        content.setOrderStatus("orderRefunds");
                    }
                    if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("1")) {//超时（valid status = 0，status = 1）
                        content.setOrderStatus("orderTimeOut");
                    }
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("2")) {//改签（valid status = 2，status = 2）
                        content.setOrderStatus("apptOrderChange");
                    }

                    // Runs after the (2,1) check, so it replaces orderComplete when isFinish is
                    // "0". Example: validStatus 2, status 1, isFinish 0 and an end time an hour
                    // ahead give compareTo > 0 and apptOrderWaitReferral. The same order past its
                    // end time gets apptOrderErrorReferral. getIsFinish and the parsed date are
                    // only reached for (2,1) orders, so there they must be non-null.
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("1") && content.getIsFinish().equals("0") && apptEndTimeDate.compareTo(new Date()) > 0) {//待会诊（valid status = 2，status = 1，isfinish= 0，会诊日期>当前时间）
                        content.setOrderStatus("apptOrderWaitReferral");
                    }
                    if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("1") && content.getIsFinish().equals("0") && apptEndTimeDate.compareTo(new Date()) < 0) {//会诊异常（valid status = 2，status = 1，isfinish= 0，会诊日期<当前时间）
                        content.setOrderStatus("apptOrderErrorReferral");
                    }
                }
            } else if (orderBean.getType().equals("bucket")) {
                // The same five pairs as fastVisit, with orderErrorBucket as the fallback.
                OrderListResultBean.BucketOrderContentBean content = (OrderListResultBean.BucketOrderContentBean) orderBean.getContent();
                if (content == null) {
                    continue;
                }
                content.setOrderStatus("orderErrorBucket");
                if (orderBean.getValidStatus().equals("1") && orderBean.getStatus().equals("1")) {//待支付（valid status = 1，status =1）
                    content.setOrderStatus("orderWaitPay");
                }
                if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("0")) {//关闭（valid status = 0，status = 0）
                    content.setOrderStatus("orderCancel");
                }
                if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("0")) {//退款（valid status = 2，status = 0）
                    content.setOrderStatus("orderRefunds");
                }
                if (orderBean.getValidStatus().equals("0") && orderBean.getStatus().equals("1")) {//超时（valid status = 0，status = 1）
                    content.setOrderStatus("orderTimeOut");
                }
                if (orderBean.getValidStatus().equals("2") && orderBean.getStatus().equals("1")) {//正常（valid status = 2，status = 1）
                    content.setOrderStatus("orderComplete");
                }
            }
        }

        // Filters by orderType using the statuses just written. Each branch keeps the orders in
        // source order.
        if ("allOrder".equals(orderType)) {
            for (int i = 0; i < orderListBean.size(); i++) {
                OrderListResultBean.OrderBean orderbean = orderListBean.get(i);
                // Keeps every order here, including other types and orders with null content.
                resultListBean.add(orderbean);
            }
            adapter.notifyDataSetChanged();
        } else if ("orderWaitPay".equals(orderType)) {
            for (int i = 0; i < orderListBean.size(); i++) {
                OrderListResultBean.OrderBean orderbean = orderListBean.get(i);
                if ("fastVisit".equals(orderbean.getType())) {
                    OrderListResultBean.FvisitOrderContentBean contentBean = (OrderListResultBean.FvisitOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                } else if ("vipF".equals(orderbean.getType())) {
                    OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                } else if ("bucket".equals(orderbean.getType())) {
                    OrderListResultBean.BucketOrderContentBean contentBean = (OrderListResultBean.BucketOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                }
            }
        } else if ("orderWaitReferral".equals(orderType)) {
            // Only vipF orders can reach apptOrderWaitReferral.
            for (int i = 0; i < orderListBean.size(); i++) {
                OrderListResultBean.OrderBean orderbean = orderListBean.get(i);
                if ("vipF".equals(orderbean.getType())) {
                    OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("apptOrderWaitReferral".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                }
            }
        } else if ("orderComplete".equals(orderType)) {
            // All three types can be complete. A vipF (2,1) order with isFinish "0" only lands
            // here when its end time compares equal to now.
            for (int i = 0; i < orderListBean.size(); i++) {
                OrderListResultBean.OrderBean orderbean = orderListBean.get(i);
                if ("fastVisit".equals(orderbean.getType())) {
                    OrderListResultBean.FvisitOrderContentBean contentBean = (OrderListResultBean.FvisitOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderComplete".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                } else if ("vipF".equals(orderbean.getType())) {
                    OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderComplete".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                } else if ("bucket".equals(orderbean.getType())) {
                    OrderListResultBean.BucketOrderContentBean contentBean = (OrderListResultBean.BucketOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    if ("orderComplete".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                }
            }
        } else if ("orderNotComplete".equals(orderType)) {
            // Only vipF orders are listed here. Cancelled, refunded or timed-out fastVisit and
            // bucket orders show only under allOrder.
            for (int i = 0; i < orderListBean.size(); i++) {
                OrderListResultBean.OrderBean orderbean = orderListBean.get(i);
                if ("vipF".equals(orderbean.getType())) {
                    OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderbean.getContent();
                    if (contentBean == null) {
                        continue;
                    }
                    // Five statuses count here: changed, cancelled, refunded, timed out and
                    // referral error. Waiting for payment, waiting for referral and complete do
                    // not.
                    if ("apptOrderChange".equals(contentBean.getOrderStatus()) || "orderCancel".equals(contentBean.getOrderStatus()) || "orderRefunds".equals(contentBean.getOrderStatus()) || "orderTimeOut".equals(contentBean.getOrderStatus()) || "apptOrderErrorReferral".equals(contentBean.getOrderStatus())) {
                        resultListBean.add(orderbean);
                    }
                }
            }
        }

        // Reached for every orderType, including unknown ones, which leave resultListBean empty.
        adapter.setNewData(resultListBean);
    }

    @Override
    protected void setListener() {
        // Looks the row up in the adapter's data. Each type opens its own detail activity, with
        // the order id under a different extra key. Rows of any other type do nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderListResultBean.OrderBean orderbean = OrderListFragmentNew.this.adapter.getData().get(position);
                if ("vipF".equals(orderbean.getType())) {
                    OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderbean.getContent();
                    Intent intent=new Intent(OrderListFragmentNew.this.getActivity(),ApptOrderDetailActivity.class);
                    intent.putExtra("selectApptOrderId",orderbean.getOrderId());
                    startActivity(intent);
                } else if ("fastVisit".equals(orderbean.getType())) {
                    OrderListResultBean.FvisitOrderContentBean contentBean = (OrderListResultBean.FvisitOrderContentBean) orderbean.getContent();
                    Intent intent=new Intent(OrderListFragmentNew.this.getActivity(), FvisitOrderDetailActivity.class);
                    intent.putExtra("selectFvisitOrderId",orderbean.getOrderId());
                    startActivity(intent);
                } else if ("bucket".equals(orderbean.getType())) {
                    Intent intent=new Intent(OrderListFragmentNew.this.getActivity(), BucketOrderDetailActivity.class);
                    intent.putExtra("key_handler_normal_first",orderbean.getOrderId());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in resultListBean, the list setList passed to
                // setNewData.
                final OrderListResultBean.OrderBean orderBean = resultListBean.get(position);
                switch (view.getId()) {
                    case R.id.iv_question:
                        // Shows the order_change_tip text in a dialog built by
                        // QMAutoTestDialogBuilder.
                        showAutoDialog();
                        break;
                    case R.id.tv_order_cancel:
                        // Confirmation dialog. The first action only closes it. The second posts
                        // the order id as freshRefundId and asks the presenter to cancel the
                        // order. orderBean is final, so both listeners capture this row's order.
                        new QMUIDialog.MessageDialogBuilder(OrderListFragmentNew.this.getActivity())
                                .setTitle("提示")
                                .setMessage("确认要取消该订单么？")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        mRxManager.post("freshRefundId", orderBean.getOrderId());
                                        mPresenter.cancelOrder(orderBean.getOrderId());
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    // Saves the order fields to child_sp, keeps the id in refundId and posts it.
                    // It posts clickOrderChange false, where tv_order_change posts true, and both
                    // buttons end in checkOrderRefund with the row's id.
                    case R.id.tv_referral_cancel:
                        setOrderConstants(orderBean);
                        refundId = orderBean.getOrderId();
                        mRxManager.post("freshRefundId", refundId);
                        mRxManager.post("clickOrderChange", false);
                        mPresenter.checkOrderRefund(refundId);
                        break;
                    // Only vipF rows respond. Besides the refund steps, it stores the id as
                    // orderOldId and posts the doctor id.
                    case R.id.tv_order_change:
                        if ("vipF".equals(orderBean.getType())) {
                            OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderBean.getContent();
                            setOrderConstants(orderBean);
                            refundId = orderBean.getOrderId();
                            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderOldId", orderBean.getOrderId());
                            mRxManager.post("freshRefundId", refundId);
                            mRxManager.post("freshRefundDoctorId", contentBean.getDoctorId());
                            mRxManager.post("clickOrderChange", true);
                            mPresenter.checkOrderRefund(refundId);
                        }
                        break;
                    // Clears the changeOrder flag and saves the order fields, then opens
                    // PayActivityNew with isFromCommon false. The intent carries no order id; the
                    // order fields are in child_sp.
                    case R.id.tv_order_pay:
                        SharedPrefsUtils.putValue(getActivity(), "child_sp", "changeOrder", false);
                        setOrderConstants(orderBean);
                        Intent intent=new Intent(OrderListFragmentNew.this.getActivity(),PayActivityNew.class);
                        intent.putExtra("isFromCommon",false);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * A dialog with one confirm action that only dismisses it. Its body comes from
     * QMAutoTestDialogBuilder.onBuildContent.
     */
    private void showAutoDialog(){
        QMAutoTestDialogBuilder qmAutoTestDialogBuilder=new QMAutoTestDialogBuilder(getActivity());
        qmAutoTestDialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Dialog builder whose content is a padded vertical layout holding the order_change_tip text.
     */
    class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
        private Context mContext;

        public QMAutoTestDialogBuilder(Context context) {
            super(context);

            mContext = context;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to
            // the text.
            layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            // 20 dp of padding on all four sides, converted to pixels for this context.
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            layout.setPadding(padding, padding, padding, padding);

            LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(-1, QMUIDisplayHelper.dpToPx(50));
            containerLp.bottomMargin = QMUIDisplayHelper.dp2px(OrderListFragmentNew.this.getContext(), 15);

            TextView tv = new TextView(mContext);
            // Adds 4 dp of extra space between lines and keeps the line height multiplier at 1.
            tv.setLineSpacing(QMUIDisplayHelper.dp2px(OrderListFragmentNew.this.getContext(), 4), 1.0f);
            tv.setText(mContext.getString(R.string.order_change_tip));
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(-1, -2);
            layout.addView(tv, tvLp);
            return layout;
        }
    }

    /**
     * Id, cost, count and pay time are written for every order. Doctor fields and appPayType are
     * written only for vipF ("appt") and fastVisit ("fvisit"), so a bucket order leaves those keys
     * with the values of an earlier order.
     */
    private void setOrderConstants(OrderListResultBean.OrderBean orderBean) {
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderId", orderBean.getOrderId());
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderCost", orderBean.getCost());
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderCount", orderBean.getbCount());
        SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderPayTime", orderBean.getPayTime());
        if ("vipF".equals(orderBean.getType())) {
            // There is no null check here, so vipF rows that reach these buttons must carry
            // content.
            OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) orderBean.getContent();
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderStartTime", contentBean.getApptStartTime());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderEndTime", contentBean.getApptEndTime());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorName", contentBean.getDoctorName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorTitle", contentBean.getTitle());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorSpeciality", contentBean.getSpecialtyName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorHospital", contentBean.getHospitalName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorPhoto", contentBean.getPhoto());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "appPayType", "appt");
        } else if ("fastVisit".equals(orderBean.getType())) {
            OrderListResultBean.FvisitOrderContentBean contentBean = (OrderListResultBean.FvisitOrderContentBean) orderBean.getContent();
            // fastVisit has no appointment window, so both time keys are set to empty strings.
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderStartTime", "");
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderEndTime", "");
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorName", contentBean.getDoctorName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorTitle", contentBean.getTitle());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorSpeciality", contentBean.getSpecialtyName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorHospital", contentBean.getHospitalName());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "orderDoctorPhoto", contentBean.getPhoto());
            SharedPrefsUtils.putValue(getActivity(), "child_sp", "appPayType", "fvisit");
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Draws one order row from order_item_new. The status branch that runs depends on the
     * orderStatus written by setList.
     */
    public class OrderListAdapter extends BaseQuickAdapter<OrderListResultBean.OrderBean, BaseViewHolder> {

        public OrderListAdapter() {
            super(R.layout.order_item_new);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderListResultBean.OrderBean bean) {
            // Registers the five buttons so taps reach onItemChildClick. This happens for every
            // row, before any early return below.
            helper.addOnClickListener(R.id.tv_order_cancel);
            helper.addOnClickListener(R.id.tv_order_pay);
            helper.addOnClickListener(R.id.tv_referral_cancel);
            helper.addOnClickListener(R.id.tv_order_change);
            helper.addOnClickListener(R.id.iv_question);

            // Change and refund buttons are enabled only for a positive cost: "0.00" parses to 0
            // and greys them out, while "12.5" enables them. getCost must parse as a float, or
            // parseFloat throws NumberFormatException.
            if (Float.parseFloat(bean.getCost())>0){
                helper.getView(R.id.tv_order_change).setEnabled(true);
                helper.getView(R.id.tv_referral_cancel).setEnabled(true);
                helper.getView(R.id.tv_order_change).setBackgroundResource(R.drawable.doctor_profile_btn_bg);
                helper.getView(R.id.tv_referral_cancel).setBackgroundResource(R.drawable.doctor_profile_btn_bg);
            }else {
                helper.getView(R.id.tv_order_change).setEnabled(false);
                helper.getView(R.id.tv_referral_cancel).setEnabled(false);
                helper.getView(R.id.tv_order_change).setBackgroundResource(R.drawable.doctor_profile_btn_bg_grey);
                helper.getView(R.id.tv_referral_cancel).setBackgroundResource(R.drawable.doctor_profile_btn_bg_grey);
            }

            // With null content the method returns after the cost step, and the rest of the row is
            // left as it was.
            if ("vipF".equals(bean.getType())) {
                OrderListResultBean.ApptOrderContentBean contentBean = (OrderListResultBean.ApptOrderContentBean) bean.getContent();
                if (contentBean == null) {
                    return;
                }
                // vipF rows show ll_time with the appointment date and time range.
                helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);

                // Both times use the pattern setList parses with. The row shows the start date and
                // an HH:mm-HH:mm range, e.g. 09:00-09:30.
                Date startTimeDate = TimeUtil.getDateByFormat(contentBean.getApptStartTime(), "yyyy-MM-dd HH:mm:ss");
                Date endTimeDate = TimeUtil.getDateByFormat(contentBean.getApptEndTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_type, "视频");
                helper.setText(R.id.tv_all, "¥" + bean.getCost())
                        .setText(R.id.tv_doctor_name, contentBean.getDoctorName())
                        .setText(R.id.tv_doctor_title, contentBean.getTitle())
                        .setText(R.id.tv_hospital_name, contentBean.getHospitalName())
                        .setText(R.id.tv_date, TimeUtil.getStringByFormat(startTimeDate, "yyyy-MM-dd"))
                        .setText(R.id.tv_time, TimeUtil.getStringByFormat(startTimeDate, "HH:mm") + "-" + TimeUtil.getStringByFormat(endTimeDate, "HH:mm"));
                ImageLoadUtils.loadDoctorAvatar(getActivity(), contentBean.getPhoto(), "", (ImageView) helper.getView(R.id.ci_doctor_head));

                // Closed states hide the whole button bar. Only the two open states show it, and
                // each picks which buttons appear inside it.
                if ("orderCancel".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单已取消");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("apptOrderChange".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "取消约诊  已改签");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("apptOrderErrorReferral".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "约诊有问题");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderComplete".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "约诊完成");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderRefunds".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "取消约诊  已退款");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderTimeOut".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单超时");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                    // Unpaid: only cancel and pay are shown.
                    helper.setText(R.id.tv_status, "待支付");
                    helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_referral_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_change).setVisibility(View.GONE);
                    helper.getView(R.id.iv_question).setVisibility(View.GONE);
                } else if ("apptOrderWaitReferral".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "支付成功  等待约诊");
                    helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_pay).setVisibility(View.GONE);
                    helper.getView(R.id.tv_referral_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_change).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_question).setVisibility(View.VISIBLE);
                }
            } else if ("fastVisit".equals(bean.getType())) {
                OrderListResultBean.FvisitOrderContentBean contentBean = (OrderListResultBean.FvisitOrderContentBean) bean.getContent();
                if (contentBean == null) {
                    return;
                }
                // fastVisit rows have no appointment time, so ll_time is hidden.
                helper.getView(R.id.ll_time).setVisibility(View.GONE);
                helper.setText(R.id.tv_type, "图文");
                helper.setText(R.id.tv_all, "¥" + bean.getCost())
                        .setText(R.id.tv_doctor_name, contentBean.getDoctorName())
                        .setText(R.id.tv_doctor_title, contentBean.getTitle())
                        .setText(R.id.tv_hospital_name, contentBean.getHospitalName());
                ImageLoadUtils.loadDoctorAvatar(getActivity(), contentBean.getPhoto(), "", (ImageView) helper.getView(R.id.ci_doctor_head));

                // The button bar shows only while unpaid, with cancel and pay. Every other status
                // hides it.
                if ("orderComplete".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单完成");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "待支付");
                    helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_referral_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_change).setVisibility(View.GONE);
                    helper.getView(R.id.iv_question).setVisibility(View.GONE);
                } else if ("orderCancel".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单取消");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderRefunds".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "已退款");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderTimeOut".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单已超时");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderErrorFvisit".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单有问题");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                }
            } else if ("bucket".equals(bean.getType())) {
                OrderListResultBean.BucketOrderContentBean contentBean = (OrderListResultBean.BucketOrderContentBean) bean.getContent();
                if (contentBean == null) {
                    return;
                }
                // Bucket rows use ll_time for the pay time, shown with seconds.
                Date payTimeDate = TimeUtil.getDateByFormat(bean.getPayTime(), "yyyy-MM-dd HH:mm:ss");
                helper.setText(R.id.tv_date, TimeUtil.getStringByFormat(payTimeDate, "yyyy-MM-dd"))
                        .setText(R.id.tv_time, TimeUtil.getStringByFormat(payTimeDate, "HH:mm:ss"));
                helper.getView(R.id.ll_time).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_type, "套餐");
                helper.setText(R.id.tv_all, "¥" + bean.getCost())
                        .setText(R.id.tv_doctor_name, contentBean.getDoctorName())
                        .setText(R.id.tv_doctor_title, contentBean.getTitle())
                        .setText(R.id.tv_hospital_name, contentBean.getHospitalName());
                ImageLoadUtils.loadDoctorAvatar(getActivity(), contentBean.getPhoto(), "", (ImageView) helper.getView(R.id.ci_doctor_head));

                // Same status-to-label mapping as fastVisit, with orderErrorBucket as the error
                // case.
                if ("orderComplete".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单完成");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderWaitPay".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "待支付");
                    helper.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_cancel).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_order_pay).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_referral_cancel).setVisibility(View.GONE);
                    helper.getView(R.id.tv_order_change).setVisibility(View.GONE);
                    helper.getView(R.id.iv_question).setVisibility(View.GONE);
                } else if ("orderCancel".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单取消");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderRefunds".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "已退款");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderTimeOut".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单已超时");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                } else if ("orderErrorBucket".equals(contentBean.getOrderStatus())) {
                    helper.setText(R.id.tv_status, "订单有问题");
                    helper.getView(R.id.ll_btn).setVisibility(View.GONE);
                }
            }
        }
    }
}
