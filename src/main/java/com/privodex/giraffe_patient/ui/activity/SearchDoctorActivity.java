/*
 * Searches doctors by typed text and shows the results in a list that loads page by page. The
 * presenter fetches the pages, and results arrive through setDoctorDatas, which replaces the
 * adapter contents, and addDoctorDatas, which appends to them. When the list stops scrolling at
 * its last row and the presenter reports more pages, the page number is advanced and the last
 * submitted query is sent again. Tapping a row opens that doctor's profile, and tapping the
 * toolbar closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.SearchDoctorContract;
import com.privodex.giraffe_patient.ui.model.SearchDoctorModel;
import com.privodex.giraffe_patient.ui.presenter.SearchDoctorPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.nathan.common.base.BaseActivity;

import java.util.List;

/**
 * 搜索医生
 */
public class SearchDoctorActivity extends BaseActivity<SearchDoctorPresenter, SearchDoctorModel> implements SearchDoctorContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.edit_search)
    EditText etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.rv_doctor_list)
    RecyclerView rvDoctorList;

    /**
     * Holds the query from the last search tap, so that loading more pages repeats that query
     * rather than whatever is now typed in the box. It starts empty, which matches the unfiltered
     * first request.
     */
    private String tempSearch = "";
    private SearchDoctorAdapter doctorAdapter;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        mPresenter.init();
    }

    @Override
    public void initView() {
        doctorAdapter = new SearchDoctorAdapter();
        rvDoctorList.setLayoutManager(new LinearLayoutManager(this));
        rvDoctorList.setAdapter(doctorAdapter);

        // The first request uses an empty query, so the list is filled before the user types
        // anything.
        mPresenter.netSearchDoctorList("");

    }

    @Override
    public void setListener() {
        tvSearch.setOnClickListener(this);
        toolbar.setOnClickListener(this);
        rvDoctorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This fallback, page number times page size, stays in use only if the layout
                // manager is neither grid nor linear. For example, page 2 with size 10 gives 20.
                int lastVisibleItem = mPresenter.getPageNumber() * mPresenter.getPageSize();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // 判断是否滚动到底部
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1) {
                        //加载更多功能的代码
                        if (!mPresenter.isLastPage()) {
                            // This runs only when the last visible position equals itemCount minus
                            // one, for example position 19 of 20 rows, and isLastPage is false.
                            // The page number is raised before the request, so the request fetches
                            // the next page for tempSearch.
                            mPresenter.addPageNumber();
                            mPresenter.netSearchDoctorList(tempSearch);
                        }
                    }
                }
            }
        });
        doctorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the model's getAllDoctorDatas list, not the adapter's data.
                // This relies on that list holding the same rows in the same order as the adapter.
                SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail detail = mModel.getBean().getAllDoctorDatas().get(position);
                Intent intent = new Intent(mContext, DoctorProfileActivityNew.class);
                // Appending an empty string sends the doctor id as a String extra.
                intent.putExtra("chooseDoctorId", detail.getDoctorId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar:
                finish();
                break;
            case R.id.tv_search:
                // The text is stored before the request, so that later page loads reuse this
                // query.
                tempSearch = etSearch.getText().toString();
                mPresenter.netSearchDoctorList(etSearch.getText().toString());
                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search_doctor;
    }

    class SearchDoctorAdapter extends BaseQuickAdapter<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail, BaseViewHolder> {

        public SearchDoctorAdapter() {
            super(R.layout.item_search_doctor);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail item) {
            viewHolder.setText(R.id.tv_item_name, item.getDoctorName());
            viewHolder.setText(R.id.tv_item_office, item.getSpecialtyName());
            viewHolder.setText(R.id.tv_item_post, item.getTitle());
            viewHolder.setText(R.id.tv_item_hospital, item.getHospitalName());
            // Only taps on the cl_item child are reported, which is why setListener registers an
            // item-child listener.
            viewHolder.addOnClickListener(R.id.cl_item);

            ImageLoadUtils
                    .loadDoctorAvatar(mContext, item.getPhoto(), item.getSex() + "", (ImageView) viewHolder.getView(R.id.iv_item));
        }
    }

    @Override
    public void setDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> datas) {
        // This discards the rows currently shown and displays only the given list.
        doctorAdapter.replaceData(datas);
    }

    @Override
    public void addDoctorDatas(List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> datas) {
        // This keeps the existing rows and adds the given ones after them.
        doctorAdapter.addData(datas);
    }
}
