/*
 * Binds the splash screen's logo image and name text views onto a SplashActivity by resource id,
 * and unbind sets both fields back to null so the activity stops holding them.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity>
    implements ButterKnife.ViewBinder<T>
{

    public void bind(ButterKnife.Finder finder, T target, Object obj)
    {
        // A missing id or a view of another type makes the lookup fail, and the quoted field name
        // labels that error.
        target.ivLogo = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
        target.tvName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    public void unbind(T t)
    {
        t.ivLogo = null;
        t.tvName = null;
    }
}
