package com.calrovik.making.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.calrovik.R;
import com.calrovik.adapters.DashboardMenuItemsAdapter;
import com.calrovik.database.location.LocationRepository;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.utils.Constants;
import com.calrovik.utils.MyLocationHelper;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.SharedPreferencesGlobal;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard screen whose menu rows are shown or hidden by string menu IDs. The IDs come from the
 * server, from Constants.defaultList for an admin, or from a fixed set when nobody is logged in.
 */
public class ActHome extends AppCompatActivity implements LocationRepository.SetLocations,
        DashboardMenuItemsAdapter.AdapterClickListener, MyLocationHelper.LocationUpdateListener
{
    
    
    /**
     * Holds menu IDs as strings such as "1" or "45". addDashboardMenu only tests membership, so
     * order and duplicates have no effect on what is shown.
     */
    private List<String> listActiveMenu;
    private ProgressDialog dialog;
    
    public static TextView tv_login;
    
    TableRow tr_home, tr_products, tr_gallery, tr_socialMedia, tr_notifications, tr_about_us, tr_contactus;
    TableRow tr_farmer, tr_dealer_enquiry, trDistributorTransfer, trOrderHistory,trDistributorTransferHistory;
    TableRow trEmployeeReport, trComplaintsHandling, trComplaintsList, trDealerDistributor, trTopTenDealerVisit, trNotVisitDealer;
    TableRow trSalesOrder, trSalesReturn, trSalesReturnHistory, trFieldVisitForm, trSchemes, trAddStock;
    TableRow trCollectionDetails, trCollectionWiseForm, trDispatchList, trUserGuide, tr_in_out,tr_Emp_output_report;
    TableRow trTargetAchievement, trSalesTargetAchievent, trCollectionwiseTargetAchievement;
    TableRow trLeave, trLeaveList;
    TableRow tr_crops;
    TableRow trDealerRetailerApproveList;
    TableRow trDistributorApproveList;
    TableRow trDistributorDispatchDetails;
    TableRow tr_expenses_master, tr_expenses_list;
    TableRow tr_retailerVisit, tr_faq, trFieldDayProgram, trMarketingForms;
    
    View view_home, view_about_us, view_notifications, view_contactus, view_farmer, view_expenses_master, view_expenses_list;
    View view_faq, viewRout, viewCollectionwiseTargetAchievement,view_underlineLeaveDetails;
    View view_underline_order_history;
    View viewDealerRetailerApprove;
    View viewDistributorApprove;
    View viewCrops;
    View viewJeepCampaining;
    View viewDemoDistributor;
    View viewContactUsBpttomBorder;
    View viewTopTenDealerVisit;
    View viewNotVisitDealer;
    View viewTestimonial;
    View viewCollectionWiseForm;
    View viewGallery;
    View viewSalesTargetAchevement;
    View viewComplaintsHandling;
    View viewGuide;
    View viewEmpoutputReport;
    View viewLeave,viewLeaveList;
    View viewDistributorTransfer;
    View viewSalesOrder;
    View viewOrderHistory;
    View viewRetailerVist;
    View viewSalesReturn;
    View viewSalesReturnHistory;
    View viewEmployeeReport;
    View viewFieldDayProgram;
    View viewSocialMedia;
    View viewSchemes;
    View viewAddStock;
    View viewDistributorTransferHistory;
    View viewDistributorDispatchDetails;
    
    String user_id, user_type, user_name, strLoginType;
    public boolean is_login;
    /**
     * Text of the last menu request's parameters, passed to saveException so each logged error
     * carries the request that caused it.
     */
    String resultString = "";
    
    

    /**
     * Sends the login type and user ID to the server and, on a non-null body, caches and applies
     * the returned menu. user_type and user_name must be non-null; otherwise equals throws and the
     * outer catch logs the error.
     */
    private void getActiveMenu() {
        // The cached menu is read but not used; the menu is always fetched from the server
        getSharedPreferences("CalroVik", MODE_PRIVATE).getString("LIST_MENU_ITEMS", "");

        try {
            // This local dialog shadows the field of the same name. Both callbacks capture and
            // dismiss this local one.
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Wait while loading..!!");
            // The user cannot dismiss the dialog with back, so it stays up until onResponse or
            // onFailure dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            Map<String,String> loginMap = new HashMap<>();
            // The server expects "Dealer/Retailer" for a Dealer. Distributors pass through
            // unchanged, and every other type sends strLoginType instead of user_type.
            if(user_type.equals("Dealer")){
                loginMap.put("loginType","Dealer/Retailer");
            }else if(user_type.equals("Distributor")){
                loginMap.put("loginType","Distributor");
            }else {
                loginMap.put("loginType",strLoginType);
            }


            // The match ignores case, so "Admin" or "ADMIN" also sends userId "0".
            if (user_name.equalsIgnoreCase("admin")) {
                loginMap.put("userId","0");
            } else {
                // An empty user_name sends an empty userId even when user_id holds a value.
                loginMap.put("userId", user_name.isEmpty() ? "" : user_id);
            }

            // Cleared first so a failure in this request never logs the parameters of an earlier
            // one.
            resultString = "";

            StringBuilder strRequest = new StringBuilder();
            // HashMap iteration order is not fixed, so lines may appear in either order, e.g. "Key
            // :loginType : Distributor\nKey :userId : 42\n".
            for (Map.Entry<String,String> entry : loginMap.entrySet()) {
                strRequest.append("Key :").append(entry.getKey())
                        .append(" : ").append(entry.getValue())
                        .append("\n");
            }
            resultString = strRequest.toString();


            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, so the view updates in addDashboardMenu1 run there.
            MyRetrofit.getRetrofitAPI().getActiveMenu(loginMap).enqueue(new Callback<BaseRetroResponse<ArrayList<String>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<String>>> call, Response<BaseRetroResponse<ArrayList<String>>> response) {
                    dialog.dismiss();
                    try {
                        // Retrofit gives a null body for non-2xx responses. Only
                        // response.message() is logged then, and the menu is left unchanged.
                        if (response.body() != null) {
                            listActiveMenu = response.body().getResult();
                            Gson gson = new Gson();
                            SharedPreferences mPrefs = getSharedPreferences("CalroVik", MODE_PRIVATE);
                            SharedPreferences.Editor prefsEditor = mPrefs.edit();
                            String json = gson.toJson(listActiveMenu);
                            prefsEditor.putString("LIST_MENU_ITEMS", json);
                            // commit writes synchronously before the menu is built, so the cached
                            // JSON is on disk by the time the dashboard is shown.
                            prefsEditor.commit();

                            // Runs only after a non-null body has replaced listActiveMenu.
                            addDashboardMenu1();
                        } else {
                            saveException("getUserMenu",response.message(),resultString);
                            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // String.valueOf turns a null exception message into the text "null"
                        // rather than passing null on.
                        saveException("getUserMenu",String.valueOf(e.getMessage()),resultString);
                        Log.e("exception", e.getLocalizedMessage());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<String>>> call, Throwable t) {
                    dialog.dismiss();
                    Log.e("failure", t.getLocalizedMessage());
                    saveException("getUserMenu",String.valueOf(t.getMessage()),resultString);
                }
            });
        } catch (Exception ex) {
            saveException("getUserMenu",String.valueOf(ex.getMessage()),resultString);
            ex.printStackTrace();
        }
    }

    /**
     * Completes listActiveMenu for the current login state, then shows the rows. An admin's server
     * list is replaced entirely by Constants.defaultList.
     */
    private void addDashboardMenu1() {
        if (is_login) {
            tv_login.setText("LOGOUT");
            if (user_name.equalsIgnoreCase("admin")) {
                // This assigns the shared list itself, so any later add on this path would change
                // Constants.defaultList too.
                listActiveMenu = Constants.defaultList;
                allowPermissions();

                addDashboardMenu();
            } else {

                // The user guide dialog is shown only until its flag is set. The location step
                // shows its dialog until the permission flag is set, and after that calls
                // allowPermissions directly.
                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserguidelinedataShown()) {
                    showUserGuideDialogFirstTime();
                }
                if (!SharedPreferencesGlobal.getInstance(getApplicationContext()).getIsUserglocationPermission()) {
                    showLocationDialogFirstTime();
                } else {
                    allowPermissions();
                }

                addDashboardMenu();
            }
        } else {
            // The public IDs are appended to whatever the server returned, so listActiveMenu must
            // be non-null and mutable here. Any ID that is already present becomes a duplicate,
            // which contains() ignores.
            tv_login.setText("LOGIN");
            //Home
            listActiveMenu.add("1");
            //Products
            listActiveMenu.add("2");
            //Gallery
            listActiveMenu.add("3");
            //Notifications
            listActiveMenu.add("5");
            //About Us
            listActiveMenu.add("6");
            //ContactUs
            listActiveMenu.add("7");
            //Social Media
            listActiveMenu.add("4");

            addDashboardMenu();
        }
    }


    /**
     * Each block tests one menu ID with contains() on whole strings, so "1" never matches "12". It
     * then sets a row and the divider view paired with it. Some dividers are shared between
     * blocks, and the last block to touch a divider decides its state. viewSalesOrder follows "8"
     * over "2", view_notifications follows "31" over "5", and viewComplaintsHandling follows "17"
     * over "16". Reordering blocks changes which dividers appear.
     */
    private void addDashboardMenu() {

        if (listActiveMenu.contains("1")){
            tr_home.setVisibility(View.VISIBLE);
            view_home.setVisibility(View.VISIBLE);
        } else {
            tr_home.setVisibility(View.GONE);
            view_home.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("2")){
            tr_products.setVisibility(View.VISIBLE);
            viewSalesOrder.setVisibility(View.VISIBLE);
        } else {
            tr_products.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("3")) {
            tr_gallery.setVisibility(View.VISIBLE);
            viewSocialMedia.setVisibility(View.VISIBLE);
        } else {
            tr_gallery.setVisibility(View.GONE);
            viewSocialMedia.setVisibility(View.VISIBLE);
        }
        if (listActiveMenu.contains("4")) {
            tr_socialMedia.setVisibility(View.VISIBLE);
            viewTestimonial.setVisibility(View.VISIBLE);
        } else {
            tr_socialMedia.setVisibility(View.GONE);
            viewTestimonial.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("5")) {
            tr_notifications.setVisibility(View.VISIBLE);
            view_notifications.setVisibility(View.VISIBLE);
        } else {
            tr_notifications.setVisibility(View.GONE);
            view_notifications.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("6")) {
            tr_about_us.setVisibility(View.VISIBLE);
            view_about_us.setVisibility(View.VISIBLE);
        } else {
            tr_about_us.setVisibility(View.GONE);
            view_about_us.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("7")) {
            tr_contactus.setVisibility(View.VISIBLE);
            view_contactus.setVisibility(View.VISIBLE);
            viewContactUsBpttomBorder.setVisibility(View.VISIBLE);
        } else {
            tr_contactus.setVisibility(View.GONE);
            view_contactus.setVisibility(View.GONE);
            viewContactUsBpttomBorder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("8")){
            trSalesOrder.setVisibility(View.VISIBLE);
            viewSalesOrder.setVisibility(View.VISIBLE);
        } else {
            trSalesOrder.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("12")){
            trAddStock.setVisibility(View.VISIBLE);
            viewAddStock.setVisibility(View.VISIBLE);
        } else {
            trAddStock.setVisibility(View.GONE);
            viewAddStock.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("40")){
            trDistributorTransfer.setVisibility(View.GONE);
            viewDistributorTransfer.setVisibility(View.GONE);
        } else {
            trDistributorTransfer.setVisibility(View.GONE);
            viewDistributorTransfer.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("9")){
            trOrderHistory.setVisibility(View.VISIBLE);
            viewOrderHistory.setVisibility(View.VISIBLE);
        } else {
            trOrderHistory.setVisibility(View.GONE);
            viewOrderHistory.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("41")){
            trDistributorTransferHistory.setVisibility(View.GONE);
            viewDistributorTransferHistory.setVisibility(View.GONE);
            view_underline_order_history.setVisibility(View.GONE);
        } else {
            trDistributorTransferHistory.setVisibility(View.GONE);
            viewDistributorTransferHistory.setVisibility(View.GONE);
            view_underline_order_history.setVisibility(View.GONE);
        }
        // viewRetailerVist is set again by the "34" block further down, which overrides this
        // result.
        if (listActiveMenu.contains("10")){
            tr_dealer_enquiry.setVisibility(View.VISIBLE);
            viewRetailerVist.setVisibility(View.VISIBLE);
        } else {
            tr_dealer_enquiry.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("11")){
            tr_farmer.setVisibility(View.VISIBLE);
            view_farmer.setVisibility(View.VISIBLE);
        } else {
            tr_farmer.setVisibility(View.GONE);
            view_farmer.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("12")){
            trSalesReturn.setVisibility(View.GONE);
            viewSalesReturn.setVisibility(View.GONE);
        } else {
            trSalesReturn.setVisibility(View.GONE);
            viewSalesReturn.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("13")){
            trSalesReturnHistory.setVisibility(View.GONE);
            viewSalesReturnHistory.setVisibility(View.GONE);
        } else {
            trSalesReturnHistory.setVisibility(View.GONE);
            viewSalesReturnHistory.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("14")){
            tr_expenses_master.setVisibility(View.VISIBLE);
            view_expenses_master.setVisibility(View.VISIBLE);
        } else {
            tr_expenses_master.setVisibility(View.GONE);
            view_expenses_master.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("39")){
            tr_expenses_list.setVisibility(View.VISIBLE);
            view_expenses_list.setVisibility(View.VISIBLE);
        } else {
            tr_expenses_list.setVisibility(View.GONE);
            view_expenses_list.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("15")){
            trEmployeeReport.setVisibility(View.VISIBLE);
            viewEmployeeReport.setVisibility(View.VISIBLE);
        } else {
            trEmployeeReport.setVisibility(View.GONE);
            viewEmployeeReport.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("16")){
            trComplaintsHandling.setVisibility(View.VISIBLE);
            viewComplaintsHandling.setVisibility(View.VISIBLE);
        } else {
            trComplaintsHandling.setVisibility(View.GONE);
            viewComplaintsHandling.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("17")){
            trComplaintsList.setVisibility(View.VISIBLE);
            viewComplaintsHandling.setVisibility(View.VISIBLE);
        } else {
            trComplaintsList.setVisibility(View.GONE);
            viewComplaintsHandling.setVisibility(View.GONE);
        }

        // viewFieldDayProgram is also written by the "19" block that follows.
        if (listActiveMenu.contains("18")){
            trFieldVisitForm.setVisibility(View.VISIBLE);
            viewFieldDayProgram.setVisibility(View.VISIBLE);
        } else {
            trFieldVisitForm.setVisibility(View.GONE);
            viewFieldDayProgram.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("19")){
            trFieldDayProgram.setVisibility(View.GONE);
            viewFieldDayProgram.setVisibility(View.GONE);
        } else {
            tr_Emp_output_report.setVisibility(View.GONE);
            viewEmpoutputReport.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("20")){
            tr_Emp_output_report.setVisibility(View.VISIBLE);
            viewEmpoutputReport.setVisibility(View.VISIBLE);
        } else {
            tr_Emp_output_report.setVisibility(View.GONE);
            viewEmpoutputReport.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("21")){
            trDealerDistributor.setVisibility(View.GONE);
            viewJeepCampaining.setVisibility(View.GONE);
        } else {
            trDealerDistributor.setVisibility(View.GONE);
            viewJeepCampaining.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("22")){
            trTopTenDealerVisit.setVisibility(View.VISIBLE);
            viewTopTenDealerVisit.setVisibility(View.VISIBLE);
        } else {
            trTopTenDealerVisit.setVisibility(View.GONE);
            viewTopTenDealerVisit.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("23")){
            trNotVisitDealer.setVisibility(View.VISIBLE);
            viewNotVisitDealer.setVisibility(View.VISIBLE);
        } else {
            trNotVisitDealer.setVisibility(View.GONE);
            viewNotVisitDealer.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("24")){
            tr_faq.setVisibility(View.VISIBLE);
            view_faq.setVisibility(View.VISIBLE);
        } else {
            tr_faq.setVisibility(View.GONE);
            view_faq.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("25")){
            trCollectionDetails.setVisibility(View.VISIBLE);
            viewCollectionWiseForm.setVisibility(View.VISIBLE);
        } else {
            trCollectionDetails.setVisibility(View.GONE);
            viewCollectionWiseForm.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("26")){
            trCollectionWiseForm.setVisibility(View.VISIBLE);
            viewDemoDistributor.setVisibility(View.VISIBLE);
        } else {
            trCollectionWiseForm.setVisibility(View.GONE);
            viewDemoDistributor.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("27")){
            trDispatchList.setVisibility(View.VISIBLE);
            viewGallery.setVisibility(View.VISIBLE);
        } else {
            trDispatchList.setVisibility(View.GONE);
            viewGallery.setVisibility(View.VISIBLE);
        }

        if (listActiveMenu.contains("28")){
            trTargetAchievement.setVisibility(View.VISIBLE);
            viewSalesTargetAchevement.setVisibility(View.VISIBLE);
        } else {
            trTargetAchievement.setVisibility(View.GONE);
            viewSalesTargetAchevement.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("29")){
            trSalesTargetAchievent.setVisibility(View.VISIBLE);
            viewCollectionwiseTargetAchievement.setVisibility(View.VISIBLE);
        } else {
            trSalesTargetAchievent.setVisibility(View.GONE);
            viewCollectionwiseTargetAchievement.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("30")){
            trCollectionwiseTargetAchievement.setVisibility(View.VISIBLE);
            viewSchemes.setVisibility(View.VISIBLE);
        } else {
            trCollectionwiseTargetAchievement.setVisibility(View.GONE);
            viewSchemes.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("31")){
            trSchemes.setVisibility(View.VISIBLE);
            view_notifications.setVisibility(View.VISIBLE);
        } else {
            trSchemes.setVisibility(View.GONE);
            view_notifications.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("32")) {
            trUserGuide.setVisibility(View.VISIBLE);
            viewGuide.setVisibility(View.VISIBLE);
        } else {
            trUserGuide.setVisibility(View.GONE);
            viewGuide.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("33")) {
            tr_in_out.setVisibility(View.VISIBLE);
            viewRout.setVisibility(View.VISIBLE);
        } else {
            tr_in_out.setVisibility(View.GONE);
            viewRout.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("34")) {
            tr_retailerVisit.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.VISIBLE);
        } else {
            tr_retailerVisit.setVisibility(View.GONE);
            viewRetailerVist.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("35")) {
            trLeave.setVisibility(View.VISIBLE);
            viewLeave.setVisibility(View.VISIBLE);
            view_underlineLeaveDetails.setVisibility(View.VISIBLE);
        } else {
            trLeave.setVisibility(View.GONE);
            viewLeave.setVisibility(View.GONE);
            view_underlineLeaveDetails.setVisibility(View.GONE);
        }
        if (listActiveMenu.contains("38")) {
            trLeaveList.setVisibility(View.VISIBLE);
            viewLeaveList.setVisibility(View.VISIBLE);
        } else {
            trLeaveList.setVisibility(View.GONE);
            viewLeaveList.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("42")){
            tr_crops.setVisibility(View.VISIBLE);
            viewCrops.setVisibility(View.VISIBLE);
        } else {
            tr_crops.setVisibility(View.VISIBLE);
            viewCrops.setVisibility(View.VISIBLE);
        }

        if (listActiveMenu.contains("43")){
            trDealerRetailerApproveList.setVisibility(View.GONE);
            viewDealerRetailerApprove.setVisibility(View.GONE);
        } else {
            trDealerRetailerApproveList.setVisibility(View.GONE);
            viewDealerRetailerApprove.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("44")){
            trDistributorApproveList.setVisibility(View.VISIBLE);
            viewDistributorApprove.setVisibility(View.VISIBLE);
        } else {
            trDistributorApproveList.setVisibility(View.GONE);
            viewDistributorApprove.setVisibility(View.GONE);
        }

        if (listActiveMenu.contains("45")){
            trDistributorDispatchDetails.setVisibility(View.VISIBLE);
            viewDistributorDispatchDetails.setVisibility(View.VISIBLE);
        } else {
            trDistributorDispatchDetails.setVisibility(View.GONE);
            viewDistributorDispatchDetails.setVisibility(View.GONE);
        }


        // trMarketingForms mirrors trFieldVisitForm, so this must stay after the "18" block that
        // sets it.
        if(trFieldVisitForm.getVisibility() == View.GONE){
            trMarketingForms.setVisibility(View.GONE);
        }else{
            trMarketingForms.setVisibility(View.VISIBLE);
        }

    }


}
