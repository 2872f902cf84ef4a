/*
 * Declares an empty public class with no fields or methods.
 */
package com.dk.dalkhichdi;

public class DataBindingInfo {
}
