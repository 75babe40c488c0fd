/*
 * Edits a child's profile, filling the form from a server lookup and, in one mode, forwarding
 * edited data to a confirmation screen. initView reads the mode ("child_sp") and child id from the
 * launching intent, asks the presenter for the child, and builds a date picker for the birthday
 * field. The presenter answers through initNetData, which fills the form, and later through
 * doNext. When the mode is not 1, three JSON objects arrive joined by "##"; doNext rewrites the
 * child part and forwards the same three-part string to ChooseExpertAffirmActivity.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.ChildListResultBean;
import com.privodex.giraffe_patient.bean.ChooseExpertServeContentBean;
import com.privodex.giraffe_patient.bean.GetChildInfoResultBean;
import com.privodex.giraffe_patient.bean.SpecDiseaseDoctorBean;
import com.privodex.giraffe_patient.ui.contract.ChangeChildProfileContract;
import com.privodex.giraffe_patient.ui.model.ChangeChildProfileModel;
import com.privodex.giraffe_patient.ui.presenter.ChangeChildProfilePresenter;
import com.privodex.giraffe_patient.utils.JsonUtils2;
import com.nathan.common.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChangeChildProfileActivity  extends BaseActivity<ChangeChildProfilePresenter, ChangeChildProfileModel> implements ChangeChildProfileContract.View{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.et_parent_name)
    EditText etParentName;
    @Bind(R.id.rg_relation)
    RadioGroup rgRelation;
    @Bind(R.id.et_hospital)
    EditText etHospital;
    @Bind(R.id.et_doctor_name)
    EditText etDoctorName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_label)
    TextView tvLabel;

    /**
     * Sex code sent to checkInput: "1" when rb_boy is checked, "2" for any other choice. It starts
     * at "1" until the group reports a change.
     */
    private String sex = "1";

    @Override
    public void initPresenter(){
        // The view and model must be attached before init and before initView calls into the
        // presenter.
        mPresenter.setVM(this,mModel);
        mPresenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_child_profile;
    }

    @Override
    public void initView() {

        // getExtras() must be non-null here; the mode int is stored on the model so initNetData
        // can branch on it later.
        mModel.setType(getIntent().getExtras().getInt("child_sp"));
        mPresenter.netGetChildInfo(getIntent().getExtras().getString("childId"));

        // The picker is built before the child's data comes back, so it parses whatever text
        // tvBirthday holds at this point.
        initTimePicker();

        if(mModel.getType()!=1) {
            tvLabel.setVisibility(View.VISIBLE);
            tvSave.setText("下一步");
            tvTitle.setText("请确认孩子真实信息并补全资料");
            String str = getIntent().getStringExtra("key_handler_normal_first");
            // Expects at least three "##"-separated parts, in the order doctor detail, bucket
            // content, child. doNext writes them back in that same order.
            String[] strings = str.split("##");
            doctorDetail = JsonUtils2.fromJson(strings[0], SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail.class);
            bucketContent = JsonUtils2.fromJson(strings[1], ChooseExpertServeContentBean.BucketContent.class);
            childBean = JsonUtils2.fromJson(strings[2],ChildListResultBean.ChildBean.class);
            // Only this mode stores the child id on the model.
            mModel.setId(getIntent().getExtras().getString("childId"));
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setListener() {


        tvSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i ==R.id.rb_boy){
                    sex ="1";
                } else {
                    sex ="2";
                }
            }
        });
    }

    /**
     * Loading and error callbacks from the presenter are accepted but do nothing visible on this
     * screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Relation and hospital fields go straight to the presenter unchecked here.
                // Validation and any later call to doNext depend on checkInput.
                mPresenter.checkInput(etName.getText().toString(),tvBirthday.getText().toString()
                    ,sex,etParentName.getText().toString(),etHospital.getText().toString(),etDoctorName.getText().toString(),etNumber.getText().toString());
                break;
            case R.id.tv_birthday:
                pvTime.show();
                break;
        }
    }


    private TimePickerView pvTime;


    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        // tvBirthday must hold three '-'-separated integers. For example "2015-06-03" gives
        // y=2015, m=5 (Calendar months count from 0) and d=3, which becomes the picker's initial
        // date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar dataCalender = Calendar.getInstance();
        int y = Integer.parseInt(tvBirthday.getText().toString().split("-")[0]);
        int m = Integer.parseInt(tvBirthday.getText().toString().split("-")[1])-1;
        int d = Integer.parseInt(tvBirthday.getText().toString().split("-")[2]);
        dataCalender.set(y, m, d);
        // The range runs from January 1 of the year 100 years before the current year up to today,
        // so future birthdays cannot be picked.
        startDate.set(selectedDate.get(Calendar.YEAR) - 100, 0, 1);

        // A selection is written back with getTime, keeping the field in the same yyyy-MM-dd form
        // this method parses. Only year, month and day wheels are shown, and -1 is the ARGB color
        // int for opaque white.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tvBirthday.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isCyclic(true)
                .setContentSize(18)
                .setDate(dataCalender)
                .isDialog(false)
                .setBgColor(-1)
                .setDividerColor(-1)
                .setTitleBgColor(-1)
                .setRangDate(startDate, selectedDate)
                .setDecorView(null)
                .setLayoutRes(R.layout.diary_add_time_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tvSure = (TextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current date to the
                                // OnTimeSelectListener above; dismiss alone, as on cancel, leaves
                                // tvBirthday unchanged.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * The pattern must stay in step with the '-' split in initTimePicker.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    private ChooseExpertServeContentBean.BucketContent bucketContent;

    private SpecDiseaseDoctorBean.SpecDiseaseDoctorDetail doctorDetail;

    private ChildListResultBean.ChildBean childBean;

    @Override
    public void initNetData(GetChildInfoResultBean.ChildInfoBean bean) {

        etName.setText(bean.getName());
        // "1.0" is normalized to "1" on the bean itself, so both forms select rb_boy. Any other
        // value selects rb_girl.
        if(bean.getSex().equals("1.0")){
            bean.setSex("1");
        }
        if(bean.getSex().equals("1")){
            rgSex.check(R.id.rb_boy);
        } else {
            rgSex.check(R.id.rb_girl);
        }

        tvBirthday.setText(bean.getBirthday());
        etParentName.setText(bean.getMotherName());

        // In the forwarding mode the server's name, sex and birthday are copied into childBean, so
        // it carries them even if the user edits nothing.
        if(mModel.getType()!=1) {
            childBean.setSex(bean.getSex());
            childBean.setName(bean.getName());
            childBean.setBirthday(bean.getBirthday());
        }
    }

    @Override
    public void doNext() {

        // Sex is read from the checked radio button rather than the sex field, with the same
        // "1"/"2" mapping.
        if(rgSex.getCheckedRadioButtonId() == R.id.rb_boy){
            childBean.setSex("1");
        }else {
            childBean.setSex("2");
        }
        childBean.setName(etName.getText().toString());
        childBean.setBirthday(tvBirthday.getText().toString());

        // Uses the same "##" layout and key that initView parsed, so the next screen can split it
        // the same way. childBean is only set when the mode is not 1, so this path relies on that
        // mode.
        StringBuffer sb = new StringBuffer();
        sb.append(JsonUtils2.toJson(doctorDetail))
                .append("##")
                .append(JsonUtils2.toJson(bucketContent))
                .append("##")
                .append(JsonUtils2.toJson(childBean));

        Bundle bundle = new Bundle();
        bundle.putString("key_handler_normal_first",sb.toString());
        startActivity(ChooseExpertAffirmActivity.class,bundle);
    }
}
