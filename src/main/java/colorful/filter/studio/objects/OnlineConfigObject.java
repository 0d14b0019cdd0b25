/*
 * Builds the app's ad and display settings from an online JSON config string, keeping defaults for
 * anything missing or malformed. Calling loadDataFromJson resets every setting, then parses each
 * field on its own, so one bad field does not spoil the others. The ad ids for the running app are
 * resolved lazily by getIdAdObject. That method matches config entries against the app's package
 * name, fills gaps with default ad unit ids and the global editor-banner value, and forces the
 * banner off for banned packages.
 */
package colorful.filter.studio.objects;

import colorful.filter.studio.MainBaseApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OnlineConfigObject {
    private AppAdObject homePageAppAdObject;
    private ArrayList<String> adByBanned;
    private ArrayList<IdAdObject> idAds;
    private boolean showAdLabel;
    private boolean isLoadOnlineConfigSuccessful;
    /**
     * Global editor-banner mode, 0, 1 or 2. It is copied into the resolved id entry only when that
     * entry's own value is negative.
     */
    private int showEditorBanner;
    /**
     * Cached result of getIdAdObject. It is null until the first call after each load.
     */
    private IdAdObject idAdObject;

    public OnlineConfigObject() {
        init();
    }

    private void init() {
        adByBanned = new ArrayList<>();
        homePageAppAdObject = new AppAdObject();
        showAdLabel = true;
        showEditorBanner = 1;
        idAds = new ArrayList<>();
        idAdObject = null;
    }

    /**
     * Because init runs first, a reload discards the previous config and clears the cached id
     * entry. The success flag is stored as passed, even if the JSON then fails to parse.
     */
    public void loadDataFromJson(String json, boolean isLoadOnlineConfigSuccessful) {
        init();
        this.isLoadOnlineConfigSuccessful = isLoadOnlineConfigSuccessful;
        try {
            JSONObject jsonObject = new JSONObject(json);

            // adByBanned and showAdLabel have their own tries, so a missing adByBanned array
            // doesn't keep showAdLabel from being read.
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("adByBanned");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        adByBanned.add(jsonArray.getString(i));
                    }
                }
            } catch (Exception ignore) {
            }

            try {
                // parseBoolean gives true only for "true" in any letter case; any other string
                // gives false, while a missing key keeps the default true.
                showAdLabel = Boolean.parseBoolean(jsonObject.getString("showAdLabel"));
            } catch (Exception ignore) {
            }


            try {
                homePageAppAdObject.loadDataFromJson(jsonObject.getJSONObject("homePageAppAdObject").toString());
            } catch (Exception ignore) {
            }


            try {
                // Any value other than "0", "1" or "2" leaves the default of 1.
                String s = jsonObject.getString("showEditorBanner");
                if (s.equals("0")) {
                    showEditorBanner = 0;
                } else if (s.equals("1")) {
                    showEditorBanner = 1;
                } else if (s.equals("2")) {
                    showEditorBanner = 2;
                }
            } catch (Exception ignore) {
            }

            // A missing idAds array falls to the outer catch; as it is parsed last, the earlier
            // fields are already set. Each element has its own try, so one bad entry is skipped
            // without dropping the rest.
            JSONArray jsonArray = jsonObject.getJSONArray("idAds");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        IdAdObject idAdObject = new IdAdObject();
                        idAdObject.loadDataFromJson(jsonArray.getJSONObject(i).toString());
                        idAds.add(idAdObject);
                    } catch (Exception ignore) {
                    }
                }
            }

        } catch (Exception ignore) {
        }
    }


    public boolean isLoadOnlineConfigSuccessful() {
        return isLoadOnlineConfigSuccessful;
    }

    public AppAdObject getHomePageAppAdObject() {
        return this.homePageAppAdObject;
    }

    public IdAdObject getIdAdObject() {
        if (idAdObject == null) {

            // The first entry whose package name matches wins; later duplicates are ignored.
            for (IdAdObject idAdObject : idAds) {
                if (idAdObject.getPackageName().equals(MainBaseApplication.getInstance().getPackageName())) {
                    this.idAdObject = idAdObject;
                    break;
                }
            }
            if (this.idAdObject == null) {
                this.idAdObject = new IdAdObject();
            }

            // Fall back to default ad unit ids when none are configured
            if (this.idAdObject.getBannerAdMob() == null || this.idAdObject.getBannerAdMob().length() < 2) {
                this.idAdObject.setBannerAdMob("ca-app-pub-0000000000000000/0000000001");
            }
            if (this.idAdObject.getInterstitialAdMob() == null || this.idAdObject.getInterstitialAdMob().length() < 2) {
                this.idAdObject.setInterstitialAdMob("ca-app-pub-0000000000000000/0000000002");
            }
            if (this.idAdObject.getNativeAdMob() == null || this.idAdObject.getNativeAdMob().length() < 2) {
                this.idAdObject.setNativeAdMob("ca-app-pub-0000000000000000/0000000003");
            }
            // For example, with a global value of 2 and an entry holding -1, the entry becomes 2.
            if (this.idAdObject.getShowEditorBanner() < 0) {
                this.idAdObject.setShowEditorBanner(showEditorBanner);
            }
            // This runs after the inheritance step, so a banned package ends at 0 whatever the
            // config said.
            if (isBannedApp()) {
                this.idAdObject.setShowEditorBanner(0);
            }
        }

        return this.idAdObject;
    }

    public boolean isBannedApp() {
        // Exact, case-sensitive match against the running package; an empty list gives false.
        for (String app : adByBanned) {
            if (app.equals(MainBaseApplication.getInstance().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public boolean isShowAdLabel() {
        return showAdLabel;
    }

}
