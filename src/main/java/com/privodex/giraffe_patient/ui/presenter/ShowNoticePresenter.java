/*
 * Backs the notice screen with two handlers registered in onStart and two request methods that
 * only forward to the model. One handler parses the notice reply into NoticeResBean and hands it
 * to the view's pager. The other caches the parent's profile under parent_sp and passes the
 * children list to the view. The view changes only when a handler sees status 200, and a reply
 * that fails to parse just prints its stack trace.
 */
package com.privodex.giraffe_patient.ui.presenter;

import rx.functions.Action1;

import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.NoticeResBean;
import com.privodex.giraffe_patient.ui.contract.ShowNoticeContract;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.LogUtils;
import com.nathan.common.commonutils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowNoticePresenter extends ShowNoticeContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();

        mRxManage.on("getNoticeInfo0x0007", new Action1<String>() {
            // Only status 200 is acted on. Any other status leaves the pager unchanged, and a
            // reply without "status" throws JSONException, which is caught and printed.
            @Override
            public void call(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        String result = jsonObject.getString("result");
                        Gson gson = new Gson();
                        NoticeResBean noticeResBean = gson.fromJson(result, NoticeResBean.class);
                        noticeResBean.setNotice(noticeResBean.getNotice());
                        mView.setViewPager(noticeResBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
//根据父亲id获取孩子信息对列
        mRxManage.on("getChildrenByParentId", new Action1<String>() {
            // Parses the reply the same way as the children-list handler of the select-child
            // presenter, except that only the children reach the view. The parent is cached but
            // not shown.
            @Override
            public void call(String s) {
                LogUtils.logi("getChildrenByParentId" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String status = jsonObject.getString("status");
                    String return_msg = jsonObject.getString("return_msg");
                    if ("200".equals(status)) {
                        Gson gson = new Gson();
                        String result = jsonObject.getString("result");
                        ChildListResultBean childListResultBean = gson.fromJson(result, ChildListResultBean.class);
                        ChildListResultBean.ParentBean parent = childListResultBean.getParent();
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentId", parent.getId());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentName", parent.getName());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentSex", parent.getSex());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentBirthday", parent.getBirthday());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhone", parent.getPhone());
                        SharedPrefsUtils.putValue(mContext, "parent_sp", "parentPhoto", parent.getPhoto());
                        List<ChildListResultBean.ChildBean> children = childListResultBean.getChildren();

                        mView.updateView(children);
                    } else if ("10026".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    } else if ("10024".equals(status)) {
                        ToastUtil.showLong(return_msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Neither request returns a value. Results reach the view only through the handlers above.
     */
    @Override
    public void getNoticeInfo(String userId, String role) {
        mModel.getNoticeInfo(userId, role);
    }

    @Override
    public void getChildRenByParentId(String parentID) {
        mModel.getChildRenByParentId(parentID);
    }
}
