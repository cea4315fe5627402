/*
 * Describes one main navigation tab. A tab has a label, given either as a string resource id or as
 * plain text, plus normal and selected image ids, normal and selected text colour ids, and a
 * selected flag. The six-argument constructor takes both colours explicitly. The two four-argument
 * constructors fill in the shared R.color text colours and set either the resource label or the
 * text label.
 */
package com.yw.swj.model;

import com.yw.swj.R;

public class MainTab {

    int image_normal;
    int image_selected;
    int text_color_normal;
    int text_color_selected;
    /**
     * Starts at 0, so getText returns 0 for a tab built from a String label.
     */
    int text = 0;
    /**
     * Null unless set by the String constructor or setTabText, so tabs built from a resource id
     * have no text label.
     */
    String tabText;
    boolean isSelected;

    public MainTab(int text, int text_color_normal, int text_color_selected, int
            image_normal, int image_selected, boolean isSelected) {
        this.text = text;
        this.text_color_normal = text_color_normal;
        this.text_color_selected = text_color_selected;
        this.image_normal = image_normal;
        this.image_selected = image_selected;
        this.isSelected = isSelected;
    }

    public MainTab(int text_id, int imageN_id, int imageS_id, boolean selected) {
        // super() here is Object's constructor and changes no state.
        super();
        text = text_id;
        // Both default colours come from R.color, so every tab built this way shares them.
        text_color_normal = R.color.text_color_normal;
        text_color_selected = R.color.text_color_selected;
        image_normal = imageN_id;
        image_selected = imageS_id;
        isSelected = selected;
    }

    /**
     * Leaves text at 0, which tells this tab apart from ones built with a resource label.
     */
    public MainTab(String tabText, int imageN_id, int imageS_id, boolean selected) {
        super();
        this.tabText = tabText;
        text_color_normal = R.color.text_color_normal;
        text_color_selected = R.color.text_color_selected;
        image_normal = imageN_id;
        image_selected = imageS_id;
        isSelected = selected;
    }

    public int getImage_normal() {
        return image_normal;
    }

    public int getImage_selected() {
        return image_selected;
    }

    public String getTabText() {
        return tabText;
    }

    public int getText() {
        return text;
    }

    public int getText_color_normal() {
        return text_color_normal;
    }

    public int getText_color_selected() {
        return text_color_selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setImage_normal(int image_normal) {
        this.image_normal = image_normal;
    }

    public void setImage_selected(int image_selected) {
        this.image_selected = image_selected;
    }

    /**
     * Named setIsSelected to pair with the isSelected getter.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public void setText(int text) {
        this.text = text;
    }

    public void setText_color_normal(int text_color_normal) {
        this.text_color_normal = text_color_normal;
    }

    public void setText_color_selected(int text_color_selected) {
        this.text_color_selected = text_color_selected;
    }
}
