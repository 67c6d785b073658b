/*
 * Walks the app's catalogue and content screens from ActHome's drawer. Each test checks that data
 * from the test server appears in lists and that taps open the right thing next: fragments in the
 * content frame, full-screen images, the mail chooser, and browser and PDF viewer intents. Each
 * test first assigns home, which the helpers read. open taps a row, shownAs waits for the fragment
 * and its view, and listOf waits for a list to reach an exact row count and then lays it out so
 * item can find view holders. started drains the started intents until one with the wanted action
 * appears.
 */
package com.calrovik.making.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.Screens;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.faqfragment.FragmentFAQ;
import com.calrovik.making.fragment.faqfragment.FragmentFAQAnswer;
import com.calrovik.making.fragment.faqfragment.Fragment_FAQ_Desc_Remark;
import com.calrovik.utils.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The catalogue and content jobs (products, enquiry, gallery, social links, crop schedules, FAQ,
 * testimonials, schemes, monthly schemes), each from ActHome's drawer through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {

    /**
     * Set at the start of each test. open, shownAs, started and assertPdfDownloadedAndOpened read
     * it, so it must be assigned before any of them is called.
     */
    private ActHome home;

    @Test
    public void productsOpenByCategoryWithDetailsPerLanguageAndTheImageFullScreen() {
        home = Screens.home("rahul", false);
        Fragment categories = open(R.id.tr_products, FragmentCategoryProduct.class);
        // Three categories load, and Cotton is among their visible texts.
        RecyclerView grid = listOf(categories, R.id.rv_category, 3);
        assertTrue(Screens.visibleTexts(home).contains("Cotton"));

        // The first category lists two tomato products and leaves out the chilli product, so
        // products are filtered by category.
        click(item(grid, 0).findViewById(R.id.llCategory));
        Fragment products = shownAs(FragmentProduct.class);
        RecyclerView productGrid = listOf(products, R.id.rv_category, 2);
        String texts = Screens.visibleTexts(home);
        assertTrue(texts.contains("Tomato Arka 401") && texts.contains("Tomato Rakshak") && !texts.contains("Chilli Jwala Plus"));

        click(item(productGrid, 0).findViewById(R.id.llCategory));
        Fragment details = shownAs(FragmentProductDetails.class);
        TextView name = details.getView().findViewById(R.id.tvProductName);
        assertTrue(Screens.settle(() -> "Tomato Arka 401".equals(name.getText().toString())));
        // Four languages are offered; picking position 1 changes the product name to its Hindi
        // text.
        RecyclerView languages = listOf(details, R.id.rvLanguage, 4);
        click(item(languages, 1));
        assertEquals("टमाटर अर्का 401", name.getText().toString());

        click(details.getView().findViewById(R.id.ivProducts));
        Fragment image = shownAs(FragmentFullScreenViewImage.class);
        // The image screen gets the full URL, ClassGlobal.IMAGE_URL followed by the product's
        // relative path.
        assertEquals(ClassGlobal.IMAGE_URL + "products/product_11.png", image.getArguments().getString("imagePath"));

        // Popping the back stack returns from the full-screen image to the details, whose enquiry
        // icon opens the enquiry form.
        home.getSupportFragmentManager().popBackStackImmediate();
        click(details.getView().findViewById(R.id.ivEnquiry));
        shownAs(FragmentEnquiry.class);
    }

    @Test
    public void productSearchFindsProductsByName() {
        home = Screens.home("rahul", false);
        Fragment categories = open(R.id.tr_products, FragmentCategoryProduct.class);
        listOf(categories, R.id.rv_category, 3);
        click(categories.getView().findViewById(R.id.search_view));
        Fragment search = shownAs(FragmentCategorySearch.class);

        ((SearchView) search.getView().findViewById(R.id.search_view)).setQuery("jwala", true);
        RecyclerView results = listOf(search, R.id.rl_Productsearch, 1);
        click(item(results, 0).findViewById(R.id.llCategory));
        Fragment details = shownAs(FragmentProductDetails.class);
        TextView name = details.getView().findViewById(R.id.tvProductName);
        assertTrue(Screens.settle(() -> "Chilli Jwala Plus".equals(name.getText().toString())));
    }

    @Test
    public void aProductBannerTapOpensItsProduct() {
        home = Screens.home("rahul", false);
        ViewPager pager = home.findViewById(R.id.viewPagerSlider);
        // Three banners load. setCurrentItem(2, false) jumps without animation, so the scroll
        // position is final straight away.
        assertTrue(Screens.settle(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        pager.setCurrentItem(2, false);
        Screens.idleFor(100);
        View page = null;
        // The ViewPager keeps neighbouring pages as children, so the page on screen is the child
        // whose left edge equals scrollX.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        assertNotNull(page);
        click(page.findViewById(R.id.imageView));

        Fragment details = shownAs(FragmentProductDetails.class);
        TextView name = details.getView().findViewById(R.id.tvProductName);
        assertTrue(Screens.settle(() -> "Cotton Kaveri BG-II".equals(name.getText().toString())));
    }

    @Test
    public void enquiryRefusesAMissingNameOrABadMobileAndHandsTheFilledFormToTheMailApp() {
        home = Screens.home("rahul", false);
        Fragment enquiry = open(R.id.trEnquiry, FragmentEnquiry.class);
        View form = enquiry.getView();
        // An empty form is refused on the name first.
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etName)).setText("Ganesh Pawar");
        ((EditText) form.findViewById(R.id.etMobileNo)).setText("98765");
        // A five-digit mobile number, 98765, is refused as invalid.
        click(form.findViewById(R.id.btnSubmit));
        assertEquals("Please Enter Valid Mobile No.", ShadowToast.getTextOfLatestToast());
        // Every activity started so far is drained, and none of them may be the chooser, so a
        // refused form never reaches the mail app.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_CHOOSER.equals(next.getAction()));
        }

        ((EditText) form.findViewById(R.id.etMobileNo)).setText("9876543210");
        ((EditText) form.findViewById(R.id.etRemark)).setText("Need 20 packets of Arka 401");
        click(form.findViewById(R.id.btnSubmit));
        // A valid ten-digit number sends the form through a chooser that wraps an ACTION_SENDTO
        // mail intent.
        Intent mail = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // For a mailto URI the scheme-specific part is the bare recipient address.
        assertEquals("info@calrovik.example", mail.getData().getSchemeSpecificPart());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body carries each field with its label, for example Name: Ganesh Pawar.
        assertTrue(body.contains("Name: Ganesh Pawar") && body.contains("Mobile No: 9876543210") && body.contains("Need 20 packets"));
    }

    @Test
    public void galleryShowsImagesByCropVideosAndCertificates() {
        home = Screens.home("rahul", false);
        Fragment gallery = open(R.id.tr_gallery, FragmentGallery.class);
        // Two crop groups load; the first opens its two tomato images, and tapping a thumbnail
        // opens the image full screen.
        RecyclerView crops = listOf(gallery, R.id.rvGallery, 2);
        assertTrue(Screens.visibleTexts(home).contains("Chilli"));
        click(item(crops, 0));
        Fragment images = shownAs(GalleryImgVideoFragment.class);
        RecyclerView tomato = listOf(images, R.id.rvImagesList, 2);
        click(item(tomato, 0).findViewById(R.id.ivVideoThumb));
        Fragment image = shownAs(FragmentFullScreenViewImage.class);
        assertEquals(ClassGlobal.IMAGE_URL + "gallery/catalogue_tomato_field_day.png", image.getArguments().getString("imagePath"));

        // Two pops go back from the full-screen image and then the image list to the gallery.
        home.getSupportFragmentManager().popBackStackImmediate();
        home.getSupportFragmentManager().popBackStackImmediate();
        // The Video tab reloads the same rvGallery with one video.
        click(gallery.getView().findViewById(R.id.tvVideo));
        RecyclerView videos = listOf(gallery, R.id.rvGallery, 1);
        assertTrue(Screens.visibleTexts(home).contains("Sowing guide"));
        click(item(videos, 0).findViewById(R.id.ivVideoThumb));
        // The video link travels as EXTRA_TEXT of an ACTION_VIEW intent, not as its data.
        assertEquals("https://youtu.be/Sowing2026", started(Intent.ACTION_VIEW).getStringExtra(Intent.EXTRA_TEXT));

        click(gallery.getView().findViewById(R.id.tvCertificate));
        assertTrue(Screens.settle(() -> Screens.visibleTexts(home).contains("Quality certificate")));
        RecyclerView certificates = listOf(gallery, R.id.rvGallery, 2);
        click(item(certificates, 0).findViewById(R.id.ivThumb));
        // A certificate opens as an ACTION_VIEW on its remote PDF URL directly, with no download
        // and no chooser.
        Intent pdf = started(Intent.ACTION_VIEW);
        assertEquals(ClassGlobal.IMAGE_URL + "gallery/catalogue_certificate_seed.pdf", pdf.getData().toString());
    }

    @Test
    public void socialLinksOpenInTheBrowserWhenTheirAppIsMissing() {
        home = Screens.home("rahul", false);
        FragmentSocialLink social = (FragmentSocialLink) open(R.id.tr_socialMedia, FragmentSocialLink.class);
        // Waits until the screen has loaded its links from the server.
        assertTrue(Screens.settle(() -> social.facebookLink != null && social.linkedLink != null));
        assertEquals("https://www.instagram.com/calrovik.seeds.example", social.instagramLink);

        // The device has a browser but no Facebook app.
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(social.facebookLink));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        // Only the browser resolves the web link's ACTION_VIEW intent.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(browse, browser);
        // With checkActivities on, Robolectric makes startActivity fail for an intent nothing
        // resolves. The app's own intent therefore fails, and the app falls back to the web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(social.getView().findViewById(R.id.tr_facebook));
        assertEquals("https://www.facebook.com/calrovik.seeds.example", started(Intent.ACTION_VIEW).getData().toString());
    }

    @Test
    public void cropScheduleShowsItsPicturesAndDownloadsAndOpensItsPdf() throws Exception {
        home = Screens.home("rahul", false);
        Fragment crops = open(R.id.tr_crops, FragmentCrops.class);
        // Two crops load; the first opens its schedule with two steps.
        RecyclerView list = listOf(crops, R.id.rv_category, 2);
        click(item(list, 0));
        Fragment schedule = shownAs(FragmentCropSchedule.class);
        RecyclerView steps = listOf(schedule, R.id.rvCropImages, 2);
        click(item(steps, 0).findViewById(R.id.ivImgCrop));
        Fragment image = shownAs(FragmentFullScreenViewImage.class);
        assertEquals(ClassGlobal.IMAGE_URL + "crop_schedule/catalogue_tomato_nursery.png", image.getArguments().getString("imagePath"));

        home.getSupportFragmentManager().popBackStackImmediate();
        // The second step carries a PDF, which is downloaded and handed to a viewer.
        click(item(steps, 1).findViewById(R.id.llPdf));
        assertPdfDownloadedAndOpened("catalogue_tomato_schedule.pdf");
    }

    @Test
    public void faqAnswersAndAQuestionAskedWithAPictureJoinsTheUsersQuestions() throws Exception {
        home = Screens.home("rahul", false);
        Fragment faq = open(R.id.tr_faq, FragmentFAQ.class);
        // Three questions load into rv_faq, and one user question loads into rv_faq_desc_remark.
        RecyclerView questions = listOf(faq, R.id.rv_faq, 3);
        listOf(faq, R.id.rv_faq_desc_remark, 1);
        // Each search scans every loaded question, not only the rows the last search left.
        EditText search = faq.getView().findViewById(R.id.et_text);
        for (String term : new String[] {"chilli", "tomato"}) {
            search.setText(term);
            click(faq.getView().findViewById(R.id.btn_highlight));
        }
        // After searching chilli and then tomato, exactly one question row remains.
        listOf(faq, R.id.rv_faq, 1);
        click(item(questions, 0).findViewById(R.id.tv_faq_Question));
        Fragment answer = shownAs(FragmentFAQAnswer.class);
        assertTrue(Screens.visibleTexts(home).contains("60-80 g of hybrid seed"));

        click(answer.getView().findViewById(R.id.tvNo));
        click(answer.getView().findViewById(R.id.ivFaqAttachment));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The attachment picker's camera option starts an image-capture intent with an output URI.
        click(picker.findViewById(R.id.linearCamera));
        Intent camera = started(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes its picture where the URI points: the provider's "external_files"
        // root is the app's external files folder.
        File shot = new File(home.getExternalFilesDir(null), output.getPath().substring("/external_files/".length()));
        try (InputStream png = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.about_us)) {
            // Files.copy without REPLACE_EXISTING fails if the target exists, so the camera file
            // must not have been created already.
            Files.copy(png, shot.toPath());
        }
        // The result has no data intent, so the app must read the picture from its own output URI.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);
        TextView attachment = answer.getView().findViewById(R.id.tvAttachment);
        // The attachment label fills once the picture has been taken in.
        assertTrue(Screens.settle(() -> attachment.getText().length() > 0));

        ((EditText) answer.getView().findViewById(R.id.etFaqChatting)).setText("Which chilli suits saline soil?");
        // Sending the question returns to the FAQ list and stores one faqQuestions record for user
        // 101 with a non-empty pictures field.
        click(answer.getView().findViewById(R.id.ivFaqSendMessage));
        Fragment back = shownAs(FragmentFAQ.class);
        List<Map<String, String>> asked = TestApp.server().store().records("faqQuestions");
        assertEquals(1, asked.size());
        assertEquals("101", asked.get(0).get("userId"));
        assertEquals("Which chilli suits saline soil?", asked.get(0).get("faqQuestion"));
        assertFalse(asked.get(0).getOrDefault("pictures", "").isEmpty());
        // The user's list now has two rows, and the new question is shown numbered as 1.
        RecyclerView own = listOf(back, R.id.rv_faq_desc_remark, 2);
        assertTrue(Screens.visibleTexts(home).contains("1. Which chilli suits saline soil?"));

        // The second row opens its answer screen, which shows the reply text.
        click(item(own, 1).findViewById(R.id.cvDescRemark));
        shownAs(Fragment_FAQ_Desc_Remark.class);
        assertTrue(Screens.visibleTexts(home).contains("Yes, with protective irrigation at flowering."));
    }

    @Test
    public void testimonialsListFarmersWithTheirPictureFullScreen() {
        home = Screens.home("rahul", true);
        Fragment testimonials = open(R.id.trTestimonial, FragmentTestimonial.class);
        // Two testimonials load, and tapping the first profile picture opens it full screen.
        RecyclerView list = listOf(testimonials, R.id.recyclerView, 2);
        String texts = Screens.visibleTexts(home);
        assertTrue(texts.contains("Dnyaneshwar Jadhav") && texts.contains("Sunita Kale"));
        click(item(list, 0).findViewById(R.id.ivProfile));
        Fragment image = shownAs(FragmentFullScreenViewImage.class);
        assertEquals(ClassGlobal.IMAGE_URL + "testimonial/catalogue_testimonial_jadhav.png", image.getArguments().getString("imagePath"));
    }

    @Test
    public void schemesOfTheChosenStateAndMonthShowTheirImageAndPdf() throws Exception {
        home = Screens.home("rahul", false);
        Fragment schemes = open(R.id.trSchemes, FragmentSchemes.class);
        View screen = schemes.getView();
        // The idle gives the year and month spinners time to fill before any selection is made.
        Screens.idleFor(500);
        Spinner year = screen.findViewById(R.id.spYear);
        // The year is chosen by its label, 2026, not by its position.
        for (int i = 0; i < year.getCount(); i++) if ("2026".equals(year.getItemAtPosition(i))) year.setSelection(i);
        ((Spinner) screen.findViewById(R.id.spMonth)).setSelection(11);
        AutoCompleteTextView state = screen.findViewById(R.id.atvStateSearch);
        state.setText("Maha");
        // Typing Maha narrows the suggestions to one state.
        assertTrue(Screens.settle(() -> state.getAdapter() != null && state.getAdapter().getCount() == 1));
        // The listener is called directly with position 0; null views are passed because the test
        // supplies none.
        state.getOnItemClickListener().onItemClick(null, null, 0, 0);
        state.setText("Maharashtra");
        Screens.idleFor(100);

        click(screen.findViewById(R.id.imgSearch));
        // The search lists the tomato and chilli schemes and leaves out the cotton scheme.
        assertTrue(Screens.settle(() -> Screens.visibleTexts(home).contains("Chilli Jwala Plus dealer slab scheme")));
        RecyclerView list = listOf(schemes, R.id.recyclerView, 2);
        assertFalse(Screens.visibleTexts(home).contains("Cotton Kaveri BG-II early booking discount"));
        click(item(list, 0).findViewById(R.id.imgSchemes));
        Fragment image = shownAs(FragmentFullScreenViewImage.class);
        assertEquals(ClassGlobal.IMAGE_URL + "Scheme/catalogue_scheme_tomato.png", image.getArguments().getString("imagePath"));

        home.getSupportFragmentManager().popBackStackImmediate();
        // The second row's PDF goes through the same download-and-open path as crop schedules.
        click(item(list, 1).findViewById(R.id.llPdf));
        assertPdfDownloadedAndOpened("catalogue_scheme_chilli.pdf");
    }

    @Test
    public void monthlySchemesListThePickedMonthsSchemes() throws Exception {
        home = Screens.home("rahul", false);
        Fragment monthly = open(R.id.trMonthlySchemes, FragmentMonthlySchemes.class);
        Spinner periods = monthly.getView().findViewById(R.id.spScheme);
        // Two periods load, and the first, 01-12-2026 To 31-12-2026, is preselected with three
        // schemes.
        assertTrue(Screens.settle(() -> periods.getAdapter() != null && periods.getCount() == 2));
        assertEquals("01-12-2026 To 31-12-2026", periods.getSelectedItem().toString());
        RecyclerView list = listOf(monthly, R.id.recyclerView, 3);
        assertTrue(Screens.visibleTexts(home).contains("Cotton Kaveri BG-II early booking discount"));
        // The scheme's own picture (not the no-image placeholder) and its PDF, from "scheme/".
        ImageView picture = item(list, 0).findViewById(R.id.imgSchemes);
        // Waits until the row's progress view is gone, meaning the image load has finished, before
        // the drawable is checked.
        assertTrue(Screens.settle(() -> item(list, 0).findViewById(R.id.progressView).getVisibility() == View.GONE));
        // Robolectric reports -1 for a drawable not created from a resource id.
        assertEquals(-1, shadowOf(picture.getDrawable()).getCreatedFromResId());
        click(item(list, 1).findViewById(R.id.cvPdfView));
        assertPdfDownloadedAndOpened("catalogue_scheme_chilli.pdf");

        // Picking the second period reloads the list with its single scheme.
        periods.setSelection(1);
        assertTrue(Screens.settle(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(Screens.settle(() -> Screens.visibleTexts(home).contains("Cotton Kaveri BG-II November cash discount")));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Clicks the drawer row and returns the screen it opens once it is shown. */
    private Fragment open(int row, Class<? extends Fragment> screen) {
        // Works for any view id that home can find, not only drawer rows.
        home.findViewById(row).performClick();
        return shownAs(screen);
    }

    private Fragment shownAs(Class<? extends Fragment> screen) {
        // The failure message names the expected class and the fragment actually shown.
        assertTrue("expected " + screen.getSimpleName() + ", shown " + Screens.shown(home),
                Screens.settle(() -> screen.isInstance(Screens.shown(home)) && Screens.shown(home).getView() != null));
        return Screens.shown(home);
    }

    /** The screen's list once it holds the given number of rows, laid out. */
    private static RecyclerView listOf(Fragment screen, int id, int rows) {
        RecyclerView list = screen.getView().findViewById(id);
        // The row count must match exactly; the resource entry name of the list goes into the
        // failure message.
        assertTrue("rows in " + list.getResources().getResourceEntryName(id),
                Screens.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows));
        layOut(list);
        return list;
    }

    private static void layOut(View view) {
        // Exact 1080 by 4000 specs lay out several rows without a real window, so their view
        // holders exist.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static View item(RecyclerView list, int position) {
        // Scrolling and then laying out again binds the row at that position; if none is bound the
        // holder is null and the assert fails.
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        // The 50 ms idle lets the app's posted work from the click run before the next step.
        Screens.idleFor(50);
    }

    /**
     * The PDF was fetched from the stand-in into the app's Documents folder and handed to a viewer
     * through the chooser.
     */
    private void assertPdfDownloadedAndOpened(String name) throws Exception {
        Intent chooser = started(Intent.ACTION_CHOOSER);
        // The file sits under the Documents folder of the app's external files, inside
        // ClassGlobal.DIRECTORY_NAME.
        File file = new File(home.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ClassGlobal.DIRECTORY_NAME + "/" + name);
        // ISO-8859-1 maps each byte to one char, so the check compares the file's first five bytes
        // with %PDF-.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer intent is typed application/pdf, and its data URI ends with the file name.
        assertTrue(view.getData().toString().endsWith("/" + name));
    }

    /**
     * The next activity the app started with that action (others, such as the permission requests
     * ActHome makes, are passed over), waiting up to ten seconds; null when none.
     */
    private Intent started(String action) {
        // A one-element array lets the lambda record the match, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        Screens.settle(() -> {
            // Each non-matching intent is taken off the queue and lost, so a later call cannot
            // find it.
            for (Intent next; found[0] == null && (next = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        // The result of settle is ignored; the method returns null if no matching intent appeared
        // before settle gave up.
        return found[0];
    }
}
