/*
 * Robolectric tests of StoryDatabaseHelper on a 360 x 720 dp xhdpi screen, which is 720 x 1440 px.
 * The first test creates the helper, which imports the bundled templates. It then checks that the
 * import leaves no cursor open, that each template and its stickers are scaled to the screen, and
 * that every sticker row is moved to its template's new local id. The second test writes one
 * template, one image sticker and one text sticker, then reads each column back, showing which
 * getter returns which stored value.
 */
package com.alnorio.BabyArt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;

/** The template database: the first open imports the bundled templates scaled to the screen; rows read back as written. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StoryDatabaseHelperTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own set-up
     * activity to pass to StoryDatabaseHelper.create.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void importScalesTemplatesToScreenAndGivesStickersTheLocalIds() {
        // Clears the close-guard reports left by earlier code, so the loop below only sees
        // resources opened from this point on.
        ShadowCloseGuard.reset();
        StoryDatabaseHelper db = StoryDatabaseHelper.create(activity);
        // 720 x 1440 px less the 200 px footer: 540 x 700 fits as 720 x 933.
        ConfigData first = db.getTemplate(1);
        // The import closes each cursor it opens.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            // A leaked cursor is reported with the stack of the call that opened it, so a frame
            // named importTemplates means the import left one open.
            for (StackTraceElement call : open.getStackTrace()) {
                assertFalse(call.toString(), call.getMethodName().equals("importTemplates"));
            }
        }
        assertEquals("story_thumb_1", first.getLabelValue());
        assertEquals(720, first.getCount());
        // The height is checked with a tolerance of 1 because 700 scaled by 720/540 is 933.33,
        // which may be stored as 933 or 934.
        assertEquals(933, first.getOrder(), 1);
        assertEquals("bg_1", first.getBackgroundName());
        assertEquals("frame_1", first.getFrameName());
        // Its photo slot (70, 120, 400 x 400 in the bundle) and its text (120, 590, 300 x 80).
        StickerImageInfo slot = db.getStickerImages(1, "SHAPE").get(0);
        assertEquals("SHAPE", slot.getStickerType());
        // Worked numbers: x scales by 720/540, so 70 becomes 93.33. Y comes out as 159.94 rather
        // than 160, which matches 120 scaled by the stored ratio 933/700. The 400 px slot becomes
        // 533 wide and about 533 high.
        assertEquals(93.33f, slot.getX(), 0.01f);
        assertEquals(159.94f, slot.getY(), 0.01f);
        assertEquals(533, slot.getWidth());
        assertEquals(533, slot.getHeight(), 1);
        StickerTextInfo text = db.getStickerTexts(1).get(0);
        // The text scales the same way: 120 becomes 160 and a width of 300 becomes 400. Its height
        // of 80 becomes about 106.6, hence the tolerance of 1.
        assertEquals(160f, text.getX(), 0.01f);
        assertEquals(400, text.getWidth());
        assertEquals(106, text.getHeight(), 1);

        // The bundle numbers its templates from 101; every sticker row follows its template to the local id.
        int templates = 0, images = 0, texts = 0;
        // Walks every category's templates and reads their rows by the local id from
        // getLevelValue, so a row still keyed to the bundle's number would not be counted.
        for (String category : BabyCategories.getCategories()) {
            for (ConfigData template : db.getTemplatesByCategory(category)) {
                templates++;
                // An empty type is passed here; the countStickers call with "SHAPE" below shows
                // that every template keeps at least one photo slot.
                ArrayList<StickerImageInfo> rows = db.getStickerImages(template.getLevelValue(), "");
                assertTrue(db.countStickers(template.getLevelValue(), "SHAPE") > 0);
                images += rows.size();
                texts += db.getStickerTexts(template.getLevelValue()).size();
            }
        }
        // The bundle's totals after import: 15 templates, 68 image rows and 15 text rows.
        assertEquals(15, templates);
        assertEquals(68, images);
        assertEquals(15, texts);
    }

    @Test
    public void templateAndStickerRowsReadBackColumnByColumn() {
        StoryDatabaseHelper db = StoryDatabaseHelper.create(activity);
        // Every column gets a distinct value, so a value landing in the wrong column fails its
        // assertion below.
        ConfigData written = new ConfigData();
        written.setThumbPath("/files/templates/1.png");
        written.setCategory("Love");
        written.setWidth(720);
        written.setHeight(933);
        written.setBgType("Color");
        written.setBgColor(-3104);
        written.setBgName("bg_3");
        written.setBgPath("/files/bg");
        written.setUrl("drawable");
        written.setImageUrl("frame_2");
        written.setTitle("Little Love 3");
        // insertTemplate returns the new row id as a long, which is narrowed to the int id that
        // the getters take.
        int id = (int) db.insertTemplate(written);
        ConfigData read = db.getTemplate(id);
        // The getters read the stored values under other names: label value is the thumb path,
        // subtitle the category, count and order the width and height, description the background
        // path, frame root dir the url, frame name the image url and caption the title.
        assertEquals(id, read.getLevelValue());
        assertEquals("/files/templates/1.png", read.getLabelValue());
        assertEquals("Love", read.getSubtitle());
        assertEquals(720, read.getCount());
        assertEquals(933, read.getOrder());
        assertEquals("Color", read.getBackgroundType());
        assertEquals(-3104, read.getBackgroundColor());
        assertEquals("bg_3", read.getBackgroundName());
        assertEquals("/files/bg", read.getDescription());
        assertEquals("drawable", read.getFrameRootDir());
        assertEquals("frame_2", read.getFrameName());
        assertEquals("Little Love 3", read.getCaption());
        // The inserted template is the first one listed for its category.
        assertEquals(id, db.getTemplatesByCategory("Love").get(0).getLevelValue());

        StickerImageInfo image = new StickerImageInfo();
        image.setTemplateId(id);
        image.setStickerType("STICKER");
        image.setStickerName("love3");
        image.setX(12.5f);
        image.setY(30.25f);
        image.setWidth(90);
        image.setHeight(80);
        image.setColor(-65536);
        image.setScale(1.5f);
        image.setRotation(-15f);
        image.setOpacity(200);
        image.setOrder(4);
        image.setField1("a");
        image.setField2("b");
        image.setField3("c");
        db.insertStickerImage(image);
        StickerImageInfo imageRead = db.getStickerImages(id, "STICKER").get(0);
        assertEquals(id, imageRead.getTemplateId());
        assertEquals("STICKER", imageRead.getStickerType());
        assertEquals("love3", imageRead.getStickerName());
        // A delta of 0 works because 12.5, 30.25 and the other float values here are exact in
        // binary floating point, so they must round-trip unchanged.
        assertEquals(12.5f, imageRead.getX(), 0f);
        assertEquals(30.25f, imageRead.getY(), 0f);
        assertEquals(90, imageRead.getWidth());
        assertEquals(80, imageRead.getHeight());
        assertEquals(-65536, imageRead.getColor());
        assertEquals(1.5f, imageRead.getScale(), 0f);
        assertEquals(-15f, imageRead.getRotation(), 0f);
        assertEquals(200, imageRead.getOpacity());
        assertEquals(4, imageRead.getOrder());
        // The three spare fields are compared as one joined string.
        assertEquals("a" + "b" + "c", imageRead.getField1() + imageRead.getField2() + imageRead.getField3());

        StickerTextInfo text = new StickerTextInfo();
        text.setTemplateId(id);
        text.setStickerType("Text");
        text.setText("Hello");
        text.setX(40.5f);
        text.setY(50.75f);
        text.setWidth(300);
        text.setHeight(80);
        text.setColor(-16776961);
        text.setScale(1.25f);
        text.setRotation(10f);
        text.setOpacity(128);
        text.setShadowColor(-16777216);
        text.setBgColor(-1);
        text.setTextGravity("ALIGN_CENTER");
        text.setTextStyle("BOLD");
        text.setTextTexture("texture_2");
        text.setFontName("VAGRound.ttf");
        text.setOrder(5);
        text.setField1("d");
        text.setField2("e");
        text.setField3("f");
        db.insertStickerText(text);
        // getStickerTexts takes only a template id, with no type filter.
        StickerTextInfo textRead = db.getStickerTexts(id).get(0);
        assertEquals(id, textRead.getTemplateId());
        assertEquals("Text", textRead.getStickerType());
        assertEquals("Hello", textRead.getText());
        assertEquals(40.5f, textRead.getX(), 0f);
        assertEquals(50.75f, textRead.getY(), 0f);
        assertEquals(300, textRead.getWidth());
        assertEquals(80, textRead.getHeight());
        assertEquals(-16776961, textRead.getColor());
        assertEquals(1.25f, textRead.getScale(), 0f);
        assertEquals(10f, textRead.getRotation(), 0f);
        assertEquals(128, textRead.getOpacity());
        assertEquals(-16777216, textRead.getShadowColor());
        assertEquals(-1, textRead.getBgColor());
        assertEquals("ALIGN_CENTER", textRead.getTextGravity());
        assertEquals("BOLD", textRead.getTextStyle());
        assertEquals("texture_2", textRead.getTextTexture());
        assertEquals("VAGRound.ttf", textRead.getFontName());
        assertEquals(5, textRead.getOrder());
        assertEquals("d" + "e" + "f", textRead.getField1() + textRead.getField2() + textRead.getField3());
    }
}
