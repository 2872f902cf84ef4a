// Stand-in for the appinventor "services_api" library (not served by any registry): here it only
// shows a single-choice list dialog of a JSONArray's entries and reports the choice.
package in.co.appinventor.services_api.app_util;

import android.app.Activity;
import android.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import in.co.appinventor.services_api.listener.AlertListEventListener;

public class AppUtility {

    private static AppUtility instance;

    public static synchronized AppUtility getInstance() {
        if (instance == null) {
            instance = new AppUtility();
        }
        return instance;
    }

    /**
     * Lists the nameKey value of each object in list, preselecting selectedIndex (ignored when out
     * of range). Tapping an entry closes the dialog and reports (index, name, id).
     */
    public void showListDialogIndex(final JSONArray list, int selectedIndex, String title,
                                    final String nameKey, final String idKey, Activity activity,
                                    final AlertListEventListener listener) {
        if (activity == null || activity.isFinishing() || list == null) {
            return;
        }
        final int size = list.length();
        final String[] names = new String[size];
        final String[] ids = new String[size];
        for (int i = 0; i < size; i++) {
            JSONObject item = list.optJSONObject(i);
            names[i] = item == null ? "" : item.optString(nameKey, "");
            ids[i] = item == null ? null : item.optString(idKey, null);
        }
        int checked = selectedIndex >= 0 && selectedIndex < size ? selectedIndex : -1;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.didSelectListItem(which, names[which], ids[which]);
                    }
                })
                .show();
    }
}
