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
     * Getters and setters do not pair by name. getLevel returns what setScore stored, getLabel
     * returns setSubtitle, getDescription returns setSummary, getSubtitle returns setDescription,
     * and getSummary returns setUrl. getLevelValue and getLabelValue read what setLevel and
     * setLabel stored.
     */
    public int getLevel() {
        return score;
    }

    public String getLabel() {
        return subtitle;
    }

    public String getDescription() {
        return summary;
    }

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

    public String getSubtitle() {
        return description;
    }

    public String getSummary() {
        return url;
    }

    public int getLevelValue() {
        return level;
    }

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

}
