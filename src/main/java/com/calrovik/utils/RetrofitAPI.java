/*
 * Declares the app's HTTP calls to its backend as a Retrofit service interface, with no logic of
 * its own. A Retrofit instance builds the implementation from these annotations. Each method turns
 * its arguments into the body of a POST to a path relative to that instance's base URL.
 * Form-encoded methods send a map of text fields, while multipart methods send a map of text parts
 * plus file parts. Each returned Call runs once through execute or enqueue, so a retry needs
 * clone().
 */
package com.calrovik.utils;

import com.calrovik.model.Bank;
import com.calrovik.model.BankAccountDetails;
import com.calrovik.model.BannerImages;
import com.calrovik.model.BaseModelSale;
import com.calrovik.model.BaseResponseDA;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Category;
import com.calrovik.model.CategorySearch;
import com.calrovik.model.CollectionCategory;
import com.calrovik.model.CollectionList;
import com.calrovik.model.CollectionType;
import com.calrovik.model.CollectionWiseTargetAchievement;
import com.calrovik.model.ComplaintList;
import com.calrovik.model.Crop;
import com.calrovik.model.CropDetails;
import com.calrovik.model.CropSchedule;
import com.calrovik.model.Days;
import com.calrovik.model.DealerAndRetailer;
import com.calrovik.model.DealerField;
import com.calrovik.model.DealerName;
import com.calrovik.model.DealerNameList;
import com.calrovik.model.DealerReatailerWorkType;
import com.calrovik.model.DealerRetailerApproveOrderList;
import com.calrovik.model.DealerwiseOutstanding;
import com.calrovik.model.DispatchListUpdated;
import com.calrovik.model.DispatchRequest;
import com.calrovik.model.DistributorNameUpdate;
import com.calrovik.model.DistributorNames;
import com.calrovik.model.DistributorTransferOrderList;
import com.calrovik.model.District;
import com.calrovik.model.DriverDetails;
import com.calrovik.model.EmpOutPutReport;
import com.calrovik.model.EmpOutPutReportDetails;
import com.calrovik.model.Employee;
import com.calrovik.model.EmployeeDetails;
import com.calrovik.model.EmployeeReport;
import com.calrovik.model.Expense;
import com.calrovik.model.ExpenseDate;
import com.calrovik.model.ExpenseParameters;
import com.calrovik.model.Expenses;
import com.calrovik.model.FaqResponse;
import com.calrovik.model.FarmerDetails;
import com.calrovik.model.FarmerDiscussionClass;
import com.calrovik.model.FarmerDiscussionCrop;
import com.calrovik.model.FarmerDiscussionSeason;
import com.calrovik.model.FarmerDiscussionVeriety;
import com.calrovik.model.FarmerName;
import com.calrovik.model.GlobalRetroResponse;
import com.calrovik.model.ImageCategoryWise;
import com.calrovik.model.InpunchPendingModel;
import com.calrovik.model.Irregation;
import com.calrovik.model.IrrigationType;
import com.calrovik.model.Leave;
import com.calrovik.model.LocationRout;
import com.calrovik.model.MeetingBudget;
import com.calrovik.model.MockLocationFlag;
import com.calrovik.model.ModelBaseRetroJeepCampForm;
import com.calrovik.model.ModelCategory;
import com.calrovik.model.ModelCollectionDate;
import com.calrovik.model.ModelComplaintChatDetails;
import com.calrovik.model.ModelCrop;
import com.calrovik.model.ModelDailyTrans;
import com.calrovik.model.ModelDailyTrans2;
import com.calrovik.model.ModelDepo;
import com.calrovik.model.ModelEmpStatus;
import com.calrovik.model.ModelFAQDetails;
import com.calrovik.model.ModelFAQDetailsAnswer;
import com.calrovik.model.ModelFarmer;
import com.calrovik.model.ModelProduct;
import com.calrovik.model.ModelReportingPersonName;
import com.calrovik.model.ModelSchemeTypes;
import com.calrovik.model.ModelSpinnerRemark;
import com.calrovik.model.ModelTargetDates;
import com.calrovik.model.NotVisitedDealer;
import com.calrovik.model.Observation;
import com.calrovik.model.OrderList;
import com.calrovik.model.OrderWiseDispatch;
import com.calrovik.model.OutletDetails;
import com.calrovik.model.PdfLink;
import com.calrovik.model.PlotDetails;
import com.calrovik.model.Product;
import com.calrovik.model.ProductAutoComplete;
import com.calrovik.model.ProductCategory;
import com.calrovik.model.ProductDeatlsSearch;
import com.calrovik.model.ProductLanguage;
import com.calrovik.model.ProductMaster;
import com.calrovik.model.ProductPacking;
import com.calrovik.model.ProductSearch;
import com.calrovik.model.ProductSpeciality;
import com.calrovik.model.PurposeVisit;
import com.calrovik.model.ReasionLeave;
import com.calrovik.model.SalesReturn;
import com.calrovik.model.SchemeMonthly;
import com.calrovik.model.SchemeSpinner;
import com.calrovik.model.SchemeTypes;
import com.calrovik.model.Schemesnew;
import com.calrovik.model.Season;
import com.calrovik.model.SocialMedia;
import com.calrovik.model.Stage;
import com.calrovik.model.State;
import com.calrovik.model.Subcategory;
import com.calrovik.model.Taluka;
import com.calrovik.model.TargetAchevementSalesWise;
import com.calrovik.model.TargetAchievement;
import com.calrovik.model.Testimonial;
import com.calrovik.model.TopTenDealerModel;
import com.calrovik.model.Vehicle;
import com.calrovik.model.WorkType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RetrofitAPI {

    @FormUrlEncoded
    @POST("getUserMenu")
    Call<BaseRetroResponse<ArrayList<String>>> getActiveMenu(@FieldMap Map<String, String> mParam);

    @Multipart
    @POST("submitObservationsDetails")
    Call<BaseRetroResponse<String>> submitObservationsDetails(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] vegitableObsImg,
                                                              @Part MultipartBody.Part[] insectsObsInsectsPest, @Part MultipartBody.Part[] fertilizerObsSoil,
                                                              @Part MultipartBody.Part[] insectsObsSprayer, @Part MultipartBody.Part obsUploadRoutPlan,
                                                              @Part MultipartBody.Part farmerMarketUploadImageInvestment, @Part MultipartBody.Part farmerMarketUploadImagePmo);

    /**
     * The getFarmerDetails path is also bound by getFarmerList and getFramerList. Those read the
     * same response as a GlobalRetroResponse of one FarmerDetails, or as a List of FarmerDetails,
     * instead of ModelFarmer entries.
     */
    @FormUrlEncoded
    @POST("getFarmerDetails")
    Call<BaseRetroResponse<ArrayList<ModelFarmer>>> getFarmers(@FieldMap Map<String, String> mParam);

    /**
     * With no parameters, Retrofit still sends a POST, with an empty body.
     */
    @POST("getCropDetails")
    Call<BaseRetroResponse<ArrayList<CropDetails>>> getCropDetails();

    /**
     * Takes no input, so the server decides which testimonials to return.
     */
    @POST("getFarmerTestimonial")
    Call<BaseRetroResponse<ArrayList<Testimonial>>> getFarmerTestimonial();

    /**
     * Each form field from the map is sent as its own key and value in the request body.
     */
    @FormUrlEncoded
    @POST("getBannerImages")
    Call<BaseRetroResponse<ArrayList<BannerImages>>> getBannerImages(@FieldMap Map<String, String> mParam);

    /**
     * The payload is a list of Taluka entries chosen by the posted fields.
     */
    @FormUrlEncoded
    @POST("get_taluka")
    Call<BaseRetroResponse<ArrayList<Taluka>>> get_taluka(@FieldMap Map<String, String> mParam);


    /**
     * Unlike submitObservationsDetails, the text map holds Strings. Retrofit runs each String
     * through the configured request-body converter, which therefore sets the wire format of each
     * text part. Any of the three image parts may be null and is then left out of the body.
     */
    @Multipart
    @POST("pin_location")
    Call<BaseRetroResponse<String>> pin_location(@PartMap Map<String, String> mParam, @Part MultipartBody.Part outlet_image, @Part MultipartBody.Part vn_address_image, @Part MultipartBody.Part location_screen_shot);

    /**
     * Returns State entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("get_state")
    Call<BaseRetroResponse<ArrayList<State>>> get_state(@FieldMap Map<String, String> mParam);

    /**
     * Returns District entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("get_district")
    Call<BaseRetroResponse<ArrayList<District>>> get_district(@FieldMap Map<String, String> mParam);

    /**
     * The same path is bound again near the end of this interface with no parameters and a List
     * return type. Both read ModelCrop entries.
     */
    @FormUrlEncoded
    @POST("getCropsAndVariety")
    Call<BaseRetroResponse<ArrayList<ModelCrop>>> getCropsAndVariety(@FieldMap Map<String, String> mParam);

    /**
     * Sends the remark fields with one optional audio part; a null recording is omitted.
     */
    @Multipart
    @POST("add_remark_farmer")
    Call<BaseRetroResponse<String>> addRemarkFarmer(@PartMap Map<String, String> mParam, @Part MultipartBody.Part voice_recording);

    /**
     * Posts to getCategoriesSearch and reads CategorySearch entries. getCrop reads the
     * getCropRecords response into the same model.
     */
    @FormUrlEncoded
    @POST("getCategoriesSearch")
    Call<BaseRetroResponse<List<CategorySearch>>> getCategoriesList(@FieldMap Map<String, String> mParam);

    /**
     * Both product search methods post form fields and differ only in path and result model.
     */
    @FormUrlEncoded
    @POST("getProductDetailSearch")
    Call<BaseRetroResponse<List<ProductDeatlsSearch>>> getProductsDeatilsList(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getProductsSearch")
    Call<BaseRetroResponse<List<ProductSearch>>> getProductsList(@FieldMap Map<String, String> mParam);

    /**
     * Returns ProductLanguage entries for the product named in the posted fields.
     */
    @FormUrlEncoded
    @POST("getProductDetailsByProductId")
    Call<BaseRetroResponse<ArrayList<ProductLanguage>>> getProductDetailsByProductId(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getProductSpecialityImages")
    Call<BaseRetroResponse<ArrayList<ProductSpeciality>>> getProductSpecialityImages(@FieldMap Map<String, String> mParam);

    /**
     * The getCropRecords path is also bound by getCropRecords, which reads FarmerDiscussionCrop.
     * Here the same JSON is mapped onto CategorySearch.
     */
    @FormUrlEncoded
    @POST("getCropRecords")
    Call<BaseRetroResponse<List<CategorySearch>>> getCrop(@FieldMap Map<String, String> mParams);


    /**
     * Returns gallery images grouped as ImageCategoryWise entries.
     */
    @FormUrlEncoded
    @POST("getGalleryDetails")
    Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> getGalleryDetails(@FieldMap Map<String, String> mParams);

    /**
     * Returns BankAccountDetails entries; getBankDetails uses a different path and the Bank model.
     */
    @FormUrlEncoded
    @POST("getAccountDetails")
    Call<BaseRetroResponse<ArrayList<BankAccountDetails>>> getAccountDetails(@FieldMap Map<String, String> mParams);


    /**
     * getDealerList and getRetailer hit different paths but both read DealerName entries.
     */
    @FormUrlEncoded
    @POST("getDealerList")
    Call<BaseRetroResponse<List<DealerName>>> getDealerList(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getRetailerList")
    Call<BaseRetroResponse<List<DealerName>>> getRetailer(@FieldMap Map<String, String> mParams);

    /**
     * Feeds product autocomplete with ProductAutoComplete entries.
     */
    @FormUrlEncoded
    @POST("getProductsForSearch")
    Call<BaseRetroResponse<ArrayList<ProductAutoComplete>>> getProductsForSearch(@FieldMap Map<String, String> mParams);

    /**
     * One of five methods bound to getTalukaWiseOutletForOrder. The others are getDealerNameList,
     * getTalukaWiseOutletForOrder and the two getDealerReatailerWorkTypeUpdated variants, and each
     * maps the same response onto its own model.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<List<DealerName>>> getDealer(@FieldMap Map<String, String> mParams);

    /**
     * Reads the shared outlet path into DealerNameList rather than DealerName.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerNameList>>> getDealerNameList(@FieldMap Map<String, String> mParam);

    /**
     * Retailer counterpart of the outlet lookup, reading DealerName entries.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseRetailerForOrder")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getTalukaWiseRetailerForOrder(@FieldMap Map<String, String> mParams);

    /**
     * Same path and model as getDealer, but declared with ArrayList rather than List.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getTalukaWiseOutletForOrder(@FieldMap Map<String, String> mParams);

    /**
     * getDistributorNames and getDistributors use separate paths and separate models.
     */
    @FormUrlEncoded
    @POST("getDistributorsNames")
    Call<BaseRetroResponse<ArrayList<DistributorNames>>> getDistributorNames(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getDistributors")
    Call<BaseRetroResponse<ArrayList<DistributorNameUpdate>>> getDistributors(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getPlotDetails")
    Call<BaseRetroResponse<ArrayList<PlotDetails>>> getPlotDetails(@FieldMap Map<String, String> mParam);

    /**
     * Returns WorkType entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getWorkType")
    Call<BaseRetroResponse<ArrayList<WorkType>>> getWorkType(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getVehicleType")
    Call<BaseRetroResponse<ArrayList<Vehicle>>> getVehicleType(@FieldMap Map<String, String> mParam);

    /**
     * Returns crop schedule entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getCropsSchedule")
    Call<BaseRetroResponse<ArrayList<CropSchedule>>> getCropsSchedule(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getFaqDetails")
    Call<BaseRetroResponse<ArrayList<ModelFAQDetails>>> getFaqDetails(@FieldMap Map<String, String> mParam);

    /**
     * Posts with an empty body and reads a List of ModelCategory.
     */
    @POST("getProductsForOrder")
    Call<BaseRetroResponse<List<ModelCategory>>> getOrderProduct();

    /**
     * Sends the form fields with two image parts; either image may be null and is then omitted.
     */
    @Multipart
    @POST("insertCottonInspectionForm")
    Call<BaseRetroResponse<String>> insertCottonInspectionForm(@PartMap Map<String, String> param, @Part MultipartBody.Part avg_pict1, @Part MultipartBody.Part avg_pict2);

    /**
     * Parameterless POST returning Stage entries.
     */
    @POST("getStageDetails")
    Call<BaseRetroResponse<ArrayList<Stage>>> getStageDetails();

    /**
     * Reads FarmerDiscussionVeriety. getSeasonWiseVarietyRecords reads the same model from a
     * different path.
     */
    @FormUrlEncoded
    @POST("getVarietyRecords")
    Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> getVarietyRecords(@FieldMap Map<String, String> mParams);

    /**
     * Bound to getSeason and read as FarmerDiscussionSeason; getSeasonType reads the same path as
     * Season.
     */
    @FormUrlEncoded
    @POST("getSeason")
    Call<BaseRetroResponse<List<FarmerDiscussionSeason>>> getPurposeSeasonType(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getProductRecords")
    Call<BaseRetroResponse<ArrayList<ModelProduct>>> getProductRecords(@FieldMap Map<String, String> mParams);

    /**
     * Returns ProductPacking entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getPackingRecords")
    Call<BaseRetroResponse<List<ProductPacking>>> getPackingRecords(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getProductStock")
    Call<BaseRetroResponse<ArrayList<Product>>> getProductStock(@FieldMap Map<String, String> mParam);

    /**
     * The payload is a single ModelDailyTrans object, not a list.
     */
    @FormUrlEncoded
    @POST("getLastTransaction")
    Call<BaseRetroResponse<ModelDailyTrans>> getLastTransaction(@FieldMap Map<String, String> mParam);

    /**
     * The getLastTransactionInOutStatus path reads a single ModelDailyTrans2 object.
     */
    @FormUrlEncoded
    @POST("getLastTransactionInOutStatus")
    Call<BaseRetroResponse<ModelDailyTrans2>> getLastTransactionForStatus(@FieldMap Map<String, String> mParam);

    /**
     * Declared with a raw BaseRetroResponse, so only the envelope's own fields are typed and the
     * payload has no declared type.
     */
    @FormUrlEncoded
    @POST("diagnosePinLocation")
    Call<BaseRetroResponse> diagnosePinLocation(@FieldMap Map<String, String> mParam);

    /**
     * Raw envelope as well; callers get a typed status but no typed payload.
     */
    @FormUrlEncoded
    @POST("addShopInOut")
    Call<BaseRetroResponse> addShopInOut(@FieldMap Map<String, String> mParam);

    /**
     * Unlike the raw-typed writes nearby, this one reads a String payload.
     */
    @FormUrlEncoded
    @POST("addStock")
    Call<BaseRetroResponse<String>> addStock(@FieldMap Map<String, String> mParam);

    /**
     * Raw envelope; the posted fields carry the GPS data.
     */
    @FormUrlEncoded
    @POST("addGpsInfo")
    Call<BaseRetroResponse> addGpsInfo(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getEmployeeActivityDetails")
    Call<BaseRetroResponse<ArrayList<EmployeeReport>>> getEmployeeActivityDetails(@FieldMap Map<String, String> mParam);

    /**
     * The in-record call reads a String payload, while insertShopOutRecord below uses the raw
     * envelope.
     */
    @FormUrlEncoded
    @POST("insertShopInRecord")
    Call<BaseRetroResponse<String>> insertShopInRecord(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("insertShopOutRecord")
    Call<BaseRetroResponse> insertShopOutRecord(@FieldMap Map<String, String> mParam);


    /**
     * The method name differs from the path; it posts to getMeetingBudgetApprovalReceivedFrom and
     * reads MeetingBudget entries.
     */
    @FormUrlEncoded
    @POST("getMeetingBudgetApprovalReceivedFrom")
    Call<BaseRetroResponse<List<MeetingBudget>>> getMeetingBudget(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getPurposeVisit")
    Call<BaseRetroResponse<ArrayList<PurposeVisit>>> getPurposeVisitType(@FieldMap Map<String, String> mParams);

    /**
     * Returns EmployeeDetails entries for the selfie employee list.
     */
    @FormUrlEncoded
    @POST("getEmployeeListForSelfie")
    Call<BaseRetroResponse<List<EmployeeDetails>>> getEmployeeListForSelfie(@FieldMap Map<String, String> mParams);

    /**
     * Bound to getFarmerList and read as FarmerName. getFarmerListUpdated reads the same path as
     * FarmerDetails.
     */
    @FormUrlEncoded
    @POST("getFarmerList")
    Call<BaseRetroResponse<List<FarmerName>>> getFarmer(@FieldMap Map<String, String> mParams);



    /**
     * One image part and one video part, each skipped when null.
     */
    @Multipart
    @POST("insertFieldCropInspectionForm")
    Call<BaseRetroResponse<String>> insertFieldCropInspectionForm(@PartMap Map<String, String> param, @Part MultipartBody.Part cropImage1, @Part MultipartBody.Part cropVideo2);

    /**
     * Posts to updateComplaintStatus despite the generic method name.
     */
    @FormUrlEncoded
    @POST("updateComplaintStatus")
    Call<BaseRetroResponse<String>> updateStatus(@FieldMap Map<String, String> param);

    /**
     * Posts the order status fields and reads a String payload.
     */
    @FormUrlEncoded
    @POST("updateOrderStatus")
    Call<BaseRetroResponse<String>> updateOrderStatus(@FieldMap Map<String, String> param);

    /**
     * Shares the getSeason path with getPurposeSeasonType but maps entries to Season.
     */
    @FormUrlEncoded
    @POST("getSeason")
    Call<BaseRetroResponse<ArrayList<Season>>> getSeasonType(@FieldMap Map<String, String> mParams);

    /**
     * Multipart with text parts only. Each value is a caller-built RequestBody, so no converter
     * touches the values.
     */
    @Multipart
    @POST("add_in_out_details")
    Call<BaseRetroResponse<String>> addInoutDetails(@PartMap Map<String, RequestBody> params);

    /**
     * Raw envelope; only the status fields are typed.
     */
    @FormUrlEncoded
    @POST("addLocation")
    Call<BaseRetroResponse> addLocation(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("addExistingDealerLocation")
    Call<BaseRetroResponse> addExistingDealerLocation(@FieldMap Map<String, String> mParams);

    /**
     * Returns InpunchPendingModel entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getPendingInpunchStatus")
    Call<BaseRetroResponse<ArrayList<InpunchPendingModel>>> getPendingInpunchStatus(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getSeasonWiseVarietyRecords")
    Call<BaseRetroResponse<List<FarmerDiscussionVeriety>>> getSeasonWiseVarietyRecords(@FieldMap Map<String, String> mParams);

    /**
     * Shares getCropRecords with getCrop but reads FarmerDiscussionCrop.
     */
    @FormUrlEncoded
    @POST("getCropRecords")
    Call<BaseRetroResponse<List<FarmerDiscussionCrop>>> getCropRecords(@FieldMap Map<String, String> mParams);

    /**
     * getClassRecords and getClassRecords1 bind the same path and model and differ only in List
     * versus ArrayList.
     */
    @FormUrlEncoded
    @POST("getClassRecords")
    Call<BaseRetroResponse<List<FarmerDiscussionClass>>> getClassRecords(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getClassRecords")
    Call<BaseRetroResponse<ArrayList<FarmerDiscussionClass>>> getClassRecords1(@FieldMap Map<String, String> mParams);

    /**
     * Profile picture, land photo and land screenshot parts are each optional and omitted when
     * null.
     */
    @Multipart
    @POST("add_farmer_details")
    Call<BaseRetroResponse<String>> add_farmer_details(@PartMap Map<String, String> mParam, @Part MultipartBody.Part profile_pic, @Part MultipartBody.Part land_photo,
                                                       @Part MultipartBody.Part land_screen_shot);

    /**
     * addLeaveDetails and addLeave post to different paths, and both return the raw envelope.
     */
    @FormUrlEncoded
    @POST("addLeaveDetails")
    Call<BaseRetroResponse> addLeaveDetails(@FieldMap Map<String, String> mParams);


    /**
     * Returns ModelCollectionDate entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getTargetDatesCollection")
    Call<BaseRetroResponse<ArrayList<ModelCollectionDate>>> getTargetDatesCollection(@FieldMap Map<String, String> mParams);

    /**
     * Posts to getEmployeeOutputReport; getEmployeeOutputDetails reads the per-report detail rows.
     */
    @FormUrlEncoded
    @POST("getEmployeeOutputReport")
    Call<BaseRetroResponse<ArrayList<EmpOutPutReport>>> getEmpDetails(@FieldMap Map<String, String> mParams);

    /**
     * Fuel and expense limits share the Expense model, and each reads one object rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("getMonthlyFuelLimit")
    Call<BaseRetroResponse<Expense>> getMonthlyFuelLimit(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getMonthlyExpenseLimit")
    Call<BaseRetroResponse<Expense>> getMonthlyExpenseLimit(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST returning DriverDetails entries.
     */
    @POST("getDriverDetails")
    Call<BaseRetroResponse<ArrayList<DriverDetails>>> getDriverDetails();

    /**
     * Reads a BaseResponseFlag rather than the usual BaseRetroResponse envelope, and sends an
     * empty body.
     */
    @POST("getAppInfo")
    Call<BaseResponseFlag> getAppInfo1();

    /**
     * Returns one TargetAchievement object; getEmployeeAchievementSalesWise reads the same model
     * from the sales-wise path.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievement")
    Call<BaseRetroResponse<TargetAchievement>> getEmployeeAchievement(@FieldMap Map<String, String> mParams);

    /**
     * Shares getSchemes with getMonthlySchemes, which reads the same response as SchemeMonthly.
     */
    @FormUrlEncoded
    @POST("getSchemes")
    Call<BaseRetroResponse<ArrayList<Schemesnew>>> getSchemes(@FieldMap Map<String, String> mParams);

    /**
     * Returns Subcategory entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getCategorySubCategory")
    Call<BaseRetroResponse<ArrayList<Subcategory>>> getCategorySubCategory(@FieldMap Map<String, String> mParams);

    /**
     * The method name differs from the path; it posts to getProducts and reads ProductCategory
     * entries.
     */
    @FormUrlEncoded
    @POST("getProducts")
    Call<BaseRetroResponse<ArrayList<ProductCategory>>> getProductsForOrder(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST returning IrrigationType entries.
     */
    @POST("getIrrigationTypeDetails")
    Call<BaseRetroResponse<ArrayList<IrrigationType>>> getIrrigationTypeDetails();

    /**
     * Posts to getDistributorIrrigation and reads Irregation entries.
     */
    @FormUrlEncoded
    @POST("getDistributorIrrigation")
    Call<BaseRetroResponse<ArrayList<Irregation>>> getIrregation(@FieldMap Map<String, String> mParams);


    /**
     * Reads Season entries, as getSeasonType does, but from getSeasonProduct.
     */
    @FormUrlEncoded
    @POST("getSeasonProduct")
    Call<BaseRetroResponse<ArrayList<Season>>> getSeasonProduct(@FieldMap Map<String, String> mParams);

    /**
     * Posts to getSoftParameterDays and reads Days entries.
     */
    @FormUrlEncoded
    @POST("getSoftParameterDays")
    Call<BaseRetroResponse<ArrayList<Days>>> getDays(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getCrops")
    Call<BaseRetroResponse<List<Crop>>> getCrops(@FieldMap Map<String, String> mParams);

    /**
     * getSchemeTypes is bound twice: here as SchemeTypes and in getSchemesTypes as
     * ModelSchemeTypes.
     */
    @FormUrlEncoded
    @POST("getSchemeTypes")
    Call<BaseRetroResponse<ArrayList<SchemeTypes>>> getTypesScheme(@FieldMap Map<String, String> mParams);

    /**
     * Same path as getSchemes, mapped to SchemeMonthly.
     */
    @FormUrlEncoded
    @POST("getSchemes")
    Call<BaseRetroResponse<ArrayList<SchemeMonthly>>> getMonthlySchemes(@FieldMap Map<String, String> mParams);

    /**
     * Own leaves and assigned leaves both read Leave entries from separate paths.
     */
    @FormUrlEncoded
    @POST("getLeaveDetails")
    Call<BaseRetroResponse<ArrayList<Leave>>> getLeaveDetails(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getAssignedLeaveList")
    Call<BaseRetroResponse<ArrayList<Leave>>> getAssignedLeaveList(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("addLeave")
    Call<BaseRetroResponse> addLeave(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST listing ReasionLeave entries.
     */
    @POST("getLeaveType")
    Call<BaseRetroResponse<ArrayList<ReasionLeave>>> getReasionLeaveType();

    /**
     * Posts to getDaAmount and reads BaseResponseDA instead of the common envelope.
     */
    @FormUrlEncoded
    @POST("getDaAmount")
    Call<BaseResponseDA> checkDAType(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getSchemeTypes")
    Call<BaseRetroResponse<ArrayList<ModelSchemeTypes>>> getSchemesTypes(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST returning SchemeSpinner entries.
     */
    @POST("getSchemeDates")
    Call<BaseRetroResponse<ArrayList<SchemeSpinner>>> getSchemesDates();

    /**
     * Returns ModelReportingPersonName entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getReportingEmployeeNames")
    Call<BaseRetroResponse<ArrayList<ModelReportingPersonName>>> getReportingEmployeeNames(@FieldMap Map<String, String> mParams);

    /**
     * Reads one LocationRout object, not a list.
     */
    @FormUrlEncoded
    @POST("getUserWiseLocationDetails")
    Call<BaseRetroResponse<LocationRout>> getUserWiseLocationDetails(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getEmpOutputDetail")
    Call<BaseRetroResponse<ArrayList<EmpOutPutReportDetails>>> getEmployeeOutputDetails(@FieldMap Map<String, String> mParams);

    /**
     * Form-only complaint entry posted to addComplaintGrievances; submitComplaintForm is the
     * multipart variant with images.
     */
    @FormUrlEncoded
    @POST("addComplaintGrievances")
    Call<BaseRetroResponse<String>> submitComplaint(@FieldMap Map<String, String> param);

    /**
     * One array of any size plus three single image parts, each skipped when null.
     */
    @Multipart
    @POST("submitComplaintForm")
    Call<BaseRetroResponse<String>> submitComplaintForm(@PartMap Map<String, String> mParams, @Part MultipartBody.Part[] complaintImages, @Part MultipartBody.Part image1,
                                                        @Part MultipartBody.Part image2, @Part MultipartBody.Part image3);

    @FormUrlEncoded
    @POST("getComplaintList")
    Call<BaseRetroResponse<ArrayList<ComplaintList>>> getComplaintsList(@FieldMap Map<String, String> mParams);


    /**
     * The path is spelled getLastThiertyNotVisited and must match the server exactly.
     */
    @FormUrlEncoded
    @POST("getLastThiertyNotVisited")
    Call<BaseRetroResponse<ArrayList<NotVisitedDealer>>> getNotVisitedDealer(@FieldMap Map<String, String> mParams);

    /**
     * Raw envelope; the posted fields carry the call details.
     */
    @FormUrlEncoded
    @POST("submitCallingDetails")
    Call<BaseRetroResponse> submitCallingDetails(@FieldMap Map<String, String> mParams);

    /**
     * Posts to getProductsForStock and reads Category entries.
     */
    @FormUrlEncoded
    @POST("getProductsForStock")
    Call<BaseRetroResponse<ArrayList<Category>>> getProductsForStock(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST returning Employee entries.
     */
    @POST("getEmployeeList")
    Call<BaseRetroResponse<ArrayList<Employee>>> getEmployeeList();

    @FormUrlEncoded
    @POST("getObservationDetails")
    Call<BaseRetroResponse<ArrayList<Observation>>> getObservationDetails(@FieldMap Map<String, String> mParam);

    /**
     * Despite the name, this reads the getFarmerList path as FarmerDetails.
     */
    @FormUrlEncoded
    @POST("getFarmerList")
    Call<BaseRetroResponse<ArrayList<FarmerDetails>>> getFarmerListUpdated(@FieldMap Map<String, String> mParams);

    /**
     * Reads getFarmerDetails into a GlobalRetroResponse holding one FarmerDetails object rather
     * than a list.
     */
    @FormUrlEncoded
    @POST("getFarmerDetails")
    Call<GlobalRetroResponse<FarmerDetails>> getFarmerList(@FieldMap Map<String, String> mParams);

    /**
     * The farmer images go as one array of parts; a null array is skipped.
     */
    @Multipart
    @POST("submitFarmerMeetingDetails")
    Call<BaseRetroResponse<String>> submitFarmerMeetingDetails(@PartMap Map<String, String> mParams, @Part MultipartBody.Part[] farmerImage);

    /**
     * Six optional single parts come first and a variable-length array of extra images comes last.
     */
    @Multipart
    @POST("submitFieldDayProgram")
    Call<BaseRetroResponse<String>> submitFieldDayProgram(@PartMap Map<String, String> mParams, @Part MultipartBody.Part fieldDayFarmerImage, @Part MultipartBody.Part fitterBillImage, @Part MultipartBody.Part proformaInvoiceImage, @Part MultipartBody.Part presetationPlaceImage, @Part MultipartBody.Part speakerIdentityImage, @Part MultipartBody.Part gift_token_attendance_second, @Part MultipartBody.Part[] additional_image);

    /**
     * getOrderList is bound three times, with OrderList, DistributorTransferOrderList and
     * DealerRetailerApproveOrderList.
     */
    @FormUrlEncoded
    @POST("getOrderList")
    Call<BaseRetroResponse<ArrayList<OrderList>>> getOrderList(@FieldMap Map<String, String> mParams);


    /**
     * Posts to androidFormSetup and reads DealerField entries.
     */
    @FormUrlEncoded
    @POST("androidFormSetup")
    Call<BaseRetroResponse<List<DealerField>>> getandroidFormSetup(@FieldMap Map<String, String> mParams);

    /**
     * Form-encoded placeOrder. The overload below sends the same path as multipart with a
     * purchase-order image, and submitBookingForm posts here too.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> placeOrder(@FieldMap Map<String, String> mParam);

    /**
     * Multipart overload of placeOrder; a null image part is simply omitted.
     */
    @Multipart
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> placeOrder(@PartMap Map<String, String> mParams, @Part MultipartBody.Part poImage);

    /**
     * The path is spelled saveExpeption and must match the server; the response is a raw envelope.
     */
    @FormUrlEncoded
    @POST("saveExpeption")
    Call<BaseRetroResponse> saveExpeption(@FieldMap Map<String, String> mParams);

    /**
     * Three single file parts, each optional.
     */
    @Multipart
    @POST("insertFieldVisitForm")
    Call<BaseRetroResponse<String>> insertFieldVisitForm(@PartMap Map<String, String> param, @Part MultipartBody.Part profile_img, @Part MultipartBody.Part attende_list, @Part MultipartBody.Part data2);

    /**
     * Four image parts, each omitted when null.
     */
    @Multipart
    @POST("insertHybridReport")
    Call<BaseRetroResponse<String>> insertHybridReport(@PartMap Map<String, String> param, @Part MultipartBody.Part image1, @Part MultipartBody.Part image2,
                                                       @Part MultipartBody.Part image3, @Part MultipartBody.Part image4);

    @FormUrlEncoded
    @POST("add_expense_details")
    Call<BaseRetroResponse<String>> add_expense_details(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless twin of getCropsAndVariety, sending an empty body.
     */
    @POST("getCropsAndVariety")
    Call<BaseRetroResponse<List<ModelCrop>>> getCropsAndVariety();

    /**
     * The method name differs from the path; it posts to getOrderCategory and reads
     * CollectionCategory entries.
     */
    @FormUrlEncoded
    @POST("getOrderCategory")
    Call<BaseRetroResponse<ArrayList<CollectionCategory>>> getCropType(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getCollectionType")
    Call<BaseRetroResponse<ArrayList<CollectionType>>> getCollectionType(@FieldMap Map<String, String> mParams);

    /**
     * Posts to getEmployeeDepo and reads ModelDepo entries.
     */
    @FormUrlEncoded
    @POST("getEmployeeDepo")
    Call<BaseRetroResponse<ArrayList<ModelDepo>>> getDepoType(@FieldMap Map<String, String> mParams);

    /**
     * Returns CollectionList entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getCollectionList")
    Call<BaseRetroResponse<ArrayList<CollectionList>>> getCollectionList(@FieldMap Map<String, String> mParam);

    /**
     * Sends the booking form to placeOrder, the same path as both placeOrder methods.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> submitBookingForm(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getBankDetails")
    Call<BaseRetroResponse<ArrayList<Bank>>> getBankDetails(@FieldMap Map<String, String> mParams);

    /**
     * Raw envelope; payment images go as one part array.
     */
    @Multipart
    @POST("submitPaymentDetails")
    Call<BaseRetroResponse> submitPaymentDetails(@PartMap Map<String, String> mParams, @Part MultipartBody.Part[] payment_image);

    /**
     * One optional crop-weight image part.
     */
    @Multipart
    @POST("submitFarmerCoupon")
    Call<BaseRetroResponse<String>> submitFarmerCoupon(@PartMap Map<String, String> mParams, @Part MultipartBody.Part crop_weight_image);

    /**
     * Another reader of getTalukaWiseOutletForOrder, here mapped to DealerReatailerWorkType.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> getDealerReatailerWorkTypeUpdated(@FieldMap Map<String, String> mParam);


    /**
     * Same path, model and signature as the method above; only the name differs.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> getDealerReatailerWorkTypeUpdatedForAjax(@FieldMap Map<String, String> mParam);

    /**
     * The method name differs from the path; it posts to getDistributorDetails and reads the same
     * DealerReatailerWorkType model.
     */
    @FormUrlEncoded
    @POST("getDistributorDetails")
    Call<BaseRetroResponse<ArrayList<DealerReatailerWorkType>>> getDealerReatailerWorkType(@FieldMap Map<String, String> mParam);

    /**
     * submitDemoDistributorDetail takes the same two optional document parts but posts to its own
     * path.
     */
    @Multipart
    @POST("submitDealerDistributor")
    Call<BaseRetroResponse<String>> submitDealerDistributor(@PartMap Map<String, String> mParam, @Part MultipartBody.Part panCard, @Part MultipartBody.Part registartionCertificate);

    /**
     * Third binding of getFarmerDetails, read as a List of FarmerDetails.
     */
    @FormUrlEncoded
    @POST("getFarmerDetails")
    Call<BaseRetroResponse<List<FarmerDetails>>> getFramerList(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getTargetDates")
    Call<BaseRetroResponse<ArrayList<ModelTargetDates>>> getTargetDates(@FieldMap Map<String, String> mParams);

    /**
     * Parameterless POST returning ModelSpinnerRemark entries.
     */
    @POST("getRemarkList")
    Call<BaseRetroResponse<ArrayList<ModelSpinnerRemark>>> getRemarkList();

    @FormUrlEncoded
    @POST("getEmployeeStatus")
    Call<BaseRetroResponse<List<ModelEmpStatus>>> getEmployeeStatus(@FieldMap Map<String, String> mParams);

    /**
     * Returns ModelBaseRetroJeepCampForm, not BaseRetroResponse. Two single image parts are
     * followed by three arrays.
     */
    @Multipart
    @POST("submitJeepCampaining")
    Call<ModelBaseRetroJeepCampForm<String>> submitJeepCampaining(@PartMap Map<String, String> mParams, @Part MultipartBody.Part bindingImage, @Part MultipartBody.Part hoardingImage, @Part MultipartBody.Part[] glovesImage, @Part MultipartBody.Part[] eveningImage, @Part MultipartBody.Part[] danwalImage);

    /**
     * Same path as submitJeepCampaining, with a different part layout and the standard envelope.
     * The server gets whichever set of parts the caller's chosen method sends.
     */
    @Multipart
    @POST("submitJeepCampaining")
    Call<BaseRetroResponse<String>> submitJeepCampainingNew(@PartMap Map<String, String> mParams, @Part MultipartBody.Part bindingImage, @Part MultipartBody.Part hoardingImage, @Part MultipartBody.Part eventWithFarmerImage, @Part MultipartBody.Part[] danwalImage);

    /**
     * Reads a BaseModelSale envelope around a list of CollectionWiseTargetAchievement.
     */
    @FormUrlEncoded
    @POST("getCollectionWiseTarget")
    Call<BaseModelSale<List<CollectionWiseTargetAchievement>>> getCollectionWiseTarget(@FieldMap Map<String, String> mParams);

    /**
     * getEmployeeAchievementSalesWiseSec binds the same path, reading a BaseModelSale of
     * TargetAchevementSalesWise entries.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievementSalesWise")
    Call<BaseRetroResponse<TargetAchievement>> getEmployeeAchievementSalesWise(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getHighestTopDealer")
    Call<BaseRetroResponse<ArrayList<TopTenDealerModel>>> getHighestTopDealer(@FieldMap Map<String, String> mParams);

    /**
     * Detail rows for the sales-wise achievement, in the standard envelope.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievementSalesWiseDetails")
    Call<BaseRetroResponse<List<TargetAchevementSalesWise>>> getEmployeeAchievementSalesWiseDetails(@FieldMap Map<String, String> mParams);

    /**
     * Same path as getEmployeeAchievementSalesWise, read through BaseModelSale as a list.
     */
    @FormUrlEncoded
    @POST("getEmployeeAchievementSalesWise")
    Call<BaseModelSale<List<TargetAchevementSalesWise>>> getEmployeeAchievementSalesWiseSec(@FieldMap Map<String, String> mParams);

    @Multipart
    @POST("submitDemoDistributorDetail")
    Call<BaseRetroResponse<String>> submitDemoDistributorDetail(@PartMap Map<String, String> mParams, @Part MultipartBody.Part panCard, @Part MultipartBody.Part registartionCertificate);

    /**
     * Posts to getProductDetailRates and reads ProductMaster entries.
     */
    @FormUrlEncoded
    @POST("getProductDetailRates")
    Call<BaseRetroResponse<ArrayList<ProductMaster>>> getProductDetailRates(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getSocialMedia")
    Call<BaseRetroResponse<List<SocialMedia>>> getSocialMedia(@FieldMap Map<String, String> mParams);

    /**
     * Reads one PdfLink object rather than a list.
     */
    @FormUrlEncoded
    @POST("getOrderListPdf")
    Call<BaseRetroResponse<PdfLink>> getOrderListPdf(@FieldMap Map<String, String> mParams);

    /**
     * Reads a list of MockLocationFlag entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getMockLocationStatus")
    Call<BaseRetroResponse<List<MockLocationFlag>>> getMockLocationStatus(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getCategoriesForOrder")
    Call<BaseRetroResponse<ArrayList<ProductCategory>>> getCategoriesForOrder(@FieldMap Map<String, String> mParams);

    /**
     * getNearByOutlets is bound twice: here as OutletDetails and in getDealerDeatails as
     * DealerName.
     */
    @FormUrlEncoded
    @POST("getNearByOutlets")
    Call<BaseRetroResponse<List<OutletDetails>>> getNearByOutlets(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getNearByOutlets")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getDealerDeatails(@FieldMap Map<String, String> mParams);

    /**
     * An array of order images plus one single part, each skipped when null.
     */
    @Multipart
    @POST("submitDispatchRequest")
    Call<BaseRetroResponse<String>> submitDispatchRequest(@PartMap Map<String, String> mParams, @Part MultipartBody.Part[] order_image, @Part MultipartBody.Part registartionCertificate);

    /**
     * getDispatchRequestDetails and getDistributorDispatchRequestDetails share both path and
     * model.
     */
    @FormUrlEncoded
    @POST("getDispatchRequestDetails")
    Call<BaseRetroResponse<ArrayList<DispatchRequest>>> getDispatchRequestDetails(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getOrderList")
    Call<BaseRetroResponse<ArrayList<DistributorTransferOrderList>>> getDistributorTransferOrderList(@FieldMap Map<String, String> mParams);

    /**
     * Sends one optional file part with the transfer fields.
     */
    @Multipart
    @POST("addDistributorTransfer")
    Call<BaseRetroResponse<String>> addDistributorTransfer(@PartMap Map<String, String> mParams, @Part MultipartBody.Part data5);

    /**
     * One optional order image part.
     */
    @Multipart
    @POST("submitSalesReturnRequest")
    Call<BaseRetroResponse<String>> submitSalesReturnRequest(@PartMap Map<String, String> mParams, @Part MultipartBody.Part order_image);

    @FormUrlEncoded
    @POST("getSalesReturnDetails")
    Call<BaseRetroResponse<ArrayList<SalesReturn>>> getSalesReturnDetails(@FieldMap Map<String, String> mParams);

    /**
     * Reads a FaqResponse envelope; screenshots go as a part array.
     */
    @Multipart
    @POST("insertFAQ")
    Call<FaqResponse> insertFaqDetailsDescRemark(@PartMap Map<String, String> mParams, @Part MultipartBody.Part[] screen_shot);

    /**
     * Posts to getQuestionList and reads ModelFAQDetailsAnswer entries.
     */
    @FormUrlEncoded
    @POST("getQuestionList")
    Call<BaseRetroResponse<ArrayList<ModelFAQDetailsAnswer>>> getFaqDetailsDescRemark(@FieldMap Map<String, String> mParams);

    /**
     * getDispatchDetails is read here as OrderWiseDispatch and in getDispatchDetailsUpdated as
     * DispatchListUpdated.
     */
    @FormUrlEncoded
    @POST("getDispatchDetails")
    Call<BaseRetroResponse<ArrayList<OrderWiseDispatch>>> getDispatchDetails(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getDispatchDetails")
    Call<BaseRetroResponse<ArrayList<DispatchListUpdated>>> getDispatchDetailsUpdated(@FieldMap Map<String, String> mParams);

    @FormUrlEncoded
    @POST("getDispatchRequestDetails")
    Call<BaseRetroResponse<ArrayList<DispatchRequest>>> getDistributorDispatchRequestDetails(@FieldMap Map<String, String> mParams);

    /**
     * Returns DealerAndRetailer entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getDealerRetailerList")
    Call<BaseRetroResponse<List<DealerAndRetailer>>> getDealerRetailerList(@FieldMap Map<String, String> mParam);

    /**
     * Returns DealerwiseOutstanding entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getDealerwiseOutstanding")
    Call<BaseRetroResponse<ArrayList<DealerwiseOutstanding>>> getDealerwiseOutstanding(@FieldMap Map<String, String> mParam);

    @FormUrlEncoded
    @POST("getOrderList")
    Call<BaseRetroResponse<ArrayList<DealerRetailerApproveOrderList>>> getDealerRetailerApproveOrderList(@FieldMap Map<String, String> mParam);

    /**
     * Returns ExpenseParameters entries for the posted fields.
     */
    @FormUrlEncoded
    @POST("getExpenseParameters")
    Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> getExpenseParameters(@FieldMap Map<String, String> mParam);

    /**
     * Reads a GlobalRetroResponse holding one Expenses object.
     */
    @FormUrlEncoded
    @POST("getExpenses")
    Call<GlobalRetroResponse<Expenses>> getExpenses(@FieldMap Map<String, String> mParam);

    /**
     * The text parts are RequestBody values, as in submitObservationsDetails. Four image arrays
     * come before one single part, and any null array or part is skipped.
     */
    @Multipart
    @POST("submitPlotsDetails")
    Call<BaseRetroResponse<String>> submitPlotsDetails(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] farmerImage, @Part MultipartBody.Part[] geo_img, @Part MultipartBody.Part[] polygonImgPath,
                                                       @Part MultipartBody.Part[] noPolygonImgPath, @Part MultipartBody.Part krishiVedyaImgPath);

    /**
     * Posts to getExpensesStatus and reads one ExpenseDate object.
     */
    @FormUrlEncoded
    @POST("getExpensesStatus")
    Call<BaseRetroResponse<ExpenseDate>> getExpensesDateStatus(@FieldMap Map<String, String> mParam);

    /**
     * Posts to complaintDetailsList and reads ModelComplaintChatDetails entries;
     * saveComplaintMessages posts new messages to submitComplaintDetails.
     */
    @FormUrlEncoded
    @POST("complaintDetailsList")
    Call<BaseRetroResponse<ArrayList<ModelComplaintChatDetails>>> getComplaintChatDetailMessages(@FieldMap Map<String, String> mParam);

    /**
     * Posts to submitComplaintDetails and reads a String payload.
     */
    @FormUrlEncoded
    @POST("submitComplaintDetails")
    Call<BaseRetroResponse<String>> saveComplaintMessages(@FieldMap Map<String, String> mParam);

}
