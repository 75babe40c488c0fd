/*
 * Tests the pinyin helpers behind the city index. PinyinUtil turns Chinese names into upper-case
 * pinyin, and ContactIndexHelper sorts a SortBean list and maps each letter to its range. SideBar
 * turns a touch height into a letter slot.
 */
package com.privodex.giraffe_patient.ui.view;

import com.github.pelvivex.PinyinUtil;
import com.nathan.common.baseapp.BaseApplication;
import com.privodex.giraffe_patient.bean.demobean.SortBean;
import com.privodex.giraffe_patient.utils.ContactIndexHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The city index: pinyin of names, A-Z order with "#" last, and the side bar letters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PinyinIndexTest {

    @Test
    public void namesTurnIntoUpperCasePinyin() {
        assertEquals("BEIJING", PinyinUtil.toPinyin("北京", ""));
        assertEquals("SHANG HAI", PinyinUtil.toPinyin("上海", " "));
        // 吕 gives LV, with V standing for ü.
        assertEquals("LVLIANG", PinyinUtil.toPinyin("吕梁", ""));
        // Text that is not Chinese passes through unchanged, and empty input gives an empty
        // string.
        assertEquals("A1", PinyinUtil.toPinyin("A1", ""));
        assertEquals("", PinyinUtil.toPinyin("", ""));
    }

    @Test
    public void citiesSortByLetterWithOthersLast() {
        List<SortBean> cities = new ArrayList<>();
        for (String name : Arrays.asList("郑州", "123", "北京", "安庆", "鞍山", "成都", "保定")) {
            cities.add(new SortBean(name));
        }
        // buildLetterIndex reorders the given list in place, which is why the order is then read
        // back from cities.
        Map<String, int[]> index = new ContactIndexHelper().buildLetterIndex(cities);
        List<String> order = new ArrayList<>();
        for (SortBean city : cities) {
            order.add(city.content);
        }
        // Within a letter, by pinyin: ANQING before ANSHAN.
        assertEquals(Arrays.asList("安庆", "鞍山", "保定", "北京", "成都", "郑州", "123"), order);
        // Each entry is {start, end} in the sorted list, with end exclusive: A covers 0 and 1, and
        // B covers 2 and 3. The last group, #, has end -1.
        assertArrayEquals(new int[]{0, 2}, index.get("A"));
        assertArrayEquals(new int[]{2, 4}, index.get("B"));
        assertArrayEquals(new int[]{4, 5}, index.get("C"));
        assertArrayEquals(new int[]{5, 6}, index.get("Z"));
        assertArrayEquals(new int[]{6, -1}, index.get("#"));
    }

    @Test
    public void sideBarSplitsItsHeightEvenlyAmongLetters() {
        // Ten pixels per letter, so each letter gets a band of equal height.
        int height = SideBar.LETTERS.length * 10;
        assertEquals(0, SideBar.indexAt(0, height));
        assertEquals("A", SideBar.LETTERS[SideBar.indexAt(15, height)]);
        assertEquals("Z", SideBar.LETTERS[SideBar.indexAt(265, height)]);
        // A touch below the bar clamps to the last letter, #, and a touch above it clamps to slot
        // 0.
        assertEquals("#", SideBar.LETTERS[SideBar.indexAt(height + 50, height)]);
        assertEquals(0, SideBar.indexAt(-20, height));
    }
}
