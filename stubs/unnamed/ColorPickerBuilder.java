// Stand-in for a colour-picker library's dialog builder: a small dialog with a preview, R/G/B seek bars and a hex field.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerBuilder {
    public final TitleHolder titleHolder = new TitleHolder();
    public final ColorPicker colorPicker;
    public boolean hexEnabled;
    private ColorPickerTheme.Style style = ColorPickerTheme.Style.LIGHT;
    private String positiveText, negativeText;
    private OnColorPickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    private ColorPickerBuilder(Context context) {
        colorPicker = new ColorPicker(context);
        theme(style);
    }

    public static ColorPickerBuilder create(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        colorPicker.setColor(color, false);
        return this;
    }

    public ColorPickerBuilder theme(ColorPickerTheme.Style style) {
        this.style = style;
        boolean dark = style == ColorPickerTheme.Style.DARK;
        colorPicker.setBackgroundColor(dark ? 0xFF303030 : 0xFFFFFFFF);
        for (int i = 0; i < colorPicker.getChildCount(); i++) {
            if (colorPicker.getChildAt(i) instanceof TextView) {
                ((TextView) colorPicker.getChildAt(i)).setTextColor(dark ? 0xFFEEEEEE : 0xFF202020);
            }
        }
        return this;
    }

    public ColorPickerBuilder withPreview() {
        colorPicker.preview.setVisibility(View.VISIBLE);
        return this;
    }

    public ColorPickerBuilder onColorSelected(OnColorSelectedListener listener) {
        colorPicker.listener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, OnColorPickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialog build() {
        colorPicker.hex.setVisibility(hexEnabled ? View.VISIBLE : View.GONE);
        AlertDialog.Builder builder = new AlertDialog.Builder(colorPicker.getContext(), style == ColorPickerTheme.Style.DARK
                ? AlertDialog.THEME_DEVICE_DEFAULT_DARK : AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setView(colorPicker).setTitle(titleHolder.title).setNegativeButton(negativeText, negativeListener);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                positiveListener.onClick(dialog, colorPicker.color, new Integer[]{colorPicker.color});
            }
        });
        return builder.create();
    }

    public static class TitleHolder {
        String title;

        public void setTitle(String title) {
            this.title = title;
        }
    }

    // The picker's content; its views carry the tags "preview", "R", "G", "B" and "hex".
    public static class ColorPicker extends LinearLayout {
        final View preview;
        final SeekBar[] bars = new SeekBar[3];
        final EditText hex;
        int color = Color.WHITE;
        OnColorSelectedListener listener;
        private boolean updating;

        ColorPicker(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setPadding(32, 32, 32, 32);
            preview = new View(context);
            preview.setTag("preview");
            preview.setVisibility(GONE);
            addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, 120));
            String[] names = {"R", "G", "B"};
            for (int i = 0; i < 3; i++) {
                TextView label = new TextView(context);
                label.setText(names[i]);
                addView(label);
                bars[i] = new SeekBar(context);
                bars[i].setTag(names[i]);
                bars[i].setMax(255);
                bars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (!updating) {
                            setColor(Color.argb(Color.alpha(color), bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress()), false);
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                addView(bars[i]);
            }
            hex = new EditText(context);
            hex.setTag("hex");
            hex.setSingleLine();
            hex.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (!updating && s.toString().matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")) {
                        setColor(Color.parseColor(s.toString()), true);
                    }
                }
            });
            addView(hex);
            setColor(color, false);
        }

        public void setColorEditTextColor(int color) {
            hex.setTextColor(color);
        }

        // Shows the colour in the preview, the bars and (unless it was typed there) the hex field.
        void setColor(int newColor, boolean fromHex) {
            color = newColor;
            updating = true;
            bars[0].setProgress(Color.red(newColor));
            bars[1].setProgress(Color.green(newColor));
            bars[2].setProgress(Color.blue(newColor));
            if (!fromHex) {
                hex.setText(String.format("#%08X", newColor));
            }
            updating = false;
            preview.setBackgroundColor(newColor);
            if (listener != null) {
                listener.onColorSelected(newColor);
            }
        }
    }
}
