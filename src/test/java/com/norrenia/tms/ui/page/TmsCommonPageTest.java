/*
 * Exercises the TMS home page, TmsPageActivity, against the "tms" data of StandInServer. Blocks
 * must appear in the page's order, each showing its record's items, and taps must open web or
 * content screens. Slider pages must show pictures and duration tags and no leftover tags, and
 * top-news blocks must handle empty, missing and re-set data. Helpers read the page's block list
 * and each record straight from the store, so the expected values follow whatever data it holds.
 * The server is started once and its store is shared, so tests that change it copy the part they
 * change and restore it in finally.
 */
package com.norrenia.tms.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.norrenia.core.common_components.web.CanGoBackWebFragment;
import com.norrenia.cms.ui.activity.details.detail.NewCmsDetailsActivity;
import com.norrenia.standin.StandInServer;
import com.norrenia.standin.StandInStore;
import com.norrenia.testsupport.Await;
import com.norrenia.testsupport.Screens;
import com.norrenia.tms.R;
import com.norrenia.tms.model.base.BaseDataModel;
import com.norrenia.tms.model.block.Config;
import com.norrenia.tms.model.block.SliderBlockModel;
import com.norrenia.tms.model.content.CmsContent;
import com.norrenia.tms.ui.block.BaseBlockView;
import com.norrenia.tms.ui.block.topnews.topnews_1.TopnewsBlockView1;
import com.norrenia.tms.ui.block.topnews.topnews_2.TopnewsBlockView2;
import com.norrenia.tms.ui.block.topnews.topnews_3.TopnewsBlockView3;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;


@RunWith(RobolectricTestRunner.class)
public class TmsCommonPageTest {

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    private static JsonObject tms() {
        return StandInServer.store().data("tms");
    }

    private static JsonArray pageBlocks() {
        // The first page's ordered list of block references, each with at least an id and a type.
        return tms().getAsJsonArray("pages").get(0).getAsJsonObject().getAsJsonArray("blocks");
    }

    private static JsonObject record(int index) {
        // Finds the full record in the tms "blocks" array by the id the page lists at that
        // position, so the index follows the current page order.
        return StandInStore.byId(tms().getAsJsonArray("blocks"), pageBlocks().get(index).getAsJsonObject().get("id").getAsLong());
    }

    /** The launcher's home page, once every block has come: one place per block of the model. */
    private static ViewGroup openHome() {
        // Built with no intent, so the activity loads its default page, which the checks below
        // take to be pages[0].
        TmsPageActivity activity = Robolectric.buildActivity(TmsPageActivity.class).setup().get();
        ViewGroup[] blocks = new ViewGroup[1];
        Await.until(() -> {
            blocks[0] = activity.findViewById(R.id.tms_page_blocks);
            // Records arrive separately, so the page is ready only when there is one place per
            // listed block and every place has content.
            if (blocks[0] == null || blocks[0].getChildCount() != pageBlocks().size()) {
                return false;
            }
            for (int i = 0; i < blocks[0].getChildCount(); i++) {
                if (((ViewGroup) blocks[0].getChildAt(i)).getChildCount() == 0) {
                    return false;
                }
            }
            return true;
        });
        return blocks[0];
    }

