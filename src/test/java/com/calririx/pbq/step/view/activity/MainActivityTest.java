/*
 * Robolectric test that the launcher activity's main pager holds exactly three pages: RunHomePage
 * at position 0, MoneyShopFragment at 1 and HomeCircleFragment at 2. It also checks that the first
 * page is already added once setupActivity has created, started and resumed the activity.
 */
package com.calririx.pbq.step.view.activity;

import android.support.v4.view.ViewPager;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.TestSupport;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;
import com.calririx.pbq.step.view.fragment.home.HomeCircleFragment;
import com.calririx.pbq.step.view.fragment.home.MoneyShopFragment;
import com.calririx.pbq.step.view.fragment.home.RunHomePage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TestSupport.Api api = new TestSupport.Api();

    @Test
    public void launcherShowsTheThreeHomePages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        TabAdapter adapter = (TabAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof RunHomePage);
        assertTrue(adapter.getItem(1) instanceof MoneyShopFragment);
        assertTrue(adapter.getItem(2) instanceof HomeCircleFragment);
        // Only page 0 is checked, as it is the page the pager has attached after setup.
        assertTrue(adapter.getItem(0).isAdded());
    }
}
