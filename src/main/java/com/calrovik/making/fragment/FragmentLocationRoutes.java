/*
 * The screen's data moves in two steps. getEmployeeList fills employeeArrayList and the name
 * suggestions, and picking a suggestion sets strEmpId. Search then checks that the id still
 * matches the typed name before getUserWiseLocationDetails refills the two shared route lists. The
 * report adapter, getTotalKm and drawRoute all read those lists; drawRoute runs from both
 * onMapReady and each reply because either may come first. The MapView needs its lifecycle
 * forwarded from the fragment's callbacks, and network callbacks return early once onDestroyView
 * has nulled the binding.
 */
package com.calrovik.making.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.XmlLocationRoutesBinding;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Employee;
import com.calrovik.model.LocationDetails;
import com.calrovik.model.LocationPoints;
import com.calrovik.model.LocationRout;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Admin route tracking (drawer row "Locations", shown to the admin user only). The admin picks an
 * employee (getEmployeeList) and a date, and Search loads that day's route
 * (getUserWiseLocationDetails): the visits and punches (locationDetails) and the tracked points
 * (locationPoint). Three views of the result: On Map draws the tracked points as a line with a
 * marker per visit, Report lists the visits with the straight-line distance from the previous one,
 * and Total Km adds up the distances the tracked points carry (metres from the previous point, as
 * the phone measures them).
 * The map needs Google Play services; where it is absent the map stays empty and the list and
 * total still work.
 */
public class FragmentLocationRoutes extends Fragment implements OnMapReadyCallback {

