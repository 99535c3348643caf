/*
 * Declares an empty class with no fields or methods.
 */
package com.lanviza.myCollege.widget;

public class MyNumberPicker {

}
