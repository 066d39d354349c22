/*
 * A data holder for one play line of a show. Its selected flag is the only field that can change
 * after the line arrives.
 */
package com.norrenia.modulecommon.liveshop.model;

/**
 * One line (play address) of a live show; the line the player is on is marked selected.
 */
public class PlayAddressBean {
    private String name;
    private String play_address;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getPlayAddress() {
        return play_address;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only setter in the class. Whoever changes the line must clear the flag on the other
     * lines, because nothing here does.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
