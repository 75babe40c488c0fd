/*
 * Looks up each view of the screen for choosing expert service content through ButterKnife's
 * Finder, casts it to the field's declared type and stores it on the target, then clears those
 * same fields on unbind. Every lookup is required, so bind must run once the layout is in place,
 * and an id missing from it makes findRequiredView fail rather than leave the field null. The
 * quoted description passed with each id names the field, so such a failure points to the field
 * that caused it.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ChooseExpertServeContentActivity$$ViewBinder<T extends ChooseExpertServeContentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup; the cast on the following line consumes
        // each value before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'ctLayout'");
        target.ctLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'ctLayout'");
        // The id and field name differ here (rv_main_data feeds rvBucketData), so the id, the
        // field and the label string must all be changed together if any of them is renamed.
        view = finder.findRequiredView(source, R.id.rv_main_data, "field 'rvBucketData'");
        target.rvBucketData = finder.castView(view, R.id.rv_main_data, "field 'rvBucketData'");
        view = finder.findRequiredView(source, R.id.rv_bucket_detail, "field 'rvBucketDetail'");
        target.rvBucketDetail = finder.castView(view, R.id.rv_bucket_detail, "field 'rvBucketDetail'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.tv_request_serve, "field 'tvRequestServe'");
        target.tvRequestServe = finder.castView(view, R.id.tv_request_serve, "field 'tvRequestServe'");
        // The ids with an item prefix (iv_item, tv_item_name, tv_item_post, tv_item_hospital,
        // ll_item) make up the doctor card on this screen; note that tv_item_post goes to tvCv.
        view = finder.findRequiredView(source, R.id.iv_item, "field 'ivDoctor'");
        target.ivDoctor = finder.castView(view, R.id.iv_item, "field 'ivDoctor'");
        view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_item_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_item_post, "field 'tvCv'");
        target.tvCv = finder.castView(view, R.id.tv_item_post, "field 'tvCv'");
        view = finder.findRequiredView(source, R.id.tv_item_hospital, "field 'tvHospital'");
        target.tvHospital = finder.castView(view, R.id.tv_item_hospital, "field 'tvHospital'");
        view = finder.findRequiredView(source, R.id.cb_service_request, "field 'ckServiceRequest'");
        target.ckServiceRequest = finder.castView(view, R.id.cb_service_request, "field 'ckServiceRequest'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llDoctor'");
        target.llDoctor = finder.castView(view, R.id.ll_item, "field 'llDoctor'");
        view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same fourteen fields that bind sets, so the target keeps no view references
        // after unbind; any field added to bind needs a matching line here.
        target.imgBack = null;
        target.toolbar = null;
        target.ctLayout = null;
        target.rvBucketData = null;
        target.rvBucketDetail = null;
        target.tvTotalPrice = null;
        target.tvRequestServe = null;
        target.ivDoctor = null;
        target.tvName = null;
        target.tvCv = null;
        target.tvHospital = null;
        target.ckServiceRequest = null;
        target.llDoctor = null;
        target.tvDescription = null;
    }
}
