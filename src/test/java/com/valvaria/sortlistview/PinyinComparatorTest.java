/*
 * Sorts a small city list with PinyinComparator, checks the resulting name order and checks one
 * pinyin conversion.
 */
package com.valvaria.sortlistview;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The city list's order and filter: by letter in either case, "#" last, then by pinyin.
 */
public class PinyinComparatorTest {

    /**
     * Builds a SortModel from a display name and a sort letter, with the letter given in either
     * case.
     */
    private static SortModel city(String name, String letter) {
        SortModel model = new SortModel();
        model.setName(name);
        model.setSortLetters(letter);
        return model;
    }

    @Test
    public void citiesSortByLetterThenPinyinWithHashLast() {
        List<SortModel> cities = new ArrayList<SortModel>(Arrays.asList(city("沈阳", "s"), city("其他", "#"),
                city("北京", "B"), city("上海", "S"), city("保定", "b")));
        Collections.sort(cities, new PinyinComparator());
        List<String> names = new ArrayList<String>();
        for (SortModel model : cities) {
            names.add(model.getName());
        }
        // Lower and upper b group together ahead of s and S. 保定 (baoding) comes before 北京
        // (beijing), 上海 (shanghai) before 沈阳 (shenyang), and "#" comes last.
        assertEquals(Arrays.asList("保定", "北京", "上海", "沈阳", "其他"), names);
        assertEquals("beijing", CharacterParser.getInstance().toPinyin("北京"));
    }
}
