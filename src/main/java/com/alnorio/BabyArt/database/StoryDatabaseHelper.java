/*
 * Keeps a local SQLite store of story templates and of the image and text stickers placed on each
 * one, and fills it on first open from a database bundled in the app's assets. create() stores the
 * file path before the helper is built. SQLiteOpenHelper then calls onCreate, which builds three
 * tables and copies the asset to a scratch file. It attaches that file, copies every template with
 * its stickers while rescaling positions and sizes to the current screen, and then deletes the
 * scratch file. The public read and insert methods map cursor columns by position onto ConfigData,
 * StickerImageInfo and StickerTextInfo, and most of them open and close the database for each
 * call.
 */
package com.alnorio.BabyArt.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alnorio.BabyArt.R;
import com.alnorio.BabyArt.model.ConfigData;
import com.alnorio.BabyArt.utility.AppUtils;
import com.alnorio.BabyArt.utility.ScaleUtil;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class StoryDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static so that create() can store the path before the constructor hands it to super; every
     * helper built afterwards uses the last path stored.
     */
    private static String databasePath = "";
    /**
     * Used for asset access and file paths, and during import for display metrics, where it is
     * cast to Activity.
     */
    private Context context;

    /**
     * Reads databasePath at the moment it is called, so call create() instead of this constructor
     * to be sure the path is set. The schema version is fixed at 1.
     */
    public StoryDatabaseHelper(Context context) {
        super(context, databasePath, null, 1);
        this.context = context;
    }

    /**
     * Runs the three CREATE TABLE statements on the database that onCreate passes in and returns
     * true once all of them succeed. A failing statement throws out of onCreate, because the call
     * sits outside its try block.
     */
    private boolean createTables(SQLiteDatabase db) {
        // Every column except the integer key is declared TEXT, so numbers are stored with text
        // affinity and are turned back into numbers by the cursor's getInt and getFloat. Readers
        // depend on this column order, from index 0 TEMPLATE_ID to index 11 FIELD_3.
        String CREATE_TEMPLATE_TABLE = "CREATE TABLE TEMPLATES(TEMPLATE_ID INTEGER PRIMARY KEY,THUMB_NAME TEXT,TEMPLATE_CATEGORY TEXT,WIDTH TEXT,HEIGHT TEXT,BG_TYPE TEXT,BG_COLOR TEXT,BG_NAME TEXT,BG_PATH TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT)";

        // The sticker tables hold TEMPLATE_ID as TEXT, which is why lookups compare it with a
        // quoted value. This table has 22 columns, read as indices 0 to 21.
        String CREATE_STICKER_TEXT_TABLE = "CREATE TABLE STICKER_TEXT_INFO(TEXT_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,STICKER_TYPE TEXT,TEXT TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,COLOR TEXT,SCALE TEXT,ROTATION TEXT,OPACITY TEXT,SHADOW_COLOR TEXT,BG_COLOR TEXT,TEXT_GRAVITY TEXT,TEXT_STYLE TEXT,TEXT_TEXTURE TEXT,FONT_NAME TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT)";

        // 16 columns, read by position 0 to 15 in getStickerImages and importTemplates.
        String CREATE_STICKER_TABLE = "CREATE TABLE STICKER_IMAGE_INFO(STICKER_ID INTEGER PRIMARY KEY,TEMPLATE_ID TEXT,STICKER_TYPE TEXT,STICKER_NAME TEXT,X TEXT,Y TEXT,WIDTH TEXT,HEIGHT TEXT,COLOR TEXT,SCALE TEXT,ROTATION TEXT,OPACITY TEXT,ORDER1 TEXT,FIELD_1 TEXT,FIELD_2 TEXT,FIELD_3 TEXT)";
        db.execSQL(CREATE_TEMPLATE_TABLE);
        db.execSQL(CREATE_STICKER_TEXT_TABLE);
        db.execSQL(CREATE_STICKER_TABLE);
        return true;
    }

    /**
     * Resolves the path of BABY_STORY_DB in the app's database directory into the static field
     * first, because the constructor hands that field to SQLiteOpenHelper.
     */
    public static StoryDatabaseHelper create(Context context) {
        databasePath = context.getDatabasePath("BABY_STORY_DB").getPath();
        return new StoryDatabaseHelper(context);
    }

    // Copies templates and their stickers from the attached database, scaling sizes to the current screen.
    private boolean importTemplates(SQLiteDatabase db, String externalDbPath) {
        // The context must be an Activity here. Any other Context type throws ClassCastException,
        // which onCreate catches before any template has been copied.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int currentWidth = metrics.widthPixels;
        // The available height is the display height minus the R.dimen.h_100 dimension in pixels,
        // truncated to int.
        int currentHeight = (int) (metrics.heightPixels - ((Activity) context).getResources().getDimension(R.dimen.h_100));
        Log.e("currentWidthHeight", " footer " + ((Activity) context).getResources().getDimension(R.dimen.h_100) + " , H " + AppUtils.dpToPx(context, 100));
        // ScaleUtil.fitSize receives a 540 by 700 base and the available area, and its result is
        // the target size that every imported template is rescaled to.
        Point newPoint = ScaleUtil.fitSize(new Point(540, 700), new Point(currentWidth, currentHeight));
        Log.e("currentWidthHeight", " " + newPoint.x + " , " + newPoint.y);
        try {
            // ATTACH cannot run inside the open transaction of onCreate
            db.setTransactionSuccessful();
            db.endTransaction();
            // The scratch copy becomes schema TEMP1 on the same connection, so one connection can
            // read TEMP1 tables while inserts go to the main tables. The path is spliced into the
            // SQL text inside single quotes.
            String executeSql = "ATTACH DATABASE '" + externalDbPath + "' AS TEMP1";
            db.execSQL(executeSql);
            // A single transaction surrounds all copied rows, so the inserts commit together at
            // the end.
            db.beginTransaction();
            try {
                String query = "SELECT  * FROM TEMP1.TEMPLATES ;";
                Cursor cursor = db.rawQuery(query, null);
                if (cursor != null && cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        do {
                            ConfigData template = new ConfigData();
                            // Columns are mapped by position: key to level, THUMB_NAME to label,
                            // TEMPLATE_CATEGORY to description, BG_TYPE to thumbnail, BG_COLOR to
                            // score, BG_NAME to subtitle, BG_PATH to summary, and FIELD_1 to
                            // FIELD_3 to url, imageUrl and caption.
                            template.setLevel(cursor.getInt(0));
                            template.setLabel(cursor.getString(1));
                            template.setDescription(cursor.getString(2));
                            Log.e("oldWidthHeight", " " + cursor.getInt(3) + " , " + cursor.getInt(4));
                            // The ratios are source size over target size and are computed per
                            // template. Example: a 1080 by 1400 template with a 540 by 700 target
                            // gives ratioX 2.0 and ratioY 2.0.
                            Point oldPoint = new Point(cursor.getInt(3), cursor.getInt(4));
                            float ratioX = oldPoint.x / (float) newPoint.x;
                            float ratioY = oldPoint.y / (float) newPoint.y;
                            Log.e("ratio", " " + ratioX + " , " + ratioY + " width " + (cursor.getInt(3) / ratioX) + " height " + ((int) (cursor.getInt(4) / ratioY)));
                            // Dividing by the ratio makes the stored width and height come out at
                            // the target size, up to float rounding and truncation, whatever the
                            // source size was: 1080 / 2.0 = 540 and 1400 / 2.0 = 700. A template
                            // whose aspect differs from the target is stretched to it.
                            template.setCount((int) (cursor.getInt(3) / ratioX));
                            template.setOrder((int) (cursor.getInt(4) / ratioY));
                            template.setThumbnail(cursor.getString(5));
                            template.setScore(cursor.getInt(6));
                            template.setSubtitle(cursor.getString(7));
                            template.setSummary(cursor.getString(8));
                            template.setUrl(cursor.getString(9));
                            template.setImageUrl(cursor.getString(10));
                            template.setCaption(cursor.getString(11));
                            // Inserts through the open connection so the row joins the current
                            // transaction. TEMPLATE_ID is not put, so SQLite assigns a new key,
                            // which is returned here, or -1 if the insert fails.
                            long templateID = insertTemplateInDb(template, db);
                            // Stickers are matched in the source by the value that getLevelValue
                            // returns for this template, before their template id is switched to
                            // the new key.
                            Cursor curStickerImage = db.rawQuery("SELECT * FROM TEMP1.STICKER_IMAGE_INFO WHERE TEMPLATE_ID='" + template.getLevelValue() + "'", null);
                            if (curStickerImage != null && curStickerImage.getCount() > 0) {
                                if (curStickerImage.moveToFirst()) {
                                    do {
                                        StickerImageInfo stickerImage = new StickerImageInfo();
                                        // The source sticker id is read, but
                                        // insertStickerImageInDb does not write STICKER_ID, so
                                        // each copied sticker gets a new key.
                                        stickerImage.setStickerId(curStickerImage.getInt(0));
                                        stickerImage.setTemplateId(curStickerImage.getInt(1));
                                        stickerImage.setStickerType(curStickerImage.getString(2));
                                        stickerImage.setStickerName(curStickerImage.getString(3));
                                        // Positions and sizes scale by the same ratios as the
                                        // template, while scale, rotation and opacity are copied
                                        // unchanged. Example with ratio 2.0: x 200, y 300, width
                                        // 101 and height 80 become 100, 150, 50 (50.5 truncated by
                                        // the int cast) and 40.
                                        stickerImage.setX(curStickerImage.getFloat(4) / ratioX);
                                        stickerImage.setY(curStickerImage.getFloat(5) / ratioY);
                                        stickerImage.setWidth((int) (curStickerImage.getInt(6) / ratioX));
                                        stickerImage.setHeight((int) (curStickerImage.getInt(7) / ratioY));
                                        stickerImage.setColor(curStickerImage.getInt(8));
                                        stickerImage.setScale(curStickerImage.getFloat(9));
                                        stickerImage.setRotation(curStickerImage.getFloat(10));
                                        stickerImage.setOpacity(curStickerImage.getInt(11));
                                        stickerImage.setOrder(curStickerImage.getInt(12));
                                        stickerImage.setField1(curStickerImage.getString(13));
                                        stickerImage.setField2(curStickerImage.getString(14));
                                        stickerImage.setField3(curStickerImage.getString(15));
                                        // Replaces the source TEMPLATE_ID read above with the
                                        // newly assigned key, cast to int, so the sticker points
                                        // at the copied template.
                                        stickerImage.setTemplateId((int) templateID);
                                        long drawableID = insertStickerImageInDb(stickerImage, db);
                                        Log.e("drawableId", " " + drawableID);
                                    } while (curStickerImage.moveToNext());
                                }
                            }
                            if (curStickerImage != null) {
                                curStickerImage.close();
                            }
                            // Text stickers follow the same path as image stickers, with 22
                            // columns instead of 16; only X, Y, WIDTH and HEIGHT are rescaled.
                            Cursor curStickerText = db.rawQuery("SELECT * FROM TEMP1.STICKER_TEXT_INFO WHERE TEMPLATE_ID='" + template.getLevelValue() + "'", null);
                            if (curStickerText != null && curStickerText.getCount() > 0) {
                                if (curStickerText.moveToFirst()) {
                                    do {
                                        StickerTextInfo stickerText = new StickerTextInfo();
                                        stickerText.setTextId(curStickerText.getInt(0));
                                        stickerText.setTemplateId(curStickerText.getInt(1));
                                        stickerText.setStickerType(curStickerText.getString(2));
                                        stickerText.setText(curStickerText.getString(3));
                                        stickerText.setX(curStickerText.getFloat(4) / ratioX);
                                        stickerText.setY(curStickerText.getFloat(5) / ratioY);
                                        stickerText.setWidth((int) (curStickerText.getInt(6) / ratioX));
                                        stickerText.setHeight((int) (curStickerText.getInt(7) / ratioY));
                                        stickerText.setColor(curStickerText.getInt(8));
                                        stickerText.setScale(curStickerText.getFloat(9));
                                        stickerText.setRotation(curStickerText.getFloat(10));
                                        stickerText.setOpacity(curStickerText.getInt(11));
                                        stickerText.setShadowColor(curStickerText.getInt(12));
                                        stickerText.setBgColor(curStickerText.getInt(13));

                                        stickerText.setTextGravity(curStickerText.getString(14));
                                        stickerText.setTextStyle(curStickerText.getString(15));
                                        stickerText.setTextTexture(curStickerText.getString(16));
                                        stickerText.setFontName(curStickerText.getString(17));
                                        stickerText.setOrder(curStickerText.getInt(18));
                                        stickerText.setField1(curStickerText.getString(19));
                                        stickerText.setField2(curStickerText.getString(20));
                                        stickerText.setField3(curStickerText.getString(21));
                                        // Relinks the text sticker to the new template key, as is
                                        // done for image stickers.
                                        stickerText.setTemplateId((int) templateID);


                                        insertStickerTextInDb(stickerText, db);

                                    } while (curStickerText.moveToNext());
                                }
                            }
                            if (curStickerText != null) {
                                curStickerText.close();
                            }

                        } while (cursor.moveToNext());
                    }
                }
                // The cursors are closed before the transaction ends and TEMP1 is detached.
                if (cursor != null) {
                    cursor.close();
                }

                // DETACH, like ATTACH, cannot run inside a transaction, so the copied rows are
                // committed first.
                db.setTransactionSuccessful();
                db.endTransaction();
                db.execSQL("DETACH DATABASE TEMP1;");
                // A transaction is opened again because SQLiteOpenHelper, after onCreate returns,
                // sets the version and ends the transaction it began; with no transaction open,
                // that end call would throw.
                db.beginTransaction();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            Log.e("Exception", " Error " + e.toString());
            e.printStackTrace();
        }
        return false;
    }

    // Copies the bundled template database from assets to a temporary file and returns its path.
    private String copyAssetDatabase() throws IOException {
        // Copies the asset in 2048-byte chunks to Temp.db in the database directory, overwriting
        // any file of that name. Any exception is caught and printed and null is returned, which
        // onCreate takes as the signal to skip the import.
        try {
            InputStream is = context.getAssets().open("BABY_STORY_DB.db");
            String outFileName = context.getDatabasePath("Temp.db").getPath();
            File file = new File(outFileName);
            // The parent directories are created because the database directory may not exist yet
            // on a first run.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }

            OutputStream outStream = new FileOutputStream(outFileName);
            byte[] buff = new byte[2048];
            int len;
            // read returns -1 at the end of the stream, which ends the loop, and only the bytes
            // actually read are written.
            while ((len = is.read(buff)) > 0) {
                outStream.write(buff, 0, len);
            }
            outStream.flush();
            outStream.close();
            is.close();
            return outFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes the file at the given path if it exists; a failed delete is silent.
     */
    public void deleteFile(String fileName) {
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Deletes the template row and every sticker row carrying its id. The quoted id still matches
     * the INTEGER TEMPLATE_ID column because SQLite converts the text literal to a number for that
     * comparison. Returns true when none of the three statements threw, even if no row matched.
     */
    public boolean deleteTemplate(int templateID) {
        boolean isDeleted = false;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM TEMPLATES WHERE TEMPLATE_ID='" + templateID + "'");
            db.execSQL("DELETE FROM STICKER_IMAGE_INFO WHERE TEMPLATE_ID='" + templateID + "'");
            db.execSQL("DELETE FROM STICKER_TEXT_INFO WHERE TEMPLATE_ID='" + templateID + "'");
            // The connection is closed after use, and later calls reopen it through
            // getWritableDatabase.
            db.close();
            isDeleted = true;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return isDeleted;
    }

    /**
     * Returns the stored image stickers of one template in query order, or an empty list when none
     * match.
     */
    public ArrayList<StickerImageInfo> getStickerImages(int templateID, String type) {
        ArrayList<StickerImageInfo> stickerImages = new ArrayList<StickerImageInfo>();
        String selectQuery = "SELECT * FROM STICKER_IMAGE_INFO WHERE TEMPLATE_ID='" + templateID + "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    StickerImageInfo image = new StickerImageInfo();
                    image.setStickerId(cursor.getInt(0));
                    image.setTemplateId(cursor.getInt(1));
                    image.setStickerType(cursor.getString(2));
                    image.setStickerName(cursor.getString(3));
                    // Values come back exactly as stored, so positions are already in the screen
                    // scale chosen at import.
                    image.setX(cursor.getFloat(4));
                    image.setY(cursor.getFloat(5));
                    image.setWidth(cursor.getInt(6));
                    image.setHeight(cursor.getInt(7));
                    image.setColor(cursor.getInt(8));
                    image.setScale(cursor.getFloat(9));
                    image.setRotation(cursor.getFloat(10));
                    image.setOpacity(cursor.getInt(11));
                    image.setOrder(cursor.getInt(12));
                    image.setField1(cursor.getString(13));
                    image.setField2(cursor.getString(14));
                    image.setField3(cursor.getString(15));
                    stickerImages.add(image);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return stickerImages;
    }

    /**
     * Counts the image sticker rows of one template whose STICKER_TYPE equals type, by adding a
     * placeholder ConfigData for each row and returning the list size.
     */
    public int countStickers(int templateID, String type) {
        ArrayList<ConfigData> stickerModels = new ArrayList<>();
        String selectQuery = "SELECT * FROM STICKER_IMAGE_INFO WHERE TEMPLATE_ID='" + templateID + "' AND STICKER_TYPE = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // type is bound as an argument, and String.valueOf turns a null type into the text "null",
        // which matches only rows holding that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ConfigData stickerModel = new ConfigData();
                    stickerModels.add(stickerModel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return stickerModels.size();
    }

    /**
     * Looks up one template by its integer key; because TEMPLATE_ID is the primary key, at most
     * one row matches. With no match, the returned ConfigData is freshly constructed and no setter
     * is called on it.
     */
    public ConfigData getTemplate(int id) {
        ConfigData templateModel = new ConfigData();
        String selectQuery = "SELECT  * FROM TEMPLATES WHERE TEMPLATE_ID = " + id + ";";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // Uses the same positional column map as importTemplates, but WIDTH and HEIGHT
                    // are read as stored, without rescaling.
                    templateModel.setLevel(cursor.getInt(0));
                    templateModel.setLabel(cursor.getString(1));
                    templateModel.setDescription(cursor.getString(2));
                    templateModel.setCount(cursor.getInt(3));
                    templateModel.setOrder(cursor.getInt(4));
                    templateModel.setThumbnail(cursor.getString(5));
                    templateModel.setScore(cursor.getInt(6));
                    templateModel.setSubtitle(cursor.getString(7));
                    templateModel.setSummary(cursor.getString(8));
                    templateModel.setUrl(cursor.getString(9));
                    templateModel.setImageUrl(cursor.getString(10));
                    templateModel.setCaption(cursor.getString(11));
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return templateModel;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this once, inside its own transaction, when the database has no
        // version yet. The steps run in order: tables, asset copy, import from the copy, then
        // deletion of the copy.
        if (createTables(db)) {
            try {
                String copiedDbPath = copyAssetDatabase();
                if (copiedDbPath != null) {
                    // Runs only when the copy succeeded, and the scratch file is deleted right
                    // after, whether or not the import copied any rows.
                    importTemplates(db, copiedDbPath);
                    deleteFile(copiedDbPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The version is fixed at 1 in the constructor, so SQLiteOpenHelper has no higher version to
     * upgrade to for databases this class created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns every template whose TEMPLATE_CATEGORY equals the argument, highest TEMPLATE_ID
     * first, or an empty list when none match. A null category is bound as the text "null".
     */
    public ArrayList<ConfigData> getTemplatesByCategory(String category) {
        ArrayList<ConfigData> templateModels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM TEMPLATES WHERE TEMPLATE_CATEGORY=? ORDER BY TEMPLATE_ID DESC;";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    ConfigData templateModel = new ConfigData();
                    templateModel.setLevel(cursor.getInt(0));
                    templateModel.setLabel(cursor.getString(1));
                    templateModel.setDescription(cursor.getString(2));
                    templateModel.setCount(cursor.getInt(3));
                    templateModel.setOrder(cursor.getInt(4));
                    templateModel.setThumbnail(cursor.getString(5));
                    templateModel.setScore(cursor.getInt(6));
                    templateModel.setSubtitle(cursor.getString(7));
                    templateModel.setSummary(cursor.getString(8));
                    templateModel.setUrl(cursor.getString(9));
                    templateModel.setImageUrl(cursor.getString(10));
                    templateModel.setCaption(cursor.getString(11));
                    templateModels.add(templateModel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return templateModels;
    }

    /**
     * Reads all text stickers of one template by column position 0 to 21, without rescaling and in
     * query order, or an empty list when none match.
     */
    public ArrayList<StickerTextInfo> getStickerTexts(int templateID) {
        ArrayList<StickerTextInfo> stickerTexts = new ArrayList<>();
        String selectQuery = "SELECT * FROM STICKER_TEXT_INFO WHERE TEMPLATE_ID='" + templateID + "'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    StickerTextInfo textModel = new StickerTextInfo();
                    textModel.setTextId(cursor.getInt(0));
                    textModel.setTemplateId(cursor.getInt(1));
                    textModel.setStickerType(cursor.getString(2));
                    textModel.setText(cursor.getString(3));
                    textModel.setX(cursor.getFloat(4));
                    textModel.setY(cursor.getFloat(5));
                    textModel.setWidth(cursor.getInt(6));
                    textModel.setHeight(cursor.getInt(7));
                    textModel.setColor(cursor.getInt(8));
                    textModel.setScale(cursor.getFloat(9));
                    textModel.setRotation(cursor.getFloat(10));
                    textModel.setOpacity(cursor.getInt(11));
                    textModel.setShadowColor(cursor.getInt(12));
                    textModel.setBgColor(cursor.getInt(13));
                    textModel.setTextGravity(cursor.getString(14));
                    textModel.setTextStyle(cursor.getString(15));
                    textModel.setTextTexture(cursor.getString(16));
                    textModel.setFontName(cursor.getString(17));
                    textModel.setOrder(cursor.getInt(18));
                    textModel.setField1(cursor.getString(19));
                    textModel.setField2(cursor.getString(20));
                    textModel.setField3(cursor.getString(21));

                    stickerTexts.add(textModel);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return stickerTexts;
    }

    /**
     * Inserts one image sticker on its own connection and then closes it. The new STICKER_ID is
     * only logged, not returned, and the sticker's own id is not written.
     */
    public void insertStickerImage(StickerImageInfo stickerImage) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // TEMPLATE_ID must already hold the key of an existing template for getStickerImages and
        // deleteTemplate to find this sticker.
        values.put("TEMPLATE_ID", stickerImage.getTemplateId());
        values.put("STICKER_TYPE", stickerImage.getStickerType());
        values.put("STICKER_NAME", stickerImage.getStickerName());
        values.put("X", stickerImage.getX());
        values.put("Y", stickerImage.getY());
        values.put("WIDTH", stickerImage.getWidth());
        values.put("HEIGHT", stickerImage.getHeight());
        values.put("COLOR", stickerImage.getColor());
        values.put("SCALE", stickerImage.getScale());
        values.put("ROTATION", stickerImage.getRotation());
        values.put("OPACITY", stickerImage.getOpacity());
        values.put("ORDER1", stickerImage.getOrder());
        values.put("FIELD_1", stickerImage.getField1());
        values.put("FIELD_2", stickerImage.getField2());
        values.put("FIELD_3", stickerImage.getField3());
        long drawableId = db.insert("STICKER_IMAGE_INFO", null, values);
        Log.i("DatabaseHandler", " Drawable ID " + drawableId);
        // close db connection
        db.close();
    }

    /**
     * With a non-null db, this writes through that connection and leaves it open, which the import
     * needs because the connection belongs to the running onCreate. With null, it opens and closes
     * its own connection. Returns the new row id, or -1.
     */
    public long insertStickerImageInDb(StickerImageInfo stickerImage, SQLiteDatabase db) {
        SQLiteDatabase writableDb = db;
        if (writableDb == null) {
            writableDb = this.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_ID", stickerImage.getTemplateId());
        values.put("STICKER_TYPE", stickerImage.getStickerType());
        values.put("STICKER_NAME", stickerImage.getStickerName());
        values.put("X", stickerImage.getX());
        values.put("Y", stickerImage.getY());
        values.put("WIDTH", stickerImage.getWidth());
        values.put("HEIGHT", stickerImage.getHeight());
        values.put("COLOR", stickerImage.getColor());
        values.put("SCALE", stickerImage.getScale());
        values.put("ROTATION", stickerImage.getRotation());
        values.put("OPACITY", stickerImage.getOpacity());
        values.put("ORDER1", stickerImage.getOrder());
        values.put("FIELD_1", stickerImage.getField1());
        values.put("FIELD_2", stickerImage.getField2());
        values.put("FIELD_3", stickerImage.getField3());
        long drawableId = writableDb.insert("STICKER_IMAGE_INFO", null, values);
        if (db == null) {
            writableDb.close();
        }
        return drawableId;

    }

    /**
     * Inserts a template on its own connection and returns the new TEMPLATE_ID, which SQLite
     * assigns because the key is not put, or -1 on failure.
     */
    public long insertTemplate(ConfigData template) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Write map: getLabelValue to THUMB_NAME, subtitle to TEMPLATE_CATEGORY, count and order
        // to WIDTH and HEIGHT, thumbnail to BG_TYPE, level to BG_COLOR, label to BG_NAME,
        // description to BG_PATH, and summary, imageUrl and caption to FIELD_1 to FIELD_3. Changes
        // to ConfigData must keep this map and the positional read map in step.
        values.put("THUMB_NAME", template.getLabelValue());
        values.put("TEMPLATE_CATEGORY", template.getSubtitle());
        values.put("WIDTH", template.getCount());
        values.put("HEIGHT", template.getOrder());
        values.put("BG_TYPE", template.getThumbnail());
        values.put("BG_COLOR", template.getLevel());
        values.put("BG_NAME", template.getLabel());
        values.put("BG_PATH", template.getDescription());
        values.put("FIELD_1", template.getSummary());
        values.put("FIELD_2", template.getImageUrl());
        values.put("FIELD_3", template.getCaption());
        long templateId = db.insert("TEMPLATES", null, values);
        Log.i("DatabaseHandler", " Template ID " + templateId);
        // close db connection
        db.close();
        return templateId;
    }

    /**
     * Uses the same write map as insertTemplate but reuses a passed connection without closing it,
     * as importTemplates requires; for a null db, it opens and closes a connection itself.
     */
    public long insertTemplateInDb(ConfigData template, SQLiteDatabase db) {
        SQLiteDatabase writableDb = db;
        if (writableDb == null) {
            writableDb = this.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("THUMB_NAME", template.getLabelValue());
        values.put("TEMPLATE_CATEGORY", template.getSubtitle());
        values.put("WIDTH", template.getCount());
        values.put("HEIGHT", template.getOrder());
        values.put("BG_TYPE", template.getThumbnail());
        values.put("BG_COLOR", template.getLevel());
        values.put("BG_NAME", template.getLabel());
        values.put("BG_PATH", template.getDescription());
        values.put("FIELD_1", template.getSummary());
        values.put("FIELD_2", template.getImageUrl());
        values.put("FIELD_3", template.getCaption());
        long templateId = writableDb.insert("TEMPLATES", null, values);
        if (db == null) {
            writableDb.close();
        }
        return templateId;
    }

    /**
     * Writes one text sticker on its own connection and logs the new row id instead of returning
     * it; TEXT_ID is left for SQLite to assign.
     */
    public void insertStickerText(StickerTextInfo sticker) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_ID", sticker.getTemplateId());
        values.put("STICKER_TYPE", sticker.getStickerType());
        values.put("TEXT", sticker.getText());
        values.put("X", sticker.getX());
        values.put("Y", sticker.getY());
        values.put("WIDTH", sticker.getWidth());
        values.put("HEIGHT", sticker.getHeight());
        values.put("COLOR", sticker.getColor());
        values.put("SCALE", sticker.getScale());
        values.put("ROTATION", sticker.getRotation());
        values.put("OPACITY", sticker.getOpacity());

        values.put("SHADOW_COLOR", sticker.getShadowColor());
        values.put("BG_COLOR", sticker.getBgColor());

        values.put("TEXT_GRAVITY", sticker.getTextGravity());
        values.put("TEXT_STYLE", sticker.getTextStyle());
        values.put("TEXT_TEXTURE", sticker.getTextTexture());
        values.put("FONT_NAME", sticker.getFontName());

        values.put("ORDER1", sticker.getOrder());
        values.put("FIELD_1", sticker.getField1());
        values.put("FIELD_2", sticker.getField2());
        values.put("FIELD_3", sticker.getField3());
        long drawableId = db.insert("STICKER_TEXT_INFO", null, values);
        Log.i("DatabaseHandler", " Text ID " + drawableId);
        // close db connection
        db.close();


    }

    /**
     * Counterpart of insertStickerImageInDb for text stickers, with the same ownership rule: the
     * caller's connection stays open, and only a connection opened here for a null db is closed.
     * No id is returned.
     */
    public void insertStickerTextInDb(StickerTextInfo sticker, SQLiteDatabase db) {
        SQLiteDatabase writableDb = db;
        if (writableDb == null) {
            writableDb = this.getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("TEMPLATE_ID", sticker.getTemplateId());
        values.put("STICKER_TYPE", sticker.getStickerType());
        values.put("TEXT", sticker.getText());
        values.put("X", sticker.getX());
        values.put("Y", sticker.getY());
        values.put("WIDTH", sticker.getWidth());
        values.put("HEIGHT", sticker.getHeight());
        values.put("COLOR", sticker.getColor());
        values.put("SCALE", sticker.getScale());
        values.put("ROTATION", sticker.getRotation());
        values.put("OPACITY", sticker.getOpacity());

        values.put("SHADOW_COLOR", sticker.getShadowColor());
        values.put("BG_COLOR", sticker.getBgColor());

        values.put("TEXT_GRAVITY", sticker.getTextGravity());
        values.put("TEXT_STYLE", sticker.getTextStyle());
        values.put("TEXT_TEXTURE", sticker.getTextTexture());
        values.put("FONT_NAME", sticker.getFontName());

        values.put("ORDER1", sticker.getOrder());
        values.put("FIELD_1", sticker.getField1());
        values.put("FIELD_2", sticker.getField2());
        values.put("FIELD_3", sticker.getField3());
        Log.i("testing", "Before TEXT insertion ");
        // insert returns -1 instead of throwing when the row cannot be written, so the logged id
        // is the only sign of a failed insert.
        long drawableId = writableDb.insert("STICKER_TEXT_INFO", null, values);
        Log.i("testing", "TEXT ID " + drawableId);
        // close db connection
        if (db == null) {
            // Closing only the connection opened here keeps the import's transaction usable for
            // the rows that follow.
            writableDb.close();
        }
    }
}
