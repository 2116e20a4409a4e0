package com.calririx.pbq.step.view.fragment.health;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.pbq.step.R;
import com.calririx.pbq.step.view.base.adapter.TabAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The article categories as tabs, one page each. The life page (typeid "1") gets its tab index as
 * "id", the tab count as "sum" and its typeid as "type".
 */
public class healthAllFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_health_all, container, false);
        String[] titles = {"运动", "营养", "科普", "影视", "防灾", "其他", "生活"};
        List<Fragment> pages = Arrays.<Fragment>asList(new MotionFragment(), new NutritionFragment(), new ScienceFragment(),
                new MoviesFragment(), new DisasterFragment(), new OtherFragment(), new LifeFragment());
        Bundle life = new Bundle();
        life.putInt("id", 6);
        life.putInt("sum", titles.length);
        life.putString("type", "1");
        pages.get(6).setArguments(life);
        ViewPager pager = root.findViewById(R.id.health_all_pager);
        pager.setOffscreenPageLimit(titles.length - 1); // keeps every page, so none is rebuilt and loads page 1 again
        pager.setAdapter(new TabAdapter(getContext(), getChildFragmentManager(), pages, titles));
        ((TabLayout) root.findViewById(R.id.health_all_tab)).setupWithViewPager(pager);
        return root;
    }
}
