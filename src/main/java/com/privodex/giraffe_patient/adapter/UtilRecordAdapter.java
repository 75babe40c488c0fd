/*
 * Feeds an expandable list of a child's records grouped by day: each group is a
 * LocalAllUtilRecordBean, and its records become the children. Group rows show how many days the
 * record day is from the birthday kept in shared preferences, and the first group hides its centre
 * dot. Child rows switch by record type between a growth panel, parsed from JSON, and a diary
 * panel with text, a server image and a date. updateData swaps the list and redraws.
 */
package com.privodex.giraffe_patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.ServerUrls;
import com.privodex.giraffe_patient.bean.demobean.AllUtilRecordResBean;
import com.privodex.giraffe_patient.bean.demobean.LocalAllUtilRecordBean;
import com.privodex.giraffe_patient.bean.demobean.UtilGrowAddBean;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.commonutils.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * desc   : 头部记录适配器
 */
public class UtilRecordAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference; changes to it reach the screen only after a notify
     * call such as the one in updateData.
     */
    private List<LocalAllUtilRecordBean> recordGroups;

    public UtilRecordAdapter(Context context, List<LocalAllUtilRecordBean> recordGroups) {
        this.context = context;
        this.recordGroups = recordGroups;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return recordGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's records list is read directly, so every group must carry a non-null records
        // list.
        return recordGroups.get(groupPosition).getRecords().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return recordGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return recordGroups.get(groupPosition).getRecords().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and shift whenever the data does, which matches hasStableIds
        // returning false.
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

    /**
     * Silences the lint check on format argument types for the child_days string formatted below.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Holder pattern: a fresh row has its views looked up once and stored as its tag; a
        // recycled row takes them back from the tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = inflater.inflate(R.layout.util_record_head_item, parent, false);
            groupViewHolder.dayText = convertView.findViewById(R.id.tv_day);//记录天数
            groupViewHolder.centerText = convertView.findViewById(R.id.tv_center);//中间小圆点
            groupViewHolder.headImage = convertView.findViewById(R.id.iv_head);//头部圆形

            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // The first group hides the centre dot and every later group shows it; both branches are
        // needed because a recycled row may come from either kind of position.
        if (groupPosition == 0) {
            groupViewHolder.centerText.setVisibility(View.GONE);
        } else {
            groupViewHolder.centerText.setVisibility(View.VISIBLE);
        }

        String recordday = recordGroups.get(groupPosition).getRecordday();
        // An empty day hides the label instead of trying to parse it.
        if (TextUtils.isEmpty(recordday)) {
            groupViewHolder.dayText.setVisibility(View.GONE);
        } else {
            groupViewHolder.dayText.setVisibility(View.VISIBLE);
            // The record day and the stored birthday (child_sp / childBirthday, empty default) are
            // both parsed as yyyy-MM-dd; their millisecond values go to TimeUtil.getOffectDay, and
            // the result fills the child_days format string.
            Date recordDate = TimeUtil.getDateByFormat(recordday, "yyyy-MM-dd");
            Date currentDate = TimeUtil.getDateByFormat((String) SharedPrefsUtils.getValue(context, "child_sp", "childBirthday", ""), "yyyy-MM-dd");
            String newPeriod = String.format(context.getString(R.string.child_days), TimeUtil.getOffectDay(recordDate.getTime(), currentDate.getTime()));
            groupViewHolder.dayText.setText(newPeriod);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Same holder pattern as the group rows, but this holder keeps the views of both panels,
        // since one recycled row may show either record type.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.util_record_content_item, parent, false);
            childViewHolder.heightText = convertView.findViewById(R.id.tv_height);
            childViewHolder.weightText = convertView.findViewById(R.id.tv_weight);
            childViewHolder.headSizeText = convertView.findViewById(R.id.tv_head_size);
            childViewHolder.growLayout = convertView.findViewById(R.id.ll_grow);

            childViewHolder.diaryImage = convertView.findViewById(R.id.iv_diary_img);
            childViewHolder.msgText = convertView.findViewById(R.id.tv_msg);
            childViewHolder.dateText = convertView.findViewById(R.id.tv_date);
            childViewHolder.diaryLayout = convertView.findViewById(R.id.ll_diary);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The record's raw text, day, type and picture are read once; how each is shown depends on
        // the type.
        LocalAllUtilRecordBean.ListBean allRecordBean = recordGroups.get(groupPosition).getRecords().get(childPosition);
        String record = allRecordBean.getRecord();
        String recordday = allRecordBean.getRecordday();
        String type = allRecordBean.getType();
        AllUtilRecordResBean.RecordBean.ListBean.PicBean pic = allRecordBean.getPic();

        // growup records carry a JSON body that Gson maps onto UtilGrowAddBean; height, weight and
        // head size each go into their own unit format string, and the diary panel is hidden.
        // Records of any other type leave both panels as the recycled row had them.
        if ("growup".equals(type)) {
            childViewHolder.diaryLayout.setVisibility(View.GONE);
            childViewHolder.growLayout.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            UtilGrowAddBean utilGrowAddBean = gson.fromJson(record, UtilGrowAddBean.class);
            childViewHolder.heightText.setText(String.format(context.getString(R.string.child_height_unit), utilGrowAddBean.getHeight()));
            childViewHolder.weightText.setText(String.format(context.getString(R.string.child_weight_unit), utilGrowAddBean.getWeight()));
            childViewHolder.headSizeText.setText(String.format(context.getString(R.string.child_head_size_unit), utilGrowAddBean.getHeadSize()));

        } else if ("bigevent".equals(type)) {
            // bigevent records show the diary panel: with no picture only the text shows, with a
            // picture but empty text only the image shows, and with both, both show.
            childViewHolder.diaryLayout.setVisibility(View.VISIBLE);
            childViewHolder.growLayout.setVisibility(View.GONE);

            if (null == pic) {//没图片
                childViewHolder.diaryImage.setVisibility(View.GONE);
                childViewHolder.msgText.setVisibility(View.VISIBLE);
                childViewHolder.msgText.setText(record);
            } else {
                if (TextUtils.isEmpty(allRecordBean.getRecord())) {
                    childViewHolder.msgText.setVisibility(View.GONE);
                    childViewHolder.diaryImage.setVisibility(View.VISIBLE);
                    // The image address is ServerUrls.getServerUrl(4) followed by the picture's
                    // file name; Glide crops it to fill, caches it to disk, and shows default_img
                    // while it loads or if it fails.
                    Glide.with(context).load(ServerUrls.getServerUrl(4) + pic.getFileName())
                            .centerCrop().crossFade()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .into(childViewHolder.diaryImage);
                } else {
                    childViewHolder.msgText.setVisibility(View.VISIBLE);
                    childViewHolder.diaryImage.setVisibility(View.VISIBLE);
                    childViewHolder.msgText.setText(record);
                    Glide.with(context).load(ServerUrls.getServerUrl(4) + pic.getFileName())
                            .centerCrop().crossFade()
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .into(childViewHolder.diaryImage);
                }
            }

            // The date line is set only in this branch; a record with an empty day hides it.
            if (!TextUtils.isEmpty(recordday)) {
                childViewHolder.dateText.setVisibility(View.VISIBLE);
                childViewHolder.dateText.setText(recordday);
            } else {
                childViewHolder.dateText.setVisibility(View.GONE);
            }

        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list does not treat taps on them as
        // selections.
        return false;
    }

    /**
     * Group row views, found once at inflation and kept as the row's tag.
     */
    class GroupViewHolder {
        TextView dayText, centerText;
        ImageView headImage;

    }

    /**
     * Child row views for both panels; growLayout and diaryLayout are toggled per record type.
     */
    class ChildViewHolder {
        TextView heightText, weightText, headSizeText;
        LinearLayout growLayout;

        ImageView diaryImage;
        TextView msgText, dateText;
        LinearLayout diaryLayout;
    }

    /**
     * Replaces the held list, then sends both an invalidation and a change notice to the list's
     * observers so that the counts and rows are rebuilt from the new groups.
     */
    public void updateData(List<LocalAllUtilRecordBean> recordGroups) {
        this.recordGroups = recordGroups;
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

}
