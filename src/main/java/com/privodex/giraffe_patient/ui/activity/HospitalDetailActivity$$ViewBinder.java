/*
 * Connects the hospital detail screen's fields to the views of its layout and later releases them.
 * bind goes through seventeen id and field pairs. For each one it finds the view in the source
 * with findRequiredView and stores it on the target after castView converts it to the field's
 * type. unbind sets the same seventeen fields back to null. bind has to run after the layout is in
 * place, because every lookup searches the source's views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * Typed on T, so any subclass of the activity is bound with the same ids. The assignments reach
 * the activity's package-private fields directly because the binder lives in the same package.
 */
public class HospitalDetailActivity$$ViewBinder<T extends HospitalDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: ButterKnife stops binding with an error that quotes the
     * description string, so a layout missing one of these ids fails here instead of leaving a
     * null field. The description strings only serve those messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_building, "field 'ivBuilding'");
        target.ivBuilding = finder.castView(view, R.id.iv_building, "field 'ivBuilding'");
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
        view = finder.findRequiredView(source, R.id.tv_hospital_time, "field 'tvHospitalTime'");
        target.tvHospitalTime = finder.castView(view, R.id.tv_hospital_time, "field 'tvHospitalTime'");
        view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
        target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
        view = finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tvHospitalAddress'");
        target.tvHospitalAddress = finder.castView(view, R.id.tv_hospital_address, "field 'tvHospitalAddress'");
        view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation'");
        target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
        view = finder.findRequiredView(source, R.id.tv_hospital_phone, "field 'tvHospitalPhone'");
        target.tvHospitalPhone = finder.castView(view, R.id.tv_hospital_phone, "field 'tvHospitalPhone'");
        view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
        target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
        view = finder.findRequiredView(source, R.id.tv_hospital_description, "field 'tvHospitalDescription'");
        target.tvHospitalDescription = finder.castView(view, R.id.tv_hospital_description, "field 'tvHospitalDescription'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
        view = finder.findRequiredView(source, R.id.ci_doctor_head, "field 'ciDoctorHead'");
        target.ciDoctorHead = finder.castView(view, R.id.ci_doctor_head, "field 'ciDoctorHead'");
        view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
        target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
        target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
        view = finder.findRequiredView(source, R.id.tv_doctor_cv, "field 'tvDoctorCv'");
        target.tvDoctorCv = finder.castView(view, R.id.tv_doctor_cv, "field 'tvDoctorCv'");
        view = finder.findRequiredView(source, R.id.rv_doctor_list, "field 'rvDoctorList'");
        target.rvDoctorList = finder.castView(view, R.id.rv_doctor_list, "field 'rvDoctorList'");
        // The view with id img_back goes into the field named backdrop; the quoted description
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.img_back, "field 'backdrop'");
        target.backdrop = finder.castView(view, R.id.img_back, "field 'backdrop'");
    }

    /**
     * Drops every view reference that bind stored. Once the views are released the target no
     * longer holds them, and any later read of these fields sees null.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.ivBuilding = null;
        target.tvHospitalName = null;
        target.tvHospitalTime = null;
        target.llTime = null;
        target.tvHospitalAddress = null;
        target.llLocation = null;
        target.tvHospitalPhone = null;
        target.llPhone = null;
        target.tvHospitalDescription = null;
        target.collapsingToolbar = null;
        target.ciDoctorHead = null;
        target.tvDoctorTitle = null;
        target.tvDoctorName = null;
        target.tvDoctorCv = null;
        target.rvDoctorList = null;
        target.backdrop = null;
    }
}
