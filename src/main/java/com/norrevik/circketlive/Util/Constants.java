/*
 * Holds the cricket API base URLs and the location parameter names as shared static strings.
 */
package com.norrevik.circketlive.Util;

public class Constants {

    public static String BASE_URL ="http://cricapi.com/api/cricket/";
    public static String DETAIL_URL ="http://cricapi.com/api/cricketScore?unique_id=";
    public static String lat = "latitude";
    public static String longitude = "longitude";
    public static String maxRadiusInDegree = "maxradius";
    public static String maxRadiusInKM = "maxradiuskm";

}
