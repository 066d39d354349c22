/*
 * Checks StringConvert's video time and count formatting at their edges.
 */
package com.norrenia.liveshop.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringConvertTest {

    @Test
    public void timesShowMinutesAndSecondsThenHoursAndCountsTurnTo万From10000() {
        assertEquals("00:00", StringConvert.getVideoTime(-5));
        // Input is in milliseconds: 125,999 ms truncates to 125 s, shown as 02:05, and 4,800,000
        // ms is 80 minutes, shown as 1:20:00.
        assertEquals("02:05", StringConvert.getVideoTime(125_999));
        assertEquals("1:20:00", StringConvert.getVideoTime(4_800_000));
        assertEquals("9999", StringConvert.convertFeedUgc(9999));
        assertEquals("1.2万", StringConvert.convertFeedUgc(12_345));
    }
}
