package com.lornetro.wallx;

import com.lornetro.wallx.fragment.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends FeedTestBase {

    @Test
    public void fillsTheDrawerFromTheNetworkAndShowsHome() throws Exception {
        MainActivity activity = startMain(null);
        assertEquals(22, MainActivity.drawerList.getCount());
        assertEquals(16, activity.wallGroups.size());
        assertTrue(activity.fragmentManager.a("HomeFrag") instanceof HomeFragment);
    }
}
