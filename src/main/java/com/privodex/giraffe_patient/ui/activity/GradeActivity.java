/*
 * Shows the doctor of a visit and sends a three-level rating for that visit. initView reads the
 * visit id from the launching intent and the doctor profile from JSON stored under child_sp, then
 * fills in the avatar, name and title. Each rating image sends its own level with the visit id and
 * then returns to MainActivity, while the toolbar just closes the screen.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.api.HttpApi;
import com.privodex.giraffe_patient.bean.DoctorProfileResult;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.ImageLoadUtils;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.nathan.common.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 为医生打分
 *
 */
public class GradeActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ci_doctor_head)
    CircleImageView ciDoctorHead;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.img_g1)
    ImageView imgG1;
    @Bind(R.id.img_g2)
    ImageView imgG2;
    @Bind(R.id.img_g3)
    ImageView imgG3;

    /**
     * Holds the visit id from the intent's visitId extra. Every score submission is sent with it,
     * so it must be set in initView before any click.
     */
    private String visit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        visit = getIntent().getStringExtra("visitId");
        // The doctorInf entry must hold JSON for DoctorProfileResult.DoctorProfile, which Gson
        // maps to that class before the three views are filled.
        DoctorProfileResult.DoctorProfile doctorProfile =
                new Gson().fromJson((String) SharedPrefsUtils.getValue(mContext, "child_sp",
                                "doctorInf", ""),
                        DoctorProfileResult.DoctorProfile.class);
        ImageLoadUtils.loadDoctorAvatar(mContext, doctorProfile.getPhoto(), doctorProfile.getSex() ,ciDoctorHead);
        tvDoctorName.setText(doctorProfile.getName());
        tvDoctorTitle.setText(doctorProfile.getTitle());
    }

    @Override
    public void setListener() {
        imgG1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three images differ only in the level string they pass: excellent, good or
                // bad.
                HttpApi.getInstance().init2().submitVisitScore(visit, "excellent");
                toActivity();
            }
        });
        imgG2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpApi.getInstance().init2().submitVisitScore(visit, "good");
                toActivity();
            }
        });
        imgG3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpApi.getInstance().init2().submitVisitScore(visit, "bad");
                toActivity();
            }
        });

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes any activities stacked above
     * an existing MainActivity in the task, and then finishes this screen.
     */
    private void toActivity() {
        boolean restartVideo = (boolean) SharedPrefsUtils.getValue(mContext, "child_sp", "restartVideo", false);
        if (restartVideo) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }
}
