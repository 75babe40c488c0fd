/*
 * Shows a paged list of asthma diary entries for the child id stored under "childId" in the
 * "child_sp" preferences. Each onResume goes back to page 1, empties the adapter and fetches
 * again. When scrolling stops on the last row and the last response was not the final page, the
 * next page is appended. A long press asks for confirmation and deletes that entry, and the
 * isDelete flag makes the following fetch replace the list rather than append to it. All requests
 * live in one CompositeSubscription, which is cleared in onDestroy.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.PatientApiClient;
import com.privodex.giraffe_patient.bean.AsthmaDiaryListBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 描述：哮喘日记列表
 */
public class AsthmaDiaryListActivity extends BaseActivity implements PatientApiClient.ErrorCallback{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;//toolbar父容器
    @Bind(R.id.rv_main_data)
    RecyclerView rvMainData;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    AsthmaDiaryAdapter diaryAdapter;

    private int PAGE_SIZE = 10; //每页加载10条
    /**
     * Page number sent with the next request, starting at 1; onResume and a successful delete
     * reset it, and the scroll listener increments it.
     */
    private int CONTENT_PAGE = 1; //加载页码
    /**
     * Copied from each response; while true, reaching the bottom no longer requests another page.
     */
    private boolean isLastPage = false; //是否是最后一页

    PatientApiClient loader;
    CompositeSubscription compositeSubscription;

    /**
     * When true, the next list response replaces the adapter data instead of being appended; it is
     * set when a delete is confirmed and cleared once that response arrives.
     */
    private boolean isDelete = false; //本地列表是否删除过

    @Override
    public int getLayoutId() {
        return R.layout.activity_asthma_diary_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onError(String errorTitle, String errorMsg) {

    }

    @Override
    public void initView() {
        ctLayout.setTitle("哮喘日记");
        compositeSubscription = new CompositeSubscription();
        // The client gets this activity as its ErrorCallback, whose onError is empty, so the
        // subscriptions below only handle success.
        loader = new PatientApiClient(this, this);

        diaryAdapter = new AsthmaDiaryAdapter();
        rvMainData.setLayoutManager(new LinearLayoutManager(this));
        rvMainData.setAdapter(diaryAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting from page 1 with an empty list on every return, for example after the add
        // screen closes, keeps re-fetched pages from duplicating rows already shown.
        CONTENT_PAGE=1;
        diaryAdapter.replaceData(new ArrayList<AsthmaDiaryListBean.AsthmaDiary>());
        netGetData();
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMainData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This fallback applies only when the layout manager is neither grid nor
                    // linear; initView installs a LinearLayoutManager, so the branch below
                    // overwrites it.
                    int lastVisibleItem = CONTENT_PAGE * PAGE_SIZE;
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) manager).findLastVisibleItemPosition();
                    } else if (manager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();

                    }
                    // 到达最后一个item时，若不是最后一页则加载下一页
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() -1) {
                        if (!isLastPage){
                            //加载更多
                            CONTENT_PAGE++;
                            netGetData();
                        }
                    }
                }
            }
        });

        diaryAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new QMUIDialog.MessageDialogBuilder(AsthmaDiaryListActivity.this).setTitle("提示").setMessage("确定删除该条记录？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }

                        }).addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Set before the request so the page-1 refetch that follows a successful
                        // delete replaces the list.
                        isDelete = true;
                        netDeleteData(position);
                        dialog.dismiss();

                    }
                })
                        .show();
                return true;
            }
        });
        tvAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            //跳转添加
            startActivity(AsthmaDiaryAddActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing unsubscribes pending requests so their callbacks do not update the adapter
        // after the screen is gone.
        compositeSubscription.clear();
        super.onDestroy();
    }

    /**
     * 请求列表数据
     */
    private void netGetData() {

        compositeSubscription.add(loader.getAsthmaDiaryList((String)SharedPrefsUtils.getValue(mContext,"child_sp","childId",""),CONTENT_PAGE,PAGE_SIZE).subscribe(new Action1<AsthmaDiaryListBean>() {
            @Override
            public void call(AsthmaDiaryListBean assessExamListBean) {
                // A refetch after a delete replaces the whole list with page 1; normal paging
                // appends the new page after the rows already shown.
                if (isDelete){
                    diaryAdapter.replaceData(assessExamListBean.getAsthmaDiary().getList());
                    isDelete = false;
                }else {
                    diaryAdapter.addData(assessExamListBean.getAsthmaDiary().getList());
                }
                isLastPage = assessExamListBean.getAsthmaDiary().isLastPage();
            }
        }));
    }

    /**
     * 请求删除数据
     */
    private void netDeleteData(int position) {

        // position is the adapter index captured at the long press and must still point at the
        // same row when the dialog is confirmed. A non-null reply counts as success and reloads
        // page 1.
        compositeSubscription.add(loader.deleteAsthmaDiary(diaryAdapter.getData().get(position).getId()+"").subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (s!=null){
                    showShortToast("删除成功！");
                    CONTENT_PAGE = 1;
                    netGetData();
                }

            }
        }));
    }

    /**
     * Renders each diary entry into item_asthma_diary_list and registers the row container as a
     * long-clickable child, which routes long presses to the listener set in setListener.
     */
    private class AsthmaDiaryAdapter extends BaseQuickAdapter<AsthmaDiaryListBean.AsthmaDiary, BaseViewHolder> {

        public AsthmaDiaryAdapter() {
            super(R.layout.item_asthma_diary_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, AsthmaDiaryListBean.AsthmaDiary bean) {
            helper.setText(R.id.tv_item_date,bean.getRecordDate());
            helper.setText(R.id.tv_item_symptom,bean.getSymptom());
            helper.setText(R.id.tv_item_morning,bean.getMorningPEF());
            helper.setText(R.id.tv_item_evening,bean.getEveningPEF());
            helper.setText(R.id.tv_item_med,bean.getMedicine());
            helper.setText(R.id.tv_item_remark,bean.getRemark());
            helper.addOnLongClickListener(R.id.ll_item_main);
        }
    }
}
