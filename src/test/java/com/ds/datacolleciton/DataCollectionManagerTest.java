/*
 * Inits the shared manager with the OnlyNewSCCollectSDK type and checks that one share call adds
 * exactly one recorded event, made by NewScDataCollectionImpl.
 */
package com.ds.datacolleciton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ds.datacolleciton.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionManagerTest {

    @Test
    public void anEventGoesOnlyToTheBackEndsTheChosenTypeNames() {
        DataCollectionManager.getInstance().init(RuntimeEnvironment.getApplication(), DataCollectionManager.DC_SDK_TYPE.OnlyNewSCCollectSDK);
        List<String> events = RecordingDataCollection.events();
        // The list is read again after share, so it is the live record; counting from its earlier
        // size ignores events already in it.
        int before = events.size();
        DataCollectionManager.getDataCollection().share(Constants.SOURCE_Content_TYPE.CMS_News, 7, 9, "标题", Constants.SHARE.QQ, null);
        assertEquals(before + 1, events.size());
        assertTrue(events.get(before), events.get(before).startsWith("NewScDataCollectionImpl share"));
    }
}
