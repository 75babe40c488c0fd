/*
 * Lists the parent's children and lets the user switch the active child, add one or remove one.
 * onResume asks the presenter for the children of the parentId stored in parent_sp. The presenter
 * answers through updateView, which fills both the children field and the adapter that item clicks
 * read by position. Tapping a different child opens a confirmation that reports the current child
 * offline, clears child_sp, stops the background service and asks the presenter to create a
 * session. The presenter later calls saveChildMsg to store the chosen child. Scrolling the
 * collapsing app bar fades the text label.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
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

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.service.GiraffeService;
import com.privodex.giraffe_patient.ui.contract.SwitchChildContract;
import com.privodex.giraffe_patient.ui.model.SwitchChildModel;
import com.privodex.giraffe_patient.ui.presenter.SwitchChildPresenter;
import com.privodex.giraffe_patient.ui.view.SpacesItemDecoration;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;
import com.nathan.common.commonutils.LogUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.xdandroid.hellodaemon.AbsWorkService;

import java.util.List;

public class SwitchChildActivity extends BaseActivity<SwitchChildPresenter, SwitchChildModel> implements SwitchChildContract.View {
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
    private ChildListAdapter childListAdapter;
    /**
     * Same list the adapter shows. Click handlers index it by adapter position, so it must be
     * replaced together with the adapter data, as updateView does.
     */
    private List<ChildListResultBean.ChildBean> children;
    /**
     * Id of the child last tapped; the confirm action in showDialog sends it to createSession.
     */
    private String childId;
    /**
     * Child chosen in the confirm action, kept until the presenter calls saveChildMsg.
     */
    private ChildListResultBean.ChildBean newChild;
    private ChildListResultBean.ParentBean parentBean;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back from another
        // screen, for example after ChooseSexActivity.
        mPresenter.getChildRenByParentId((String) SharedPrefsUtils.getValue(mContext, "parent_sp", "parentId", ""));
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置适配器
        childListAdapter = new ChildListAdapter();
        childListAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        rvChildren.addItemDecoration(new SpacesItemDecoration(50));
        rvChildren.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvChildren.setAdapter(childListAdapter);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int virticalOffset) {
                // Alpha is 1 minus the fraction of the app bar scrolled away. With a total scroll
                // range of 400 and an offset of -100, alpha is 0.75, logged as 191.25 on a 0-255
                // scale; fully collapsed gives 0.
                LogUtils.logi("virticalOffset--------------"+((1.0f- Math.abs(virticalOffset) *1.0f/appbarLayout.getTotalScrollRange())*255));
                tvBlue.setAlpha((1.0f- Math.abs(virticalOffset) *1.0f/appbarLayout.getTotalScrollRange()));
            }
        });
        childListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChildListResultBean.ChildBean child = children.get(position);
                childId = child.getId();
                // Tapping the child already stored as current just closes the screen; any other
                // child needs confirmation before switching.
                if (childId.equals((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""))) {
                    finish();
                } else {
                    child.getSource();
                    showDialog(child);
                }
            }
        });
        childListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final ChildListResultBean.ChildBean childBean = children.get(position);
                // Long press asks to confirm removal of the named child, and only the confirm
                // action calls deleteChild with that child's id.
                startMsgDialog("提示", "你确定要把宝宝" + childBean.getName() + "从列表中移除嘛？这会导致你不能继续查看宝宝相关内容", "取消", "确定", null, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        mPresenter.deleteChild(childBean.getId());
                    }
                });
                // Returns true, so the long press is reported as consumed.
                return true;
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are reported as unhandled without calling the superclass, so the default
        // back handling is not started; other keys go to it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.switch_child_activity;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The menu is cleared before inflating, so repeated calls do not add the add item twice;
        // returning true shows the menu.
        if (menu != null) {
            menu.clear();
            menuInflater.inflate(R.menu.menu_add, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            // The add item opens ChooseSexActivity; every item is still passed on to the
            // superclass.
            startActivity(new Intent(mContext, ChooseSexActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateView(List<ChildListResultBean.ChildBean> children) {
        // A null list is ignored, leaving the previous children and adapter data as they were.
        if (children == null) {
            return;
        }
        this.children = children;
        childListAdapter.replaceData(children);
    }

    @Override
    public void showDialog(final ChildListResultBean.ChildBean child) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("提示")
                .setMessage("确定要切换用户登陆么？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog confirmDialog, int index) {
                        // Order matters: the offline report reads the old childId from child_sp,
                        // so it must run before child_sp is cleared.
                        HttpApi.getInstance().init2().userOffline((String) SharedPrefsUtils.getValue(mContext, "child_sp", "childId", ""), "2");
                        SharedPrefsUtils.clearPrefs(mContext, "child_sp");
                        // 停止服务
                        AbsWorkService.cancelJobAlarmSub();
                        GiraffeService.requestStop();
                        SharedPrefsUtils.putValue(mContext, "common_sp", "serviceisworking", false);
                        // The stored unique ID is passed twice, along with the tapped childId and
                        // the code "2"; newChild is recorded right after so that saveChildMsg can
                        // store it.
                        mPresenter.createSession(childId, (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), (String) SharedPrefsUtils.getValue(mContext, "common_sp", "UniqueID", ""), "2");
                        newChild = child;
                        confirmDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void saveChildMsg() {
        // Copies the id, name, sex, birthday, photo and relation of newChild into child_sp. It
        // expects newChild to have been set by the confirm action in showDialog; before that it is
        // null.
        SharedPrefsUtils.putValue(mContext, "child_sp", "childId", newChild.getId());
        SharedPrefsUtils.putValue(mContext, "child_sp", "childName", newChild.getName());
        SharedPrefsUtils.putValue(mContext, "child_sp", "childSex", newChild.getSex());
        SharedPrefsUtils.putValue(mContext, "child_sp", "childBirthday", newChild.getBirthday());
        SharedPrefsUtils.putValue(mContext, "child_sp", "childPhoto", newChild.getPhoto());
        SharedPrefsUtils.putValue(mContext, "child_sp", "childRelation", newChild.getRelation());
    }

    @Override
    public void updateParent(ChildListResultBean.ParentBean parentBean) {
        this.parentBean = parentBean;
    }

    /**
     * Renders each child row from util_child_list_item with the child's photo, name and birthday.
     */
    public class ChildListAdapter extends BaseQuickAdapter<ChildListResultBean.ChildBean, BaseViewHolder> {

        public ChildListAdapter() {
            super(R.layout.util_child_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChildListResultBean.ChildBean item) {
            // The photo URL is the server base from ServerUrls.getServerUrl(4) with the child's
            // photo path appended. The yellow patient icon shows while loading and if the load
            // fails.
            Glide.with(mContext).load(ServerUrls.getServerUrl(4) + item.getPhoto()).centerCrop().crossFade().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.mipmap.icon_patient_normal_yellow).error(R.mipmap.icon_patient_normal_yellow).into(((ImageView) helper.getView(R.id.ci_child_head)));
            helper.setText(R.id.tv_child_name, item.getName()).setText(R.id.tv_day, item.getBirthday());
        }
    }
}
