/*
 * Shows the notices of one type for one child as a list and opens the screen that a tapped notice
 * points to. The constructor or updateView supplies the type id, the list and the child id.
 * initView, which needs rvNotice already bound, builds the adapter, asks the presenter to mark the
 * type read and fills the rows, and setListener then attaches the tap handler to that adapter. The
 * tap handler reads items from the noticeListInfos field by position, so the field and the
 * adapter's rows must stay the same list; updateView keeps them in step by replacing both.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.NoticeItemAdapter;
import com.privodex.giraffe_patient.bean.NoticeResBean;
import com.privodex.giraffe_patient.ui.activity.ApptOrderDetailActivity;
import com.privodex.giraffe_patient.ui.activity.ApptVisitRecordActivity;
import com.privodex.giraffe_patient.ui.activity.ChatDetailActivity;
import com.privodex.giraffe_patient.ui.contract.NoticeListContract;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.ui.model.NoticeListModel;
import com.privodex.giraffe_patient.ui.presenter.NoticeListPresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class NoticeListFragment extends BaseFragment<NoticeListPresenter, NoticeListModel> implements NoticeListContract.View {
    @Bind(R.id.rv_notice)
    RecyclerView rvNotice;
    private String selectChildId;//选择的孩子id
    private String noticeTypeId;//类型id
    /**
     * May arrive as null from the caller; initView puts an empty list in its place so the adapter
     * and the tap handler always have a list to index.
     */
    private List<NoticeResBean.NoticeInfo.NoticeListInfo> noticeListInfos;//消息列表
    private NoticeItemAdapter noticeItemAdapter;//消息列表适配器

    /**
     * Data comes in through constructor arguments rather than a Bundle, which is why the
     * ValidFragment lint check is suppressed.
     */
    @SuppressLint("ValidFragment")
    public NoticeListFragment(String noticeTypeId, List<NoticeResBean.NoticeInfo.NoticeListInfo> noticeListInfos, String selectChildId) {
        this.noticeListInfos = noticeListInfos;
        this.selectChildId = selectChildId;
        this.noticeTypeId = noticeTypeId;
    }


    /**
     * Uses noticeItemAdapter, so it has to run only after initView has created the adapter; called
     * earlier it throws a NullPointerException.
     */
    public void updateView(String noticeTypeId, List<NoticeResBean.NoticeInfo.NoticeListInfo> noticeListInfos, String selectChildId) {
        this.noticeListInfos = noticeListInfos;
        this.noticeTypeId = noticeTypeId;
        this.selectChildId = selectChildId;
        noticeItemAdapter.replaceData(noticeListInfos);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (noticeListInfos == null) {
            noticeListInfos = new ArrayList<>();
        }
        // The adapter is built on the same list object the field holds, so the positions the tap
        // handler receives match the field's indexes.
        noticeItemAdapter = new NoticeItemAdapter(noticeListInfos);
        rvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNotice.setAdapter(noticeItemAdapter);

        //更新该类型
        // Marks this notice type as read for this fragment's child, given by the selectChildId
        // field.
        mPresenter.readNotice(this.selectChildId, "2", noticeTypeId);
        noticeItemAdapter.replaceData(noticeListInfos);
    }

    @Override
    protected void setListener() {
        noticeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the child currently chosen in the app from the child_sp preferences, with
                // an empty string as the default; this local shadows the field, which holds the
                // child the list was opened for.
                String selectChildId = (String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "childId", "");

                // Only rows of view type 0 react to taps; taps on any other row type do nothing.
                if (adapter.getItemViewType(position) == 0) {
                    NoticeResBean.NoticeInfo.NoticeListInfo item = noticeListInfos.get(position);
                    String isUrl = item.getIsUrl();
                    String url = item.getUrl();
                    String relateId = item.getRelateId();
                    // Only notices whose isUrl is "1" navigate, and for those the url value holds
                    // a target code that is parsed as an int below rather than used as an address.
                    if ("1".equals(isUrl)) {
                        // Navigation runs only when the chosen child matches this list's child.
                        // For example, if the list was opened for child A while child B is chosen,
                        // the toast is shown instead.
                        if (selectChildId.equals(NoticeListFragment.this.selectChildId)) {
                            // Code 1 goes back to MainActivity and clears the activities above it;
                            // codes 2, 3 and 4 open the visit record, the order detail and the
                            // chat detail, each given relateId under its own extra key. Any other
                            // code does nothing.
                            int i = Integer.parseInt(url);
                            switch (i) {
                                case 1:
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    Intent visitIntent = new Intent(getActivity(), ApptVisitRecordActivity.class);
                                    visitIntent.putExtra("apptId", relateId);
                                    startActivity(visitIntent);
                                    break;
                                case 3:
                                    Intent apptIntent = new Intent(getActivity(), ApptOrderDetailActivity.class);
                                    //预约订单id
                                    apptIntent.putExtra("selectApptOrderId", relateId);
                                    startActivity(apptIntent);
                                    break;
                                case 4:
                                    Intent chatIntent = new Intent(getActivity(), ChatDetailActivity.class);
                                    chatIntent.putExtra("selectFvisitId", relateId);
                                    startActivity(chatIntent);
                                    break;
                            }
                        } else {
                            ToastUtil.showShort("请切换登陆孩子后重试");
                        }
                    }
                }

            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notice;
    }


    /**
     * The click, error and loading callbacks are left empty, so presenter errors and loading
     * states have no visible effect on this screen.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String s) {

    }


}
