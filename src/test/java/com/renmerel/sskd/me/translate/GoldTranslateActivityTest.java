/*
 * Tests the coins-to-money screen across two settled days, opening a fresh screen each time and
 * comparing yesterday's coins, rate and money together with the record list.
 */
package com.renmerel.sskd.me.translate;

import static org.junit.Assert.assertEquals;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.me.income.MoneyTestBase;

import org.junit.Test;

import java.time.LocalDate;

public class GoldTranslateActivityTest extends MoneyTestBase {
    /**
     * Date, coins and money of one conversion record, in the order rows() joins them.
     */
    private static final int[] ROW = {R.id.tv_translate_time, R.id.tv_translate_coins, R.id.tv_translate_money};

    /** Not converted before the first night; then yesterday's coins and money; a day without coins converts nothing. */
    @Test
    public void yesterdaysConversionAndTheRecords() throws Exception {
        server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        GoldTranslateActivity activity = open(GoldTranslateActivity.class);
        assertEquals("金币转零钱", text(activity, R.id.tv_activity_title));
        assertEquals("0|100金币=1元|尚未转换", shown(activity));
        server.settleDay();
        // The 500 registration coins convert at 100 to a yuan into 5.00, recorded under the date
        // on which the night ran.
        String row = LocalDate.now() + "|500金币|5.00元";
        activity = open(GoldTranslateActivity.class);
        assertEquals("500|100金币=1元|5.00元", shown(activity));
        assertEquals(row, rows(activity.findViewById(R.id.recy_record), ROW));
        server.settleDay();
        activity = open(GoldTranslateActivity.class);
        assertEquals("0|100金币=1元|0.00元", shown(activity));
        // The empty second day adds no record, so the list still holds the one row.
        assertEquals(row, rows(activity.findViewById(R.id.recy_record), ROW));
    }

    private static String shown(GoldTranslateActivity activity) {
        return text(activity, R.id.tv_yesterday_gold) + "|" + text(activity, R.id.tv_yesterday_rate)
                + "|" + text(activity, R.id.tv_yesterday_money);
    }
}
