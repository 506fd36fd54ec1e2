package com.alnorio.BabyArt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.BabyCategories;
import com.xiaopo.flying.sticker.d_2;
import com.xiaopo.flying.sticker.m;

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

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void importScalesTemplatesToScreenAndGivesStickersTheLocalIds() {
        ShadowCloseGuard.reset();
        StoryDatabaseHelper db = StoryDatabaseHelper.create(activity);
        // 720 x 1440 px less the 200 px footer: 540 x 700 fits as 720 x 933.
        ConfigData first = db.getTemplate(1);
        // The import closes each cursor it opens.
        for (Throwable open : ShadowCloseGuard.getErrors()) {
            for (StackTraceElement call : open.getStackTrace()) {
                assertFalse(call.toString(), call.getMethodName().equals("importTemplates"));
            }
        }
        assertEquals("story_thumb_1", first.getLabelValue());
        assertEquals(720, first.getCount());
        assertEquals(933, first.getOrder(), 1);
        assertEquals("bg_1", first.getBackgroundName());
        assertEquals("frame_1", first.getFrameName());
        // Its photo slot (70, 120, 400 x 400 in the bundle) and its text (120, 590, 300 x 80).
        d_2 slot = db.getStickerImages(1, "SHAPE").get(0);
        assertEquals("SHAPE", slot.k());
        assertEquals(93.33f, slot.n(), 0.01f);
        assertEquals(159.94f, slot.o(), 0.01f);
        assertEquals(533, slot.m());
        assertEquals(533, slot.e(), 1);
        m text = db.getStickerTexts(1).get(0);
        assertEquals(160f, text.t(), 0.01f);
        assertEquals(400, text.s());
        assertEquals(106, text.g(), 1);

        // The bundle numbers its templates from 101; every sticker row follows its template to the local id.
        int templates = 0, images = 0, texts = 0;
        for (String category : BabyCategories.getCategories()) {
            for (ConfigData template : db.getTemplatesByCategory(category)) {
                templates++;
                ArrayList<d_2> rows = db.getStickerImages(template.getLevelValue(), "");
                assertTrue(db.countStickers(template.getLevelValue(), "SHAPE") > 0);
                images += rows.size();
                texts += db.getStickerTexts(template.getLevelValue()).size();
            }
        }
        assertEquals(15, templates);
        assertEquals(68, images);
        assertEquals(15, texts);
    }

    @Test
    public void templateAndStickerRowsReadBackColumnByColumn() {
        StoryDatabaseHelper db = StoryDatabaseHelper.create(activity);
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
        int id = (int) db.insertTemplate(written);
        ConfigData read = db.getTemplate(id);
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
        assertEquals(id, db.getTemplatesByCategory("Love").get(0).getLevelValue());

        d_2 image = new d_2();
        image.B(id);
        image.A("STICKER");
        image.z("love3");
        image.D(12.5f);
        image.E(30.25f);
        image.C(90);
        image.s(80);
        image.x(-65536);
        image.w(1.5f);
        image.v(-15f);
        image.t(200);
        image.u(4);
        image.p("a");
        image.q("b");
        image.r("c");
        db.insertStickerImage(image);
        d_2 imageRead = db.getStickerImages(id, "STICKER").get(0);
        assertEquals(id, imageRead.l());
        assertEquals("STICKER", imageRead.k());
        assertEquals("love3", imageRead.j());
        assertEquals(12.5f, imageRead.n(), 0f);
        assertEquals(30.25f, imageRead.o(), 0f);
        assertEquals(90, imageRead.m());
        assertEquals(80, imageRead.e());
        assertEquals(-65536, imageRead.a());
        assertEquals(1.5f, imageRead.i(), 0f);
        assertEquals(-15f, imageRead.h(), 0f);
        assertEquals(200, imageRead.f());
        assertEquals(4, imageRead.g());
        assertEquals("a" + "b" + "c", imageRead.b() + imageRead.c() + imageRead.d());

        m text = new m();
        text.I(id);
        text.H("Text");
        text.J("Hello");
        text.P(40.5f);
        text.Q(50.75f);
        text.O(300);
        text.B(80);
        text.w(-16776961);
        text.F(1.25f);
        text.E(10f);
        text.C(128);
        text.G(-16777216);
        text.v(-1);
        text.K("ALIGN_CENTER");
        text.M("BOLD");
        text.N("texture_2");
        text.A("VAGRound.ttf");
        text.D(5);
        text.x("d");
        text.y("e");
        text.z("f");
        db.insertStickerText(text);
        m textRead = db.getStickerTexts(id).get(0);
        assertEquals(id, textRead.n());
        assertEquals("Text", textRead.m());
        assertEquals("Hello", textRead.o());
        assertEquals(40.5f, textRead.t(), 0f);
        assertEquals(50.75f, textRead.u(), 0f);
        assertEquals(300, textRead.s());
        assertEquals(80, textRead.g());
        assertEquals(-16776961, textRead.b());
        assertEquals(1.25f, textRead.k(), 0f);
        assertEquals(10f, textRead.j(), 0f);
        assertEquals(128, textRead.h());
        assertEquals(-16777216, textRead.l());
        assertEquals(-1, textRead.a());
        assertEquals("ALIGN_CENTER", textRead.p());
        assertEquals("BOLD", textRead.q());
        assertEquals("texture_2", textRead.r());
        assertEquals("VAGRound.ttf", textRead.f());
        assertEquals(5, textRead.i());
        assertEquals("d" + "e" + "f", textRead.c() + textRead.d() + textRead.e());
    }
}
