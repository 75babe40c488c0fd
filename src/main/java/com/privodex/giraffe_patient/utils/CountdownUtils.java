package com.privodex.giraffe_patient.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 说明：秒级倒计时
 */
public class CountdownUtils {

    /**
     * Emits seconds, seconds - 1, ... 0, one a second starting at once, on the main thread, then
     * completes.
     */
    public static Observable<Integer> countdown(final int seconds) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(Math.max(seconds, 0) + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
