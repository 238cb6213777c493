package co.com.ixdetro.example;

import android.os.Bundle;

import co.com.ixdetro.Sidebar;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

/**
 * Example App Inventor screen: it does the host's part, creating the Sidebar, starting it with
 * four rows, and handling AfterSelecting as an event block would.
 */
public class ExampleScreen extends Form {
    Sidebar sidebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sidebar = new Sidebar(this);
        // A packaged app reads its media from the assets.
        sidebar.Development(false);
        sidebar.Start(YailList.makeList("Home", "Settings", "Info", "Mail"),
                YailList.makeList("&#xE88A;", "&#xE8B8;", "&#xE88E;", "&#xE158;"),
                "header.png");
    }

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object... args) {
        if (component == sidebar && eventName.equals("AfterSelecting")) {
            setTitle(args[0] + ": " + args[1]);
            return true;
        }
        return false;
    }
}
