/*
 * Shows a child's profile header, a set of tool entries and a paged list of records grouped by
 * day. User actions and data requests go to HomeToolPresenter, which answers through the
 * HomeToolContract.View callbacks below. onResume reads login and child state from shared
 * preferences, refreshes the header and requests page 1 of records, the asthma control score and
 * the disease list. updateView hands each page to makeDatas, which merges it into one map keyed by
 * record day, rebuilds the adapter's groups and expands them. pageIndex, map and isFirst are
 * shared by onResume, the refresh and load-more listeners and makeDatas.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.adapter.UtilRecordAdapter;
import com.privodex.giraffe_patient.bean.demobean.AllUtilRecordResBean;
import com.privodex.giraffe_patient.bean.demobean.LocalAllUtilRecordBean;
import com.privodex.giraffe_patient.ui.activity.AsthmaDiaryListActivity;
import com.privodex.giraffe_patient.ui.activity.CallForServiceListActivity;
import com.privodex.giraffe_patient.ui.activity.ChildProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.ChooseExpertDoctorActivity;
import com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.QuestionnaireListActivity;
import com.privodex.giraffe_patient.ui.activity.SwitchChildActivity;
import com.privodex.giraffe_patient.ui.activity.UtilDiaryListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilFeedListActivity;
import com.privodex.giraffe_patient.ui.activity.UtilGrowActivity;
import com.privodex.giraffe_patient.ui.activity.UtilVaccineListActivity;
import com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity1;
import com.privodex.giraffe_patient.ui.contract.HomeToolContract;
import com.privodex.giraffe_patient.ui.model.HomeToolModel;
import com.privodex.giraffe_patient.ui.presenter.HomeToolPresenter;
import com.privodex.giraffe_patient.ui.view.ArcColorProgressBar;
import com.privodex.giraffe_patient.ui.view.ControlTestQuestionnaireDialog;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.nathan.common.base.BaseFragment;
import com.nathan.common.commonutils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具界面--UI
 */