    /**
     * Joins all text under a view depth-first with no separator, so checks use contains rather
     * than equals.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static RecyclerView rows(View block) {
        return first(block, RecyclerView.class);
    }

    private static <T extends View> T first(View block, Class<T> kind) {
        // Follows first children down from concent_container until it reaches a view of the wanted
        // class; it throws if it reaches a view that is not a group first.
        View view = block.findViewById(R.id.concent_container);
        while (!kind.isInstance(view)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return kind.cast(view);
    }

    @Test
    public void theHomePageShowsItsBlocksInTheModelsOrderEachWithItsOwnItems() {
        ViewGroup blocks = openHome();
        for (int i = 0; i < pageBlocks().size(); i++) {
            String shown = texts(blocks.getChildAt(i));
            JsonArray items = record(i).getAsJsonArray("data");
            // A slider shows one page at a time, so only its first item's title is checked; other
            // blocks must show every item's related_data title.
            if ("slider".equals(pageBlocks().get(i).getAsJsonObject().get("type").getAsString())) {
                assertTrue(shown, shown.contains(items.get(0).getAsJsonObject().get("title").getAsString()));
            } else {
                for (JsonElement item : items) {
                    String title = item.getAsJsonObject().getAsJsonObject("related_data").get("title").getAsString();
                    assertTrue(shown, shown.contains(title));
                }
            }
        }
    }

    @Test
    public void tappingASliderItemWithALinkOpensItsWebPage() {
        View slider = openHome().getChildAt(0);
        Banner<?, ?> banner = slider.findViewById(R.id.banner);
        // ViewPager2's first child is its inner RecyclerView, and the view at the current item is
        // the visible slide.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();

        // A link redirection should open a WhiteTopBarActivity whose CanGoBackWebFragment gets the
        // item's url as an argument.
        Fragment web = Screens.hosted(Screens.started());
        assertTrue(web instanceof CanGoBackWebFragment);
        JsonObject redirection = record(0).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("redirection");
        assertEquals("link", redirection.get("type").getAsString());
        assertEquals(redirection.get("url").getAsString(), web.getArguments().getString("BaseAndroidWebFragment_web_url"));
    }

    @Test
    public void aBlockWithoutARecordOrOfAKindTheAppLacksStaysEmptyAndTheOthersShow() {
        JsonObject page = tms().getAsJsonArray("pages").get(0).getAsJsonObject();
        JsonArray given = pageBlocks();
        // Two blocks are put in front: one expected to have no record and one of a type expected
        // to have no block view. The original blocks follow from index 2.
        JsonArray named = (JsonArray) JsonParser.parseString("[{id: 99, type: 'slider', style: '1'}, {id: 12, type: 'live', style: '1'}]");
        named.addAll(given);
        page.add("blocks", named);
        try {
            TmsPageActivity activity = Robolectric.buildActivity(TmsPageActivity.class).setup().get();
            // record reads through the changed page, so index 2 is the first original block.
            String first = record(2).getAsJsonArray("data").get(0).getAsJsonObject().get("title").getAsString();
            // the blocks' records come back in any order: wait for the last block and the first one named after the two
            Await.until(() -> {
                ViewGroup blocks = activity.findViewById(R.id.tms_page_blocks);
                return blocks != null && blocks.getChildCount() == named.size()
                        && ((ViewGroup) blocks.getChildAt(named.size() - 1)).getChildCount() > 0
                        && texts(blocks.getChildAt(2)).contains(first);
            });
            // Waiting for quiet lets any late answer for the first two places arrive before they
            // are checked to be empty.
            Await.quiet();
            ViewGroup blocks = activity.findViewById(R.id.tms_page_blocks);
            assertEquals(0, ((ViewGroup) blocks.getChildAt(0)).getChildCount());
            assertEquals(0, ((ViewGroup) blocks.getChildAt(1)).getChildCount());
        } finally {
            page.add("blocks", given);
        }
    }

    @Test
    public void aSliderItemShowsItsPictureFromTheServer() {
        Banner<?, ?> banner = openHome().getChildAt(0).findViewById(R.id.banner);
        View page = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(banner.getCurrentItem());
        ImageView thumb = page.findViewById(R.id.image_thumb);
        // The picture is fetched asynchronously, and a BitmapDrawable appears only once it has
        // loaded.
        Await.until(() -> thumb.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aVideoItemsTagShowsItsLengthWithHoursFromAnHourOn() {
        View slider = openHome().getChildAt(5);
        JsonObject video = record(5).getAsJsonArray("data").get(0).getAsJsonObject();
        // 3725 s is 1 h 2 min 5 s, which the tag must write as 1:02:05 once an hour is reached.
        assertEquals(3725, video.getAsJsonObject("cover_image").getAsJsonObject("related_data").get("duration").getAsInt());
        Banner<?, ?> banner = slider.findViewById(R.id.banner);
        View page = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getLayoutManager().findViewByPosition(banner.getCurrentItem());
        assertEquals("1:02:05", ((TextView) page.findViewById(R.id.button_flag)).getText().toString());
    }

    /** The tap opens the content-detail screen, which shows that content read from the server. */
    @Test
    public void tappingATopnewsRowOpensThatContent() {
        // The second row of the first top-news block, which matches item 1 of its record.
        View row = rows(openHome().getChildAt(1)).getChildAt(1);
        row.performClick();
        JsonObject second = record(1).getAsJsonArray("data").get(1).getAsJsonObject();
        Intent opened = shadowOf((Activity) row.getContext()).getNextStartedActivity();
        assertEquals(NewCmsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // With 0 as the default, a missing extra fails unless the id is itself 0.
        assertEquals(second.get("id").getAsLong(), opened.getLongExtra(NewCmsDetailsActivity.CONTENT_ID, 0));
        TextView title = Robolectric.buildActivity(NewCmsDetailsActivity.class, opened).setup().get()
                .findViewById(R.id.cms_details_title);
        String expected = second.getAsJsonObject("related_data").get("title").getAsString();
        // The detail screen loads its title from the server, so the check waits for it.
        Await.until(() -> expected.equals(title.getText().toString()));
    }

    @Test
    public void aBlockWithAnEmptyListShowsNoRowsAndTheBlocksAfterItStillShow() {
        ViewGroup blocks = openHome();
        // The fourth block's record must be empty for this check to mean anything.
        assertEquals(0, record(3).getAsJsonArray("data").size());
        assertEquals(0, rows(blocks.getChildAt(3)).getChildCount());
        String next = record(4).getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("related_data").get("title").getAsString();
        assertTrue(texts(blocks.getChildAt(4)).contains(next));
    }

    @SuppressWarnings("unchecked")
    private static BannerAdapter<SliderBlockModel.Data, BaseViewHolder> slides(View slider) {
        return (BannerAdapter<SliderBlockModel.Data, BaseViewHolder>) ((Banner<?, ?>) slider.findViewById(R.id.banner)).getAdapter();
    }

    /**
     * One page of each slider, made by its own adapter, bound in turn to the first slider's video,
     * special topic, a video with no cover and its link.
     */
    private static List<View> reusedPages(ViewGroup home) {
        BannerAdapter<SliderBlockModel.Data, BaseViewHolder> first = slides(home.getChildAt(0));
        // All four items are bound in turn to the same holder, so each bind must clear what the
        // one before it showed; the link item comes last.
        List<SliderBlockModel.Data> items = Arrays.asList(first.getData(2), first.getData(1), new Gson().fromJson(
                "{redirection: {type: 'content', related_data: {related_data: {type: 'video'}}}}", SliderBlockModel.Data.class), first.getData(0));
        List<View> pages = new ArrayList<>();
        // Indexes 0, 2 and 5 are taken to be the page's sliders.
        for (int i : new int[]{0, 2, 5}) {
            BannerAdapter<SliderBlockModel.Data, BaseViewHolder> adapter = slides(home.getChildAt(i));
            // One new holder per adapter, bound repeatedly, acts as a recycled page.
            BaseViewHolder page = adapter.onCreateViewHolder(home.getChildAt(i).findViewById(R.id.banner), 0);
            items.forEach(item -> adapter.onBindView(page, item, 0, items.size()));
            pages.add(page.itemView);
        }
        return pages;
    }

    @Test
    public void withoutTheirConfigsTheBlocksShowEveryRowAndBindEveryKindOfSliderItem() {
        JsonArray given = tms().getAsJsonArray("blocks").deepCopy();
        // Removes every block's ui_props so the views run with no config; the deep copy taken
        // first is put back afterwards.
        tms().getAsJsonArray("blocks").forEach(block -> block.getAsJsonObject().remove("ui_props"));
        int[] topnews = {1, 3, 4};
        // each list also has a row whose content came without its data
        Arrays.stream(topnews).forEach(i -> record(i).getAsJsonArray("data").add(JsonParser.parseString("{id: 203}")));
        try {
            ViewGroup home = openHome();
            for (int i : topnews) {
                // Every item, including the one with no data, must get its own row.
                assertEquals(record(i).getAsJsonArray("data").size(), rows(home.getChildAt(i)).getChildCount());
            }
            // Binding every kind of slider item must not throw.
            reusedPages(home);
        } finally {
            tms().add("blocks", given);
        }
    }

    @Test
    public void aReusedSliderPageShowsNoTagOfTheItemsBoundBeforeIt() {
        for (View page : reusedPages(openHome())) {
            for (int tag : new int[]{R.id.button_flag, R.id.button_special, R.id.button_duration}) {
                // A tag may be absent from a slider's layout; if it is present it must be hidden
                // after the last bind.
                assertTrue(page.findViewById(tag) == null || page.findViewById(tag).getVisibility() == View.GONE);
            }
        }
    }

    /** A top-news block of the style over the second block's record, with a row without its data and the config changed. */
    private static void topnews(ViewGroup home, int style, String config, String set) throws Exception {
        // Works on a copy so the store's record is untouched. The copy gets a row with no data and
        // has the given keys merged into its ui_props config, replacing any with the same name;
        // record 1 must already have that config.
        JsonObject record = record(1).deepCopy();
        record.getAsJsonArray("data").add(JsonParser.parseString("{id: 203}"));
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(config).getAsJsonObject().entrySet()) {
            record.getAsJsonObject("ui_props").getAsJsonObject("config").add(entry.getKey(), entry.getValue());
        }
        // The TypeToken keeps the generic types, so Gson builds CmsContent items and a
        // TopnewsConfig.
        BaseDataModel<CmsContent, Config.TopnewsConfig> model = new Gson().fromJson(record, new TypeToken<BaseDataModel<CmsContent, Config.TopnewsConfig>>() {
        }.getType());
        // Style 1 or 2 picks its view, and any other value picks the third.
        BaseBlockView<CmsContent, Config.TopnewsConfig> block = style == 1 ? new TopnewsBlockView1(model) : style == 2 ? new TopnewsBlockView2(model) : new TopnewsBlockView3(model);
        FrameLayout place = new FrameLayout(home.getContext());
        // Added as home's last child, so callers find the block at getChildCount() - 1.
        home.addView(place);
        block.show(home.getContext(), place, "首页");
        // its data set a second time, as a refresh does
        Method again = BaseBlockView.class.getDeclaredMethod(set, List.class);
        again.setAccessible(true);
        again.invoke(block, model.getData());
    }

