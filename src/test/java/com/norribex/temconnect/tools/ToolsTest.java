/*
 * Checks SortListUtil on DT270ktEntity's time property in both orders, and TemUtils.cToF's
 * rounding to one decimal.
 */
package com.norribex.temconnect.tools;

import static org.junit.Assert.assertEquals;

import com.norribex.temconnect.entity.DT270ktEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ToolsTest {

    /**
     * Characters 11 and 12 of "yyyy/MM/dd HH:mm:ss" are the hour.
     */
    private static String times(List<DT270ktEntity> list) {
        StringBuilder builder = new StringBuilder();
        for (DT270ktEntity entity : list) {
            builder.append(entity.getTime().substring(11, 13)).append(' ');
        }
        return builder.toString().trim();
    }

    @Test
    public void sortOrdersByTheNamedPropertyBothWays() {
        List<DT270ktEntity> list = new ArrayList<>();
        for (String hour : new String[]{"12", "09", "23", "10"}) {
            DT270ktEntity entity = new DT270ktEntity();
            entity.setTime("2026/03/01 " + hour + ":00:00");
            list.add(entity);
        }
        // Times compare as strings, which gives time order here because every field is zero-padded
        // to a fixed width.
        SortListUtil.sort(list, "time", "asc");
        assertEquals("09 10 12 23", times(list));
        SortListUtil.sort(list, "time", "desc");
        assertEquals("23 12 10 09", times(list));
    }

    @Test
    public void cToFConvertsAndRoundsToOneDecimal() {
        assertEquals(77.5f, TemUtils.cToF(25.3f), 0);
        assertEquals(-4f, TemUtils.cToF(-20f), 0);
        // -12.35 gives -22.23 + 32 = 9.77; times 10 is 97.7, rounded to 98, so 9.8.
        assertEquals(9.8f, TemUtils.cToF(-12.35f), 0);
        assertEquals(32f, TemUtils.cToF(0f), 0);
    }
}
