/*
 * Holds one app's ad unit ids and editor-banner setting, filled from a single JSON entry by
 * loadDataFromJson. The setters let other code replace missing ids afterwards; the tests expect
 * default ids wherever an entry leaves one out. showEditorBanner starts at -1 from the constructor
 * and also when the key is absent, so -1 marks a value that was never set rather than a real
 * choice.
 */
package colorful.filter.studio.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IdAdObject {
    private String packageName;
    private String bannerAdMob;
    private String interstitialAdMob;
    private String nativeAdMob;
    private int showEditorBanner;

    public IdAdObject() {
        showEditorBanner = -1;
    }

    /**
     * Each call overwrites every field, so nothing from an earlier load survives; malformed text
     * or a missing packageName throws before any field is assigned.
     */
    public void loadDataFromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // Required: an entry without a package name throws and is skipped.
        packageName = jsonObject.getString("packageName");
        // A missing ad unit id stays null, so the default id takes its place.
        bannerAdMob = jsonObject.optString("bannerAdMob", null);
        interstitialAdMob = jsonObject.optString("interstitialAdMob", null);
        nativeAdMob = jsonObject.optString("nativeAdMob", null);
        // Quoted or not; -1 means the global showEditorBanner applies.
        showEditorBanner = jsonObject.optInt("showEditorBanner", -1);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getBannerAdMob() {
        return bannerAdMob;
    }

    public void setBannerAdMob(String bannerAdMob) {
        this.bannerAdMob = bannerAdMob;
    }

    public String getInterstitialAdMob() {
        return interstitialAdMob;
    }

    public void setInterstitialAdMob(String interstitialAdMob) {
        this.interstitialAdMob = interstitialAdMob;
    }

    public String getNativeAdMob() {
        return nativeAdMob;
    }

    public void setNativeAdMob(String nativeAdMob) {
        this.nativeAdMob = nativeAdMob;
    }

    public int getShowEditorBanner() {
        return showEditorBanner;
    }

    /**
     * No range check is done here, so a caller passing -1 restores the unset meaning.
     */
    public void setShowEditorBanner(int showEditorBanner) {
        this.showEditorBanner = showEditorBanner;
    }
}
