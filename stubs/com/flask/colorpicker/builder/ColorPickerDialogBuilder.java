package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stand-in for a colour picker dialog builder. The dialog shows {@code density} colour swatches,
 * the first being the initial colour and the rest evenly spaced hues; a tap selects one and the
 * positive button hands it to the listener.
 */
public class ColorPickerDialogBuilder {

    /** Told the chosen colour when the positive button is pressed. */
    public interface ColorListener {
        void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
    }

    private static final int COLUMNS = 6;

    private final Context context;
    private String title;
    private int initialColor = Color.WHITE;
    private int density = COLUMNS;
    private String positiveText;
    private ColorListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
    }

    /** A builder for a dialog in this context. */
    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    /** Title. */
    public ColorPickerDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Initial colour. */
    public ColorPickerDialogBuilder initialColor(int color) {
        this.initialColor = color;
        return this;
    }

    /** Wheel type; the swatch grid looks the same for every type. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        // The wheel type is ignored. The library draws a colour wheel, while this stub shows a
        // grid of swatches.
        return this;
    }

    /** Number of colours offered. */
    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /** Positive button. */
    public ColorPickerDialogBuilder setPositiveButton(String text, ColorListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    /** Negative button; it closes the dialog. */
    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Builds the dialog. */
    public AlertDialog build() {
        float[] hsv = new float[3];
        Color.colorToHSV(initialColor, hsv);
        Integer[] colors = new Integer[density];
        for (int n = 0; n < density; n++) {
            colors[n] = n == 0 ? initialColor
                    : Color.HSVToColor(new float[]{(hsv[0] + 360f * n / density) % 360f, 1f, 1f});
        }
        int[] selected = {0};

        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        View[] swatches = new View[density];
        for (int n = 0; n < density; n++) {
            final int index = n;
            View swatch = new View(context);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(v -> {
                selected[0] = index;
                mark(swatches, colors, selected[0]);
            });
            swatches[n] = swatch;
            grid.addView(swatch);
        }
        mark(swatches, colors, selected[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setView(grid);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (positiveListener != null) {
                    positiveListener.onClick(dialog, colors[selected[0]], colors);
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    /** Draws each swatch in its colour, the selected one with a dark border. */
    private static void mark(View[] swatches, Integer[] colors, int selected) {
        for (int n = 0; n < swatches.length; n++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(colors[n]);
            if (n == selected) {
                shape.setStroke(swatches[n].getLayoutParams().width / 10, Color.DKGRAY);
            }
            swatches[n].setBackground(shape);
        }
    }
}
