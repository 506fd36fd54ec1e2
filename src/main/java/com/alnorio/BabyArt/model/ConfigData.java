/*
 * Plain holder of twelve string and int fields. Its getters and setters often use a field under a
 * different name, so two or three methods can share one field. For example setWidth, setCount and
 * getCount all use count, and getLevel returns score rather than level. Callers must pair methods
 * by the field they touch, not by their names.
 */
package com.alnorio.BabyArt.model;

public class ConfigData {

    private String summary;
    private String subtitle;

    private int level;

    private int order;

    private String label;
    private String description;

    private String thumbnail;

    private int score;
    private String imageUrl;

    private String caption;

    private int count;

    /**
     * Reads score, which setScore and setBgColor write and getBackgroundColor also reads.
     */
    public int getLevel() {
        return score;
    }

    /**
     * Reads subtitle, which setSubtitle and setBgName write and getBackgroundName also reads.
     */
    public String getLabel() {
        return subtitle;
    }

    /**
     * Reads summary, written by setSummary and setBgPath.
     */
    public String getDescription() {
        return summary;
    }

    /**
     * Reads thumbnail, written by setThumbnail and setBgType and also returned by
     * getBackgroundType.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    private String url;

    public int getOrder() {
        return order;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Reads description, written by setDescription and setCategory.
     */
    public String getSubtitle() {
        return description;
    }

    /**
     * Reads url, written only by setUrl and also returned by getFrameRootDir.
     */
    public String getSummary() {
        return url;
    }

    public int getLevelValue() {
        return level;
    }

    /**
     * Reads label, written by setLabel and setThumbPath.
     */
    public String getLabelValue() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // Named by TEMPLATES column, on the fields that StoryDatabaseHelper reads those columns into.
    public void setThumbPath(String thumbPath) {
        this.label = thumbPath;
    }

    public void setCategory(String category) {
        this.description = category;
    }

    public void setWidth(int width) {
        this.count = width;
    }

    public void setHeight(int height) {
        // Fills order, so getOrder returns the height after this call.
        this.order = height;
    }

    public void setBgType(String bgType) {
        this.thumbnail = bgType;
    }

    public void setBgColor(int bgColor) {
        this.score = bgColor;
    }

    public void setBgName(String bgName) {
        this.subtitle = bgName;
    }

    public void setBgPath(String bgPath) {
        this.summary = bgPath;
    }

    public void setTitle(String title) {
        this.caption = title;
    }

    public String getBackgroundType() {
        return thumbnail;
    }

    public int getBackgroundColor() {
        return score;
    }

    public String getBackgroundName() {
        return subtitle;
    }

    public String getFrameRootDir() {
        return url;
    }

    /**
     * Returns imageUrl, the value set by setImageUrl.
     */
    public String getFrameName() {
        return imageUrl;
    }
}
