package com.calrovik;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not part of the test suite): starts the backend stand-in (through TestApp), launches
 * ActHome under Robolectric as the manifest joins it, and prints what the screen shows, then the
 * open drawer. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        Screens.idleFor(3000);
        System.out.println("== backend stand-in at " + TestApp.server().baseUrl());
        System.out.println("== home screen:\n" + Screens.visibleTexts(home));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        Screens.idleFor(500);
        System.out.println("== drawer:\n" + Screens.visibleTexts(home));
    }
}
