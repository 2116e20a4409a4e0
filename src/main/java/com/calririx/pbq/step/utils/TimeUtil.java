package com.calririx.pbq.step.utils;

// Only a field type of the running screen for now.
public class TimeUtil {
}
