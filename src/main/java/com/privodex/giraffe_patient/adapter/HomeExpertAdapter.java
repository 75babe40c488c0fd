/*
 * Feeds an ExpandableListView with expert groups: each header row shows the group's photo, its
 * name and one lead doctor, and the rows under it show the group's member doctors. Three lists
 * from the caller are read in parallel by group position. groups gives the header data,
 * groupDoctors gives the lead doctor (an entry may be null) and childDoctors gives the members, so
 * all three need an entry for every group index. Tapping a header or a member opens the doctor
 * profile screen with that doctor's id, and the three action tabs under a member are passed to the
 * presenter with the row's positions. The presenter is shared by every click handler, and each
 * profile launch must first pass its checkStartActivity check.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.activity.DoctorProfileActivityNew;
import com.privodex.giraffe_patient.ui.presenter.HomeExpertPresenter;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeExpertAdapter extends BaseExpandableListAdapter {

    private Context context; //上下文对象
    /**
     * One list of member doctors per group. The outer index is the group position and must line up
     * with groups, because getChildrenCount, getChild and getChildView index it directly.
     */
    private ArrayList<List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail>> childDoctors;
    private List<SpecDiseaseDoctorBean.SpecDiseaseDoctorGroupList> groups;
    /**
     * Lead doctor shown on each group header, indexed like groups. A null entry gives a header
     * with no doctor text, and tapping that header does nothing.
     */
    private List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> groupDoctors;

    /**
     * Set after construction through setPresenter. Every click handler below calls into it, so it
     * has to be set before the list can be tapped.
     */
    private HomeExpertPresenter presenter;

    public HomeExpertAdapter(Context context,
                             ArrayList<List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail>> childDoctors,
                             List<SpecDiseaseDoctorBean.SpecDiseaseDoctorGroupList> groups,
                             List<SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail> groupDoctor) {

        this.context = context;
        this.childDoctors = childDoctors;
        this.groups = groups;
        this.groupDoctors = groupDoctor;
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public HomeExpertAdapter setPresenter(HomeExpertPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childDoctors.get(groupPosition).size();
    }

    //返回一个对象
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    //返回一个对象
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDoctors.get(groupPosition).get(childPosition);
    }

    /**
     * Ids are just positions, so they change whenever the lists are reordered. That is why
     * hasStableIds returns false.
     */
    @Override
    public long getGroupId(int groupPosition) {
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

    //分组!
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A recycled row brings its holder back through the tag, so findViewById runs only when a
        // row is first inflated.
        GroupViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_list_fragment_home_expert_group, null);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.ci_expert_doctor);
            viewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_expert_group_name);
            viewHolder.doctorCv = (TextView) convertView.findViewById(R.id.tv_expert_doctor_cv);
            viewHolder.doctorTitle = (TextView) convertView.findViewById(R.id.tv_expert_doctor_title);
            viewHolder.doctorName = (TextView) convertView.findViewById(R.id.tv_expert_doctor_name);
            viewHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            viewHolder.groupLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Every view is written on each call, including the clearing branch below, because a
        // recycled row still shows the previous group's values.
        ImageLoadUtils.loadDoctorAvatar(context, groups.get(groupPosition).getGroupPhoto(), "", viewHolder.avatar);
        viewHolder.groupName.setText(this.groups.get(groupPosition).getGroupName());
        // A group may have a null entry in groupDoctors. In that case the three doctor texts are
        // cleared.
        if (groupDoctors.get(groupPosition) != null) {
            // The doctorCv view gets the lead doctor's title, while doctorTitle gets the group's
            // Cv text read from groups, not from the doctor.
            viewHolder.doctorCv.setText(this.groupDoctors.get(groupPosition).getTitle());
            viewHolder.doctorName.setText(this.groupDoctors.get(groupPosition).getDoctorName());
            viewHolder.doctorTitle.setText(this.groups.get(groupPosition).getGroupCv());
        } else {
            viewHolder.doctorCv.setText("");
            viewHolder.doctorName.setText("");
            viewHolder.doctorTitle.setText("");
        }

        // The arrow follows the expanded state passed in by the list: up when open, down when
        // closed.
        if (isExpanded) {
            viewHolder.arrow.setImageResource(R.mipmap.icon_arr_up);
        } else {
            viewHolder.arrow.setImageResource(R.mipmap.icon_arr_down);
        }

        // A new listener is attached on each bind so that the captured groupPosition always
        // belongs to the row currently shown.
        viewHolder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkStartActivity decides whether a profile may be opened at all; a false
                // result drops the tap.
                if (!presenter.checkStartActivity()) {
                    return;
                }
                if (groupDoctors.get(groupPosition) == null) {
                    return;
                }
                Intent intent = new Intent(context, DoctorProfileActivityNew.class);
                // String concatenation turns the id into text, so an id of 1024 is sent as "1024"
                // under the chooseDoctorId extra.
                intent.putExtra("chooseDoctorId", groupDoctors.get(groupPosition).getDoctorId() + "");
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        DoctorViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new DoctorViewHolder();
            convertView = View.inflate(context, R.layout.item_list_fragment_home_expert_group_doctor, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.iv_item);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_name);
            viewHolder.hospitalText = (TextView) convertView.findViewById(R.id.tv_item_hospital);
            viewHolder.postText = (TextView) convertView.findViewById(R.id.tv_item_post);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_item);

            viewHolder.bucketLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_bucket);
            viewHolder.cameraLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_camera);
            viewHolder.pictureLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_picture);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DoctorViewHolder) convertView.getTag();
        }


        // The image and all three texts come from the member at
        // childDoctors[groupPosition][childPosition].
        ImageLoadUtils.loadDoctorAvatar(context, childDoctors.get(groupPosition).get(childPosition).getPhoto(), "", viewHolder.avatar);
        viewHolder.nameText.setText(childDoctors.get(groupPosition).get(childPosition).getDoctorName());
        viewHolder.postText.setText(childDoctors.get(groupPosition).get(childPosition).getTitle());
        viewHolder.hospitalText.setText(childDoctors.get(groupPosition).get(childPosition).getHospitalName());

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!presenter.checkStartActivity()) {
                    return;
                }
                Intent intent = new Intent(context, DoctorProfileActivityNew.class);
                intent.putExtra("chooseDoctorId", childDoctors.get(groupPosition).get(childPosition).getDoctorId() + "");
                context.startActivity(intent);
            }
        });
        // The three tabs pass the fixed first argument 2, together with the row's group and child
        // positions, to the matching presenter method.
        viewHolder.bucketLayout.setOnClickListener(v -> presenter.openExpertBucket(2, groupPosition, childPosition));
        viewHolder.cameraLayout.setOnClickListener(v -> presenter.openDoctorCamera(2, groupPosition, childPosition));
        viewHolder.pictureLayout.setOnClickListener(v -> presenter.openDoctorPicture(2, groupPosition, childPosition));

        // Tab colours are set only when a presenter is present. A flag equal to 1 gives that tab
        // the blue background, and any other value gives it the gray one.
        if (this.presenter != null) {

            if (childDoctors.get(groupPosition).get(childPosition).getIsBucket() == 1) {
                viewHolder.bucketLayout.setBackgroundResource(R.drawable.bgd_blue_arc_all_normal);
            } else {
                viewHolder.bucketLayout.setBackgroundResource(R.drawable.bgd_gray_arc_all_normal);
            }

            if (childDoctors.get(groupPosition).get(childPosition).getIsAppt() == 1) {
                viewHolder.cameraLayout.setBackgroundResource(R.drawable.bgd_blue_arc_all_normal);
            } else {
                viewHolder.cameraLayout.setBackgroundResource(R.drawable.bgd_gray_arc_all_normal);
            }

            if (childDoctors.get(groupPosition).get(childPosition).getIsSch() == 1) {
                viewHolder.pictureLayout.setBackgroundResource(R.drawable.bgd_blue_arc_all_normal);
            } else {
                viewHolder.pictureLayout.setBackgroundResource(R.drawable.bgd_gray_arc_all_normal);
            }

        }

        return convertView;
    }

    /**
     * Returning true lets member rows receive selection and child-click events from the list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder kept in a header row's tag, with one field for each view the binding writes to.
     */
    class GroupViewHolder {
        CircleImageView avatar;
        TextView groupName;
        TextView doctorName;
        TextView doctorCv;
        TextView doctorTitle;
        ImageView arrow;
        LinearLayout groupLayout;
    }

    /**
     * Holder kept in a member row's tag. The three tab layouts are the ones wired to the
     * presenter.
     */
    class DoctorViewHolder {
        ImageView avatar;
        TextView nameText;
        TextView hospitalText;
        TextView postText;
        LinearLayout itemLayout;
        LinearLayout bucketLayout;
        LinearLayout cameraLayout;
        LinearLayout pictureLayout;
    }
}
