/*
 * Attaches the views of a UtilGrowAddActivity layout to the activity's fields and later releases
 * them. bind looks up each field by its resource id in the given source through the Finder,
 * requires that view to be present, and casts it to the field's declared type. unbind sets the
 * same fields back to null, so the activity no longer holds the views after teardown. The two
 * methods must stay paired: every field that bind sets is cleared in unbind.
 */
package com.privodex.giraffe_patient.ui.activity;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilGrowAddActivity$$ViewBinder<T extends UtilGrowAddActivity> implements ButterKnife.ViewBinder<T>
{

    /**
     * bind must run before any code reads these fields, because they stay null until they are
     * assigned here. The description string names the field in the error that findRequiredView
     * reports when the id is missing from source.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.ivLeft=finder.castView(finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'"), R.id.iv_left, "field 'ivLeft'");


        target.tvLeft=finder.castView(finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'"), R.id.tv_left, "field 'tvLeft'");
        target.tvTitle=finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivRight=finder.castView(finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'"), R.id.iv_right, "field 'ivRight'");
        target.toolbar=finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");


        target.etGrowAddHeight = finder.castView(finder.findRequiredView(source, R.id.et_grow_add_height, "field 'etGrowAddHeight'"), R.id.et_grow_add_height, "field 'etGrowAddHeight'");


        target.etGrowAddWeight = finder.castView(finder.findRequiredView(source, R.id.et_grow_add_weight, "field 'etGrowAddWeight'"), R.id.et_grow_add_weight, "field 'etGrowAddWeight'");


        target.etGrowAddHeadsize = finder.castView(finder.findRequiredView(source, R.id.et_grow_add_headsize, "field 'etGrowAddHeadsize'"), R.id.et_grow_add_headsize, "field 'etGrowAddHeadsize'");


        target.tvGrowAddDate = finder.castView(finder.findRequiredView(source, R.id.tv_grow_add_date, "field 'tvGrowAddDate'"), R.id.tv_grow_add_date, "field 'tvGrowAddDate'");


        target.llGrowAddDate = finder.castView(finder.findRequiredView(source, R.id.ll_grow_add_date, "field 'llGrowAddDate'"), R.id.ll_grow_add_date, "field 'llGrowAddDate'");

        // The field name and the resource id differ here: backdrop is looked up by R.id.img_back.
        // A rename must change this line and the matching line in unbind.
        target.backdrop = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'backdrop'"), R.id.img_back, "field 'backdrop'");


        target.collapsingToolbar = finder.castView(finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'");


        target.appbar = finder.castView(finder.findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");


        target.tvSave=finder.castView(finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");


        // In the activity, refreshLayout is declared as a CardView, so castView returns that type
        // whatever the field name suggests.
        target.refreshLayout=finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");


    }

    /**
     * Clears all fifteen fields that bind assigns. A field added to bind must also be nulled here,
     * or the activity keeps a reference to that view.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft=null;
        target.tvLeft=null;
        target.tvTitle=null;
        target.ivRight=null;
        target.toolbar=null;

        target.etGrowAddHeight=null;
        target.etGrowAddWeight=null;
        target.etGrowAddHeadsize=null;
        target.tvGrowAddDate=null;

        target.llGrowAddDate=null;
        target.backdrop=null;
        target.collapsingToolbar=null;
        target.appbar=null;

        target.tvSave=null;
        target.refreshLayout=null;
    }
}
