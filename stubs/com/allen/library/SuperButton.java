// Stand-in for SuperTextView's SuperButton (the library is not served): a button whose
// background is a rounded shape of a solid and a stroke colour. Layout attributes:
// sShapeSolidColor, sShapeStrokeColor, sShapeStrokeWidth, sShapeCornersRadius.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float cornersRadius;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        boolean shaped = a.hasValue(R.styleable.SuperButton_sShapeSolidColor)
                || a.hasValue(R.styleable.SuperButton_sShapeStrokeColor)
                || a.hasValue(R.styleable.SuperButton_sShapeCornersRadius);
        solidColor = a.getColor(R.styleable.SuperButton_sShapeSolidColor, solidColor);
        strokeColor = a.getColor(R.styleable.SuperButton_sShapeStrokeColor, strokeColor);
        strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sShapeStrokeWidth, 0);
        cornersRadius = a.getDimension(R.styleable.SuperButton_sShapeCornersRadius, 0);
        a.recycle();
        if (shaped) {
            setUseShape();
        }
    }

    public SuperButton setShapeSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        strokeColor = color;
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, Math.round(getResources().getDisplayMetrics().density));
        }
        return this;
    }

    /** The corner radius in dp. */
    public SuperButton setShapeCornersRadius(float radius) {
        cornersRadius = radius * getResources().getDisplayMetrics().density;
        return this;
    }

    /** Applies the shape set so far as the background. */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(solidColor);
        shape.setCornerRadius(cornersRadius);
        if (strokeWidth > 0) {
            shape.setStroke(strokeWidth, strokeColor);
        }
        setBackground(shape);
    }
}
