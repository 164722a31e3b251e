/*
 * Stand-in for AndroidImageSlider (com.daimajia.slider), written for this app: a generic BaseSliderView<T>,
 * which the served 1.1.5 does not have.
 * Members: BaseSliderView(Context), getView(), getContext(), getData(), getDescription() (+ their setters).
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;

/**
 * One page of a slider: an item of type T and a description, drawn by {@link #getView()}.
 */
public abstract class BaseSliderView<T> {

    private final Context context;
    private T data;
    private String description;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /** Builds the page's view. */
    public abstract View getView();

    public Context getContext() {
        return context;
    }

    public T getData() {
        return data;
    }

    public BaseSliderView<T> setData(T data) {
        this.data = data;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BaseSliderView<T> description(String description) {
        this.description = description;
        return this;
    }
}
