/*
 * Declares an empty public class with no fields or methods.
 */
package com.norrevik.circketlive.volley.responce;

public class Test {
}
