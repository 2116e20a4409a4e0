package com.calririx.pbq.step.view.fragment.health;

import android.support.v4.app.Fragment;

public class healthAllFragment extends Fragment {
}
