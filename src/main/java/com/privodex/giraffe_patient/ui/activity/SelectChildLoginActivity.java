/*
 * Lists the children of the parent stored in preferences and lets the user pick one to continue
 * with. initView reads parentId and asks the presenter for the children, and updateView and
 * updateParent later deliver the list and the parent that the click handler reads. A tapped child
 * with source "1" triggers getChildInfoById. A child with source "2" has its details saved under
 * child_sp and then createSession is called. The header text fades as the app bar collapses, the
 * add menu item opens ChooseSexActivity, and Back must be pressed twice within two seconds to
 * finish.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.ui.contract.SelectChildLoginContract;
import com.privodex.giraffe_patient.ui.model.SelectChildLoginModel;
import com.privodex.giraffe_patient.ui.presenter.SelectChildLoginPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;

import java.util.List;

public class SelectChildLoginActivity extends BaseActivity<SelectChildLoginPresenter, SelectChildLoginModel> implements SelectChildLoginContract.View {

    @Bind(R.id.img_back)
    ImageView backdrop;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @Bind(R.id.tv_blue)
    TextView tvBlue;
    @Bind(R.id.rv_children)
    RecyclerView rvChildren;
    /**
     * Set by updateParent. Its id is sent with getChildInfoById, so a source "1" tap needs it to
     * be filled first.
     */
    private ChildListResultBean.ParentBean parentBean;
    private ChildListAdapter childListAdapter;
    /**
     * Id of the most recently tapped child, exposed through getClickChildId. It is null until the
     * first tap.
     */
    private String childId;
    /**
     * The same list that updateView hands to the adapter, so adapter positions index it directly.
     */
    private List<ChildListResultBean.ChildBean> children;

    /**
     * 退出标识
     */
    private boolean isExit;
    /**
     * Clears isExit when the delayed message from exit() arrives, which closes the two-second
     * window for a second Back press.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

        ;
    };

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Making the toolbar the action bar lets it show the menu inflated in onCreateOptionsMenu.
        setSupportActionBar(toolbar);

        // An empty string is used when no parentId is stored.
        String parentId = (String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", "");
        mPresenter.getChildRenByParentId(parentId);

        childListAdapter = new ChildListAdapter();
        childListAdapter.openLoadAnimation(4);
        rvChildren.addItemDecoration(new SpacesItemDecoration(50));
        rvChildren.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvChildren.setAdapter(childListAdapter);

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset i runs from 0 when the bar is fully expanded to minus the total
                // scroll range when it is fully collapsed. With a range of 300 and i equal to
                // -150, the logged value is (1 - 0.5) * 255 = 127.5.
                LogUtils.logi("virticalOffset--------------" + (1.0f - Math.abs(i) * 1.0f / appbarLayout.getTotalScrollRange()) * 255.0f);
                // Alpha is 1 minus the collapsed fraction, so the same example gives 0.5, and a
                // fully collapsed bar gives 0.
                tvBlue.setAlpha((1.0f * (1.0f - (Math.abs(i) * 1.0f / appbarLayout.getTotalScrollRange()))));
            }
        });

        childListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChildListResultBean.ChildBean childBean = children.get(position);
                childId = childBean.getId();

                String source = childBean.getSource();
                // A source other than "1" or "2" does nothing on tap.
                if ("1".equals(source)) {
                    mPresenter.getChildInfoById(parentBean.getId(), childId);
                } else if ("2".equals(source)) {
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childId", childBean.getId());
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childName", childBean.getName());
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", childBean.getSex());
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", childBean.getBirthday());
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", childBean.getPhoto());
                    SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", childBean.getRelation());
                    // The same UniqueID preference value is passed as both the second and the
                    // third argument.
                    mPresenter.createSession(childId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // 判空
        if (menu != null) {
            // 清空原来的menu菜单
            menu.clear();
            // Clearing the menu first keeps repeated calls from adding the add item twice.
            inflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add:
                startActivity(new Intent(mContext, ChooseSexActivity.class));
                // Finishing removes this screen, so Back from ChooseSexActivity does not return
                // here.
                finish();
                break;
        }
        // The superclass is called for every item, including add after it has been handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showErrorTip(String msg) {

    }



    @Override
    public void stopLoading() {

    }

    @Override
    public void updateView(List<ChildListResultBean.ChildBean> data) {
        // A null list is ignored, which leaves the previous children and adapter rows in place.
        if (null == data) return;
        this.children = data;
        childListAdapter.replaceData(data);
    }

    @Override
    public void updateParent(ChildListResultBean.ParentBean parentBean) {
        this.parentBean = parentBean;
    }

    @Override
    public String getClickChildId() {
        return childId;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For Back the super call is skipped, so the first press only shows the toast and a second
        // press finishes through exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出程序
     */
    public void exit() {
        // The first press sets the flag, shows the toast and schedules the reset 2000 ms later.
        // Another press before the reset calls finish, and a press after it starts the cycle
        // again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次返回键退出应用", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_child_login_activity;
    }

    public class ChildListAdapter extends BaseQuickAdapter<ChildListResultBean.ChildBean, BaseViewHolder> {

        public ChildListAdapter() {
            super(R.layout.util_child_list_item);
        }


        @Override
        protected void convert(BaseViewHolder viewHolder, ChildListResultBean.ChildBean item) {

            // The photo path is appended to the address from ServerUrls.getServerUrl(4).
            // default_img is shown both while loading and on failure.
            Glide.with(mContext).load(ServerUrls.getServerUrl(4) + item.getPhoto()).centerCrop().crossFade().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                    .into((ImageView) viewHolder.getView(R.id.ci_child_head));
            viewHolder.setText(R.id.tv_child_name, item.getName()).setText(R.id.tv_day, item.getBirthday());

        }
    }

}
