/*
 * Extends the common response parse with five optional string arrays: contributors, catalogs,
 * product types, event types and magnitude types. Each element is wrapped in a small holder object
 * and collected into a raw list, and contributors are also copied as plain strings into mDataList.
 * An array is read only when its key holds a JSON array. Otherwise its list field keeps its
 * previous value, which is null on a fresh instance, so callers get null rather than an empty
 * list. Any element failure is rethrown as a RuntimeException.
 */
package com.norrevik.circketlive.volley.responce;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InterfaceResponce extends BaseResponse {
    /**
     * These raw lists hold the inner holder types below, and the getters hand them back unchecked,
     * so callers cast each element.
     */
    private List mContributorsList;
    private List mCatalogList;
    private List mProducttypesList;
    private List mEventtypesList;
    private List mMagnitudeTypeList;

    private static final String TAG_CONTRIBUTORS = "contributors";
    private static final String TAG_CATALOGS = "catalogs";
    private static final String TAG_PRODUCTTYPES = "producttypes";
    private static final String TAG_EVENTTYPES = "eventtypes";
    private static final String TAG_MAGNITUDETYPES = "magnitudetypes";
    /**
     * Holds the contributor names as Strings, filled alongside mContributorsList by parse through
     * setDataList.
     */
    private List mDataList;
    private List mInterFaceCard;

    @Override
    protected void parse(JSONObject data) {
        // Common fields are read first; if that throws, none of the arrays below are touched.
        super.parse(data);
        JSONArray arrayCatalog = data.optJSONArray(TAG_CATALOGS);
        JSONArray arrayProducttypes = data.optJSONArray(TAG_PRODUCTTYPES);
        JSONArray arrayEventtypes = data.optJSONArray(TAG_EVENTTYPES);
        JSONArray arrayMagnitudetypes = data.optJSONArray(TAG_MAGNITUDETYPES);
        if (arrayCatalog != null) {
            try {
                // The list is assigned before the loop, so if an element read fails, the field
                // keeps the partly built list even though the exception propagates.
                mCatalogList = new ArrayList<>();
                int arrayCatalogLength = arrayCatalog.length();
                for (int p = 0; p < arrayCatalogLength; p++) {
                    CatalogClass catalog = new CatalogClass();
                    // getString(p) returns the element as text, so a numeric element such as 5
                    // becomes "5".
                    catalog.setmCatalogs(arrayCatalog.getString(p));
                    mCatalogList.add(catalog);
                }

            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        try {
            // For ["a","b"] this builds two Contributor objects plus the string list ["a","b"]
            // returned by getDataList.
            JSONArray arrayContributor = data.optJSONArray(TAG_CONTRIBUTORS);
            if (arrayContributor != null) {
                mContributorsList = new ArrayList<>();
                List<String> contributorsList = new ArrayList<>();
                int arrayContributorLength = arrayContributor.length();
                for (int p = 0; p < arrayContributorLength; p++) {
                    Contributor contributor = new Contributor();
                    contributorsList.add(arrayContributor.get(p).toString());
                    contributor.setContributor(arrayContributor.get(p).toString());
                    mContributorsList.add(contributor);

                }
                setDataList(contributorsList);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        if (arrayProducttypes != null) {
            try {
                mProducttypesList = new ArrayList<>();
                int arrayProducttypesLength = arrayProducttypes.length();
                for (int p = 0; p < arrayProducttypesLength; p++) {
                    Producttypes producttypes = new Producttypes();
                    producttypes.setmProducttypes(arrayProducttypes.getString(p));
                    mProducttypesList.add(producttypes);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        if (arrayEventtypes != null) {
            try {
                mEventtypesList = new ArrayList<>();
                int arrayEventtypesLength = arrayEventtypes.length();
                for (int p = 0; p < arrayEventtypesLength; p++) {
                    Eventtypes eventtypes = new Eventtypes();
                    eventtypes.setmEventtypes(arrayEventtypes.getString(p));
                    mEventtypesList.add(eventtypes);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        // Magnitude types follow the same pattern as catalogs. An empty array yields an empty
        // list, unlike a missing key, which leaves the field untouched.
        if (arrayMagnitudetypes != null) {
            try {
                mMagnitudeTypeList = new ArrayList<>();
                int arrayMagnitudetypesLength = arrayMagnitudetypes.length();
                for (int p = 0; p < arrayMagnitudetypesLength; p++) {
                    Magnitudetypes magnitudetypes = new Magnitudetypes();
                    magnitudetypes.setmMagnitudetypes(arrayMagnitudetypes.getString(p));
                    mMagnitudeTypeList.add(magnitudetypes);
                }
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    public List getDataList() {
        return mDataList;
    }

    /**
     * Replaces the whole string list; parse calls it once per contributors array, so a later parse
     * overwrites it.
     */
    public void setDataList(List<String> mDataList) {
        this.mDataList = mDataList;
    }

    /**
     * Returns the raw list typed as List<Contributor> without a check. Elements are Contributor
     * objects unless setmContributorsList stored something else.
     */
    public List<Contributor> getContributorsList() {
        return mContributorsList;
    }

    public void setmContributorsList(List mContributorsList) {
        this.mContributorsList = mContributorsList;
    }

    /**
     * Non-static inner class: each instance is bound to an enclosing InterfaceResponce, so outside
     * code needs one to create it. The same holds for the other holder classes here.
     */
    public class Contributor {
        private String mContributor;

        public String getContributor() {
            return mContributor;
        }

        public void setContributor(String mContributor) {
            this.mContributor = mContributor;
        }
    }

    public List getmProducttypesList() {
        return mProducttypesList;
    }

    public void setmProducttypesList(List mProducttypesList) {
        this.mProducttypesList = mProducttypesList;
    }

    public List getmEventtypesList() {
        return mEventtypesList;
    }

    public void setmEventtypesList(List mEventtypesList) {
        this.mEventtypesList = mEventtypesList;
    }

    public class Producttypes {

        private String mProducttypes;

        public String getmProducttypes() {
            return mProducttypes;
        }

        public void setmProducttypes(String mProducttypes) {
            this.mProducttypes = mProducttypes;
        }
    }

    public class Eventtypes {

        private String mEventtypes;

        public String getmEventtypes() {
            return mEventtypes;
        }

        public void setmEventtypes(String mEventtypes) {
            this.mEventtypes = mEventtypes;
        }
    }

    public List getmMagnitudeTypeList() {
        return mMagnitudeTypeList;
    }

    public void setmMagnitudeTypeList(List mMagnitudeTypeList) {
        this.mMagnitudeTypeList = mMagnitudeTypeList;
    }

    public class Magnitudetypes {

        private String mMagnitudetypes;

        public String getmMagnitudetypes() {
            return mMagnitudetypes;
        }

        public void setmMagnitudetypes(String mMagnitudetypes) {
            this.mMagnitudetypes = mMagnitudetypes;
        }
    }

    public class CatalogClass {
        private String mCatalogs;

        public String getmCatalogs() {
            return mCatalogs;
        }

        public void setmCatalogs(String mCatalogs) {
            this.mCatalogs = mCatalogs;
        }
    }
}
