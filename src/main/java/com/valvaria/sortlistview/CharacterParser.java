/*
 * Converts text to pinyin one char at a time. All calls share one format, set in the private
 * constructor to lower case, no tone marks and "v" for ü. The single INSTANCE is reached through
 * getInstance().
 */
package com.valvaria.sortlistview;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese text in lower-case toneless pinyin through pinyin4j ("北京" gives "beijing");
 * other characters stay as they are.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                // pinyin4j gives null for chars it has no reading for, and an array of every
                // reading for chars with several. Only the first reading is kept.
                spellings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error spellings stays null, so the char is appended unchanged.
                e.printStackTrace();
            }
            builder.append(spellings == null || spellings.length == 0 ? String.valueOf(c) : spellings[0]);
        }
        return builder.toString();
    }
}
