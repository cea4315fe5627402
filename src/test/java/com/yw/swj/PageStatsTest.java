/*
 * Checks through the PageStats log tag that activities and fragments report page start, resume and
 * end, and that AnalyticsConfig.reportEnabled stays false.
 */
package com.yw.swj;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talmetec.agent.AnalyticsConfig;
import com.talmetec.agent.PageStats;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

public class PageStatsTest extends AppTest {

    @Test
    public void pagesStartAndEndThroughPageStatsAndReportingStaysOff() {
        // Logging has to be on before the app opens, so the page events reach the log read below.
        PageStats.setLogEnabled(true);
        openMain();
        device.tap("个税计算器");
        device.back();
        device.tap("税务新闻");
        // Joining the messages with newlines lets the check require the resume line to follow the
        // start line directly.
        String log = ShadowLog.getLogsForTag("PageStats").stream().map(entry -> entry.msg).collect(Collectors.joining("\n"));
        assertTrue(log.contains("page start GsActivity\nresume GsActivity\n"));
        assertTrue(log.contains("page end GsActivity"));
        assertTrue(log.contains("page start NewsListFragment"));
        assertFalse(AnalyticsConfig.reportEnabled);
    }
}
