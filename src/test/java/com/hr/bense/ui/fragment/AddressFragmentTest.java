/*
 * Tests FaXianFragment, the map page inside MainActivity, with a location fix faked through the
 * system property named by TencentLocationManager.LOCATION_PROPERTY, written as latitude,
 * longitude and a third field. The test waits for the own-position and machine markers, then
 * checks that the map centres on the fix and how a repair machine, a working machine, the recentre
 * button and the scan button each behave. It ends by checking that no fix reaches the page after
 * its fragment is removed. The @After method removes the property so that later tests do not start
 * with this fix.
 */
package com.hr.bense.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;
import com.hr.bense.ui.activity.MainActivity;
import com.hr.bense.ui.activity.QrCodeActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

public class AddressFragmentTest extends AppTestBase {

    @After
    public void clearFix() {
        System.clearProperty(TencentLocationManager.LOCATION_PROPERTY);
    }

    private static void assertAt(double lat, double lon, LatLng at) {
        // A tolerance of 1e-9 compares coordinates almost exactly, so any rounding or offset
        // applied by the page would fail the check.
        assertEquals(lat, at.getLatitude(), 1e-9);
        assertEquals(lon, at.getLongitude(), 1e-9);
    }

    /**
     * Finds a marker by title rather than by index; if none matches, it fails with the title in
     * the message.
     */
    private static Marker markerTitled(TencentMap map, String title) {
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) {
                return m;
            }
        }
        throw new AssertionError("no marker titled " + title);
    }

    @Test
    public void theMapPageCentresOnTheFixShowsTheMachinesAndItsButtonsWork() {
        System.setProperty(TencentLocationManager.LOCATION_PROPERTY, "39.95,116.45,110100");
        signIn(SEED_MOBILE, SEED_PASSWORD);
        AppCompatActivity main = launch(MainActivity.class);
        FaXianFragment page = fragment(main, FaXianFragment.class);
        final TencentMap map = ((MapView) page.getView().findViewById(R.id.map)).getMap();
        // Own position with its circle, then the city's three machines.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for exactly four markers; the own-position circle is counted separately,
                // in getCircles.
                return map.getMarkers().size() == 4;
            }
        });
        assertAt(39.95, 116.45, map.getMapCenter());
        // The own-position marker opens nothing.
        assertFalse(map.performMarkerClick(map.getMarkers().get(0)));
        assertEquals(R.mipmap.iv_my_location, map.getMarkers().get(0).getIcon().getResourceId());
        assertAt(39.95, 116.45, map.getMarkers().get(0).getPosition());
        assertEquals(1, map.getCircles().size());
        assertAt(39.95, 116.45, map.getCircles().get(0).getCenter());

        // BS110003 is in repair: a toast and the map stays.
        map.performMarkerClick(markerTitled(map, "设备维修中"));
        waitForToast("设备维修中");
        assertAt(39.95, 116.45, map.getMapCenter());

        // A working machine moves the map to it; the recentre button brings it back.
        Marker working = map.getMarkers().get(1) == markerTitled(map, "设备维修中")
                ? map.getMarkers().get(2) : map.getMarkers().get(1);
        // working was taken from marker 1 or 2, whichever is not the repair marker, because marker
        // 0 is the own position.
        map.performMarkerClick(working);
        assertAt(working.getPosition().getLatitude(), working.getPosition().getLongitude(), map.getMapCenter());
        // The recentre button returns the map to the fix and also sets zoom level 14.
        assertTrue(page.getView().findViewById(R.id.iv_huiwei).performClick());
        assertAt(39.95, 116.45, map.getMapCenter());
        assertEquals(14, map.getZoomLevel());

        assertTrue(page.getView().findViewById(R.id.iv_scan).performClick());
        // The scan button is expected to start QrCodeActivity; waitForStarted returns the intent
        // of the activity that was started.
        Intent scan = waitForStarted(main);
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());

        // Once the page's view is gone, the next fix, due after the request interval, is not
        // delivered.
        main.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        System.setProperty(TencentLocationManager.LOCATION_PROPERTY, "31.23,121.47,310100");
        // Idles long enough for the next fix to come due. The centre staying on 39.95,116.45 shows
        // that the new 31.23,121.47 fix never reached the removed page.
        idleFor(100000001L);
        assertAt(39.95, 116.45, map.getMapCenter());
    }
}
