package com.calririx.pbq.step.view.fragment.runtask;

import android.support.v4.app.Fragment;

public class NewUserTaskFragment extends Fragment {
}