public class HomeToolFragment
        extends BaseFragment<HomeToolPresenter, HomeToolModel>
        implements HomeToolContract.View, ControlTestQuestionnaireDialog.OnControlTestQuestionnaireClickListener {
    /**
     * Views filled by the binder when the layout is bound; they are null before bind runs and
     * again after unbind.
     */
    @Bind(R.id.ll_child_msg)
    LinearLayout llChildMsg;
    @Bind(R.id.ll_util_grow)
    LinearLayout llUtilGrow;
    @Bind(R.id.ll_util_vaccine)
    LinearLayout llUtilVaccine;
    @Bind(R.id.ll_util_feed)
    LinearLayout llUtilFeed;
    @Bind(R.id.ll_util_diary)
    LinearLayout llUtilDiary;
    @Bind(R.id.ci_child_head)
    CircleImageView ciChildHead;
    @Bind(R.id.tv_child_name)
    TextView tvChildName;
    @Bind(R.id.tv_child_day)
    TextView tvChildDay;
    @Bind(R.id.ll_choose_child)
    LinearLayout llChooseChild;
    @Bind(R.id.el_util_record)
    ExpandableListView elUtilRecord;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.ll_asthma_expert)
    LinearLayout llAsthmaExpert;
    @Bind(R.id.ll_util_asthma_diary)
    LinearLayout llAsthmaDiary;
    @Bind(R.id.ll_util_asthma_questionnair)
    LinearLayout llAsthmaQuestionnair;
    @Bind(R.id.ll_util_underline)
    LinearLayout llUnderline;
    @Bind(R.id.ll_util_camera)
    LinearLayout llUtilCamera;
    @Bind(R.id.ll_util_pic)
    LinearLayout llUtilPic;
    @Bind(R.id.ll_asthma_control)
    LinearLayout llAsthmaControl;
    @Bind(R.id.tv_asthma_content)
    TextView tvAsthmaContent;
    @Bind(R.id.tv_test_time)
    TextView tvTestTime;
    @Bind(R.id.ll_test_time)
    LinearLayout llTestTime;
    @Bind(R.id.sv_record)
    ScrollView svRecord;
    @Bind(R.id.acpb_asthma)
    ArcColorProgressBar acpbAsthma;
    /**
     * Created in initView around localAllUtilRecordBeans, the same list that makeDatas rebuilds
     * before each updateData call.
     */
    private UtilRecordAdapter utilRecordAdapter;
    /**
     * Groups shown in the list, one per record day. makeDatas clears and refills this list from
     * map, and pull-to-refresh empties it.
     */
    private List<LocalAllUtilRecordBean> localAllUtilRecordBeans = new ArrayList<>();
    /**
     * Re-read from the parent_sp preference on every onResume. Each tool click passes it to the
     * presenter along with the target screen.
     */
    private boolean parentHasChildren;

    /**
     * Last non-null page received. makeDatas reads its isLastPage flag, so updateView stores it
     * before calling makeDatas.
     */
    private AllUtilRecordResBean.RecordBean record;

    /**
     * Every record loaded since page 1, keyed by record day. LinkedHashMap keeps days in
     * first-arrival order, so groups keep the order they arrived in across pages.
     */
    private Map<String, List<LocalAllUtilRecordBean.ListBean>> map = new LinkedHashMap<>();
    /**
     * Page number sent with the next records request. It is reset to 1 on resume and on refresh,
     * and makeDatas advances it only when the returned page is not the last.
     */
    private int pageIndex = 1;
    /**
     * True when the next non-empty result should scroll the record view back to the top. Load-more
     * sets it false so that appending a page keeps the scroll position.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_util;
    }

    /**
     * setVM comes first so the presenter already holds this view and the model when init runs.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // 数据的初始化都在这里边
        mPresenter.init();
    }

    /**
     * Runs with the views already bound. A null group indicator removes the default expand arrow,
     * which suits groups that are always kept expanded.
     */
    @Override
    protected void initView() {
        utilRecordAdapter = new UtilRecordAdapter(getContext(), localAllUtilRecordBeans);
        elUtilRecord.setAdapter(utilRecordAdapter);
        elUtilRecord.setGroupIndicator(null);
    }

    /**
     * 更新孩子头像姓名等信息
     */
    private void updateChildmsg() {
        // Three cases. Logged in with a child shows the stored name, avatar and age in days.
        // Logged in without a child, or logged out, both show the same sign-up text and default
        // avatar and hide the day count.
        if (UserStateUtils.isLoggedIn(getActivity())) {
            if (parentHasChildren){
                tvChildName.setText((String) SharedPrefsUtils.getValue(getActivity(), "child_sp",
                        "childName", ""));
                ImageLoadUtils.loadPatientAvatar(getActivity(),
                        (String) SharedPrefsUtils.getValue(getActivity(), "child_sp",
                                "childPhoto", ""),
                        (String) SharedPrefsUtils.getValue(getActivity(), "child_sp",
                                "childSex", ""),
                        ciChildHead);
                tvChildDay.setVisibility(View.VISIBLE);
                // The stored birthday is parsed with the pattern yyyy-MM-dd. The text shown is the
                // day offset between now and that date, followed by the 天 suffix.
                Date date = TimeUtil.getDateByFormat(
                        (String) SharedPrefsUtils.getValue(getActivity(), "child_sp",
                                "childBirthday", ""), "yyyy-MM-dd");
                tvChildDay.setText(TimeUtil.getOffectDay(System.currentTimeMillis(), date.getTime()) + "天");
            }else {//有用户而无宝宝
                tvChildName.setText("注册登录");
                ciChildHead.setImageResource(R.mipmap.icon_patient_normal_yellow);
                tvChildDay.setVisibility(View.GONE);
            }

        }else {//无用户
            tvChildName.setText("注册登录");
            ciChildHead.setImageResource(R.mipmap.icon_patient_normal_yellow);
            tvChildDay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read before updateChildmsg, which branches on it; onClick later uses this same value.
        parentHasChildren = (boolean) (SharedPrefsUtils.getValue(getActivity(), "parent_sp",
                "parentHasChildren", false));

        updateChildmsg();

        // Paging starts over. map is cleared so that makeDatas builds groups only from the fresh
        // results.
        pageIndex = 1;
        map.clear();
        if (UserStateUtils.isLoggedIn(getActivity())) {//进行更新的操作
            refreshLayout.setEnableRefresh(true);
            // Asks for page pageIndex for the stored child id, with the same arguments the refresh
            // listener uses; the reply comes back through updateView.
            mPresenter.getAllRecord((String) SharedPrefsUtils.getValue(getActivity(),
                    "child_sp", "childId", ""), pageIndex + "", "5");
            mPresenter.netGetAsthmaControlScore();
            mPresenter.netGetSpecDiseaseList();
        } else {//不进行更新操作
            // Logged-out users get no pull-to-refresh. The adapter is redrawn from the current
            // list without any request.
            refreshLayout.setEnableRefresh(false);
            utilRecordAdapter.updateData(localAllUtilRecordBeans);
        }
    }

    /**
     * This fragment is the click listener for all thirteen tool entries; onClick dispatches on the
     * view id.
     */
    @Override
    protected void setListener() {
        llChildMsg.setOnClickListener(this);
        llUtilGrow.setOnClickListener(this);
        llUtilFeed.setOnClickListener(this);
        llUtilVaccine.setOnClickListener(this);
        llUtilDiary.setOnClickListener(this);
        llChooseChild.setOnClickListener(this);
        llAsthmaDiary.setOnClickListener(this);
        llAsthmaExpert.setOnClickListener(this);
        llAsthmaQuestionnair.setOnClickListener(this);
        llAsthmaControl.setOnClickListener(this);
        llUnderline.setOnClickListener(this);
        llUtilCamera.setOnClickListener(this);
        llUtilPic.setOnClickListener(this);

        //下拉刷新：从第一页重新加载记录
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh restarts paging. isFirst makes the result scroll to the top, and
                // clearing both the group list and map makes page 1 replace the old content
                // instead of appending to it.
                isFirst = true;
                localAllUtilRecordBeans.clear();
                map.clear();
                pageIndex = 1;
                //进行获取recordday的操作
                mPresenter.getAllRecord((String) SharedPrefsUtils.getValue(getActivity(),
                        "child_sp", "childId", ""), pageIndex + "", "5");
            }

            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
            }
        });

        //上拉加载下一页记录
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Requests the pageIndex that the previous makeDatas already advanced. Setting
                // isFirst false keeps the scroll position while the new page is merged in.
                isFirst = false;
                //进行获取recordday的操作
                mPresenter.getAllRecord((String) SharedPrefsUtils.getValue(getActivity(),
                        "child_sp", "childId", ""), pageIndex + "", "5");
            }
        });

        // Returning true consumes the click, so a group cannot be collapsed after makeDatas has
        // expanded it.
        elUtilRecord.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //拦截分组点击，分组保持展开
                return true;
            }
        });
    }

    /**
     * Every entry goes through checkStartActivity with parentHasChildren.
     * QuestionnaireListActivity is reached from two entries, which differ only in the extra
     * string: asthmaControl or asthmaTest.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_child://选择用户
                mPresenter.checkStartActivity(SwitchChildActivity.class, parentHasChildren);
                break;
            case R.id.ll_child_msg://跳入用户详情
                mPresenter.checkStartActivity(ChildProfileActivityNew.class, parentHasChildren);
                break;
            case R.id.ll_asthma_expert://选择专家医生
                mPresenter.checkStartActivity(ChooseExpertDoctorActivity.class, parentHasChildren);
                break;
            case R.id.ll_util_grow://成长
                mPresenter.checkStartActivity(UtilGrowActivity.class, parentHasChildren);
                break;
            case R.id.ll_util_feed://喂养
                mPresenter.checkStartActivity(UtilFeedListActivity.class, parentHasChildren);
                break;
            case R.id.ll_util_vaccine://疫苗
                mPresenter.checkStartActivity(UtilVaccineListActivity.class, parentHasChildren);
                break;
            case R.id.ll_util_diary://日记
                mPresenter.checkStartActivity(UtilDiaryListActivity.class, parentHasChildren);
                break;
            case R.id.ll_asthma_control://哮喘自测
                mPresenter.checkStartActivity(QuestionnaireListActivity.class, parentHasChildren, "asthmaControl");
                break;
            case R.id.ll_util_asthma_diary://哮喘日记
                mPresenter.checkStartActivity(AsthmaDiaryListActivity.class, parentHasChildren);
                break;
            case R.id.ll_util_asthma_questionnair://哮喘问卷
                mPresenter.checkStartActivity(QuestionnaireListActivity.class, parentHasChildren, "asthmaTest");
                break;
            case R.id.ll_util_underline://召唤服务
                mPresenter.checkStartActivity(CallForServiceListActivity.class, parentHasChildren, "notFirst");
                break;
            case R.id.ll_util_camera://医生主页
                mPresenter.checkStartActivity(DoctorProfileActivityNew.class, parentHasChildren,
                        "chooseDoctorId", mPresenter.getDoctorId());
                break;
            case R.id.ll_util_pic://医生主页
                mPresenter.checkStartActivity(DoctorProfileActivityNew.class, parentHasChildren,
                        "chooseDoctorId", mPresenter.getDoctorId());
                break;
        }
    }

    /**
     * The presenter is released before the base class runs its own teardown.
     */
    @Override
    public void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * No loading indicator is shown here; updateView stops the refresh layout's own animations
     * instead.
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

    /**
     * Both the refresh and load-more animations are finished before the null check, so a null
     * record still stops the spinner.
     */
    @Override
    public void updateView(AllUtilRecordResBean.RecordBean record) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (record == null){
            return;
        }
        // Must be stored before makeDatas, because makeDatas reads record.isLastPage().
        this.record = record;
        makeDatas(record.getList());
    }

    @Override
    public void setAsthmaControlShow(String desc, int score) {
        acpbAsthma.setCurrentValues(score);
        tvAsthmaContent.setText(desc);
    }

    /**
     * visible is a View visibility constant, applied to all three service entries together.
     */
    @Override
    public void setBucketToolsVisible(int visible) {
        llUnderline.setVisibility(visible);
        llUtilCamera.setVisibility(visible);
        llUtilPic.setVisibility(visible);
    }

    @Override
    public void showCheckQuestionnaireDialog() {
        ControlTestQuestionnaireDialog controlTestQuestionnaireDialog = new ControlTestQuestionnaireDialog(getContext(), this);
        controlTestQuestionnaireDialog.show();
    }

    /**
     * An empty string hides the test time. It makes the expert entry INVISIBLE, so the entry keeps
     * its space, while the time row is GONE. Otherwise only the text before the first space is
     * shown, so "d t" displays "d", and a value without a space is shown whole.
     */
    @Override
    public void initAsthmaTime(String strRecordTime) {
        if (strRecordTime.equals("")) {
            llAsthmaExpert.setVisibility(View.INVISIBLE);
            llTestTime.setVisibility(View.GONE);
        } else {
            llAsthmaExpert.setVisibility(View.VISIBLE);
            llTestTime.setVisibility(View.VISIBLE);
            tvTestTime.setText(strRecordTime.split(" ")[0]);
        }
    }


    /**
     * Expects record to be the non-null page this list came from. An empty page clears the adapter
     * only when pageIndex is 1; on later pages the groups already shown stay. Example: page 1
     * holds days A, A, B and is not the last page, so pageIndex becomes 2 and the groups are A(2),
     * B(1). Page 2 with B, C then gives A(2), B(2), C(1).
     */
    private void makeDatas(List<AllUtilRecordResBean.RecordBean.ListBean> result) {
        if (result == null || result.size() <= 0) {
            if (pageIndex == 1){
                utilRecordAdapter.updateData(new ArrayList<LocalAllUtilRecordBean>());
            }
            return;
        }
        // pageIndex advances only while more pages exist. On the last page, load-more is turned
        // off and pageIndex stays where it is.
        if (!record.isLastPage()) {
            refreshLayout.setEnableLoadmore(true);/*此参数可控制隐藏或者显示“点击或上拉加载更多”提示*/
            pageIndex++;
        } else {
            refreshLayout.setEnableLoadmore(false);/*此参数可控制隐藏或者显示“点击或上拉加载更多”提示*/
        }
        //除了末页，其他页更新完pageIndex
        for (int i = 0; i < result.size(); i++) {
            AllUtilRecordResBean.RecordBean.ListBean listBean = result.get(i);
            //根据recordday进行归纳
            String recordday = listBean.getRecordday();

            // Each server item is copied field by field into the local bean type that the adapter
            // groups.
            LocalAllUtilRecordBean.ListBean eliminatedBean = new LocalAllUtilRecordBean.ListBean();
            eliminatedBean.setId(listBean.getId());
            eliminatedBean.setPic(listBean.getPic());
            eliminatedBean.setRecord(listBean.getRecord());
            eliminatedBean.setRecordday(listBean.getRecordday());
            eliminatedBean.setRecordDate(listBean.getRecordDate());
            eliminatedBean.setType(listBean.getType());

            // A day already in map gets the record appended to its group, which is how one day's
            // records can span pages.
            if (map.containsKey(recordday)) {
                map.get(recordday).add(eliminatedBean);
            } else {
                List<LocalAllUtilRecordBean.ListBean> list = new ArrayList<>();
                list.add(eliminatedBean);
                map.put(recordday, list);
            }
        }

        // The group list is rebuilt from the whole map, so it holds every page loaded since the
        // last reset, not just this one.
        localAllUtilRecordBeans.clear();
        for (Map.Entry<String, List<LocalAllUtilRecordBean.ListBean>> stringListEntry : map.entrySet()) {
            System.out.println("Key = " + stringListEntry.getKey() + ", Value = " + stringListEntry.getValue());
            LocalAllUtilRecordBean localRecordsBean = new LocalAllUtilRecordBean();
            localRecordsBean.setRecordday(stringListEntry.getKey());
            localRecordsBean.setRecords(stringListEntry.getValue());
            localAllUtilRecordBeans.add(localRecordsBean);
        }

        utilRecordAdapter.updateData(localAllUtilRecordBeans);
        // Every group is expanded after the data swap; since group clicks are consumed, each day's
        // records stay visible.
        for (int i = 0; i < utilRecordAdapter.getGroupCount(); i++) {
            elUtilRecord.expandGroup(i);
        }

        // Only the first non-empty result after creation or a refresh scrolls to the top. Later
        // load-more pages leave the position alone.
        if (isFirst) {
            isFirst = false;
            svRecord.smoothScrollTo(0, 0);
        }
    }

    /**
     * Called from the questionnaire dialog. The dialog is dismissed before AsthmaTestActivity1 is
     * opened, so it is not left showing over the fragment.
     */
    @Override
    public void clickCheck(Dialog dialog) {
        //开始考试
        dialog.dismiss();
        startActivity(AsthmaTestActivity1.class);
    }
}
