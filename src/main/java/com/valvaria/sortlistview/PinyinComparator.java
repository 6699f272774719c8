package com.valvaria.sortlistview;

import java.util.Comparator;

/**
 * Orders by letter, A to Z in either case, with "#" and anything not a letter last; names under
 * one letter in the order of their pinyin.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        int byLetter = Character.compare(letterOf(o1), letterOf(o2));
        if (byLetter != 0) {
            return byLetter;
        }
        CharacterParser parser = CharacterParser.getInstance();
        return parser.toPinyin(o1.getName()).compareTo(parser.toPinyin(o2.getName()));
    }

    /** The upper-case letter, or a char above 'Z' for "#" and the rest. */
    private static char letterOf(SortModel model) {
        char letter = Character.toUpperCase(model.getSortLetters().charAt(0));
        return letter >= 'A' && letter <= 'Z' ? letter : Character.MAX_VALUE;
    }
}
