/*
 * Feeds an expandable list of a vaccination schedule: each LocalVaccineBean is a group keyed by
 * vaccine date, and its LocalVaccineListBeans are the vaccine rows beneath it. Group rows label
 * the date as the birth day when it equals the birthday kept in shared preferences. Child rows
 * show name, dose, cost, whether the vaccine is required, whether it is done and, for unfinished
 * past vaccines, how long they are overdue; the last row of each group gets a closing background.
 * Taps on a row's status icon reach the OnChildStatusClickListener with that row's group and child
 * positions.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.LocalVaccineBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * desc   : 疫苗记录适配器
 */
public class VaccineAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LocalVaccineBean> vaccines;
    /**
     * This listener is optional; when it is null, taps on the status icon do nothing.
     */
    private OnChildStatusClickListener listener;

    public VaccineAdapter(Context context, List<LocalVaccineBean> vaccines, OnChildStatusClickListener listener) {
        this.context = context;
        this.vaccines = vaccines;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * The list reference is replaced and the list is told to show the new data.
     */
    public void updateData(List<LocalVaccineBean> vaccines) {
        this.vaccines = vaccines;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return vaccines.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's vaccine list, so that list must not be null.
        return vaccines.get(groupPosition).getLocalVaccineListBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return vaccines.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return vaccines.get(groupPosition).getLocalVaccineListBeans();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and change with the data, which matches hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Holder pattern: the views are found once when the row is inflated, stored as its tag,
        // and reused when the row is recycled.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.vaccine_head_item, parent, false);
            groupViewHolder.currentText = convertView.findViewById(R.id.tv_current);//疫苗类型
            groupViewHolder.dateText = convertView.findViewById(R.id.tv_date);//疫苗时间

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        LocalVaccineBean localVaccineBean = vaccines.get(groupPosition);//外部数据
        // This is plain string equality, so the date counts as the birth day only if it is written
        // exactly like the stored child_sp / childBirthday string; both must use the same format.
        if (localVaccineBean.getVaccineDate().equals((String) SharedPrefsUtils.getValue(context, "child_sp", "childBirthday", ""))) {
            groupViewHolder.currentText.setText("出生当日");
        } else {
            groupViewHolder.currentText.setText("疫苗日期");
        }

        groupViewHolder.dateText.setText(localVaccineBean.getVaccineDate());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.vaccine_child_item, parent, false);
            childViewHolder.nameText = convertView.findViewById(R.id.tv_name);//名称
            childViewHolder.delayText = convertView.findViewById(R.id.tv_delay);//延迟
            childViewHolder.freeText = convertView.findViewById(R.id.tv_free);//收费
            childViewHolder.necText = convertView.findViewById(R.id.tv_nec);//必须
            childViewHolder.timesText = convertView.findViewById(R.id.tv_times);//次数
            childViewHolder.spaceText = convertView.findViewById(R.id.tv_space);//间隔
            childViewHolder.contentLayout = convertView.findViewById(R.id.ll_content);//外层背景
            childViewHolder.statusImage = convertView.findViewById(R.id.iv_status);//数据状态即是否完成
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        LocalVaccineBean localVaccineBean = vaccines.get(groupPosition);
        // The group's date is parsed as yyyy-MM-dd so that the overdue check below can compare it
        // with the current time.
        Date currentDate = TimeUtil.getDateByFormat(localVaccineBean.getVaccineDate(), "yyyy-MM-dd");//疫苗时间
        LocalVaccineBean.LocalVaccineListBean localVaccineListBean = localVaccineBean.getLocalVaccineListBeans().get(childPosition);//疫苗内容
        childViewHolder.nameText.setText(localVaccineListBean.getName());


        // Empty dose text hides the line, and any other value shows it; both branches set
        // visibility because rows are recycled.
        if (TextUtils.isEmpty(localVaccineListBean.getTimes())) {
            childViewHolder.timesText.setVisibility(View.GONE);
        } else {
            childViewHolder.timesText.setVisibility(View.VISIBLE);
            childViewHolder.timesText.setText(localVaccineListBean.getTimes());
        }

        // Only "1" and "0" change the label; any other value leaves the text the recycled row
        // already had. The required and finished checks below follow the same rule.
        if ("1".equals(localVaccineListBean.getIsFree())) {
            childViewHolder.freeText.setText("免费");
        } else if ("0".equals(localVaccineListBean.getIsFree())) {
            childViewHolder.freeText.setText("收费");
        }

        if ("1".equals(localVaccineListBean.getIsNec())) {
            // Required vaccines read 必打, and optional ones clear the label.
            childViewHolder.necText.setText("必打");
        } else if ("0".equals(localVaccineListBean.getIsNec())) {
            childViewHolder.necText.setText("");
        }

        if ("1".equals(localVaccineListBean.getIsFinish())) {//完成状态
            childViewHolder.statusImage.setImageResource(R.drawable.pay_checked);
        } else if ("0".equals(localVaccineListBean.getIsFinish())) {//否
            childViewHolder.statusImage.setImageResource(R.drawable.pay_not_checked);
        }

        // The last row of a group, found by comparing with getChildrenCount, gets
        // vaccine_bottom_bg and the spacer, while other rows get plain white and no spacer; for
        // example, in a group of 3 vaccines child 2 is the last.
        if (childPosition == getChildrenCount(groupPosition) - 1) {//最后一个
            childViewHolder.contentLayout.setBackgroundResource(R.drawable.vaccine_bottom_bg);
            childViewHolder.spaceText.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.contentLayout.setBackgroundResource(R.color.white);
            childViewHolder.spaceText.setVisibility(View.GONE);
        }

        // A vaccine is overdue when it is unfinished and its date is before now; the label shows
        // today's date in TimeUtil's Chinese year-month-day form, then 已延迟, then TimeUtil's
        // friendly text for the milliseconds since the vaccine date. getIsFinish must not return
        // null here.
        if (localVaccineListBean.getIsFinish().equals("0") && currentDate.compareTo(new Date()) < 0) {//未完成而且时间过期
            childViewHolder.delayText.setVisibility(View.VISIBLE);
            childViewHolder.delayText.setText(TimeUtil.getStringByFormat(new Date(), TimeUtil.dateFormatYMDofChinese) + ",已延迟"
                    + TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - currentDate.getTime()));
        } else {
            childViewHolder.delayText.setVisibility(View.GONE);
        }

        // A new click listener is set on every bind, so a recycled icon reports the positions it
        // shows now, not the ones from its earlier use.
        childViewHolder.statusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChildStatusClickListener(groupPosition, childPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; a row reacts only through its status icon.
        return false;
    }

    class GroupViewHolder {
        TextView currentText, dateText;
    }

    class ChildViewHolder {
        TextView nameText, timesText, freeText, necText, delayText;
        LinearLayout contentLayout;
        TextView spaceText;
        ImageView statusImage;
    }

    /**
     * Callback for taps on a row's status icon; the two positions index the vaccines list and then
     * that group's vaccine list.
     */
    public interface OnChildStatusClickListener {
        void onChildStatusClickListener(int groupPosition, int childPosition);
    }

}
