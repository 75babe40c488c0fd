/*
 * Connects each annotated view field of a HomeExpertFragment to its view in the inflated layout,
 * and later releases those references. bind walks twenty id/field pairs in one fixed pattern:
 * findRequiredView looks the id up in source, then castView converts the result to the field's
 * declared type. Both calls carry a field description that ButterKnife puts in its error messages.
 * unbind sets the same twenty fields back to null, so the fragment must not use them between
 * unbind and the next bind.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * The bound T may be HomeExpertFragment or any subclass. The fields are assigned directly on
 * target, so they must stay non-private in the fragment for this class to compile.
 */
public class HomeExpertFragment$$ViewBinder<T extends HomeExpertFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each pair is a find followed immediately by a
        // cast into the target field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
        target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
        target.tvHospitalName = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospitalName'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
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
        view = finder.findRequiredView(source, R.id.cl_choose_unit_expert, "field 'clChooseUnitExpert'");
        target.clChooseUnitExpert = finder.castView(view, R.id.cl_choose_unit_expert, "field 'clChooseUnitExpert'");
        // Several ids do not match their field names, so search by id, not by field name, when
        // editing the layout. text_unit_choose_enter feeds textChooseUnitEnter, and ll_add feeds
        // llShowChooseUnit.
        view = finder.findRequiredView(source, R.id.text_unit_choose_enter, "field 'textChooseUnitEnter'");
        target.textChooseUnitEnter = finder.castView(view, R.id.text_unit_choose_enter, "field 'textChooseUnitEnter'");
        view = finder.findRequiredView(source, R.id.list_unit_expert_choose, "field 'listviewUnitExpert'");
        target.listviewUnitExpert = finder.castView(view, R.id.list_unit_expert_choose, "field 'listviewUnitExpert'");
        view = finder.findRequiredView(source, R.id.tv_special_name, "field 'tvSpecialName'");
        target.tvSpecialName = finder.castView(view, R.id.tv_special_name, "field 'tvSpecialName'");
        view = finder.findRequiredView(source, R.id.ll_add, "field 'llShowChooseUnit'");
        target.llShowChooseUnit = finder.castView(view, R.id.ll_add, "field 'llShowChooseUnit'");
        view = finder.findRequiredView(source, R.id.rv_expert_doctor, "field 'rvExpertDoctor'");
        target.rvExpertDoctor = finder.castView(view, R.id.rv_expert_doctor, "field 'rvExpertDoctor'");
        view = finder.findRequiredView(source, R.id.elv_expend_group, "field 'elvExpendGroup'");
        target.elvExpendGroup = finder.castView(view, R.id.elv_expend_group, "field 'elvExpendGroup'");
        // iv_advert_special feeds the field named ivAdvert, and list_unit_expert_choose above
        // feeds listviewUnitExpert.
        view = finder.findRequiredView(source, R.id.iv_advert_special, "field 'ivAdvert'");
        target.ivAdvert = finder.castView(view, R.id.iv_advert_special, "field 'ivAdvert'");
        view = finder.findRequiredView(source, R.id.iv_building_half, "field 'ivBuildingHalf'");
        target.ivBuildingHalf = finder.castView(view, R.id.iv_building_half, "field 'ivBuildingHalf'");
        view = finder.findRequiredView(source, R.id.iv_building_total, "field 'ivBuildingTotal'");
        target.ivBuildingTotal = finder.castView(view, R.id.iv_building_total, "field 'ivBuildingTotal'");
    }

    /**
     * Clears exactly the twenty fields set in bind, in the same order. Any field added to bind
     * needs a matching line here, or it keeps holding a view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivLocation = null;
        target.tvHospitalName = null;
        target.ivSearch = null;
        target.tvHospitalTime = null;
        target.llTime = null;
        target.tvHospitalAddress = null;
        target.llLocation = null;
        target.tvHospitalPhone = null;
        target.llPhone = null;
        target.tvHospitalDescription = null;
        target.clChooseUnitExpert = null;
        target.textChooseUnitEnter = null;
        target.listviewUnitExpert = null;
        target.tvSpecialName = null;
        target.llShowChooseUnit = null;
        target.rvExpertDoctor = null;
        target.elvExpendGroup = null;
        target.ivAdvert = null;
        target.ivBuildingHalf = null;
        target.ivBuildingTotal = null;
    }
}
