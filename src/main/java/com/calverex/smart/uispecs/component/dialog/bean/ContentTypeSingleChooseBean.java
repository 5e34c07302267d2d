/*
 * Holds a single-choice list's items and the chosen index, and keeps the index from the first
 * setChooseItem call in first.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public class ContentTypeSingleChooseBean extends AbsContentTypeViewBean {
    private String[] items;
    private int first;
    private int chooseItem;
    private boolean isFirst = true;

    public int getChooseItem() {
        return chooseItem;
    }

    public int getFirst() {
        return first;
    }

    /**
     * Returns a copy, so callers can't change the stored array. Calling this before setItems
     * throws NullPointerException.
     */
    public String[] getItems() {
        return items.clone();
    }

    public void setChooseItem(int sp) {
        this.chooseItem = sp;
        if (isFirst) {
            this.first = chooseItem;
            this.isFirst = false;
        }
    }

    public void setItems(String[] items) {
        this.items = items.clone();
    }
}
