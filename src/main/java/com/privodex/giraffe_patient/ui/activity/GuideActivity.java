/*
 * Shows a full-screen banner of four welcome images and opens MainActivity when the enter view is
 * tapped. initView stores isFirstOpen as false in common_sp as soon as the guide is shown, before
 * the user reaches the enter button.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.ui.home.MainActivity;
import com.privodex.giraffe_patient.utils.SharedPrefsUtils;
import com.nathan.common.base.BaseActivity;

/**
 * 引导页
 *
 */
public class GuideActivity extends BaseActivity {
    @Bind(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    @Bind(R.id.tv_guide_enter)
    TextView tvGuideEnter;

    @Override
    public int getLayoutId() {
        return R.layout.guide_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        SetTranslanteBar();
        processLogic();
        SharedPrefsUtils.putValue(mContext, "common_sp", "isFirstOpen", false);
    }

    private void processLogic() {
        // The slides are local drawables listed in display order, shown with CENTER_CROP so each
        // one fills the banner.
        BGALocalImageSize config = new BGALocalImageSize(720, 1280, 320, 640);
        bannerGuideBackground.setData(config, ImageView.ScaleType.CENTER_CROP,
                R.drawable.welcome_1,
                R.drawable.welcome_2,
                R.drawable.welcome_3,
                R.drawable.welcome_4);
    }

    @Override
    public void setListener() {
        // tv_guide_enter is registered as the enter view. Its callback starts MainActivity and
        // finishes the guide, so pressing back does not return to it.
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.tv_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
