// Stand-in for Android-Coverflow (not served by any registry): gives a ViewPager a page margin and a transformer that shrinks and shifts the pages beside the current one.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are only scaled and shifted here, while the library's Builder also offers rotationY to
 * tilt them about the Y axis.
 */
public class CoverFlow {

    private static final float SCALE_MIN = 0.3f;

    public CoverFlow(Builder builder) {
        final float scale = builder.scaleValue;
        final float pagerMargin = builder.pagerMargin;
        final float spaceSize = builder.spaceSize;
        ViewPager viewPager = builder.viewPager;
        if (pagerMargin != 0) {
            viewPager.setPageMargin((int) pagerMargin);
        }
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if (scale != 0f) {
                    float realScale = Math.max(SCALE_MIN, Math.min(1f, 1 - Math.abs(position * scale)));
                    page.setScaleX(realScale);
                    page.setScaleY(realScale);
                }
                if (pagerMargin != 0f) {
                    float shift = position * pagerMargin;
                    if (spaceSize != 0f) {
                        float width = page.getWidth();
                        float gap = width - width * Math.max(SCALE_MIN, Math.min(1f, 1 - Math.abs(position * scale)));
                        shift = position * (pagerMargin - spaceSize) - Math.signum(position) * gap / 2;
                    }
                    page.setTranslationX(shift);
                }
            }
        });
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scaleValue;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scaleValue) {
            this.scaleValue = scaleValue;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(this);
        }
    }
}
