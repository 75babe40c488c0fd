/*
 * Shows the parent's profile header and a menu of entries, and on each tap picks the screen to
 * open from two login states in UserStateUtils and a cached flag saying whether the parent has
 * children. Whenever the fragment becomes visible, through onResume or onHiddenChanged, it reloads
 * that flag and the parent name from shared preferences and, with the full login, asks the
 * presenter for a notice count. updateNoticeCount turns a count into the badge text. Views come
 * from the companion binder, and setListener routes nine of them to onClick.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.activity.ChatListActivity;
import com.privodex.giraffe_patient.ui.activity.ChooseSexActivity;
import com.privodex.giraffe_patient.ui.activity.OrderHistoryActivity;
import com.privodex.giraffe_patient.ui.activity.ParentProfileActivityNew;
import com.privodex.giraffe_patient.ui.activity.PwdLoginActivity;
import com.privodex.giraffe_patient.ui.activity.RecordHistoryActivity;
import com.privodex.giraffe_patient.ui.activity.SelectChildLoginActivity;
import com.privodex.giraffe_patient.ui.activity.SettingActivity;
import com.privodex.giraffe_patient.ui.activity.ShowNoticeActivity;
import com.privodex.giraffe_patient.ui.activity.VideoRecordActivity;
import com.privodex.giraffe_patient.ui.contract.HomeProfileContract;
import com.privodex.giraffe_patient.ui.model.HomeProfileModel;
import com.privodex.giraffe_patient.ui.presenter.HomeProfilePresenter;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.privodex.giraffe_patient.utils.UserStateUtils;
import com.nathan.common.base.BaseFragment;

public class HomeProfileFragment extends BaseFragment<HomeProfilePresenter, HomeProfileModel> implements HomeProfileContract.View {

	/**
	 * Bound fields are package-private so the companion binder can assign them directly; each id
	 * must match the one used there.
	 */
	@Bind(R.id.img_back)
	ImageView backdrop;
	@Bind(R.id.tv_parent_name)
	TextView   tvParentName;
	@Bind(R.id.tv_parent_id)
	TextView   tvParentId;
	@Bind(R.id.collapsing_toolbar)
	CollapsingToolbarLayout collapsingToolbar;
	@Bind(R.id.appbar_layout)
	AppBarLayout            appbarLayout;
	@Bind(R.id.tv_blue)
	TextView   tvBlue;
	@Bind(R.id.ll_vip)
	LinearLayout   llVip;
	@Bind(R.id.ll_children_add)
	LinearLayout   llChildrenAdd;
	@Bind(R.id.ll_record)
	LinearLayout   llRecord;
	@Bind(R.id.ll_order)
	LinearLayout   llOrder;
	@Bind(R.id.ll_video_record)
	LinearLayout   llVideoRecord;
	@Bind(R.id.ll_chat_record)
	LinearLayout   llChatRecord;
	@Bind(R.id.iv_left)
	ImageView      ivLeft;
	@Bind(R.id.iv_right)
	ImageView      ivRight;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.ll_parent_name)
	LinearLayout   llParentName;
	@Bind(R.id.iv_edit)
	ImageView      ivEdit;
	@Bind(R.id.tv_notice_count)
	TextView          tvNoticeCount;
	/**
	 * Cached copy of the stored parentHasChildren flag, refreshed each time the fragment is shown;
	 * onClick uses it to choose between picking an existing child and creating one.
	 */
	private boolean parentHasChildren;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_home_profile;
	}

	@Override
	public void initPresenter() {
		mPresenter.setVM(this, mModel);
	}

	@Override
	protected void initView() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// False is passed as the fallback, so before the flag is stored, taps that need a child
		// lead to ChooseSexActivity.
		parentHasChildren = (Boolean) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "parentHasChildren", false);
		// Only a logged-in parent sees the stored name and the edit icon; otherwise the name slot
		// shows a fixed prompt and GONE removes the icon from the layout.
		if (UserStateUtils.isParentLoggedIn(getActivity())) {
			tvParentName.setText((String) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "parentName", ""));
			ivEdit.setVisibility(View.VISIBLE);
		} else {
			tvParentName.setText("注册登录");
			ivEdit.setVisibility(View.GONE);
		}
		// The count is requested only under the stricter isLoggedIn state, passing the stored
		// childId with an empty string as fallback.
		if (UserStateUtils.isLoggedIn(getActivity()))
			mPresenter.getNoticeCount((String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "childId", ""));
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			parentHasChildren = (Boolean) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "parentHasChildren", false);
			if (UserStateUtils.isParentLoggedIn(getActivity())) {
				tvParentName.setText((String) SharedPrefsUtils.getValue(getActivity(), "parent_sp", "parentName", ""));
				ivEdit.setVisibility(View.VISIBLE);
			} else {
				tvParentName.setText("注册登录");
				ivEdit.setVisibility(View.GONE);
			}
			if (UserStateUtils.isLoggedIn(getActivity()))
				mPresenter.getNoticeCount((String) SharedPrefsUtils.getValue(getActivity(), "child_sp", "childId", ""));
		}
	}

	@Override
	protected void setListener() {
		ivRight.setOnClickListener(this);
		ivLeft.setOnClickListener(this);
		llChildrenAdd.setOnClickListener(this);
		llVip.setOnClickListener(this);
		llRecord.setOnClickListener(this);
		llOrder.setOnClickListener(this);
		llParentName.setOnClickListener(this);
		llVideoRecord.setOnClickListener(this);
		llChatRecord.setOnClickListener(this);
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
	public void onClick(View v) {
		// Settings, parent name and add child need only the parent login, else PwdLoginActivity.
		// Order, record, video and chat need the full login; a logged-in parent without it goes to
		// SelectChildLoginActivity when parentHasChildren is true or ChooseSexActivity when false,
		// and anyone else to PwdLoginActivity.
		switch (v.getId()) {
			case R.id.iv_right:
				if (UserStateUtils.isParentLoggedIn(getActivity())) {
					startActivity(SettingActivity.class);
				} else {
					startActivity(PwdLoginActivity.class);
				}
				break;
			// Checks run parent login first, then full login, so ShowNoticeActivity opens only
			// when both hold.
			case R.id.iv_left:
				if (UserStateUtils.isParentLoggedIn(getActivity())) {
					if (UserStateUtils.isLoggedIn(getActivity())) {
						startActivity(ShowNoticeActivity.class);
					} else {
						if (parentHasChildren) {
							startActivity(SelectChildLoginActivity.class);
						} else {
							startActivity(ChooseSexActivity.class);
						}
					}
				} else {
					startActivity(PwdLoginActivity.class);
				}
				break;
			case R.id.ll_parent_name:
				if (UserStateUtils.isParentLoggedIn(getActivity())) {
					startActivity(ParentProfileActivityNew.class);
				} else {
					startActivity(PwdLoginActivity.class);
				}
				break;
			case R.id.ll_children_add:
				if (UserStateUtils.isParentLoggedIn(getActivity())) {
					startActivity(ChooseSexActivity.class);
				} else {
					startActivity(PwdLoginActivity.class);
				}
				break;
			case R.id.ll_order:
				if (UserStateUtils.isLoggedIn(getActivity())) {
					startActivity(OrderHistoryActivity.class);
				} else {
					if (UserStateUtils.isParentLoggedIn(getActivity())) {
						if (parentHasChildren) {
							startActivity(SelectChildLoginActivity.class);
						} else {
							startActivity(ChooseSexActivity.class);
						}
					} else {
						startActivity(PwdLoginActivity.class);
					}
				}
				break;
			case R.id.ll_record:
				if (UserStateUtils.isLoggedIn(getActivity())) {
					startActivity(RecordHistoryActivity.class);
				} else {
					if (UserStateUtils.isParentLoggedIn(getActivity())) {
						if (parentHasChildren) {
							startActivity(SelectChildLoginActivity.class);
						} else {
							startActivity(ChooseSexActivity.class);
						}
					} else {
						startActivity(PwdLoginActivity.class);
					}
				}
				break;
			case R.id.ll_video_record:
				if (UserStateUtils.isLoggedIn(getActivity())) {
					startActivity(VideoRecordActivity.class);
				} else {
					if (UserStateUtils.isParentLoggedIn(getActivity())) {
						if (parentHasChildren) {
							startActivity(SelectChildLoginActivity.class);
						} else {
							startActivity(ChooseSexActivity.class);
						}
					} else {
						startActivity(PwdLoginActivity.class);
					}
				}
				break;
			case R.id.ll_chat_record:
				if (UserStateUtils.isLoggedIn(getActivity())) {
					startActivity(ChatListActivity.class);
				} else {
					if (UserStateUtils.isParentLoggedIn(getActivity())) {
						if (parentHasChildren) {
							startActivity(SelectChildLoginActivity.class);
						} else {
							startActivity(ChooseSexActivity.class);
						}
					} else {
						startActivity(PwdLoginActivity.class);
					}
				}
				break;
		}
	}

	@Override
	public void updateNoticeCount(int noticeCount) {
		// Worked cases: 5 shows "5", 0 or -3 hide the badge, and 100 or more shows "99+", keeping
		// the text to three characters.
		if (noticeCount > 0 && noticeCount < 100) {
			tvNoticeCount.setVisibility(View.VISIBLE);
			tvNoticeCount.setText(noticeCount + "");
		} else if (noticeCount <= 0) {
			tvNoticeCount.setVisibility(View.GONE);
		} else {
			tvNoticeCount.setVisibility(View.VISIBLE);
			tvNoticeCount.setText("99+");
		}

	}

}
