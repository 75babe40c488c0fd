/*
 * Builds a letter index over a contact list and uses it to drive a sticky section header and jumps
 * to a letter. buildLetterIndex must run first, because it stores the sorted bean list and the
 * index that the other two methods read. Until then, those methods return without doing anything.
 * buildLetterIndex gives each bean its pinyin and first letter, sorts the list, flags the first
 * bean of each letter group and records each group's range. updateStickyHeader reads the first
 * visible row to set and push the header, and scrollToLetter jumps to a group's start.
 */
package com.privodex.giraffe_patient.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privodex.giraffe_patient.bean.demobean.SortBean;
import com.privodex.giraffe_patient.ui.view.PinyinComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ContactIndexHelper {

    /**
     * First visible position seen by the previous updateStickyHeader call. Starting at -1 makes
     * the first call always reset the header.
     */
    private int currentPosition = -1;
    /**
     * Maps each letter to {index of its first bean, index of the first bean of the next group}.
     * The second value stays -1 for the last group.
     */
    private Map<String, int[]> letterIndex;
    private List<SortBean> beans;

    public void updateStickyHeader(RecyclerView recyclerView,
                                   View stickyView, TextView stickyText) {
        if (recyclerView == null || stickyView == null ||
                stickyText == null || letterIndex == null ||
                beans == null) {
            return;
        }

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }

        int position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        if (position < 0) {
            return;
        }
        // The adapter position indexes straight into the sorted beans, so the adapter must show
        // beans in that same order.
        String letter = beans.get(position).letter;
        int[] range = letterIndex.get(letter);

        int nextContentPosition = range != null ? range[1] : -1;

        // The header is reset to margin 0 and its text updated only when the first visible row
        // changes.
        if (position != currentPosition) {
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) stickyView.getLayoutParams();
            lp.topMargin = 0;
            stickyView.setLayoutParams(lp);
            stickyText.setText(letter);
        }

        // This is true only when the first visible row is the last of its group. For example,
        // group A covers 0..4 with range {0,5}, and at position 4, 5 == 4+1, so the next header is
        // about to push this one.
        if (nextContentPosition == position + 1) {
            View child = recyclerView.getChildAt(0);
            if (child != null) {
                int dsty = stickyView.getHeight();
                int childBottom = child.getBottom();

                ViewGroup.MarginLayoutParams layoutParams =
                        (ViewGroup.MarginLayoutParams) stickyView.getLayoutParams();

                // With a header 60px tall and the row's bottom at 20px, topMargin becomes -40,
                // sliding the header up as the row leaves.
                if (childBottom < dsty) {
                    int margins = (int) (childBottom - dsty);
                    layoutParams.topMargin = margins;
                    stickyView.setLayoutParams(layoutParams);
                } else {
                    // Resets the margin only when it is not already 0, which avoids a layout
                    // request on every scroll.
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        stickyView.setLayoutParams(layoutParams);
                    }
                }
            }
        }

        currentPosition = position;
    }

    public void scrollToLetter(int ch, String str, RecyclerView recyclerView) {
        if (recyclerView == null || letterIndex == null) {
            return;
        }
        RecyclerView.LayoutManager manager =
                recyclerView.getLayoutManager();
        if (manager == null || !(manager instanceof LinearLayoutManager)) {
            return;
        }

        // A ch of 0 always scrolls to the top and ignores str. A letter missing from the index
        // leaves the list where it is.
        if (ch == 0) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(0, 0);
            return;
        }

        int[] range = letterIndex.get(str);
        if (range != null) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(range[0], 0);
        }
    }


    public Map<String, int[]> buildLetterIndex(List<SortBean> beans) {
        // Each call replaces the index. On null or empty input it returns the empty map and keeps
        // the previously stored bean list.
        letterIndex = new HashMap<>();

        if (beans == null || beans.size() <= 0) {
            return letterIndex;
        }

        final int size = beans.size();
        for (int i = 0; i < size; ++i) {
            SortBean bean = beans.get(i);
            String name = bean.content;
            String pinyin = com.github.pelvivex.PinyinUtil.toPinyin(name, "");
            String letter = "";

            if (!TextUtils.isEmpty(pinyin)) {
                letter = pinyin.substring(0, 1).toUpperCase();
            }

            // Digits, other characters and an empty pinyin, which leaves letter as "", all fall
            // into the "#" group.
            if (letter.matches("[0-9]")) {
                letter = "#";
            } else if (!letter.matches("[A-Z]")) {
                letter = "#";
            }

            bean.pinyin = pinyin;
            bean.letter = letter;
            // Clears flags left from an earlier build, so only the group starts marked below are
            // true.
            bean.isLetter = false;
        }

        // The loop below treats each run of equal letters as one group, so this ordering must keep
        // equal letters together. If a letter appeared in two runs, its later range would
        // overwrite the earlier one.
        Collections.sort(beans, new PinyinComparator());

        String lastLetter = null;
        int[] range = null;

        for (int i = 0; i < size; ++i) {
            SortBean bean = beans.get(i);

            // For letters A,A,B: at i=2 A's range becomes {0,2} and B gets {2,-1}.
            if (!TextUtils.equals(lastLetter, bean.letter)) {
                lastLetter = bean.letter;
                bean.isLetter = true;

                if (range != null) {
                    range[1] = i;
                }

                range = new int[2];
                range[0] = i;
                range[1] = -1;
                letterIndex.put(lastLetter, range);
            }
        }

        // The list passed in is the one sorted and kept, so callers see the new order.
        this.beans = beans;
        return letterIndex;
    }
}
