/*
 * Lists the user's customer-service questions page by page and opens a chosen one in the detail
 * screen. initView builds the adapter, the list and the API client. onResume then restarts from
 * page 1 with an empty list, so each return to the screen reloads it. Stopping a scroll on the
 * last row requests the next page, which the subscriber appends, and onError steps the page back.
 * The isLoading and isLastPage flags, shared by the listener, the loader and the error handler,
 * block duplicate requests and requests past the end.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.privodex.giraffe_patient.bean.CallForServiceListBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

import java.util.ArrayList;

public class CallForServiceListActivity extends BaseActivity implements PatientApiClient.ErrorCallback {
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout ctLayout;
    @Bind(R.id.rv_main_data)
    RecyclerView rvMainQuestion;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    rx.subscriptions.CompositeSubscription compositeSubscription;
    ContactCustomListAdapter contactCustomListAdapter;
    PatientApiClient loader;
    private int PAGE_SIZE = 10;
    private int CONTENT_PAGE = 1;
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Keeps the latest page request so that onResume can drop it before starting over.
     */
    private rx.Subscription pageSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_for_service_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ctLayout.setTitle("联系客服");
        contactCustomListAdapter = new ContactCustomListAdapter();
        rvMainQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvMainQuestion.setAdapter(contactCustomListAdapter);
        compositeSubscription = new rx.subscriptions.CompositeSubscription();
        loader = new PatientApiClient(this, this);
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvMainQuestion.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override//recyclerview滑动的时候获取到确定的最后一行下标来确定是否上啦时间的判定
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int lastVisibleItem = PAGE_SIZE * CONTENT_PAGE;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        // 通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItem = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                    } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    }
                    // For example, after page 1 the adapter holds 10 rows. When scrolling stops
                    // with position 9 visible, 9 equals 10 - 1, so if no load is running and the
                    // last page has not been reached, the page becomes 2 and rows 11 to 20 are
                    // requested.
                    if (lastVisibleItem == (recyclerView.getLayoutManager().getItemCount() - 1) && !isLastPage && !isLoading) {
                        CONTENT_PAGE++;
                        netGetNewData();
                    }
                }
            }
        });
        //监听list条目里边的点击事件
        contactCustomListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CallForServiceListActivity.this, CallForServiceDetailActivity.class);
                // position indexes the adapter's data, which holds every loaded page in order. The
                // id is sent under the key the detail screen reads.
                intent.putExtra("key_handler_normal_first", contactCustomListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        tvAdd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CONTENT_PAGE = 1;
        // Removing the request from the composite also unsubscribes it. This stops a late result
        // from the old load from being appended to the freshly cleared list.
        if (pageSubscription != null) {
            compositeSubscription.remove(pageSubscription);
        }
        contactCustomListAdapter.replaceData(new ArrayList<>());
        netGetNewData();
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            Bundle bundle = new Bundle();
            bundle.putString("key_handler_normal_first", "isNotfirst");
            startActivity(CallForServiceActivity.class, bundle);
        }
    }

    @Override
    public void onError(String method, String message) {
        // A failure clears the loading flag so that a later scroll can retry. It also undoes the
        // increment made before the request, so a failed page 3 leaves CONTENT_PAGE at 2; page 1
        // is never lowered.
        isLoading = false;
        if (CONTENT_PAGE > 1) {
            CONTENT_PAGE--;
        }
        showShortToast(message);
    }

    private void netGetNewData() {
        isLoading = true;
        pageSubscription = loader.getContactCustomList((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""), CONTENT_PAGE, PAGE_SIZE).subscribe(new rx.functions.Action1<CallForServiceListBean.ContactCustomList>() {
            @Override
            public void call(CallForServiceListBean.ContactCustomList listBean) {
                isLoading = false;
                // A null result only clears the loading flag. Otherwise the rows are appended, and
                // the server's isLastPage flag tells the scroll listener to stop requesting more.
                if (listBean != null) {
                    contactCustomListAdapter.addData(listBean.getList().getList());
                    isLastPage = listBean.getList().isLastPage();
                }
            }
        });
        compositeSubscription.add(pageSubscription);
    }

    /**
     * Binds each question's creation date and text to a row. Registering ll_item_main as a child
     * click target is what routes row taps to the item child listener in setListener.
     */
    private class ContactCustomListAdapter extends BaseQuickAdapter<CallForServiceListBean.ContactCustom, BaseViewHolder> {

        public ContactCustomListAdapter() {
            super(R.layout.item_call_for_service_list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CallForServiceListBean.ContactCustom contactCustom) {
            baseViewHolder.setText(R.id.tv_item_time, contactCustom.getCreateDate());
            baseViewHolder.setText(R.id.tv_item_question, contactCustom.getFquestion());
            baseViewHolder.addOnClickListener(R.id.ll_item_main);
        }
    }
}
