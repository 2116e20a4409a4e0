package com.calririx.pbq.step.model;

// Only a field type of the running screen for now.
public class Engine {
}