    /**
     * Key under which the MapView's own state is nested inside the fragment's saved state; written
     * in onSaveInstanceState and read back in onCreateView.
     */
    private static final String MAP_VIEW_BUNDLE_KEY = "MapViewBundleKey";

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    XmlLocationRoutesBinding xmlLocationRoutesBinding;
    ClassConnectionDetector connectionDetector;
    /**
     * Replaced by the server's list on a successful load; the pick listener and the Search check
     * both search it for a name or id.
     */
    ArrayList<Employee> employeeArrayList = new ArrayList<>();
    /**
     * The server's order is the visit order: the report builds each row's "From" from the entry
     * before it, and drawRoute puts a marker on each entry.
     */
    ArrayList<LocationDetails> locationDetailsArrayList = new ArrayList<>();
    /**
     * Read by getTotalKm for the total and by drawRoute for the line, in server order.
     */
    ArrayList<LocationPoints> locationPointsArrayList = new ArrayList<>();
    LocationReportAdapter locationReportAdapter;
    /**
     * Null until onMapReady and again after onDestroyView, so drawRoute must check it before use.
     */
    GoogleMap googleMap;
    /**
     * False once the MapView has failed to start (no Play services), so its other lifecycle calls
     * are skipped.
     */
    boolean isMapAvailable = true;
    /**
     * Set only by picking a suggestion and emptied by Reset or an unmatched pick; Search refuses
     * to run while it is empty.
     */
    String strEmpId = "";
    /**
     * The picked date as sent to the server, yyyy-MM-dd.
     */
    String strSearchDate = "";
    /**
     * Replaced by setToday and written by the date picker; showDate formats it for the field and
     * the request.
     */
    Calendar myCalendar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlLocationRoutesBinding = XmlLocationRoutesBinding.inflate(inflater, container, false);
        rootview = xmlLocationRoutesBinding.getRoot();
        ClassGlobal.getAppInfo(getActivity());
        // Null on first creation, so the MapView starts without saved state.
        Bundle mapViewBundle = savedInstanceState != null ? savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY) : null;
        try {
            // onCreate must reach the MapView before any other lifecycle call. If either call
            // throws, isMapAvailable turns false, and init still runs below so the list and total
            // keep working.
            xmlLocationRoutesBinding.mapViewRoute.onCreate(mapViewBundle);
            xmlLocationRoutesBinding.mapViewRoute.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
            isMapAvailable = false;
        }
        init();
        return rootview;
    }

    private void init() {
        // The header views are found by id on the root rather than through the binding.
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Locations");
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is a static field on ActHome, so this toggles the home screen's
                // drawer from inside the fragment.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT))
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                else
                    ActHome.drawer.openDrawer(Gravity.LEFT);
            }
        });

        connectionDetector = new ClassConnectionDetector(getActivity());

        // Labels for the report's header row, above the list whose cells LocationReportAdapter
        // builds in code.
        xmlLocationRoutesBinding.tvSrNo.setText("Sr No");
        xmlLocationRoutesBinding.tvFrom.setText("From");
        xmlLocationRoutesBinding.tvTo.setText("To");
        xmlLocationRoutesBinding.tvDistance.setText("Distance (Km)");
        xmlLocationRoutesBinding.tvDateTime.setText("Date Time");

        xmlLocationRoutesBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // One adapter for the view's lifetime; replies only notify it, since it reads
        // locationDetailsArrayList directly.
        locationReportAdapter = new LocationReportAdapter();
        xmlLocationRoutesBinding.recyclerView.setAdapter(locationReportAdapter);

        // Fills the date field and strSearchDate before any Search can run, then opens on the map
        // section.
        setToday();
        showSection(xmlLocationRoutesBinding.btnOnMap);

        // Suggestions appear from the first typed character.
        xmlLocationRoutesBinding.atvEmployeeName.setThreshold(1);
        xmlLocationRoutesBinding.atvEmployeeName.setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds names; the id is looked up by the picked name.
            String strName = String.valueOf(parent.getItemAtPosition(position));
            // Cleared first so a name that matches no employee leaves no stale id. With duplicate
            // names the break keeps the first match, so two entries named "Ravi" both resolve to
            // the first one's id.
            strEmpId = "";
            for (Employee employee : employeeArrayList) {
                if (strName.equals(employee.getEmpName())) {
                    strEmpId = employee.getEmpId();
                    break;
                }
            }
            ClassGlobal.hideKeyboard(getActivity());
        });

        // Not focusable, so a tap opens the picker instead of the keyboard and the text changes
        // only through showDate.
        xmlLocationRoutesBinding.etDate.setFocusable(false);
        xmlLocationRoutesBinding.etDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (view, year, monthOfYear, dayOfMonth) -> {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored as given.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                showDate();
            }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            // A route exists only for days already gone by.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        xmlLocationRoutesBinding.btnSearch.setOnClickListener(v -> {
            ClassGlobal.hideKeyboard(getActivity());
            String strTypedName = xmlLocationRoutesBinding.atvEmployeeName.getText().toString();
            // Guards against editing the text after a pick. For example, after picking "Asha" (id
            // 12) and then deleting a letter, strEmpId is still 12 but the typed "Ash" matches no
            // employee, so the toast shows instead of a request for Asha.
            boolean isPickedName = false;
            for (Employee employee : employeeArrayList) {
                if (strEmpId.equals(employee.getEmpId()) && strTypedName.equals(employee.getEmpName())) {
                    isPickedName = true;
                    break;
                }
            }
            // Validation comes before the connection check, so an offline user with no valid pick
            // sees the selection message.
            if (strEmpId.isEmpty() || !isPickedName || strTypedName.trim().isEmpty()) {
                Toast.makeText(getActivity(), "Please select employee name from drop down.", Toast.LENGTH_SHORT).show();
            } else if (!connectionDetector.isConnectingToInternet()) {
                Toast.makeText(getActivity(), "Please check internet connection", Toast.LENGTH_SHORT).show();
            } else {
                getUserWiseLocationDetails();
            }
        });

        xmlLocationRoutesBinding.btnReset.setOnClickListener(v -> {
            // Reset goes back to the starting state: no employee, today's date and empty lists.
            strEmpId = "";
            xmlLocationRoutesBinding.atvEmployeeName.setText("");
            setToday();
            locationDetailsArrayList.clear();
            locationPointsArrayList.clear();
            locationReportAdapter.notifyDataSetChanged();
            // The total is blanked rather than set to "0.00", unlike an empty reply.
            xmlLocationRoutesBinding.tvTotalKm.setText("");
            // With both lists empty, drawRoute only clears the map and adds an empty line; the
            // camera is left where it was.
            drawRoute();
        });

        // All three buttons share showSection, which decides by comparing the tapped view with
        // each button.
        xmlLocationRoutesBinding.btnOnMap.setOnClickListener(this::showSection);
        xmlLocationRoutesBinding.btnReport.setOnClickListener(this::showSection);
        xmlLocationRoutesBinding.btnTotalKm.setOnClickListener(this::showSection);

        // The employee list loads once per view, and only when online; without it no name can pass
        // Search's check.
        if (connectionDetector.isConnectingToInternet()) {
            getEmployeeList();
        }
    }

    private void setToday() {
        myCalendar = Calendar.getInstance();
        showDate();
    }

    /**
     * Shows myCalendar as dd-MM-yyyy and keeps it as yyyy-MM-dd for the request.
     */
    private void showDate() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, as the server
        // expects in the request.
        xmlLocationRoutesBinding.etDate.setText(new SimpleDateFormat(ClassGlobal.DF_DD_MM_YYYY, Locale.ENGLISH).format(myCalendar.getTime()));
        strSearchDate = new SimpleDateFormat(ClassGlobal.YYYY_MM_DD_DF, Locale.ENGLISH).format(myCalendar.getTime());
    }

    /**
     * Shows the part of the screen that belongs to the tapped button: the map, the visit list or
     * the total km.
     */
    private void showSection(View button) {
        // Exactly one of the three sections is visible for any of the three buttons; any other
        // view would hide all of them.
        xmlLocationRoutesBinding.mapViewRoute.setVisibility(button == xmlLocationRoutesBinding.btnOnMap ? View.VISIBLE : View.GONE);
        int reportVisibility = button == xmlLocationRoutesBinding.btnReport ? View.VISIBLE : View.GONE;
        xmlLocationRoutesBinding.llLocationReport.setVisibility(reportVisibility);
        // The report's header row and its list share one visibility so they show and hide
        // together.
        xmlLocationRoutesBinding.recyclerView.setVisibility(reportVisibility);
        xmlLocationRoutesBinding.llTotalKm.setVisibility(button == xmlLocationRoutesBinding.btnTotalKm ? View.VISIBLE : View.GONE);
        xmlLocationRoutesBinding.tvTotalKm.setVisibility(button == xmlLocationRoutesBinding.btnTotalKm ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads every employee for the name field's suggestions.
     */
    private void getEmployeeList() {
        // The dialog is dismissed on every path: reply, failure, or an exception while building
        // the call.
        final ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            MyRetrofit.getRetrofitAPI().getEmployeeList().enqueue(new Callback<BaseRetroResponse<ArrayList<Employee>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Employee>>> call, Response<BaseRetroResponse<ArrayList<Employee>>> response) {
                    progressDialog.dismiss();
                    // The view may be destroyed while the request is in flight; the dialog is
                    // still dismissed before returning.
                    if (xmlLocationRoutesBinding == null) {
                        return;
                    }
                    // Emptied before the status check, so a failed reply leaves no employee that
                    // Search can match.
                    employeeArrayList.clear();
                    if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                        employeeArrayList = response.body().getResult();
                        ArrayList<String> employeeNames = new ArrayList<>();
                        for (Employee employee : employeeArrayList) {
                            employeeNames.add(employee.getEmpName());
                        }
                        // Suggestions are names only, in the same order as employeeArrayList; ids
                        // are recovered by name in the pick listener.
                        ArrayAdapter<String> employeeArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, employeeNames);
                        xmlLocationRoutesBinding.atvEmployeeName.setAdapter(employeeArrayAdapter);
                    } else {
                        // Prefers the server's non-empty message and falls back to the generic
                        // error text.
                        String s = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                ? response.body().getMessage()
                                : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Employee>>> call, Throwable t) {
                    progressDialog.dismiss();
                    // Failure checks the activity rather than the binding, as only a toast
                    // follows.
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers a throw while building or queuing the call, when neither callback will run.
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Loads the picked employee's route for the picked day and refreshes the map, the list and the
     * total.
     */
    private void getUserWiseLocationDetails() {
        final ProgressDialog progressDialog = ClassGlobal.showProgressDialog(getActivity(), "Wait while loading..!!");
        try {
            // Sent as userId and searchDate; searchDate is already yyyy-MM-dd from showDate.
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", strEmpId);
            map.put("searchDate", strSearchDate);

            MyRetrofit.getRetrofitAPI().getUserWiseLocationDetails(map).enqueue(new Callback<BaseRetroResponse<LocationRout>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<LocationRout>> call, Response<BaseRetroResponse<LocationRout>> response) {
                    progressDialog.dismiss();
                    if (xmlLocationRoutesBinding == null) {
                        return;
                    }
                    // Cleared before parsing, so a failed or empty reply leaves the screen empty
                    // rather than showing the previous search's route.
                    locationDetailsArrayList.clear();
                    locationPointsArrayList.clear();
                    if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                        LocationRout locationRout = response.body().getResult();
                        if (locationRout.getLocationDetails() != null) {
                            locationDetailsArrayList.addAll(locationRout.getLocationDetails());
                        }
                        if (locationRout.getLocationPoint() != null) {
                            locationPointsArrayList.addAll(locationRout.getLocationPoint());
                        }
                        // The no-record toast needs both lists empty; visits without points, or
                        // points without visits, still show what arrived.
                        if (locationDetailsArrayList.isEmpty() && locationPointsArrayList.isEmpty()) {
                            Toast.makeText(getActivity(), R.string.noRecordFound, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        String s = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty()
                                ? response.body().getMessage()
                                : getResources().getString(R.string.noRecordFound);
                        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
                    }
                    // All three views refresh after every reply, successful or not. For example,
                    // points carrying 120, 340.5 and 0 metres sum to 460.5 m, shown as "Total Km:
                    // 0.46".
                    locationReportAdapter.notifyDataSetChanged();
                    xmlLocationRoutesBinding.tvTotalKm.setText("Total Km: " + String.format(Locale.ENGLISH, "%.2f", getTotalKm()));
                    drawRoute();
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<LocationRout>> call, Throwable t) {
                    progressDialog.dismiss();
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Sum of the tracked points' distances (metres from the previous point) in km.
     */
    private double getTotalKm() {
        // An empty list gives 0, shown as "0.00"; each point's distance is added as given, without
        // checking positions.
        double totalMetres = 0;
        for (LocationPoints point : locationPointsArrayList) {
            totalMetres += point.getFld_distance();
        }
        return totalMetres / 1000;
    }

    /**
     * Straight-line distance in km between two visits.
     */
    private static double getDistanceKm(LocationDetails from, LocationDetails to) {
        float[] results = new float[1];
        // distanceBetween puts the distance in metres into results[0]; dividing by 1000 gives km,
        // so 2500 m becomes 2.5. Visits at 0,0 are measured as they stand.
        Location.distanceBetween(from.getFld_latitude(), from.getFld_longitude(), to.getFld_latitude(), to.getFld_longitude(), results);
        return results[0] / 1000;
    }

    /**
     * What a visit is called in the list and on its marker: the outlet, else the farmer, else the
     * punch, else the address.
     */
    private static String getPlaceName(LocationDetails details) {
        // The first non-empty name wins. For example, a visit with no outlet, no farmer and status
        // "2" is shown as "Out Punch". A null address falls through to "".
        if (details.getFld_outlet_name() != null && !details.getFld_outlet_name().isEmpty()) {
            return details.getFld_outlet_name();
        } else if (details.getFld_farmer_name() != null && !details.getFld_farmer_name().isEmpty()) {
            return details.getFld_farmer_name();
        } else if ("1".equals(details.getFld_in_out_status())) {
            return "In Punch";
        } else if ("2".equals(details.getFld_in_out_status())) {
            return "Out Punch";
        } else if (details.getFld_geo_address() != null) {
            return details.getFld_geo_address();
        }
        return "";
    }

    /**
     * Redraws the route once the map is up: a line through the tracked points and a marker per
     * visit, with the camera on the first position. Positions of 0,0 stand for a missing fix and
     * are left out. Does nothing while no map is available.
     */
    private void drawRoute() {
        // A reply that arrives before onMapReady is not lost, because onMapReady calls this again
        // with the lists as they are.
        if (googleMap == null) {
            return;
        }
        try {
            // Removes the previous line and markers so a new search or a Reset does not stack on
            // the old route.
            googleMap.clear();
            LatLng firstPosition = null;
            PolylineOptions polylineOptions = new PolylineOptions().color(Color.BLUE).width(8);
            for (LocationPoints point : locationPointsArrayList) {
                // Only a point with both coordinates exactly 0 is skipped; one zero coordinate
                // alone is still drawn.
                if (point.getFld_latitude() == 0 && point.getFld_longitude() == 0) {
                    continue;
                }
                LatLng latLng = new LatLng(point.getFld_latitude(), point.getFld_longitude());
                polylineOptions.add(latLng);
                // The camera prefers the first tracked point and falls back to the first visit
                // only when no point is usable.
                if (firstPosition == null) {
                    firstPosition = latLng;
                }
            }
            // Added even when empty, which draws nothing.
            googleMap.addPolyline(polylineOptions);
            for (LocationDetails details : locationDetailsArrayList) {
                if (details.getFld_latitude() == 0 && details.getFld_longitude() == 0) {
                    continue;
                }
                LatLng latLng = new LatLng(details.getFld_latitude(), details.getFld_longitude());
                // The marker's title uses the same naming as the report rows; the snippet is the
                // visit's date and time.
                googleMap.addMarker(new MarkerOptions().position(latLng).title(getPlaceName(details))
                        .snippet(details.getFld_date() + " " + details.getFld_time()));
                if (firstPosition == null) {
                    firstPosition = latLng;
                }
            }
            if (firstPosition != null) {
                // With no usable position the camera stays where it was.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstPosition, 13));
            }
        } catch (Exception e) {
            // A failure while drawing is logged and leaves whatever was drawn before it.
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // Kept for later redraws from replies and Reset.
        googleMap = map;
        drawRoute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each forwarded lifecycle call turns the flag off if the MapView throws, so later calls
        // skip the map.
        if (isMapAvailable) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onStart();
            } catch (Exception e) {
                e.printStackTrace();
                isMapAvailable = false;
            }
        }
    }

    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
        if (isMapAvailable) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onResume();
            } catch (Exception e) {
                e.printStackTrace();
                isMapAvailable = false;
            }
        }
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        if (isMapAvailable) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onPause();
            } catch (Exception e) {
                e.printStackTrace();
                isMapAvailable = false;
            }
        }
        // The map pauses before the fragment's own pause, and stops before super.onStop below.
        super.onPause();
    }

    @Override
    public void onStop() {
        if (isMapAvailable) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onStop();
            } catch (Exception e) {
                e.printStackTrace();
                isMapAvailable = false;
            }
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This can run after onDestroyView while the fragment sits on the back stack, when the
        // binding is already null.
        if (isMapAvailable && xmlLocationRoutesBinding != null) {
            try {
                Bundle mapViewBundle = new Bundle();
                xmlLocationRoutesBinding.mapViewRoute.onSaveInstanceState(mapViewBundle);
                outState.putBundle(MAP_VIEW_BUNDLE_KEY, mapViewBundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Like the save above, this is skipped once the binding is gone.
        if (isMapAvailable && xmlLocationRoutesBinding != null) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onLowMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The MapView belongs to the view, so it is destroyed with the view rather than with the
        // fragment.
        if (isMapAvailable) {
            try {
                xmlLocationRoutesBinding.mapViewRoute.onDestroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both are nulled so late callbacks and drawRoute find nothing to touch.
        googleMap = null;
        xmlLocationRoutesBinding = null;
        super.onDestroyView();
    }

    /**
     * One row per visit: serial number, the previous visit, this visit, the distance between them
     * and this visit's date and time. Rows are built in code to line up with the header row.
     */
    private class LocationReportAdapter extends RecyclerView.Adapter<LocationReportAdapter.RowHolder> {

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Built in code rather than inflated, with no per-row layout file.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Visits A, B, C give three rows. Row 1 has From "-" and distance 0.00, row 2 runs A
            // to B, and row 3 runs B to C with the straight-line km between them.
            LocationDetails details = locationDetailsArrayList.get(position);
            holder.tvSrNo.setText(String.valueOf(position + 1));
            if (position == 0) {
                holder.tvFrom.setText("-");
                holder.tvDistance.setText(String.format(Locale.ENGLISH, "%.2f", 0.0));
            } else {
                LocationDetails previous = locationDetailsArrayList.get(position - 1);
                holder.tvFrom.setText(getPlaceName(previous));
                holder.tvDistance.setText(String.format(Locale.ENGLISH, "%.2f", getDistanceKm(previous, details)));
            }
            holder.tvTo.setText(getPlaceName(details));
            holder.tvDateTime.setText(details.getFld_date() + " " + details.getFld_time());
        }

        @Override
        public int getItemCount() {
            return locationDetailsArrayList.size();
        }

        class RowHolder extends RecyclerView.ViewHolder {
            TextView tvSrNo, tvFrom, tvTo, tvDistance, tvDateTime;

            RowHolder(LinearLayout row) {
                super(row);
                // The weights 0.5, 1, 1, 0.7 and 1 add up to 4.2, so the serial cell takes about
                // 12% of the row width and each name cell about 24%.
                tvSrNo = addCell(row, 0.5f);
                tvFrom = addCell(row, 1f);
                tvTo = addCell(row, 1f);
                tvDistance = addCell(row, 0.7f);
                tvDateTime = addCell(row, 1f);
            }

            private TextView addCell(LinearLayout row, float weight) {
                TextView textView = new TextView(row.getContext());
                // setPadding takes pixels, so the spacing does not scale with screen density.
                textView.setPadding(4, 8, 4, 8);
                // A zero width with a weight lets the row share its full width in proportion to
                // the weights.
                row.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
                return textView;
            }
        }
    }
}