    @Test
    public void aRotatingTopnewsBlockSetAgainShowsItsRowsOnceAndMovesOneRowAnInterval() throws Exception {
        ViewGroup home = openHome();
        for (int style = 1; style <= 3; style++) {
            // Two rows per view, moving every 3 seconds.
            topnews(home, style, "{pollingItemCountPerView: 2, pollingDuration: 3}", "setProps");
            BaseQuickAdapter<CmsContent, ?> rows = (BaseQuickAdapter<CmsContent, ?>) rows(home.getChildAt(home.getChildCount() - 1)).getAdapter();
            // the hidden copy of the first, the two rows shown and the next one
            assertEquals(4, rows.getItemCount());
            // Idling 3 s runs one interval. Position 1 must then hold the record's second item,
            // which shows the list moved by exactly one row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(record(1).getAsJsonArray("data").get(1).getAsJsonObject().get("id").getAsLong(), rows.getItem(1).getId());
        }
    }

    @Test
    public void aFlippingTopnewsBlockSetAgainFlipsEachItemOnce() throws Exception {
        ViewGroup home = openHome();
        for (int style = 1; style <= 3; style++) {
            // Vertical polling shows the rows in a ViewFlipper instead of a moving list.
            topnews(home, style, "{pollingDirection: 'vertical'}", "updateDataProps");
            ViewFlipper flipper = first(home.getChildAt(home.getChildCount() - 1), ViewFlipper.class);
            // One child per item, the record's items plus the added row; a second set must not add
            // them again.
            assertEquals(record(1).getAsJsonArray("data").size() + 1, flipper.getChildCount());
        }
    }
}
