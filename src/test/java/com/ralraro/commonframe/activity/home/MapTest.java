/*
 * Runs the two map screens under Robolectric, with location permissions and providers faked
 * through the shadow LocationManager. MapSearchActivity is opened with a site's coordinates as
 * string extras. With GPS on, it runs a keyword search; with every provider off, it goes to the
 * settings prompt. MapActivity is opened with the same coordinates plus an address. Its private
 * AMap and that map's marker list are read by reflection to check the placed marker.
 */
package com.ralraro.commonframe.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.MapActivity;
import com.ralraro.commonframe.activity.home.activity.MapSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a location on the map (a keyword no place matches; AddSiteTest picks one), view a site on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Each test switches providers on or off through this service's shadow before it starts a
     * screen.
     */
    private LocationManager locations;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The map search as SiteDetailActivity opens it: the site's coordinates as text. */
    private static Intent siteCoordinates() {
        // Sent as strings, not doubles; the marker test expects them parsed into LatLng(30.25,
        // 120.15).
        return new Intent().putExtra("longtitude", "120.15").putExtra("latitude", "30.25");
    }

    private static AMap map(Activity activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, so aMap must be declared on the
        // screen class itself.
        Field field = activity.getClass().getDeclaredField("aMap");
        field.setAccessible(true);
        return (AMap) field.get(activity);
    }

    /** The markers the map holds: the AMap map jar 6.9.4 keeps them in AMap.a → delegate.b → list f. */
    private static List<?> markers(AMap map) throws Exception {
        Object o = map;
        // Each hop reads from the object the previous hop returned, starting at the map; a missing
        // field throws NoSuchFieldException and fails the test.
        for (String name : new String[]{"a", "b", "f"}) {
            Field field = o.getClass().getDeclaredField(name);
            field.setAccessible(true);
            o = field.get(o);
        }
        return (List<?>) o;
    }

    @Test
    public void keywordThatMatchesNoPlaceLeavesTheListEmpty() throws Exception {
        // GPS is on, so the screen goes on to search instead of sending the user to the location
        // settings.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, siteCoordinates()).setup().get();
        assertNotNull(map(activity));
        ((EditText) activity.findViewById(R.id.et_search)).setText("不存在的地方");
        Screens.click(activity.findViewById(R.id.tv_search));
        // Lets the search callback run; a keyword with no match must still leave an adapter that
        // has zero rows.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        // Nothing was picked, so the screen stays open and sets no result.
        assertEquals(null, shadowOf(activity).getResultIntent());
    }

    @Test
    public void locationServiceLeftOffClosesTheScreen() {
        // With both providers off, the screen asks for the location settings screen on start.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MapSearchActivity activity = Robolectric.buildActivity(MapSearchActivity.class, siteCoordinates()).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // Coming back cancelled while location is still off shows the toast and finishes the
        // screen.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("GPS定位未开启，请手动开启", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void siteMapOpensOnTheGivenPoint() throws Exception {
        Intent intent = siteCoordinates().putExtra("address", "浙江省杭州市西湖区文三路1号");
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        AMap map = map(activity);
        assertNotNull(map);
        // The field holds the same map that the MapView hands out.
        assertEquals(map, ((MapView) activity.findViewById(R.id.map)).getMap());
        List<?> markers = markers(map);
        assertEquals(1, markers.size());
        // LatLng takes latitude first, so the extras 120.15 and 30.25 must land as (30.25,
        // 120.15), and exactly one marker is placed.
        assertEquals(new LatLng(30.25, 120.15), new Marker((IMarker) markers.get(0)).getPosition());
        // The my-location button must leave the screen open.
        Screens.click(activity.findViewById(R.id.iv_my_location));
        assertFalse(activity.isFinishing());
    }
}
