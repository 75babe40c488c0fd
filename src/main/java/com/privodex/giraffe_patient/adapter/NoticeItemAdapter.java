/*
 * Renders notification rows, filling each from how the notice asks to be shown. The constructor
 * maps view type 0 to one text layout, and convert hands every row to bindNotice. appTemp selects
 * one of three ways to fill the title and content views: title with content, title alone, or a
 * doctor reminder whose heading is built from a name parsed out of the content. After that, isUrl
 * shows or hides the "more" arrow, and createDate becomes a time label relative to today.
 */
package com.privodex.giraffe_patient.adapter;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.NoticeResBean;
import com.google.gson.Gson;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;
import java.util.List;

public class NoticeItemAdapter extends BaseMultiItemQuickAdapter<NoticeResBean.NoticeInfo.NoticeListInfo,BaseViewHolder> {
    public NoticeItemAdapter(List data) {
        super(data);
        // bindNotice fills only type 0 rows. A row reporting any other view type falls to the
        // default branch and is left unbound.
        addItemType(0, R.layout.item_notice_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeResBean.NoticeInfo.NoticeListInfo item) {
        bindNotice(helper,item);
    }

    protected void bindNotice(BaseViewHolder helper, NoticeResBean.NoticeInfo.NoticeListInfo item) {
        switch (helper.getItemViewType()){
            // Every appTemp branch below writes the views it uses. The date and arrow logic after
            // the if-chain runs whatever appTemp is.
            case 0:
                //1.存在标题和内容
                String appTemp = item.getAppTemp();
                // Template "1" shows the content view again, because a recycled row may have
                // hidden it under template "2".
                if ("1".equals(appTemp)) {
                    helper.setText(R.id.tv_notice_title, item.getTitle());
                    helper.getView(R.id.tv_notice_content).setVisibility(View.VISIBLE);
                    // Null content becomes an empty string rather than leaving the previous row's
                    // text. Non-null content is shown through toString, so any object type is
                    // accepted.
                    if (null == item.getContent()) {
                        helper.setText(R.id.tv_notice_content, "");
                    } else {
                        helper.setText(R.id.tv_notice_content, item.getContent().toString());
                    }
                }else if("2".equals(appTemp)){
                    helper.setText(R.id.tv_notice_title, item.getTitle());
                    // Template "2" shows the title alone. The content view is hidden, not cleared.
                    helper.getView(R.id.tv_notice_content).setVisibility(View.GONE);

                }else if("3".equals(appTemp)){
                    //其他模版字段赋值
                    helper.setText(R.id.tv_notice_content, item.getTitle());
                    // In template "3" the notice title moves into the content view, and the title
                    // view gets the doctor line built below. Both views are forced visible because
                    // a reused row may have hidden either one.
                    helper.getView(R.id.tv_notice_title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_notice_content).setVisibility(View.VISIBLE);
                    // Content is turned back into JSON text with fastjson so that Gson can map it
                    // onto DoctorRemindContentBean. Null content gives "null" and no bean.
                    String doctorRemindJson = String.valueOf(JSONObject.toJSON(item.getContent()));
                    Gson gson = new Gson();
                    NoticeResBean.NoticeInfo.DoctorRemindContentBean doctorRemindContent = gson.fromJson(doctorRemindJson, NoticeResBean.NoticeInfo.DoctorRemindContentBean.class);
                    // A null bean, which comes from null content, leaves an empty name, so only
                    // the fixed suffix text is shown.
                    helper.setText(R.id.tv_notice_title, (doctorRemindContent == null ? "" : doctorRemindContent.getName())+"医生给您发了一条通知");


                }
                // createDate must match "yyyy-MM-dd HH:mm:ss". The parsed Date is shared by all
                // four time-label branches.
                Date noticeDate = TimeUtil.getDateByFormat(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss");
                // isUrl "1" shows the arrow and "0" hides it.
                if ("1".equals(item.getIsUrl())) {
                    helper.getView(R.id.iv_notice_more).setVisibility(View.VISIBLE);
                } else if ("0".equals(item.getIsUrl())) {
                    helper.getView(R.id.iv_notice_more).setVisibility(View.GONE);
                }
                // The checks run in order: today, yesterday, the day before, then anything older.
                // Only the first match sets the label. The three recent cases show just "HH:mm",
                // the second and third with a day prefix; older notices get the full year, month,
                // day and time.
                if (TimeUtil.isToday(item.getCreateDate())) {
                    helper.setText(R.id.tv_notice_time, TimeUtil.getStringByFormat(noticeDate, "HH:mm"));
                } else if(TimeUtil.isYestoday(item.getCreateDate())){
                    helper.setText(R.id.tv_notice_time, "昨天 " + TimeUtil.getStringByFormat(noticeDate, "HH:mm"));
                }else if (TimeUtil.isQianTian(item.getCreateDate())){
                    helper.setText(R.id.tv_notice_time, "前天 " + TimeUtil.getStringByFormat(noticeDate, "HH:mm"));
                }
                else {
                    helper.setText(R.id.tv_notice_time, TimeUtil.getStringByFormat(noticeDate, "yyyy年MM月dd日 HH:mm"));
                }
                break;
            default:
                break;
        }

    }
}
