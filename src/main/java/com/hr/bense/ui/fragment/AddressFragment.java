/*
 * Shows a Tencent map centred on the device and marks nearby stations on it. onViewCreated sets up
 * the map and its buttons, then registers this fragment for location updates. Each successful fix
 * stores lat and lon, asks the presenter for stations by city code and coordinates, and redraws
 * the own-position marker and a circle. getByCitySuccess replaces dataList and adds one marker per
 * row, tagged with the row's index. onMarkerClick reads that tag back as an index into dataList,
 * so the markers and that list must stay in step.
 */
package com.hr.bense.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.SearchCarbarnEntity;
import com.hr.bense.ui.activity.QrCodeActivity;
import com.hr.bense.ui.presenter.MainPresenter;
import com.hr.bense.ui.view.MainView;
import com.socks.library.KLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.Circle;
import com.tencent.mapsdk.raster.model.CircleOptions;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapController;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

import java.util.ArrayList;
import java.util.List;

public class AddressFragment extends BaseMvpFragment<MainPresenter> implements TencentLocationListener, TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener, MainView {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.iv_scan)
    ImageView scanBt;
    @BindView(R.id.iv_huiwei)
    ImageView mHuiwei;
    UiSettings uiSettings;
    private TencentMap tencentMap;
    MapController mapController;
    /**
     * myMarker holds the own-position marker from the last fix; it is added without a tag, which
     * onMarkerClick relies on.
     */
    private Marker myMarker, markerFix, myLocation;
    private Circle circle;
    RecyclerView recyclerView;
    /**
     * lat and lon hold the last successful fix. They stay 0.0 until the first fix arrives, and the
     * recentre button reads them.
     */
    double lat;
    double lon;
    View rootView;
    @BindView(R.id.shop_cart)
    ImageView shopCart;

    /**
     * Rows from the latest getByCity reply. Marker tags are positions in this list, so it must be
     * the same list instance that was passed to addMarkers.
     */
    List<SearchCarbarnEntity.Data> dataList = new ArrayList<>();
    List<SearchCarbarnEntity.Data> searchList = new ArrayList<>();
    boolean first=true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept and reused when the view is recreated, so inflation happens
        // once per fragment instance; onViewCreated still runs each time and sets up the map and
        // listeners again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_main_map, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initLocation();

    }

    private void initView() {

        // Only coarse location is checked. When it is already granted, no request is made for the
        // other four permissions, even if some of them are missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (mActivity.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 0);
            }
        }
        tencentMap = mapView.getMap();
        uiSettings = mapView.getUiSettings();
        mapController = mapView.getMapController();
        mapController.setAnimateEable(false);
        // Zoom level 14 is the default view; the recentre button returns to it, and a marker tap
        // moves to 16.
        tencentMap.setZoom(14);
        tencentMap.setOnInfoWindowClickListener(this);
        tencentMap.setOnMarkerClickListener(this);
        scanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, QrCodeActivity.class));
            }
        });

        mHuiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves back to the last stored fix. Before any fix, this goes to 0.0, 0.0.
                tencentMap.animateTo(new LatLng(lat, lon));
                tencentMap.setZoom(14);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers again, so the view's listener goes with the view.
        TencentLocationManager.getInstance(mActivity).removeUpdates(this);
    }

    private void initLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        // An interval of 100000000 ms is about 27.8 hours, so after the first fix further updates
        // are rare. Cached positions and GPS are both allowed.
        request.setInterval(100000000L).setRequestLevel(3)
                .setAllowCache(true)
                .setAllowGPS(true);

        TencentLocationManager locationManager = TencentLocationManager.getInstance(mActivity);

        // A return value of 0 means registration succeeded; any other code is only logged, and no
        // retry is made.
        int error = locationManager.requestLocationUpdates(request, this);


        if (error == 0) {
            KLog.i("this", "注册位置监听器成功！");
        } else {
            KLog.i("this", "注册位置监听器失败！" + error);
        }
    }


    /**
     * Adds one marker per row, tagged with the row's index i so that onMarkerClick can find the
     * row again. Rows with isNearest == 1 get the near icon and the others get the small icon,
     * except in states 4 and 5. The try sits inside the loop, so a row whose latitude or longitude
     * fails Double.parseDouble (non-numeric text or null) is skipped alone and the remaining rows
     * are still drawn.
     */
    private void addMarkers(List<SearchCarbarnEntity.Data> list) {
        for (int i = 0; i < list.size(); i++) {
            try {

            SearchCarbarnEntity.Data data = list.get(i);
            // States 0–2 and every unlisted state (for example 3) take the same near/small icon
            // choice. Only 4 and 5 use the fault icon and a title.
            switch (data.getWorkState()) {
                case 0:
                case 1:
                case 2:

                    if (data.getIsNearest() == 1) {
                        tencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()),
                                        Double.parseDouble(list.get(i).getLongitude())))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_mark_near))
                                .title("").tag(i));
                    } else {
                        tencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude())))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_mark_small))
                                .title("").tag(i));
                    }
                    break;
                case 4:
                case 5:
                    tencentMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude())))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_mark_fault))
                            .title("设备维修中").tag(i));
                    break;
                default:
                    if (data.getIsNearest() == 1) {
                        tencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()),
                                        Double.parseDouble(list.get(i).getLongitude())))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_mark_near))
                                .title("").tag(i));
                    } else {
                        tencentMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(list.get(i).getLatitude()), Double.parseDouble(list.get(i).getLongitude())))
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.iv_mark_small))
                                .title("").tag(i));
                    }
                    break;
            }

        }catch (Exception e){

        }
    }
    }


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Fixes with any error code other than ERROR_OK are ignored, so lat, lon and the map keep
        // their previous values.
        if (i == TencentLocation.ERROR_OK) {
            lon = tencentLocation.getLongitude();
            lat = tencentLocation.getLatitude();
            mvpPresenter.getByCity(tencentLocation.getCityCode(), lat + "", lon + "");
            LatLng latLng = new LatLng(lat, lon);
            // This clears every overlay, including station markers from an earlier reply. Those
            // markers come back only when getByCitySuccess runs addMarkers again.
            tencentMap.clearAllOverlays();
            // An anchor of 0.5, 0.5 centres the icon on the fix instead of placing it at the
            // icon's edge.
            myMarker = tencentMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource
                    (R.mipmap.iv_my_location))
                    .anchor(0.5f, 0.5f));
            // Draws a filled circle with radius 3000 around the fix; a stroke width of 0 leaves it
            // without an outline.
            circle = tencentMap.addCircle(new CircleOptions().
                    center(latLng).
                    radius(3000)
                    .fillColor(mActivity.getResources().getColor(R.color.color_3353D2FF)).strokeWidth(0f));
            tencentMap.setCenter(new LatLng(lat, lon));

        }


    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        if (s.equals("wifi") && i == 5) {

        }
    }

    /**
     * Each call builds a new bottom sheet and stores its RecyclerView in the field, replacing the
     * one from any earlier dialog.
     */
    private void showBottomDialog() {
        //初始化
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mActivity);
        //填充内容
        bottomSheetDialog.setContentView(R.layout.dialog_bottom);
        recyclerView = bottomSheetDialog.findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //显示
        bottomSheetDialog.show();


    }



    @Override
    public void searchCarbarnSuccess(SearchCarbarnEntity data) {

    }

    @Override
    public void searchCarbarnFail(String msg) {

    }

    @Override
    public void getByCitySuccess(SearchCarbarnEntity data) {
        // The whole list is replaced rather than appended to, so tags from this call's markers
        // index into the new rows.
        dataList = data.getData();
        addMarkers(dataList);

    }

    @Override
    public void getByCityFail(String msg) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The zoom is applied before the tag check, so tapping the own-position marker also zooms
        // in to 16.
        tencentMap.setZoom(16);

        // The own-position marker has no tag and no entry, so it opens nothing.
        if (marker.getTag() == null) {
            return false;
        }
        // The tag is the index i that addMarkers gave to this marker.
        int pos = (int) marker.getTag();
        // States 4 and 5 are the same ones that addMarkers draws with the fault icon; those get a
        // toast instead of the bottom sheet.
        if(dataList.get(pos).getWorkState()==4||dataList.get(pos).getWorkState()==5) {
            Toast.makeText(mActivity, "设备维修中", Toast.LENGTH_SHORT).show();

        }else {

            showBottomDialog();
            LatLng latLng = new LatLng(marker.getPosition().getLatitude(), marker.getPosition().getLongitude());
            tencentMap.animateTo(latLng);
        }

        return false;
    }

}
