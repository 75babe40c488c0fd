/*
 * Connects the sixteen view fields of ChooseExpertAffirmActivity to their views in the
 * order-confirmation layout, and releases them. bind resolves each id against the source and casts
 * the view to the field's type. unbind nulls the same fields in the same order. Field ctLayout is
 * looked up under the collapsing_toolbar id, so its name and id differ; both methods must be kept
 * in step whenever fields change.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChooseExpertAffirmActivity$$ViewBinder<T extends ChooseExpertAffirmActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required: a missing id or a mismatched view type throws, naming the field in
     * the message. The layout must therefore supply all sixteen ids, including the RecyclerView
     * rv_bucket_detail.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The id here is collapsing_toolbar, not one matching the field name. Renaming either the
        // field or the layout id needs this line, the field's annotation and the unbind line to
        // agree.
        target.ctLayout = finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'"), R.id.collapsing_toolbar, "field 'ctLayout'");
        target.tvDoctorPost = finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_post, "field 'tvDoctorPost'"), R.id.tv_doctor_post, "field 'tvDoctorPost'");
        target.tvDoctorHospital = finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'"), R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
        target.tvDoctorName = finder.castView((View) finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.ivDoctor = finder.castView((View) finder.findRequiredView(source, R.id.iv_doctor, "field 'ivDoctor'"), R.id.iv_doctor, "field 'ivDoctor'");
        target.tvPatientAge = finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_age, "field 'tvPatientAge'"), R.id.tv_patient_age, "field 'tvPatientAge'");
        target.tvPatientSex = finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_sex, "field 'tvPatientSex'"), R.id.tv_patient_sex, "field 'tvPatientSex'");
        target.tvPatientName = finder.castView((View) finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'"), R.id.tv_patient_name, "field 'tvPatientName'");
        target.ivPatient = finder.castView((View) finder.findRequiredView(source, R.id.iv_patient, "field 'ivPatient'"), R.id.iv_patient, "field 'ivPatient'");
        target.tvTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvPayPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'"), R.id.tv_pay_price, "field 'tvPayPrice'");
        target.tvBucketName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bucket_name, "field 'tvBucketName'"), R.id.tv_bucket_name, "field 'tvBucketName'");
        target.tvBucketValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_bucket_value, "field 'tvBucketValue'"), R.id.tv_bucket_value, "field 'tvBucketValue'");
        target.tvRequestServe = finder.castView((View) finder.findRequiredView(source, R.id.tv_request_serve, "field 'tvRequestServe'"), R.id.tv_request_serve, "field 'tvRequestServe'");
        target.rvBucketDetail = finder.castView((View) finder.findRequiredView(source, R.id.rv_bucket_detail, "field 'rvBucketDetail'"), R.id.rv_bucket_detail, "field 'rvBucketDetail'");
    }

    /**
     * Clears all sixteen references, leaving the activity unable to update its views until it is
     * bound again.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.ctLayout = null;
        target.tvDoctorPost = null;
        target.tvDoctorHospital = null;
        target.tvDoctorName = null;
        target.ivDoctor = null;
        target.tvPatientAge = null;
        target.tvPatientSex = null;
        target.tvPatientName = null;
        target.ivPatient = null;
        target.tvTotalPrice = null;
        target.tvPayPrice = null;
        target.tvBucketName = null;
        target.tvBucketValue = null;
        target.tvRequestServe = null;
        target.rvBucketDetail = null;
    }
}
