// Stand-in for the appinventor "services_api" library (not served by any registry): the callback
// of AppUtility's list dialog, reporting the chosen entry's index, name and id.
package in.co.appinventor.services_api.listener;

public interface AlertListEventListener {
    void didSelectListItem(int index, String name, String id);
}
