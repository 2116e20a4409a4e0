/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.calririx.pbq.step.adapter;

public class ExReleaseAdapter {
}
