/*
 * Common base for content-type beans. It holds an int position, which is 0 until set, and an
 * arbitrary current object, which is null until set.
 */
package com.calverex.smart.uispecs.component.dialog.bean;

public abstract class AbsContentTypeViewBean {

    private int position;
    private Object currentObject = null;

    public Object getCurrentObject() {
        return currentObject;
    }

    public int getPosition() {
        return position;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
