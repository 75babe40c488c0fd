// Stand-in for BGABanner (not served by any registry): a ViewPager of image pages with page dots; model pages auto-play in a loop, local-image pages act as a guide with enter/skip views.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {

    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final List<View> mViews = new ArrayList<>();
    private Adapter mAdapter;
    private View mEnterView;
    private View mSkipView;
    private boolean mAutoPlay;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to the layout; none of the library's banner_ attributes are read
     * here, so the interval, the dots and auto-play follow the fixed code below.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(-1, -1));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
                invalidate();
            }
        });
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    /** Local drawables, each decoded no larger than the given size; these pages do not auto-play. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... drawableResIds) {
        List<View> views = new ArrayList<>();
        for (int resId : drawableResIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            Bitmap bitmap = decode(resId, localImageSize);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(resId); // not a bitmap, e.g. a drawable defined in XML
            }
            views.add(imageView);
        }
        mAutoPlay = false;
        setPages(views);
    }

    /** One page per model, filled in by the adapter; more than one page auto-plays. */
    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        // The tips are ignored in this stub, whereas the library's banner shows each page's tip
        // text.
        if (models == null) {
            models = new ArrayList<>();
        }
        List<View> views = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(imageView);
            if (mAdapter != null) {
                mAdapter.fillBannerItem(this, imageView, models.get(i), i);
            }
        }
        mAutoPlay = true;
        setPages(views);
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, final GuideDelegate delegate) {
        View root = getRootView();
        mEnterView = enterResId == 0 ? null : root.findViewById(enterResId);
        mSkipView = skipResId == 0 ? null : root.findViewById(skipResId);
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickEnterOrSkip();
                }
            }
        };
        if (mEnterView != null) mEnterView.setOnClickListener(click);
        if (mSkipView != null) mSkipView.setOnClickListener(click);
        updateEnterSkip();
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, options);
        int sample = 1;
        while (size != null && options.outWidth / (sample * 2) >= size.getMaxWidth()
                && options.outHeight / (sample * 2) >= size.getMaxHeight()) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    private void setPages(List<View> views) {
        removeCallbacks(mAutoPlayTask);
        mViews.clear();
        mViews.addAll(views);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterSkip();
        startAutoPlay();
        invalidate();
    }

    private void updateEnterSkip() {
        boolean last = mViews.isEmpty() || mViewPager.getCurrentItem() == mViews.size() - 1;
        if (mEnterView != null) mEnterView.setVisibility(last ? VISIBLE : GONE);
        if (mSkipView != null) mSkipView.setVisibility(last ? GONE : VISIBLE);
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlay && mViews.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlayTask);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    /** Page dots along the bottom edge. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = mViews.size();
        if (n < 2) return;
        float d = getResources().getDisplayMetrics().density, gap = 12 * d;
        float x = (getWidth() - gap * (n - 1)) / 2f, y = getHeight() - 10 * d;
        for (int i = 0; i < n; i++) {
            mDotPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + gap * i, y, 3 * d, mDotPaint);
        }
    }
}
