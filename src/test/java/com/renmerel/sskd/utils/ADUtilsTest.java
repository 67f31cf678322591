/*
 * Checks that getResponeWithAd leaves a feed's own ad items in place when no ad data is cached or
 * the cached pool has no ads left, and that an empty feed comes back unchanged.
 */
package com.renmerel.sskd.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.entity.result.ADResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ADUtilsTest {

    @Test
    public void theServersAdsStayWhenNoAdIsCachedOrAllAreUsedAndAnEmptyFeedComesBackAsItIs() {
        String feed = "{\"data\":{\"result\":[{\"type\":\"news\"},{\"type\":\"ad\",\"id\":7}]}}";
        ADUtils.setADData(null);
        assertEquals(JSON.parseObject(feed), JSON.parseObject(ADUtils.getResponeWithAd(feed, 0, false)));
        ADUtils.setADData(JSON.parseObject("{\"data\":{\"total\":2,\"max\":2,\"ads\":[]}}", ADResult.class));
        assertEquals(JSON.parseObject(feed), JSON.parseObject(ADUtils.getResponeWithAd(feed, 0, false)));
        assertEquals("", ADUtils.getResponeWithAd("", 0, false));
        // Resets the static ad data so that later tests start without it.
        ADUtils.setADData(null);
    }
}
